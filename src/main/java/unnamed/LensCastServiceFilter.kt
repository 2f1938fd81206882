/*
 * Parses a typed or scanned server address into host, port, secure flag and an optional
 * fingerprint, and checks discovered services. parseServerUri returns null, rather than throwing,
 * for anything it cannot fully read. isLensCastEnabled looks up a TXT flag by a key matched
 * without case. isHostInList always accepts loopback addresses, and otherwise compares normalized
 * host names against the given set.
 */
package unnamed

/**
 * The add-device form's address and discovery rules, as in MediaHelper's companion:
 * the QR code / pasted address parser, and the NSD filter that keeps
 * LensCast devices (TXT "lenscast=1") on hosts other than this one.
 */
object LensCastServiceFilter {

        // Parses a user-entered text address back into a ParsedAddress.
        // Returns null if the input can't be recognized as a valid server.
        @JvmStatic
        fun parseServerUri(rawInput: String): ParsedAddress? {
            val trimmed = rawInput.trim()
            if (trimmed.isEmpty()) return null

            val address = trimmed.substringBefore("#")
            val afterHash = trimmed.substringAfter("#", "")
            val fpHex = if (afterHash.startsWith("fp=")) {
                afterHash.removePrefix("fp=")
            } else {
                afterHash
            }
            val cleanedFp = fpHex.filter { it != ':' && !it.isWhitespace() }
            val fp = cleanedFp.lowercase().takeIf { it.isNotEmpty() }

            // Only http and https are accepted, matched without case, so a bare host:port with no
            // scheme returns null.
            val (scheme, secure) = when {
                address.startsWith("http://", ignoreCase = true) -> "http://" to false
                address.startsWith("https://", ignoreCase = true) -> "https://" to true
                else -> return null
            }

            // The authority ends at the first slash, so any path or query after it is dropped.
            val authority = address.substring(scheme.length).substringBefore("/")
            if (authority.isEmpty()) return null

            val host: String
            val port: Int
            // For a bracketed IPv6 host the brackets are removed, and the text after ] must be
            // empty or a colon and a port. For example, [fe80::1]:9000 gives host fe80::1 and port
            // 9000.
            if (authority.startsWith("[")) {
                val closeIdx = authority.indexOf(']')
                if (closeIdx < 0) return null
                host = authority.substring(1, closeIdx)
                val rest = authority.substring(closeIdx + 1).removePrefix(":")
                if (rest.isEmpty()) {
                    // Without a port, https defaults to 443 and http to 8080, not 80.
                    port = if (secure) 443 else 8080
                } else {
                    val p = rest.toIntOrNull() ?: return null
                    port = p
                }
            } else {
                // The first colon splits host from port. An unbracketed IPv6 address such as
                // fe80::1 leaves ":1" as the port text, fails toIntOrNull and returns null.
                val colonIdx = authority.indexOf(':')
                if (colonIdx < 0) {
                    host = authority
                    port = if (secure) 443 else 8080
                } else {
                    host = authority.substring(0, colonIdx)
                    val p = authority.substring(colonIdx + 1).toIntOrNull() ?: return null
                    port = p
                }
            }
            if (host.isEmpty()) return null
            if (host.any { it.isWhitespace() }) return null
            // An @ in the host is refused outright rather than stripped.
            if (host.contains('@')) return null
            // toIntOrNull already refused non-digits, but a port such as -1 or 0 parses and is
            // rejected here, as is anything above 65535.
            if (port !in 1..65_535) return null

            return ParsedAddress(port, host, fp, secure)
        }

        @JvmStatic
        fun isLensCastEnabled(connectionName: String, headers: LinkedHashMap<String, String?>): Boolean {
            // The value is trimmed before the comparison, so " 1 " passes, while "true" or a
            // missing key does not.
            val lensCast = headers.entries.find { it.key.equals("lenscast", ignoreCase = true) }?.value?.trim()
            return lensCast == "1"
        }

        @JvmStatic
        fun isHostInList(connectionName: String, allowedHosts: Set<String>): Boolean {
            // Brackets and any zone suffix after % are removed, so [fe80::1%wlan0] becomes
            // fe80::1.
            val normalizeHost = connectionName.trim().removePrefix("[").removeSuffix("]").substringBefore("%")
            if (normalizeHost.isEmpty()) {
                return false
            }
            // Loopback is accepted before the set is consulted, even when allowedHosts is empty.
            if (normalizeHost.equals("127.0.0.1") || normalizeHost.equals("::1", ignoreCase = true) || normalizeHost.equals("0:0:0:0:0:0:0:1", ignoreCase = true)) {
                return true
            }
            if (allowedHosts.isEmpty()) {
                return false
            }
            // Each allowed entry is normalized the same way and compared without case, so
            // FE80::1%eth0 in the set matches fe80::1.
            return allowedHosts.any { allowed ->
                allowed.trim().removePrefix("[").removeSuffix("]").substringBefore("%").equals(normalizeHost, ignoreCase = true)
            }
        }
}
