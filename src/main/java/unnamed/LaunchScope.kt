package unnamed

/** The receiver of a launched block: kotlinx.coroutines' CoroutineScope. */
typealias LaunchScope = kotlinx.coroutines.CoroutineScope
