package unnamed

/** A device address read from a pairing QR code or pasted text: http(s)://host:port[/...][#fp=<sha-256 hex>]. */
data class ParsedAddress(
    @JvmField val port: Int,
    @JvmField val host: String,
    /** The certificate's SHA-256 fingerprint after "#fp=", lower-case hex without separators; null when none. */
    @JvmField val fingerprint: String?,
    @JvmField val tls: Boolean,
)
