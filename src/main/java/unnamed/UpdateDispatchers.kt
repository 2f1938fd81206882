package unnamed

/** The update view model's own state before anything happens (idle). */
object UpdateDispatchers
