/*
 * Fetches a token into the holder only when key and repository are non-null and the holder is
 * still empty.
 */
package unnamed

class FetchIntoState(
    private val key: String?,
    private val repository: TokenRepository?,
    private val forceRefresh: Boolean,
    private val target: MutableStateHolder
) : suspend (Any?) -> Unit {

    override suspend operator fun invoke(scope: Any?) {
        val s = key ?: return
        val repo = repository ?: return
        if (target.value != null) return
        target.value = repo.fetchToken(s, forceRefresh)
    }
}
