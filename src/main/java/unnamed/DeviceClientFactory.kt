package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.zenrevan.lenscast.companion.model.CompanionDevice
import com.zenrevan.lenscast.companion.model.StoredCredentials
import java.io.File

/**
 * Makes [CompanionApiClient]s for paired devices and keeps each device's credentials, by device
 * id, in baseDir/companion/credentials.json (beside the roster).
 */
class DeviceClientFactory(baseDir: File) {
    private val file = File(File(baseDir, "companion"), "credentials.json")

    private val adapter: JsonAdapter<Map<String, StoredCredentials>> = MoshiHolder.moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, StoredCredentials::class.java),
    )

    fun create(device: CompanionDevice): CompanionApiClient = CompanionApiClient(device) { credentialsFor(device.id) }

    @Synchronized
    fun credentialsFor(deviceId: String): StoredCredentials? = load()[deviceId]

    @Synchronized
    fun save(deviceId: String, credentials: StoredCredentials) {
        val all = load() + (deviceId to credentials)
        file.parentFile?.mkdirs()
        file.writeText(adapter.toJson(all))
    }

    @Synchronized
    fun delete(deviceId: String) {
        val all = load()
        if (deviceId !in all) return
        file.writeText(adapter.toJson(all - deviceId))
    }

    private fun load(): Map<String, StoredCredentials> =
        if (!file.exists()) emptyMap() else runCatching { adapter.fromJson(file.readText()) }.getOrNull() ?: emptyMap()
}
