/*
 * Adapts a pair of stored function objects to Compose's Saver, so rememberSaveable can save and
 * restore a value through them.
 */
package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A Saver made of a save and a restore block (kind 14), as rememberSaveable takes it. */
public final class r73 implements Saver<Object, Object> {
    public final Object save;
    public final Object restore;
    public final byte kind;

    public r73(Object save, Object restore, byte kind) {
        this.save = save;
        this.restore = restore;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object save(SaverScope scope, Object value) {
        // The field is cast on every call, so a save block that is not a two-argument function
        // fails at the first save, not when the Saver is built. Restore does the same with a
        // one-argument function.
        return ((Function2<Object, Object, Object>) save).invoke(scope, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object restore(Object value) {
        return ((Function1<Object, Object>) restore).invoke(value);
    }
}
