package unnamed

/** Kind of a captured gallery item. */
enum class MediaKind { PHOTO, VIDEO }
