/*
 * Wraps a MutableFloatState under short read and write names.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;

/** A MutableFloatState as the camera screen holds it: g() reads, h(v) writes. */
public final class xf4 {
    public final MutableFloatState value;

    public xf4(MutableFloatState value) {
        this.value = value;
    }

    public float g() {
        // Reads the primitive float without boxing. A read during composition subscribes the
        // reader to later writes made through h.
        return value.getFloatValue();
    }

    public void h(float newValue) {
        value.setFloatValue(newValue);
    }
}
