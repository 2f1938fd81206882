/*
 * Kind 0 or 1 moves the uk1 index one step back or forward through dn4.g, staying within 0 and n()
 * - 1. Any other kind calls dn4.s.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SelectionStepper(
    private val state: uk1,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0.toByte() -> if (state.k() - 1 >= 0) dn4.g(state, state.k() - 1)
            1.toByte() -> if (state.k() + 1 < state.n()) dn4.g(state, state.k() + 1)
            else -> dn4.s(state, v84.Default, sg(2, null, 2))
        }
    }
}
