/*
 * Modifier element that creates link nodes without a link. Every instance is equal to every other
 * and hashes to 0, and updating a node detaches any link it holds before clearing the field.
 */
package unnamed;

final class NodeElement3 extends ModifierNodeElement {
    public NodeElement3() {
    }

    @Override
    public final ModifierNode2 createNode() {
        LinkModifierNode linkModifierNode = new LinkModifierNode();
        linkModifierNode.link = null;
        return linkModifierNode;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any two instances compare equal, which matches the constant hashCode.
        return this == obj || (obj instanceof NodeElement3);
    }

    @Override
    public final void updateNode(ModifierNode2 modifierNode2) {
        LinkModifierNode linkModifierNode = (LinkModifierNode) modifierNode2;
        LinkSpan linkSpan = linkModifierNode.link;
        if (linkSpan != null) {
            linkModifierNode.detachLink(linkSpan);
        }
        linkModifierNode.link = null;
        linkModifierNode.link = null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
