package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's EmptyList (emptyList()). */
public final class s22 {
    public static final List i = CollectionsKt.emptyList();

    private s22() {
    }
}
