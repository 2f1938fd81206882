/*
 * Gives Java callers coroutine launch and Kotlin's function-arity cast check, plus two Material
 * icon factories for the automation catalog that wrap each icon in a new VectorIcon.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AccessTimeKt;
import androidx.compose.material.icons.filled.LightbulbKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines launch, and Kotlin's checked cast to a function of a given arity. */
public final class e57 {
    private e57() {
    }

    /** launch with the $default mask (see CoroutineBuilders.launch). */
    public static Job E(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<?, ?, ?> block, int mask) {
        // The mask is passed through unchanged; this class reads none of its bits.
        return CoroutineBuilders.launch(scope, context, start, block, mask);
    }

    /** The value, checked to be a function of the given arity before a cast to FunctionN. */
    public static Object k(int arity, Object function) {
        // Returns the same object, or throws ClassCastException when it is a Kotlin function of
        // another arity; callers cast the result afterwards.
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }

    /** Icons.Filled.AccessTime, as the automation catalog shows it. */
    public static VectorIcon w() {
        return new VectorIcon(AccessTimeKt.getAccessTime(Icons.Filled.INSTANCE));
    }

    /** Icons.Filled.Lightbulb, as the automation catalog shows it. */
    public static VectorIcon y() {
        return new VectorIcon(LightbulbKt.getLightbulb(Icons.Filled.INSTANCE));
    }
}
