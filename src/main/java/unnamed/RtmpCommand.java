/*
 * Value type for an RTMP command: a name, a numeric transaction id and its argument list.
 */
package unnamed;

import java.util.List;

public final class RtmpCommand {
    public final String name;
    public final double transactionId;
    public final List args;

    public RtmpCommand(String name, double transactionId, List args) {
        name.getClass();
        this.name = name;
        this.transactionId = transactionId;
        this.args = args;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RtmpCommand) {
                RtmpCommand rtmpCommand = (RtmpCommand) obj;
                // Double.compare treats two NaN ids as equal and 0.0 and -0.0 as different, unlike
                // ==.
                if (Equality.areEqual(this.name, rtmpCommand.name) && Double.compare(this.transactionId, rtmpCommand.transactionId) == 0 && this.args.equals(rtmpCommand.args)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the name, transaction id and args hashes with the multiplier 31, over the same
        // fields that equals checks.
        return this.args.hashCode() + ((Double.hashCode(this.transactionId) + (this.name.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "RtmpCommand(name=" + this.name + ", transactionId=" + this.transactionId + ", args=" + this.args + ")";
    }
}
