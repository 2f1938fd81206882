/*
 * Modifier element that carries a ScrollSource and an enabled flag. create builds a new
 * ScrollLayoutNode from them, and update copies them onto an existing node. equals and hashCode
 * both use the two fields, so elements with the same source and flag compare equal.
 */
package unnamed;

public final class LayoutElement extends NodeElement {
    public final ScrollSource source;
    public final boolean enabled;

    public LayoutElement(ScrollSource source, boolean enabled) {
        this.source = source;
        this.enabled = enabled;
    }

    @Override
    public final ModifierNode2 create() {
        ScrollLayoutNode node = new ScrollLayoutNode();
        node.source = this.source;
        node.enabled = this.enabled;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LayoutElement) {
            LayoutElement other = (LayoutElement) obj;
            if (Equality.areEqual(this.source, other.source) && this.enabled == other.enabled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void update(ModifierNode2 modifierNode) {
        ScrollLayoutNode node = (ScrollLayoutNode) modifierNode;
        node.source = this.source;
        node.enabled = this.enabled;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode for true and false; the fixed 1237 term is always
        // added, and the last term depends on enabled.
        return ((this.source.hashCode() * 31) + 1237) * 31 + (this.enabled ? 1231 : 1237);
    }
}
