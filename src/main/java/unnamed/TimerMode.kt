package unnamed

/** The photo self timer (stored under self_timer by name): off, or the delay before the shot. */
enum class TimerMode { OFF, THREE_SECONDS, TEN_SECONDS }
