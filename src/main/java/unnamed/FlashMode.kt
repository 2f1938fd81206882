package unnamed

/** Camera flash setting. */
enum class FlashMode { OFF, ON, AUTO }
