/*
 * Collects the layout-node factory and its setter functions from NodeFactories and UiNodeOps into
 * static fields, so screens read them through one class.
 */
package unnamed;

import unnamed.viewer.UiNodeOps;

/** ComposeUiNode's companion as the rule editor screen names it: the layout node constructor. */
public final class UiNodeCompanion {
    /**
     * The lowercase constructor field refers to this same object, so either name yields the same
     * factory.
     */
    public static final NodeFactory CONSTRUCTOR = NodeFactories.layoutNode;

    /** The same constructor and the node's setters, as the gallery content names them. */
    public static final NodeFactory constructor = CONSTRUCTOR;
    public static final kotlin.jvm.functions.Function2 setMeasurePolicy = UiNodeOps.setMeasurePolicy;
    public static final kotlin.jvm.functions.Function2 setCompositionLocalMap = UiNodeOps.setLocals;
    public static final kotlin.jvm.functions.Function2 setCompositeKeyHash = UiNodeOps.setCompositeKeyHash;
    public static final kotlin.jvm.functions.Function2 setModifier = UiNodeOps.setModifier;
    public static final kotlin.jvm.functions.Function1 applyOnAttach = UiNodeOps.reuseAction;

    private UiNodeCompanion() {
    }
}
