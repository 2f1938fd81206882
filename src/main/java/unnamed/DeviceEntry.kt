package unnamed

import com.zenrevan.lenscast.companion.model.CompanionDevice

/** Reachability of a device in the list, from its last status probe. */
enum class DeviceState { PROBING, ONLINE, UNAUTHORIZED, OFFLINE }

/** One row of the devices list. */
data class DeviceEntry(@JvmField val device: CompanionDevice, @JvmField val state: DeviceState)
