package unnamed

/** A device address read from a pairing QR code or pasted text: http(s)://host:port[/...][#fp=<sha-256 hex>]. */
data class ParsedAddress(
    @JvmField val port: Int,
    @JvmField val host: String,
    /**
     * The certificate's SHA-256 fingerprint after "#fp=", lower-case hex without separators; null when
     * none (the add-device form's QR input names it token and puts it in the form's fingerprint).
     */
    @JvmField val token: String?,
    @JvmField val tls: Boolean,
)
