/*
 * Adapts the Compose Composer to short method names so the screens can drive groups, remembered
 * slots and node creation through one object. Each call that moves the composer calls sync
 * afterwards: starting or ending a group, skipping to a group's end, starting defaults, or
 * starting or using a node. Reads and remembered-value updates do not call sync.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * The Compose runtime's Composer under the name the settings, automation and capture screens give
 * it, with the one-letter names they call. S (inserting) and T (compound key hash, read as 64 bits
 * and folded back to an int by the callers) are fields there, so they are read again after each
 * call.
 */
public final class qo2 extends ScreenComposer {
    private qo2(Composer composer) {
        super(composer);
    }

    public static qo2 of(Object composer) {
        // Reuses an existing wrapper. Anything else must be a Composer, or the cast throws
        // ClassCastException.
        return composer instanceof qo2 ? (qo2) composer : new qo2((Composer) composer);
    }

    /** startRestartGroup. */
    public qo2 c0(int key) {
        // Returns this so the next call can be chained onto it.
        composer.startRestartGroup(key);
        sync();
        return this;
    }

    /** endRestartGroup: null when the group needs no restart. */
    public c65 t() {
        ScopeUpdateScope scope = composer.endRestartGroup();
        sync();
        // A null scope from Compose means there is nothing to restart, so callers must check for
        // null before attaching a restart lambda.
        return scope == null ? null : new c65(scope);
    }

    /** startReplaceGroup. */
    public void b0(int key) {
        composer.startReplaceGroup(key);
        sync();
    }

    /** startMovableGroup. */
    public void Z(int key, Object dataKey) {
        composer.startMovableGroup(key, dataKey);
        sync();
    }

    /** shouldExecute(parametersChanged, flags): the body runs unless the composer may skip it. */
    public boolean S(int flags, boolean parametersChanged) {
        // The body runs when the parameters changed or when the composer is not skipping.
        // Unchanged parameters while the composer is skipping give false.
        return parametersChanged || !composer.getSkipping();
    }

    /** skipToGroupEnd. */
    public void V() {
        // Jumping to the group's end moves the composer, so sync follows.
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
        // Stores value in the current slot. Unlike the group calls, no sync follows.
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

    /** currentCompositionLocalMap. */
    public yp4 l() {
        // Each call wraps the current map in a new yp4.
        return new yp4(composer.getCurrentCompositionLocalMap());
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
