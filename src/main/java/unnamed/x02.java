/*
 * Adapts a Float state to State of Object, boxing the value on each read.
 */
package unnamed;

import androidx.compose.runtime.State;

/** An animated float state as the camera screen types it. */
public final class x02 implements State<Object> {
    public final State<Float> value;

    x02(State<Float> value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value.getValue();
    }
}
