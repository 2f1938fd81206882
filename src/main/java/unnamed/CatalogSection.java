/*
 * Holds one labelled group of catalog keys; the list is stored as given, so its order is the order
 * the picker lists.
 */
package unnamed;

import java.util.List;

/** One group of the automation catalog's picker: its label resource and the definition keys it lists, in order. */
public final class CatalogSection {
    public final int label;
    public final List keys;

    public CatalogSection(int label, List keys) {
        this.label = label;
        this.keys = keys;
    }
}
