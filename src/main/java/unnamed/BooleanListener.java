/*
 * Single-method callback through which a caller delivers a new boolean value.
 */
package unnamed;

public interface BooleanListener {
    void onValueChanged(boolean newValue);
}
