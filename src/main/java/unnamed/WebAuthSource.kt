package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.zenrevan.lenscast.data.StreamAuthSettings
import kotlinx.coroutines.runBlocking

/**
 * The web server's login settings as the app stores them (the auth_* and api_token_* keys of the
 * settings DataStore), read afresh on each request so a change applies at once. Auth is off until
 * auth_enabled is set; the API token counts only while api_token_enabled is set.
 */
class WebAuthSource(@JvmField val store: SettingsStore) {
    fun authSettings(): StreamAuthSettings {
        val p = store.preferences
        return StreamAuthSettings(
            p[AUTH_ENABLED] ?: false,
            // A missing username, hash or HA1 reads as empty (SettingsMapper's kind 12).
            p[AUTH_USERNAME] ?: "",
            p[AUTH_PASSWORD_HASH] ?: "",
            p[AUTH_RTSP_DIGEST_HA1] ?: "",
            p[AUTH_VIEWER_USERNAME],
            p[AUTH_VIEWER_PASSWORD_HASH],
        )
    }

    /** Whether an RTSP client may give Basic credentials (else Digest only). */
    fun rtspBasicAuth(): Boolean = store.get(SettingsStore.RTSP_BASIC_AUTH_COMPAT)

    /** Stores auth as the web login settings (AuthSettingsWriter); the next request reads them. */
    fun save(auth: StreamAuthSettings) = runBlocking { store.edit { AuthSettingsWriter.write(it, auth) } }

    /** The stored hash of the API token; null while the token is off or not set. */
    fun apiTokenHash(): String? {
        val p = store.preferences
        return if (p[API_TOKEN_ENABLED] == true) p[API_TOKEN_HASH]?.takeIf { it.isNotEmpty() } else null
    }

    /** What the web server's auth reads. */
    fun webConfig(): WebConfig = WebConfig(ValueSource { authSettings() }, ValueSource { apiTokenHash() })

    companion object {
        @JvmField val AUTH_ENABLED = booleanPreferencesKey("auth_enabled")
        @JvmField val AUTH_USERNAME = stringPreferencesKey("auth_username")
        @JvmField val AUTH_PASSWORD_HASH = stringPreferencesKey("auth_password_hash")
        @JvmField val AUTH_RTSP_DIGEST_HA1 = stringPreferencesKey("auth_rtsp_digest_ha1")
        @JvmField val AUTH_VIEWER_USERNAME = stringPreferencesKey("auth_viewer_username")
        @JvmField val AUTH_VIEWER_PASSWORD_HASH = stringPreferencesKey("auth_viewer_password_hash")
        @JvmField val API_TOKEN_ENABLED = booleanPreferencesKey("api_token_enabled")
        @JvmField val API_TOKEN_HASH = stringPreferencesKey("api_token_hash")
    }
}
