/*
 * Indexed read access to a locale list and its underlying object.
 */
package unnamed;

import java.util.Locale;

public interface LocaleListAccess {
    Locale get(int index);
    Object getLocaleList();
    boolean isEmpty();
    int size();
}
