package unnamed

/** kotlinx.coroutines Job, as the view models hold their running work. */
typealias Job2 = kotlinx.coroutines.Job
