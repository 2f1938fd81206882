/*
 * Immutable: both fields are final and set once by the constructor, which checks neither value.
 */
package unnamed;

/** An automation catalog item: the icon a trigger, condition or action shows, and its description text. */
public final class LookupResult {
    public final VectorIcon icon;
    public final int description;

    public LookupResult(VectorIcon icon, int description) {
        this.icon = icon;
        this.description = description;
    }
}
