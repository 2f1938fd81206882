/*
 * Both fields hold the same immutable list, so they are identical references and any add throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Kotlin's empty list as the automation catalogs name it (an entry without parameters). */
public final class DefaultRtcConfig {
    public static final List INSTANCE = Collections.emptyList();
    public static final List DEFAULT = INSTANCE;

    private DefaultRtcConfig() {
    }
}
