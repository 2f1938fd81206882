package unnamed;

/** A catalog item's icon, as the rule editor's cards read it. */
public final class IconEntry {
    public final VectorIcon icon;

    public IconEntry(VectorIcon icon) {
        this.icon = icon;
    }
}
