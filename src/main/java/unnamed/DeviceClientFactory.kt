/*
 * Credentials live in one JSON map file that is read fresh on every lookup and rewritten whole on
 * save and delete. All three synchronize on the factory, so one write does not interleave with
 * another. Each client gets a lambda that looks up its credentials at call time, so a later save
 * reaches a client made earlier.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.zenrevan.lenscast.companion.model.CompanionDevice
import com.zenrevan.lenscast.companion.model.StoredCredentials
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Makes [CompanionApiClient]s for paired devices and keeps each device's credentials, by device
 * id, in baseDir/companion/credentials.json (beside the roster). [clientCache] is the app's pool
 * of device connections (made by [pool] on first use), whose sessions dial with this factory's
 * credentials; a device's StreamViewModel runs on [dispatcher] (both read by LambdaDispatcher2).
 */
class DeviceClientFactory(baseDir: File, pool: (DeviceClientFactory) -> KeyedEntryPool) {
    private val file = File(File(baseDir, "companion"), "credentials.json")

    @JvmField
    val clientCache: Lazy<KeyedEntryPool> = lazy { pool(this) }

    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    private val adapter: JsonAdapter<Map<String, StoredCredentials>> = MoshiHolder.moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, StoredCredentials::class.java),
    )

    fun create(device: CompanionDevice): CompanionApiClient = CompanionApiClient(device) { credentialsFor(device.id) }

    @Synchronized
    fun credentialsFor(deviceId: String): StoredCredentials? = load()[deviceId]

    @Synchronized
    fun save(deviceId: String, credentials: StoredCredentials) {
        // Adding the pair yields a new map that replaces any earlier entry for the same id.
        val all = load() + (deviceId to credentials)
        // Creates the companion directory on the first save.
        file.parentFile?.mkdirs()
        file.writeText(adapter.toJson(all))
    }

    @Synchronized
    fun delete(deviceId: String) {
        val all = load()
        // When the id is absent, nothing is written, so deleting an unknown device leaves the file
        // as it is and does not create it.
        if (deviceId !in all) return
        file.writeText(adapter.toJson(all - deviceId))
    }

    private fun load(): Map<String, StoredCredentials> =
        if (!file.exists()) emptyMap() else runCatching { adapter.fromJson(file.readText()) }.getOrNull() ?: emptyMap()
}
