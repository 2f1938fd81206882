/*
 * Immutable; args is stored as given, so later changes to the caller's list show through.
 */
package unnamed;

import java.util.List;

/** A rule's missed run as its card says it: the message and the message's arguments. */
public final class Missed {
    public final int messageRes;
    public final List<String> args;

    public Missed(int messageRes, List<String> args) {
        this.messageRes = messageRes;
        this.args = args;
    }
}
