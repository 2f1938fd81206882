/*
 * Maps a rule test's snapshot to one text value, chosen by the kind byte fixed at construction;
 * every result is a String or null.
 */
package unnamed;

/**
 * Reads one captured value of a rule test from its SnapshotContext, picked by kind: 23 ISO, 24 the
 * torch switch, 25 the torch strength, 26 whether the stream runs, 27 and 28 the motion and sound
 * detection switches, 29 whether no recording runs. A value that was never stored and has no
 * off state (ISO, strength) gives null.
 */
public final class ValueCapture implements ComposeFunction1 {
    /**
     * Chosen once in the constructor; invoke switches on it at every call.
     */
    public final byte kind;

    public ValueCapture(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        SnapshotContext context = (SnapshotContext) argument;
        switch (kind) {
            case 23:
                // text keeps a null as null; a stored 100 becomes "100".
                return text(context.stored("iso"));
            case 24:
                // A missing or non-Boolean value gives "false", so this branch never returns null.
                return String.valueOf(Boolean.TRUE.equals(context.stored("torch_enabled")));
            case 25:
                return text(context.stored("torch_strength"));
            case 26:
                return String.valueOf(context.isStreaming);
            case 27:
                return String.valueOf(Boolean.TRUE.equals(context.stored("motion_detection_enabled")));
            case 28:
                return String.valueOf(Boolean.TRUE.equals(context.stored("sound_detection_enabled")));
            case 29:
                return String.valueOf(context.isRecordingIdle);
            default:
                // Any other kind, such as 22, throws with the message "kind 22".
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    private static String text(Object value) {
        return value == null ? null : value.toString();
    }
}
