/*
 * A two-argument function that holds the arguments for ScopeKt.render so the render can be
 * replayed with a composer. invoke takes the composer from its first argument, unboxes the second
 * without using it, and passes the stored values plus adjusted flags to render. It returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import java.util.List;

public final class InvokeWithFlags implements TwoArgFunction {
    public final ModifierTarget modifierTarget;
    public final long start;
    public final long end;
    public final TextAlignSpec format;
    public final List items;
    public final int flags;

    public InvokeWithFlags(ModifierTarget modifierTarget, long start, long end, TextAlignSpec format, List items, int flags) {
        this.modifierTarget = modifierTarget;
        this.start = start;
        this.end = end;
        this.format = format;
        this.items = items;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        ComposeHost composer = (ComposeHost) obj0;
        ((Integer) obj1).intValue();
        // Bit 1 is always forced on before the conversion. For example, flags 6 becomes 7 before
        // it reaches Bits.withChangedBit.
        int changed = Bits.withChangedBit(this.flags | 1);
        ScopeKt.render(this.modifierTarget, this.start, this.end, this.format, this.items, composer, changed);
        return UnitValue.INSTANCE;
    }
}
