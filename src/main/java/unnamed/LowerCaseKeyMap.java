/*
 * HashMap that mirrors every put into its owner's lowerCaseEntries under the lowercased key. It
 * keeps the original-case key itself.
 */
package unnamed;

import java.util.HashMap;

public final class LowerCaseKeyMap extends HashMap {
    public final HeaderStore owner;

    public LowerCaseKeyMap(HeaderStore headerStore) {
        super();
        this.owner = headerStore;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        // A null key is mirrored as null. toLowerCase uses the default locale.
        this.owner.lowerCaseEntries.put(str == null ? str : str.toLowerCase(), str2);
        // Keys and values must be Strings. The casts above throw ClassCastException otherwise.
        return (String) super.put(str, str2);
    }
}
