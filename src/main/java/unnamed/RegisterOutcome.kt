/*
 * Pairs a registration result with the count reported alongside it; RegisterResult lists the
 * possible results.
 */
package unnamed

/** What a UnifiedPush registration came to (LensWebHandler.registerUnifiedPush), with the target count it reports. */
class RegisterOutcome(@JvmField val result: RegisterResult, @JvmField val count: Int)

enum class RegisterResult { ADDED, UPDATED, INVALID, CONFLICT, LIMIT_REACHED, PERSIST_FAILED }
