package unnamed.automation;

import java.util.ArrayList;

/** A list being built (Kotlin's buildList builder) before PreferenceKeys.immutableCopy. */
public final class StringList extends ArrayList<Object> {
}
