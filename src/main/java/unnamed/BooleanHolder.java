/*
 * Mutable box for one boolean, set at construction and changed through the public field.
 */
package unnamed;

public final class BooleanHolder {
    public boolean value;

    public BooleanHolder(boolean initialValue) {
        this.value = initialValue;
    }
}
