package unnamed;

import java.util.HashMap;

/** HTTP headers as given, with a mirror under lower-case names for case-insensitive lookup. */
public final class HeaderStore {
    public final HashMap lowerCaseEntries = new HashMap();
    public final LowerCaseKeyMap headers = new LowerCaseKeyMap(this);
}
