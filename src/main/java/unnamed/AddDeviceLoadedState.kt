package unnamed

/** The add-device form's state before it has a form to show: the form body shows a spinner. */
object AddDeviceLoadedState
