/*
 * Pairs a list of items with a label as a ListEntry; the two int arguments aren't stored.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemGroup implements ListEntry {
    public final ArrayList items;
    public final String label;

    public ItemGroup(ArrayList arrayList, int i, int i2, String str) {
        this.items = arrayList;
        this.label = str;
    }
}
