/*
 * Mirrors a StateFlow into Compose state, so screens can read the setting directly.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A setting as Compose state, which a screen reads without collecting it (the settings view
 * model's settingLast): it follows the flow for as long as scope lives.
 */
class StateValue<T>(flow: StateFlow<T>, scope: CoroutineScope) : State<T> {
    /**
     * Seeded with the flow's current value, so a read made before the collector first runs is
     * already up to date.
     */
    private val state = mutableStateOf(flow.value)

    init {
        scope.launch { flow.collect { state.value = it } }
    }

    override val value: T
        get() = state.value
}
