/*
 * Lets a modifier that implements only its own foldIn, all and then also satisfy Compose's
 * Modifier. Every Compose fold is routed through the single abstract foldIn, so an implementer
 * defines element order in one place.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A Compose Modifier as the screens with readable names type it, with their own shapes of all,
 * foldIn (operation first) and then. The Modifier methods Compose calls are built on them.
 */
public interface ModifierTarget extends Modifier {
    boolean all(ComposeFunction1 predicate);

    Object foldIn(SuspendFunction2 operation, Object initial);

    ModifierTarget then(ModifierTarget other);

    @Override
    default boolean all(Function1<? super Modifier.Element, Boolean> predicate) {
        // Folds over every element. Once the accumulator is false, && stops calling the predicate,
        // but the fold still visits the remaining elements.
        return foldIn(Boolean.TRUE, (acc, element) -> acc && predicate.invoke(element));
    }

    @Override
    default boolean any(Function1<? super Modifier.Element, Boolean> predicate) {
        return foldIn(Boolean.FALSE, (acc, element) -> acc || predicate.invoke(element));
    }

    @Override
    @SuppressWarnings("unchecked")
    default <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) {
        // Adapts the typed Compose operation to the untyped SuspendFunction2, casting the
        // accumulator and the element back on each step.
        return (R) foldIn((SuspendFunction2) (acc, element) -> operation.invoke((R) acc, (Modifier.Element) element), initial);
    }

    @Override
    default <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) {
        // Runs right to left: the elements are first collected in foldIn order, then folded
        // starting from the last. For [a, b, c] the result is op(a, op(b, op(c, initial))).
        List<Modifier.Element> elements = new ArrayList<>();
        foldIn((Object) null, (acc, element) -> {
            elements.add(element);
            return null;
        });
        R result = initial;
        for (int i = elements.size() - 1; i >= 0; i--) {
            result = operation.invoke(elements.get(i), result);
        }
        return result;
    }
}
