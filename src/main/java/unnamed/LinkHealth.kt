package unnamed

/** Freshness of a device's event stream, by the time since it last showed traffic. */
enum class LinkHealth { Healthy, Degraded, Stale }

/** Why [DeviceConnection]'s link watch ended. */
enum class LinkOutcome { AUTH, LINK_DEAD }
