/*
 * A list item that pairs a title with a ComposeFunction1, where equality, hashing and toString all
 * use both fields.
 */
package unnamed;

public final class ToggleItem extends ListItemBase {
    public final String title;
    public final ComposeFunction1 checked;

    public ToggleItem(String title, ComposeFunction1 checked) {
        this.title = title;
        this.checked = checked;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Toggle(title=");
        sb.append(this.title);
        sb.append(", checked=");
        sb.append(this.checked);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // The hash is title times 31 plus checked, and a null in either field throws
        // NullPointerException.
        return this.checked.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleItem)) {
            return false;
        }
        ToggleItem toggleItem = (ToggleItem) obj;
        // Matching titles are not enough: the checked functions must also be equal under their own
        // equals.
        return this.title.equals(toggleItem.title) && this.checked.equals(toggleItem.checked);
    }
}
