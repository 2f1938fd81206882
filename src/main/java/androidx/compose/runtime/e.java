/*
 * Creates Compose snapshot state inside the app's wrapper types: every call makes a new, unshared
 * state that starts at the given value and returns it wrapped.
 */
package androidx.compose.runtime;

import unnamed.xf4;
import unnamed.ui.StateView;

/**
 * Snapshot state factories under the name the camera, gallery and detection screens give them
 * (e = mutableStateOf, a = mutableFloatStateOf, b = mutableIntStateOf).
 */
public final class e {
    private e() {
    }

    /**
     * Uses structural equality, so writing a value that equals() the current one notifies no
     * reader.
     */
    public static StateView e(Object value) {
        return new StateView(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    public static xf4 a(float value) {
        return new xf4(PrimitiveSnapshotStateKt.mutableFloatStateOf(value));
    }

    public static StateView b(int value) {
        return new StateView(SnapshotIntStateKt.mutableIntStateOf(value));
    }
}
