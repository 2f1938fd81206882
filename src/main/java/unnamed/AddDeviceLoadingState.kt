package unnamed

/** The add-device form's state while it loads: the form body shows nothing for it. */
interface AddDeviceLoadingState
