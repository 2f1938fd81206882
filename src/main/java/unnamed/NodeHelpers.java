/*
 * Forwards the composite-key-hash setter call to CommonUtilsKt under two names, with the arguments
 * unchanged.
 */
package unnamed;

/** The set-compound-key-hash block as the rule editor's screen and cards call it. */
public final class NodeHelpers {
    private NodeHelpers() {
    }

    public static void setKeyHash(int keyHash, Composer composer, NodeSetter setter, Composer applyComposer) {
        // setter is cast to NodeUpdater, so any other NodeSetter throws ClassCastException.
        CommonUtilsKt.applyCompositeKeyHash(keyHash, composer, (NodeUpdater) setter, applyComposer);
    }

    /** The same block under the name the rule editor screen calls. */
    public static void bindAndClose(int keyHash, Composer composer, NodeSetter setter, Composer applyComposer) {
        setKeyHash(keyHash, composer, setter, applyComposer);
    }
}
