package unnamed

/** The update's APK download, which the update view model is handed; the tree holds no download code, so it has no members. */
class UpdateDownloadUseCase
