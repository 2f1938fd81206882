package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** coil3's toImmutableList: a read-only copy of a list. */
public final class RenderHelper {
    private RenderHelper() {
    }

    public static <T> List<T> toImmutableList(List<T> list) {
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                return Collections.unmodifiableList(new ArrayList<>(list));
        }
    }
}
