/*
 * Reads and writes the web login settings through the SettingsStore. authSettings and apiTokenHash
 * go to the store on every call, and save writes through StreamAuthPreferences. webConfig wraps
 * the two readers as ValueSources, so the auth gate calls back into this object rather than
 * holding copied values.
 */
package unnamed

import com.zenrevan.lenscast.data.StreamAuthSettings
import kotlinx.coroutines.runBlocking

/**
 * The web server's login settings as the app stores them (the auth_* and api_token_* keys of the
 * settings DataStore), read afresh on each request so a change applies at once. Auth is off until
 * auth_enabled is set; the API token counts only while api_token_enabled is set.
 */
class WebAuthSource(@JvmField val store: SettingsStore) {
    fun authSettings(): StreamAuthSettings = StreamAuthPreferences.read(store.preferences)

    /** Whether an RTSP client may give Basic credentials (else Digest only). */
    fun rtspBasicAuth(): Boolean = store.get(SettingsStore.RTSP_BASIC_AUTH_COMPAT)

    /** Stores auth as the web login settings (StreamAuthPreferences); the next request reads them. */
    fun save(auth: StreamAuthSettings) = runBlocking { store.edit { StreamAuthPreferences.write(it, auth) } }

    /** The stored hash of the API token; null while the token is off or not set. */
    fun apiTokenHash(): String? =
        if (store.get(SettingsStore.API_TOKEN_ENABLED)) store.get(SettingsStore.API_TOKEN_HASH).takeIf { it.isNotEmpty() } else null

    /** What the web server's auth reads. */
    fun webConfig(): WebConfig = WebConfig(ValueSource { authSettings() }, ValueSource { apiTokenHash() })
}
