/*
 * Filters a list by a case-insensitive substring match against a key that a selector draws from
 * each item.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class FutureUtils {
    private FutureUtils() {
    }

    /**
     * Keeps the items whose key (given by keySelector) contains query, ignoring case. A blank query
     * keeps every item; an item whose key is null matches only a blank query.
     */
    public static List filterByQuery(List items, String query, Function1 keySelector) {
        if (StringsKt.isBlank(query)) {
            // A blank query returns the same list object, not a copy, while any other query
            // returns a new list.
            return items;
        }
        List matches = new ArrayList();
        for (Object item : items) {
            Object key = keySelector.invoke(item);
            // A key that is not a String is matched through its toString(). The query "cam" keeps
            // an item whose key is "MyCamera".
            if (key != null && StringsKt.contains((CharSequence) key.toString(), (CharSequence) query, true)) {
                matches.add(item);
            }
        }
        return matches;
    }
}
