/*
 * Captures the arguments of one RenderHelper.render call so that the render can be replayed later
 * with a Composer. invoke checks only that its second argument is an Integer, otherwise ignores
 * it, and returns Unit.
 */
package unnamed;

/**
 * Re-invokes {@link RenderHelper#render} with the captured arguments.
 */
public final class RenderWrapper implements EffectBlock {
    public final FontFamilySpec density;
    public final boolean enabled;
    public final byte mask;
    public final ComposeFunction1 measurePolicy;
    public final ModifierTarget textStyle;
    public final RenderConfig config;
    public final int flags;
    public final boolean visible;

    public RenderWrapper(boolean enabled, ComposeFunction1 measurePolicy, ModifierTarget textStyle, FontFamilySpec density, boolean visible, RenderConfig config, int flags, int mask) {
        this.enabled = enabled;
        this.measurePolicy = measurePolicy;
        this.textStyle = textStyle;
        this.density = density;
        this.visible = visible;
        this.config = config;
        this.flags = flags;
        // Only the low 8 bits of mask survive the narrowing cast, so 0x1FF is stored as the byte
        // 0xFF, which is -1.
        this.mask = (byte) mask;
    }

    @Override // unnamed.EffectBlock
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is forced on in flags before Bits.updateFlags transforms them. The stored flags
        // field itself stays unchanged, so each replay starts from the same value.
        RenderHelper.render(this.enabled, this.measurePolicy, this.textStyle, this.density, this.visible, this.config, composer, Bits.updateFlags(this.flags | 1), this.mask);
        return Unit.INSTANCE;
    }
}
