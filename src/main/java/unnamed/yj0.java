/*
 * Wraps a Compose Composer so the screens can call its group, skip, remember and node methods by
 * short names. Methods that move through the slot table, covering groups, skips, defaults and
 * nodes, call sync afterwards. Queries and remember calls do not.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * The Compose runtime's Composer under the name the camera, gallery and detection screens give
 * it, with the one-letter names they call. S (inserting) and T (compound key hash, read as 64 bits
 * and folded back to an int by the callers) are fields there, so they are read again after each
 * call.
 */
public final class yj0 extends ScreenComposer {
    private yj0(Composer composer) {
        super(composer);
    }

    public static yj0 of(Object composer) {
        // A yj0 passes straight through. Anything else is cast to Composer and wrapped anew, so
        // two calls with the same raw composer give two wrappers over it.
        return composer instanceof yj0 ? (yj0) composer : new yj0((Composer) composer);
    }

    /** startRestartGroup. */
    public yj0 Y(int key) {
        composer.startRestartGroup(key);
        sync();
        // Returns this so calls can be chained.
        return this;
    }

    /** endRestartGroup: null when the group needs no restart. */
    public so3 r() {
        ScopeUpdateScope scope = composer.endRestartGroup();
        sync();
        // A non-null ScopeUpdateScope is wrapped in a new so3 on each call.
        return scope == null ? null : new so3(scope);
    }

    /** startReplaceGroup. */
    public void X(int key) {
        composer.startReplaceGroup(key);
        sync();
    }

    /** startMovableGroup. */
    public void V(int key, Object dataKey) {
        // dataKey lets the runtime match this group to its earlier slot when its siblings are
        // reordered.
        composer.startMovableGroup(key, dataKey);
        sync();
    }

    /** shouldExecute(parametersChanged, flags): the body runs unless the composer may skip it. */
    public boolean O(int flags, boolean parametersChanged) {
        // With parametersChanged false and the composer skipping, this returns false and the
        // caller then calls R.
        return parametersChanged || !composer.getSkipping();
    }

    /** skipToGroupEnd. */
    public void R() {
        composer.skipToGroupEnd();
        sync();
    }

    /** getSkipping. */
    public boolean A() {
        return composer.getSkipping();
    }

    /** startDefaults. */
    public void T() {
        composer.startDefaults();
        sync();
    }

    /** getDefaultsInvalid. */
    public boolean y() {
        return composer.getDefaultsInvalid();
    }

    /** rememberedValue (Composer.Empty comes back as EmptySlot). */
    public Object L() {
        // The usual sequence is: call L, test for EmptySlot, compute the value, then store it with
        // g0.
        return unnamed.ui.EmptySlot.remembered(composer);
    }

    /** updateRememberedValue. */
    public void g0(Object value) {
        composer.updateRememberedValue(value);
    }

    /** changed(Object). */
    public boolean f(Object value) {
        // changed compares with equals, while h compares by identity, so an equal but newly
        // created object counts as changed only through h.
        return composer.changed(value);
    }

    /** changedInstance. */
    public boolean h(Object value) {
        return composer.changedInstance(value);
    }

    /** currentCompositionLocalMap. */
    public ub3 l() {
        return new ub3(composer.getCurrentCompositionLocalMap());
    }

    /** startReusableNode. */
    public void a0() {
        // Compose pairs this call with either creating a node while inserting or calling j0 to
        // reuse the existing node when not inserting.
        composer.startReusableNode();
        sync();
    }

    /** useNode. */
    public void j0() {
        composer.useNode();
        sync();
    }
}
