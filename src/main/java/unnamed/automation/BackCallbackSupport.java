/*
 * Appends one toString step; for example, 640, "x", 480 and ", next=" append "640x480, next=".
 */
package unnamed.automation;

/** The toString step RuleDraft calls under the name BackCallbackSupport. */
public final class BackCallbackSupport {
    private BackCallbackSupport() {
    }

    /** Appends first, separator, second, then the next label. */
    public static void appendInts(StringBuilder builder, int first, String separator, int second, String next) {
        builder.append(first).append(separator).append(second).append(next);
    }
}
