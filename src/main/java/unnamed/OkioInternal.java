/*
 * The static initializer sets DEFAULT_FLAGS to 0 and looks up the "okio.Okio" logger without
 * keeping it.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class OkioInternal {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Logger.getLogger("okio.Okio");
    }
}
