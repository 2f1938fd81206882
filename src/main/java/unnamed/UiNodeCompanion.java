package unnamed;

/** ComposeUiNode's companion as the rule editor screen names it: the layout node constructor. */
public final class UiNodeCompanion {
    public static final NodeFactory CONSTRUCTOR = NodeFactories.layoutNode;

    /** The same constructor and the node's setters, as the gallery content names them. */
    public static final NodeFactory constructor = CONSTRUCTOR;
    public static final kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final kotlin.jvm.functions.Function2 setCompositionLocalMap =
            androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
    /** Nothing more than the setters above is run on a reused node. */
    public static final kotlin.jvm.functions.Function1 applyOnAttach = node -> kotlin.Unit.INSTANCE;

    private UiNodeCompanion() {
    }
}
