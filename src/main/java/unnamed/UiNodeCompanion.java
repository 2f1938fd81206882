package unnamed;

/** ComposeUiNode's companion as the rule editor screen names it: the layout node constructor. */
public final class UiNodeCompanion {
    public static final NodeFactory CONSTRUCTOR = NodeFactories.layoutNode;

    private UiNodeCompanion() {
    }
}
