/*
 * Compose local whose default ProvidedValue is built in one of two ways, chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;

public final class ProvidableLocal extends androidx.compose.runtime.ProvidableCompositionLocal {
    public final byte kind;

    public ProvidableLocal(ValueSource defaultFactory, byte kind) {
        super(defaultFactory);
        this.kind = kind;
    }

    @Override
    public final ProvidedValue defaultProvidedValue$runtime_release(Object obj) {
        boolean z = false;
        // The null flag is true exactly when obj is null; kind 0 attaches the structural equality
        // policy and a true final flag, while other kinds attach no policy and false.
        switch (this.kind) {
            case 0:
                if (obj == null) {
                    z = true;
                }
                return new ProvidedValue(this, obj, z, SnapshotStateKt.structuralEqualityPolicy(), null, null, true);
            default:
                if (obj == null) {
                    z = true;
                }
                return new ProvidedValue(this, obj, z, null, null, null, false);
        }
    }
}
