package unnamed;

public final class ProvidableLocal extends androidx.compose.runtime.d {
    public final byte kind;

    public ProvidableLocal(ValueSource defaultFactory, byte kind) {
        super(defaultFactory);
        this.kind = kind;
    }

    @Override
    public final ProvidedValue a(Object obj) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                if (obj == null) {
                    z = true;
                }
                return new ProvidedValue(this, obj, z, MutationPolicies.DEFAULT_POLICY, null, true);
            default:
                if (obj == null) {
                    z = true;
                }
                return new ProvidedValue(this, obj, z, null, null, false);
        }
    }
}
