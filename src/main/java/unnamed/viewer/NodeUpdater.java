/*
 * Writes values onto the current layout node through the runtime composer. set stores the value in
 * the composer's slot and applies setter only on first insertion or when the value differs from
 * the stored one. setKey passes a key hash through set, and runAction applies an action only when
 * the composer is reusing a node, not inserting one.
 */
package unnamed.viewer;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ui.LocalMapView;

/** Sets a value on the layout node the hand-driven composer is at, when it changed since the last composition. */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void set(unnamed.Composer composer, Function2 setter, Object value) {
        // A LocalMapView is first replaced by its map, so both the comparison and setter see the
        // map, not the wrapper.
        Object plain = value instanceof LocalMapView ? ((LocalMapView) value).map : value;
        Composer c = composer.composer;
        if (c.getInserting() || !java.util.Objects.equals(c.rememberedValue(), plain)) {
            c.updateRememberedValue(plain);
            c.apply(plain, setter);
        }
    }

    public static void setKey(unnamed.Composer composer, int hash, Function2 setter) {
        set(composer, setter, hash);
    }

    /** Runs action on a node the composer reuses. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void runAction(unnamed.Composer composer, Function1 action) {
        Composer c = composer.composer;
        if (!c.getInserting()) {
            c.apply(Unit.INSTANCE, (Function2) (node, ignored) -> action.invoke(node));
        }
    }
}
