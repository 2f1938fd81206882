/*
 * Returns a new set with one element added or removed, leaving the given set as it was.
 */
package unnamed

/** Kotlin's Set plus/minus of one element: a new set. */
object SetOps {
    @JvmStatic
    fun <T> plus(set: Set<T>, element: T): Set<T> = set + element

    @JvmStatic
    fun <T> minus(set: Set<T>, element: T): Set<T> = set - element
}
