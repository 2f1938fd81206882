/*
 * Value type whose equality, hash and text depend only on the checked flag.
 */
package unnamed;

public final class CheckedToggle extends ToggleBase {
    public final boolean checked;

    public CheckedToggle(boolean checked) {
        super();
        this.checked = checked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Any object that is not a CheckedToggle, including null, is unequal.
            return !(other instanceof CheckedToggle) ? false : this.checked == ((CheckedToggle)other).checked;
        }
    }

    @Override
    public final int hashCode() {
        // These are the same constants Boolean.hashCode uses, so the hash equals
        // Boolean.valueOf(checked).hashCode().
        if (this.checked) {
            return 1231;
        }
        return 1237;
    }

    @Override
    public final String toString() {
        return "Toggle(checked=" + this.checked + ")";
    }
}
