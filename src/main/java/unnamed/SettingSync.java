/*
 * Pairs a state flow with a consumer that takes its value. The class only holds the two and runs
 * nothing itself.
 */
package unnamed;

import java.util.function.Consumer;

import kotlinx.coroutines.flow.StateFlow;

/** Hands a setting's current value (source) to what applies it (sink). */
public final class SettingSync {
    public final StateFlow source;
    public final Consumer sink;

    public SettingSync(StateFlow source, Consumer sink) {
        this.source = source;
        this.sink = sink;
    }
}
