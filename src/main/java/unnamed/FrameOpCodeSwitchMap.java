/*
 * Maps each FrameOpCode ordinal to a switch case number. The table is built once, when the class
 * loads.
 */
package unnamed;

/** Switch table for FrameOpCode: Binary is case 1, Text case 2, all others 0. */
public abstract class FrameOpCodeSwitchMap {
    public static final int[] $SwitchMap$unnamed$FrameOpCode;

    static {
        // Slots that are never set stay 0, the default case, so every constant other than Binary
        // and Text needs no entry.
        int[] ordinals = new int[FrameOpCode.values().length];
        ordinals[FrameOpCode.Binary.ordinal()] = 1;
        ordinals[FrameOpCode.Text.ordinal()] = 2;
        $SwitchMap$unnamed$FrameOpCode = ordinals;
    }
}
