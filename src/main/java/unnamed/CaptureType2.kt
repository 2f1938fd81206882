package unnamed

/** The gallery's capture type (PHOTO, VIDEO): the capture history's own kind. */
typealias CaptureType2 = MediaKind
