/*
 * Static forwarders to media3's Assertions; each one throws whatever Assertions throws.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

/**
 * media3's Assertions under the name that the tree's media copies call it by; only the members
 * that those files use, each handing on to the served library.
 */
public final class IndexChecks {
    private IndexChecks() {
    }

    public static void checkArgument(boolean expression) {
        Assertions.checkArgument(expression);
    }

    /**
     * Returns its argument, so the check can sit inline in an assignment.
     */
    public static <T> T checkNotNull(T reference) {
        return Assertions.checkNotNull(reference);
    }
}
