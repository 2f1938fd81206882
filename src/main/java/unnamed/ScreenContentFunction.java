/*
 * Restart lambda that re-invokes ReflectionDefaults.c with its fourteen captured values and the
 * composer it receives. The captured values are passed back unchanged, except that the two flag
 * values are recomputed through BitUtils.J.
 */
package unnamed;

public final class ScreenContentFunction implements yn1 {
    public final in1 scope;
    public final fi0 content;
    public final ModifierChain tracker;
    public final yn1 headerProvider;
    public final yn1 footerProvider;
    public final yn1 overlayProvider;
    public final v94 theme;
    public final long startTime;
    public final long endTime;
    public final long minDuration;
    public final long maxDuration;
    public final g11 layout;
    public final int flags;
    public final int changedFlags;

    public ScreenContentFunction(in1 scope, fi0 content, ModifierChain tracker,
            yn1 headerProvider, yn1 footerProvider, yn1 overlayProvider,
            v94 theme, long startTime, long endTime, long minDuration, long maxDuration, g11 layout, int flags, int changedFlags) {
        this.scope = scope;
        this.content = content;
        this.tracker = tracker;
        this.headerProvider = headerProvider;
        this.footerProvider = footerProvider;
        this.overlayProvider = overlayProvider;
        this.theme = theme;
        this.startTime = startTime;
        this.endTime = endTime;
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
        this.layout = layout;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        yj0 composer = (yj0) obj;
        ((Integer) obj2).getClass();
        // flags has bit 0 forced on before J, while changedFlags goes through J as it is. Example:
        // flags 6 becomes 7.
        int changed = BitUtils.J(this.flags | 1);
        int changed1 = BitUtils.J(this.changedFlags);
        // Order must match c's parameters: the twelve captured values, then the composer, then
        // both recomputed flag values.
        ReflectionDefaults.c(this.scope, this.content, this.tracker, this.headerProvider,
                this.footerProvider, this.overlayProvider, this.theme, this.startTime, this.endTime,
                this.minDuration, this.maxDuration, this.layout, composer, changed, changed1);
        return x65.a;
    }
}
