/*
 * Lets the camera screen's state callbacks share one class. Each instance holds a MutableState and
 * a kind code, and a() writes the value that kind chooses, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The camera screen's state callbacks over one MutableState: kinds 2, 5 and 8 open (true), 3, 6
 * and 9 close (false), 4 clears the active settings sheet (null), 7 flips the value.
 */
public final class pc implements in1 {
    final MutableState<Object> state;
    final int kind;

    @SuppressWarnings("unchecked")
    public pc(Object state, byte kind) {
        // The byte kind widens to int. Only kinds 2 to 9 are handled by a().
        this.state = (MutableState<Object>) state;
        this.kind = kind;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 2:
            case 5:
            case 8:
                state.setValue(Boolean.TRUE);
                break;
            case 3:
            case 6:
            case 9:
                state.setValue(Boolean.FALSE);
                break;
            case 4:
                state.setValue(null);
                break;
            case 7:
                // Kind 7 reads the current value as a Boolean, so the state must already hold one:
                // false becomes true and true becomes false.
                state.setValue(!((Boolean) state.getValue()));
                break;
            default:
                // Any other kind, such as 1 or 10, is accepted by the constructor and throws only
                // when a() runs.
                throw new IllegalStateException("kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
