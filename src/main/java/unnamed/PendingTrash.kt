package unnamed

/** Captures the gallery deleted and can still bring back (their ids), until the delete is flushed. */
class PendingTrash(@JvmField val ids: Set<*>)
