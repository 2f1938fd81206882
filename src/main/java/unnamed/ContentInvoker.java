/*
 * Stores eight values at construction and, when invoked with a composer and a changed value,
 * passes them with that composer to AutomationComposables.render, then returns q67.a.
 */
package unnamed;

public final class ContentInvoker implements wl2 {
    public final String tag;
    public final ParamSpec source;
    public final String description;
    public final Integer count;
    public final ComposeFunction1 state;
    public final wl2 callback;
    public final short flags;
    public final byte mode;

    public ContentInvoker(String tag, ParamSpec source, String description, Integer count, ComposeFunction1 state, wl2 callback, int flags, int mode) {
        this.tag = tag;
        this.source = source;
        this.description = description;
        this.count = count;
        this.state = state;
        this.callback = callback;
        // These casts keep only the low 16 bits of flags and the low 8 bits of mode, so larger
        // values wrap.
        this.flags = (short) flags;
        this.mode = (byte) mode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        qo2 composer = (qo2) composerArg;
        ((Integer) changedArg).intValue();
        // The mask passed on is built from the stored flags with bit 0 forced on, not from
        // changedArg; flags 6 becomes normalize(7).
        int changed = Bits.normalize(this.flags | 1);
        AutomationComposables.render(this.tag, this.source, this.description, this.count, this.state, this.callback, composer, changed, this.mode);
        return q67.a;
    }
}
