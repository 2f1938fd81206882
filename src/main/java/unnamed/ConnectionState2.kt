package unnamed

/** Connection health of one companion device ([DeviceConnection.state]). */
enum class ConnectionState2 { IDLE, CONNECTING, CONNECTED, RECONNECTING, OFFLINE, AUTH_FAILED }
