/*
 * Wraps a Compose Modifier so it can travel through the screens' own modifier interfaces while
 * Compose still sees its elements. Every fold and query goes to the wrapped modifier, and of and
 * unwrap convert between the two forms. then chains the plain modifiers and wraps the result
 * again. NodeUpdates.unwrap also takes the wrapped modifier out before values are compared.
 */
package unnamed.ui;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ComposeFunction1;
import unnamed.ModifierChain;
import unnamed.ModifierTarget;
import unnamed.SuspendFunction2;
import unnamed.t34;
import unnamed.tr2;

/**
 * A Compose Modifier under the names the screens give it. It folds over the modifier it holds, so
 * the layout reads its elements as its own.
 */
public class ModifierView implements t34, tr2, ModifierTarget, ModifierChain {
    public final Modifier modifier;

    public ModifierView(Modifier modifier) {
        this.modifier = modifier;
    }

    public static ModifierView of(Modifier modifier) {
        // An existing wrapper is reused, so wrapping never nests.
        return modifier instanceof ModifierView ? (ModifierView) modifier : new ModifierView(modifier);
    }

    /** The Compose Modifier behind a screen's modifier value. */
    public static Modifier unwrap(Object modifier) {
        // A null modifier is the default one (the screens pass null where they leave it out).
        if (modifier == null) {
            return Modifier.Companion;
        }
        return modifier instanceof ModifierView ? ((ModifierView) modifier).modifier : (Modifier) modifier;
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) {
        return modifier.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) {
        return modifier.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Modifier.Element, Boolean> predicate) {
        return modifier.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Modifier.Element, Boolean> predicate) {
        return modifier.all(predicate);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean all(ComposeFunction1 predicate) {
        // The overloads that take the screens' function types go to the same Modifier methods.
        return modifier.all(predicate);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object foldIn(SuspendFunction2 operation, Object initial) {
        // The screens' overload takes the operation first, while Modifier.foldIn takes the initial
        // value first.
        return modifier.foldIn(initial, operation);
    }

    @Override
    public ModifierTarget then(ModifierTarget other) {
        // Both sides are unwrapped before chaining, so a.then(b) for two wrappers yields one
        // wrapper around a's modifier followed by b's, never a wrapper inside a chain.
        return of(modifier.then(unwrap(other)));
    }

    @Override
    public Modifier then(Modifier other) {
        return of(modifier.then(unwrap(other)));
    }

    @Override
    public String toString() {
        return modifier.toString();
    }
}
