package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

/** The byte-to-text lambda RtspMediaUtils joins the AAC config with (kind 1): two lower-case hex digits. */
public final class HexByteFormatter implements Function1 {
    public final byte kind;

    public HexByteFormatter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return String.format("%02x", Arrays.copyOf(new Object[]{value}, 1));
    }
}
