/*
 * Lets a block written against a wrapped composer type go wherever Compose expects a plain
 * composable lambda. The adapter implements Function2, Function3 and Function4 at once, and
 * getArity reports the block's own arity so the runtime calls the matching invoke. Each invoke
 * wraps the runtime Composer according to kind and forwards the call, leaving the other arguments
 * unchanged. unwrap goes the other way, reading the Composer back out of any of the wrapper types.
 */
package unnamed.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionBase;
import unnamed.qo2;
import unnamed.yj0;

/**
 * Hands a composable block of the screens to the Compose runtime. The runtime calls a block with
 * its own Composer; the screens' blocks take the composer under their file's name for it (qo2 in
 * the settings/automation screens, yj0 in the camera/gallery screens, Composer or UiComposer in
 * the screens with readable names), so the composer argument is wrapped before the block runs.
 */
public final class ComposerAdapter implements Function2<Composer, Integer, Object>, Function3<Object, Composer, Integer, Object>, Function4<Object, Object, Composer, Integer, Object>, FunctionBase<Object> {
    /** The block takes qo2. */
    public static final byte QO2 = 0;
    /** The block takes yj0. */
    public static final byte YJ0 = 1;
    /** The block takes Composer or UiComposer (the screens with readable names). */
    public static final byte READABLE = 2;

    /**
     * The block is kept untyped, and each invoke casts it to the FunctionN it needs, so a block of
     * the wrong arity only fails, with ClassCastException, when it is called.
     */
    public final Object block;
    public final byte kind;

    public ComposerAdapter(Object block, byte kind) {
        this.block = block;
        this.kind = kind;
    }

    /** The runtime's Composer behind a screen's composer (or the Composer itself). */
    public static Composer unwrap(Object composer) {
        if (composer instanceof qo2) {
            return ((qo2) composer).composer;
        }
        if (composer instanceof yj0) {
            return ((yj0) composer).composer;
        }
        if (composer instanceof unnamed.Composer) {
            return ((unnamed.Composer) composer).composer;
        }
        // Anything that is not a wrapper is cast to Composer directly. A null passes through as
        // null, and any other type throws ClassCastException.
        return (Composer) composer;
    }

    /**
     * The runtime checks a block's arity before it calls it, and a class implementing several FunctionN
     * reads as the lowest: the adapter takes its block's arity when the block has only one (a navigation
     * destination's content takes scope, entry, composer and changed: 4), else 2 (composer, changed).
     */
    @Override
    public int getArity() {
        // A block that reports its own arity is taken at its word.
        if (block instanceof FunctionBase) {
            return ((FunctionBase<?>) block).getArity();
        }
        boolean two = block instanceof Function2;
        boolean three = block instanceof Function3;
        boolean four = block instanceof Function4;
        if (four && !two && !three) {
            return 4;
        }
        // Otherwise the arity follows whichever one of Function2, Function3 and Function4 the
        // block implements alone. A block implementing none of them, or several, reports 2.
        return three && !two && !four ? 3 : 2;
    }

    public Object wrap(Composer composer) {
        if (kind == QO2) {
            return qo2.of(composer);
        }
        // Any kind other than QO2 or YJ0, READABLE included, gets the unnamed.Composer wrapper.
        return kind == YJ0 ? yj0.of(composer) : unnamed.Composer.of(composer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Composer composer, Integer changed) {
        // Only the composer argument is replaced. changed and the block's result pass through
        // untouched, and the same holds for the three- and four-argument forms below.
        return ((Function2<Object, Object, Object>) block).invoke(wrap(composer), changed);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object p1, Composer composer, Integer changed) {
        return ((Function3<Object, Object, Object, Object>) block).invoke(p1, wrap(composer), changed);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object p1, Object p2, Composer composer, Integer changed) {
        return ((Function4<Object, Object, Object, Object, Object>) block).invoke(p1, p2, wrap(composer), changed);
    }
}
