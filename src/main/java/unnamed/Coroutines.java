/*
 * Static entry points that let Java callers reach a Compose icon button, coroutine launch and a
 * counter holder, each forwarding to the code that does the work.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines launch, and the atomic counter of its internals. */
public final class Coroutines {
    private Coroutines() {
    }

    /**
     * Material3's IconButton as the rule editor screen calls it: onClick, enabled (bit 3 of defaults
     * leaves it on) and its content (a composable block).
     */
    @SuppressWarnings("unchecked")
    public static void iconButton(ValueSource onClick, Object modifier, boolean enabled, Object colors, Object interactionSource,
            Object content, Composer composer, int changed, int defaults) {
        // onClick's value is discarded; the wrapper returns Unit, as a Kotlin () -> Unit needs.
        // When defaults has the bit with value 4 set, enabled is forced to true.
        unnamed.ui.AutomationEditorUi.editorIconButton(() -> {
            onClick.get();
            return kotlin.Unit.INSTANCE;
        }, (defaults & 4) != 0 || enabled, (Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) content,
                composer.composer, 0);
    }

    /**
     * Passes the default-argument mask on unchanged, so CoroutineBuilders.launch decides which
     * defaults apply.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<?, ?, ?> block, int mask) {
        return CoroutineBuilders.launch(scope, context, start, block, mask);
    }

    /**
     * Returns a new RefCounter whose a is set to initial.
     */
    public static RefCounter newCounter(int initial) {
        RefCounter counter = new RefCounter();
        counter.a = initial;
        return counter;
    }
}
