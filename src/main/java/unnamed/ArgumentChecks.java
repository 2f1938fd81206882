/*
 * Static guards that raise IllegalArgumentException: fail builds a message from its parts, require
 * throws without one.
 */
package unnamed;

/** Argument checks that fail with IllegalArgumentException. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /** Always throws, with the parts joined as the message. */
    public static void fail(Object... parts) {
        // Parts are appended with append(Object), so a null part reads "null" and no parts give an
        // empty message.
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        throw new IllegalArgumentException(message.toString());
    }

    public static void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
