package unnamed;

/**
 * Applies a float read from the holder to an nu3 layer, with the type byte choosing how, and
 * returns x65.a in every case.
 */
public final class FloatRangeModifier implements kn1 {
    public final byte type;
    public final ViewModelHolder source;

    public FloatRangeModifier(ViewModelHolder viewModelHolder, byte b) {
        this.type = b;
        this.source = viewModelHolder;
    }

    @Override
    public final Object b(Object obj) {
        byte b = this.type;
        ViewModelHolder viewModelHolder = this.source;
        switch (b) {
            // Types 0 and 1 do the same thing: the holder's value is passed to both f and h.
            case 0:
                nu3 layer = (nu3) obj;
                layer.getClass();
                // The holder is read once for each setter, so d() is called twice here.
                layer.f(((Number) viewModelHolder.d()).floatValue());
                layer.h(((Number) viewModelHolder.d()).floatValue());
                return x65.a;
            case 1:
                nu3 layer2 = (nu3) obj;
                layer2.getClass();
                layer2.f(((Number) viewModelHolder.d()).floatValue());
                layer2.h(((Number) viewModelHolder.d()).floatValue());
                return x65.a;
            default:
                nu3 layer3 = (nu3) obj;
                // Other types pass the ratio d/e from jr2 to h, using 1 when e is 0 so nothing is
                // divided by zero; for example d 6 and e 3 give 2. Afterwards l is set to jr2.a.
                float floatValue = ((Number) viewModelHolder.d()).floatValue();
                float d = jr2.d(layer3, floatValue);
                float e = jr2.e(layer3, floatValue);
                layer3.h(e == 0.0f ? 1.0f : d / e);
                layer3.l(jr2.a);
                return x65.a;
        }
    }
}
