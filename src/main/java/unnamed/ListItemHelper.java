/*
 * A Function1 that, given a LazyListScope, adds one item per element of items, each drawn by the
 * same DetectionEventContent.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** A lazy list's content, by kind: 1 one DetectionEventContent row per detection event. */
public final class ListItemHelper implements Function1 {
    public final List items;
    public final byte kind;

    public ListItemHelper(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scopeArg) {
        // One row renderer is built per invocation and reused for every index.
        DetectionEventContent row = new DetectionEventContent(this.items);
        // Adapts the runtime's item callback by wrapping its scope and composer in the app's
        // ComposeScope and Composer types before calling the row.
        Function4<LazyItemScope, Integer, androidx.compose.runtime.Composer, Integer, Object> item =
                (scope, index, composer, changed) -> row.invoke(new ComposeScope(scope), index, Composer.of(composer), changed);
        ((LazyListScope) scopeArg).items(this.items.size(), null, index -> null, (Function4) item);
        return q67.a;
    }
}
