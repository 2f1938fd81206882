/*
 * Holds a runtime Composer and mirrors two of its values, inserting and the compound key hash, in
 * public fields that callers read directly instead of querying the composer. Every method that
 * moves the composer's position ends with sync, so S and T match the composer after it returns.
 * The changed and consume methods leave the position alone and skip the refresh.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.functions.Function0;

/**
 * What qo2 and yj0 (the Compose runtime's Composer under the names two groups of screens give it)
 * share: the runtime's composer, S (inserting) and T (compound key hash as 64 bits), read again
 * after each call that moves the composer, and the calls that both name alike.
 */
public abstract class ScreenComposer {
    public final Composer composer;
    public boolean S;
    public long T;

    ScreenComposer(Composer composer) {
        this.composer = composer;
        sync();
    }

    final void sync() {
        S = composer.getInserting();
        // The mask keeps the hash's low 32 bits as an unsigned value in the long. For example, a
        // hash of -1 is stored as 4294967295 rather than -1.
        T = composer.getCompoundKeyHash() & 0xFFFFFFFFL;
    }

    /** Ends a node (true) or a group (false). */
    public void p(boolean node) {
        // The flag must match what the caller opened: true ends a node and false ends a replace
        // group. Either way sync runs afterwards.
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        sync();
    }

    /** endDefaults. */
    public void q() {
        composer.endDefaults();
        sync();
    }

    public boolean g(boolean value) {
        // These four overloads pass primitives straight to the matching Composer.changed overloads
        // and do not call sync.
        return composer.changed(value);
    }

    public boolean d(int value) {
        return composer.changed(value);
    }

    public boolean e(long value) {
        return composer.changed(value);
    }

    public boolean c(float value) {
        return composer.changed(value);
    }

    /** consume(CompositionLocal). */
    public Object j(Object local) {
        // Whatever Held.unwrap returns must be a CompositionLocal, or the cast throws
        // ClassCastException before consume runs.
        return composer.consume((CompositionLocal) unnamed.ui.Held.unwrap(local));
    }

    /** createNode. */
    public void k(Object factory) {
        // factory is cast to Function0 without a check, so a non-function value throws
        // ClassCastException before any node is created.
        composer.createNode((Function0) factory);
        sync();
    }
}
