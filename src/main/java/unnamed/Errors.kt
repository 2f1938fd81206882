/*
 * Throw helpers for Kotlin and Java callers. Every function returns Nothing, so a call can stand
 * where any value is expected, and @JvmStatic lets Java call each as a plain static method.
 */
package unnamed

/**
 * Kotlin's failures: an unmatched when (NoWhenBranchMatchedException), error()/check()
 * (IllegalStateException), require() (IllegalArgumentException) and the rest, each thrown with the
 * message given.
 */
object Errors {
    /**
     * fail, unreachable, unexpectedValue and noWhenBranchMatched all throw
     * NoWhenBranchMatchedException without a message.
     */
    @JvmStatic
    fun fail(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun unreachable(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun unexpectedValue(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun report(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun invalidArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun noSuchElement(message: String): Nothing = throw NoSuchElementException(message)

    @JvmStatic
    fun indexOutOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)

    /**
     * Throws the given Throwable itself, unwrapped, so even a checked exception reaches Java
     * callers without being declared.
     */
    @JvmStatic
    fun rethrow(cause: Throwable): Nothing = throw cause
}
