package unnamed

import java.net.URI
import java.net.URISyntaxException
import java.util.Base64

/** A push target's key material. */
object PushKeys {
    /** An http(s) endpoint with a host, an uncompressed P-256 point (p256dh) and a 16-byte auth secret, both base64url. */
    @JvmStatic
    fun isValid(endpoint: String, p256dh: String, auth: String): Boolean {
        val point = decode(p256dh.trim())
        val secret = decode(auth.trim())
        val uri = try {
            URI(endpoint)
        } catch (e: URISyntaxException) {
            return false
        }
        return uri.scheme?.lowercase()?.startsWith("http") == true && uri.host != null &&
            point != null && point.size == 65 && point[0] == 4.toByte() && secret?.size == 16
    }

    private fun decode(text: String): ByteArray? = try {
        Base64.getUrlDecoder().decode(text)
    } catch (e: IllegalArgumentException) {
        null
    }
}
