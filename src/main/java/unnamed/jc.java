/*
 * Packs three camera-screen click handlers into one no-argument callback, chosen by the kind byte.
 * first and second mean different things for each kind.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Camera screen callbacks: kind 7 flips the quick-actions panel open or shut (and closes any
 * settings sheet), kind 8 hands its zoom stop to the selector's callback, kind 10 runs a stream
 * chip's click.
 */
public final class jc implements in1 {
    final Object first;
    final Object second;
    final int kind;

    public jc(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object a() {
        switch (kind) {
            case 7:
                MutableState<Object> expanded = (MutableState<Object>) first;
                // The state must hold a non-null Boolean or unboxing fails; false becomes true,
                // and the second state is cleared afterwards.
                expanded.setValue(!((Boolean) expanded.getValue()));
                ((MutableState<Object>) second).setValue(null);
                break;
            // first is a one-argument callback and second the value it receives.
            case 8:
                ((kn1) first).b(second);
                break;
            // Only second is read here and invoked.
            case 10:
                ((in1) second).a();
                break;
            // Any other kind throws on the first click, naming the unexpected kind.
            default:
                throw new IllegalStateException("kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
