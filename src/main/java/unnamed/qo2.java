package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;

/**
 * The Compose runtime's Composer under the name the settings, automation and capture screens give
 * it, with the one-letter names they call. S (inserting) and T (compound key hash, read as 64 bits
 * and folded back to an int by the callers) are fields there, so they are read again after each
 * call.
 */
public final class qo2 {
    public final Composer composer;
    public boolean S;
    public long T;

    private qo2(Composer composer) {
        this.composer = composer;
        sync();
    }

    public static qo2 of(Object composer) {
        return composer instanceof qo2 ? (qo2) composer : new qo2((Composer) composer);
    }

    private void sync() {
        S = composer.getInserting();
        T = composer.getCompoundKeyHash() & 0xFFFFFFFFL;
    }

    /** startRestartGroup. */
    public qo2 c0(int key) {
        composer.startRestartGroup(key);
        sync();
        return this;
    }

    /** endRestartGroup: null when the group needs no restart. */
    public c65 t() {
        ScopeUpdateScope scope = composer.endRestartGroup();
        sync();
        return scope == null ? null : new c65(scope);
    }

    /** startReplaceGroup. */
    public void b0(int key) {
        composer.startReplaceGroup(key);
        sync();
    }

    /** Ends a node (true) or a group (false). */
    public void p(boolean node) {
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        sync();
    }

    /** startMovableGroup. */
    public void Z(int key, Object dataKey) {
        composer.startMovableGroup(key, dataKey);
        sync();
    }

    /** shouldExecute(parametersChanged, flags): the body runs unless the composer may skip it. */
    public boolean S(int flags, boolean parametersChanged) {
        return parametersChanged || !composer.getSkipping();
    }

    /** skipToGroupEnd. */
    public void V() {
        composer.skipToGroupEnd();
        sync();
    }

    /** getSkipping. */
    public boolean E() {
        return composer.getSkipping();
    }

    /** startDefaults. */
    public void X() {
        composer.startDefaults();
        sync();
    }

    /** endDefaults. */
    public void q() {
        composer.endDefaults();
        sync();
    }

    /** getDefaultsInvalid. */
    public boolean B() {
        return composer.getDefaultsInvalid();
    }

    /** rememberedValue (Composer.Empty comes back as EmptySlot). */
    public Object P() {
        return unnamed.ui.EmptySlot.remembered(composer);
    }

    /** updateRememberedValue. */
    public void k0(Object value) {
        composer.updateRememberedValue(value);
    }

    /** changed(Object). */
    public boolean h(Object value) {
        return composer.changed(value);
    }

    /** changedInstance. */
    public boolean f(Object value) {
        return composer.changedInstance(value);
    }

    public boolean g(boolean value) {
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
        return composer.consume((CompositionLocal) unnamed.ui.Held.unwrap(local));
    }

    /** currentCompositionLocalMap. */
    public yp4 l() {
        return new yp4(composer.getCurrentCompositionLocalMap());
    }

    /** createNode. */
    public void k(Object factory) {
        composer.createNode((Function0) factory);
        sync();
    }

    /** startReusableNode. */
    public void e0() {
        composer.startReusableNode();
        sync();
    }

    /** useNode. */
    public void n0() {
        composer.useNode();
        sync();
    }
}
