/*
 * Builds and caches one composable lambda per label kind. Each wraps the raw RowScope it gets in a
 * ButtonRowScope and passes it, with composer and changed, to a ComposeScreenLambda made for that
 * kind.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function3;
import unnamed.ui.ComposerAdapter;

/**
 * A button's content row (Compose's RowScope) under the name ComposeScreenLambda's labels take it.
 * label(kind) is a button's content that draws ComposeScreenLambda's label of that kind, made once
 * per kind as the app's other composable singletons are.
 */
public final class ButtonRowScope {
    /**
     * Shared by every caller; label() is synchronized, so each kind is created at most once.
     */
    private static final Map<Integer, ComposableLambda> LABELS = new HashMap<>();

    public final RowScope scope;

    public ButtonRowScope(RowScope scope) {
        this.scope = scope;
    }

    /** The content block (row scope, composer, changed) showing ComposeScreenLambda's label of this kind. */
    public static synchronized ComposableLambda label(int kind) {
        ComposableLambda label = LABELS.get(kind);
        if (label == null) {
            ComposeScreenLambda body = new ComposeScreenLambda((byte) kind);
            Function3<Object, Object, Object, Object> block = (scope, composer, changed) ->
                    body.invoke(new ButtonRowScope((RowScope) scope), composer, changed);
            // The key is -1385540608 plus kind, so kind 3 gets -1385540605 and each kind its own
            // key.
            label = ComposableLambdaKt.composableLambdaInstance(-1385540608 + kind, false, new ComposerAdapter(block, ComposerAdapter.READABLE));
            LABELS.put(kind, label);
        }
        return label;
    }
}
