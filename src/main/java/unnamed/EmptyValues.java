package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's emptyList() under the name WebAuthGate uses for it. */
public final class EmptyValues {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyValues() {
    }
}
