/*
 * Wraps the runtime Composer and forwards each call to it, with several alias names that lead to
 * one implementation: the end variants, the shouldExecute variants and the local-map variants.
 * Every call that starts, ends, skips or creates a group or node re-reads inserting and the key
 * hash through sync, so the public fields describe the position after the last such call. Reads,
 * changed checks and remembered-value updates leave those fields untouched. Instances come from
 * of, which returns an existing wrapper as it is.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;
import unnamed.ui.LocalMapView;

/**
 * The Compose runtime's Composer as the screens with readable names call it: mostly the
 * runtime's own method names, plus the names those files give the rest (end, endGroup,
 * currentLocals, localMap, shouldRender...). inserting and compoundKeyHash (read as 64 bits and
 * folded back to an int by the callers) are fields there, so they are read again after each call.
 */
public class Composer {
    public final androidx.compose.runtime.Composer composer;
    public boolean inserting;
    /**
     * Holds the runtime's int hash as an unsigned value: a hash of -1 is stored as 4294967295, and
     * casting back to int gives -1 again.
     */
    public long compoundKeyHash;
    /**
     * sync sets this to the same value as compoundKeyHash, so either name reads the same hash.
     */
    public long compositeKeyHash;

    /**
     * sync runs here so the fields are valid before the first group call.
     */
    Composer(androidx.compose.runtime.Composer composer) {
        this.composer = composer;
        sync();
    }

    public static Composer of(Object composer) {
        // Anything that is not already a wrapper is cast to the runtime Composer, so any other
        // type throws ClassCastException.
        return composer instanceof Composer ? (Composer) composer : new UiComposer((androidx.compose.runtime.Composer) composer);
    }

    private void sync() {
        inserting = composer.getInserting();
        compoundKeyHash = composer.getCompoundKeyHash() & 0xFFFFFFFFL;
        compositeKeyHash = compoundKeyHash;
    }

    public Composer startRestartGroup(int key) {
        composer.startRestartGroup(key);
        sync();
        return this;
    }

    /** endRestartGroup: the restart lambda given to updateScope (or put in updater) is called back with this wrapper. */
    public ScopeUpdate endRestartGroup() {
        ScopeUpdateScope scope = composer.endRestartGroup();
        sync();
        // The runtime returns no scope when the group needs no restart; callers then get null and
        // have nothing to register a restart lambda on.
        if (scope == null) {
            return null;
        }
        return new ScopeUpdate(scope);
    }

    public void startReplaceGroup(int key) {
        composer.startReplaceGroup(key);
        sync();
    }

    public void startReplaceableGroup(int key) {
        composer.startReplaceableGroup(key);
        sync();
    }

    public void endReplaceGroup() {
        composer.endReplaceGroup();
        sync();
    }

    public void endReplaceableGroup() {
        composer.endReplaceableGroup();
        sync();
    }

    /** Ends a node (true) or a group (false). */
    public void end(boolean node) {
        // false goes to endReplaceGroup, so endReplaceableGroup(false), endGroup(false) and
        // endNode(false) all end a replace group.
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        sync();
    }

    /** Ends a node (true) or a group (false). */
    public void endReplaceableGroup(boolean node) {
        end(node);
    }

    /** Ends a node (true) or a group (false). */
    public void endGroup(boolean node) {
        end(node);
    }

    public void startMovableGroup(int key, Object dataKey) {
        composer.startMovableGroup(key, dataKey);
        sync();
    }

    public void endMovableGroup() {
        composer.endMovableGroup();
        sync();
    }

    /** shouldExecute(parametersChanged, flags): the body runs unless the composer may skip it. */
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        // Only parametersChanged and the runtime's skipping state decide the result. It is false
        // just when nothing changed and the composer is skipping; any changed parameter forces
        // true.
        return parametersChanged || !composer.getSkipping();
    }

    public boolean shouldRender(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public boolean shouldRun(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public boolean getSkipping() {
        return composer.getSkipping();
    }

    public void skipToGroupEnd() {
        composer.skipToGroupEnd();
        sync();
    }

    public void skipCurrentGroup() {
        composer.skipCurrentGroup();
        sync();
    }

    public void startDefaults() {
        composer.startDefaults();
        sync();
    }

    public void endDefaults() {
        composer.endDefaults();
        sync();
    }

    public boolean getDefaultsInvalid() {
        return composer.getDefaultsInvalid();
    }

    public Object rememberedValue() {
        return unnamed.ui.EmptySlot.remembered(composer);
    }

    public void updateRememberedValue(Object value) {
        composer.updateRememberedValue(value);
    }

    public boolean changed(Object value) {
        return composer.changed(value);
    }

    public boolean changed(boolean value) {
        return composer.changed(value);
    }

    public boolean changed(int value) {
        return composer.changed(value);
    }

    public boolean changed(long value) {
        return composer.changed(value);
    }

    public boolean changed(float value) {
        return composer.changed(value);
    }

    public boolean changed(double value) {
        return composer.changed(value);
    }

    public boolean changedInt(int value) {
        return composer.changed(value);
    }

    public boolean changedValue(long value) {
        return composer.changed(value);
    }

    public boolean changedInstance(Object value) {
        return composer.changedInstance(value);
    }

    public Object consume(Object local) {
        // A CompositionKey is unwrapped through Held to the CompositionLocal it holds. The result
        // is then cast, so a value that is not a CompositionLocal throws ClassCastException.
        return composer.consume((CompositionLocal) unnamed.ui.Held.unwrap(local));
    }

    public LocalMapView currentLocals() {
        // Each call builds a fresh LocalMapView over the runtime's current map, so the aliases
        // below return distinct but equivalent views.
        return new LocalMapView(composer.getCurrentCompositionLocalMap());
    }

    public LocalMapView localMap() {
        return currentLocals();
    }

    public LocalMapView getOwner() {
        return currentLocals();
    }

    public LocalMapView currentLocalMap() {
        return currentLocals();
    }

    public LocalMapView currentCompositionLocalMap() {
        return currentLocals();
    }

    public LocalMapView getCurrentCompositionLocalMap() {
        return currentLocals();
    }

    public void startNode() {
        composer.startNode();
        sync();
    }

    public void startReusableNode() {
        composer.startReusableNode();
        sync();
    }

    public void createNode(Object factory) {
        // The factory must be a Function0, or the cast throws ClassCastException before the
        // runtime sees it.
        composer.createNode((Function0) factory);
        sync();
    }

    public void useNode() {
        composer.useNode();
        sync();
    }

    public void endNode() {
        composer.endNode();
        sync();
    }

    /** Ends a node (true) or a group (false). */
    public void endNode(boolean node) {
        end(node);
    }
}
