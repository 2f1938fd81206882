package unnamed;

/**
 * Three-argument function that builds a selectable modifier inside a composer group. It remembers
 * one Cursor2 interaction source, applies the indication to it through f02.a, and chains an n34
 * carrying the selected, enabled and click values.
 */
public final class SelectableModifierFactory implements TriFunction {
    public final j02 indication;
    public final boolean selected;
    public final boolean enabled;
    public final in1 onClick;

    public SelectableModifierFactory(j02 indication, boolean selected, boolean enabled, in1 onClick) {
        this.indication = indication;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object e(Object o, Object o1, Object o2) {
        tr2 modifier = (tr2) o;
        yj0 composer = (yj0) o1;
        ((Number) o2).intValue();
        composer.X(-1525724089);
        Object remembered = composer.L();
        // tj0.a marks an empty slot; the Cursor2 is created once and stored with g0, so later
        // calls reuse the same source.
        if (remembered == tj0.a) {
            remembered = new Cursor2();
            composer.g0(remembered);
        }
        Cursor2 interactionSource = (Cursor2) remembered;
        tr2 indicated = f02.a(EmptyModifier.b, interactionSource, indication);
        tr2 result = indicated.e(new n34(selected, interactionSource, null, enabled, onClick));
        composer.p(false);
        return result;
    }
}
