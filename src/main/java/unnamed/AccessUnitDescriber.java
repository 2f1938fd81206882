/*
 * Formats one access unit for a log line as "type=", then whatever nalType returns for its bytes,
 * then "/" and the byte count with "B". Example: a 1200-byte frame for which nalType gives 5
 * becomes "type=5/1200B". Only kind 10 is handled, and any other kind throws
 * UnsupportedOperationException when invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Describes one NAL unit of an access unit for the RTSP server's log: its type (read by the
 * codec's nalType reference) and size. kind 10 describes a {@link Frame}.
 */
public final class AccessUnitDescriber implements Function1 {
    public final Function1 nalType;
    public final byte kind;

    public AccessUnitDescriber(Function1 nalType, byte kind) {
        this.nalType = nalType;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object unit) {
        switch (kind) {
            case 10: {
                byte[] data = ((Frame) unit).data;
                return "type=" + this.nalType.invoke(data) + "/" + data.length + "B";
            }
            default:
                throw new UnsupportedOperationException("AccessUnitDescriber kind " + kind);
        }
    }
}
