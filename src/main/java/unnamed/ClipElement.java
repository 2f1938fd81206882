/*
 * A modifier element that holds a clip flag and a shape. i() builds a new ClipNode from them, k()
 * copies both onto an existing node, and getNode() fills a fresh ElementNode from the flag and the
 * shape. equals and hashCode both look at the flag and the shape.
 */
package unnamed;

public final class ClipElement extends xr2 implements NodeProvider {

    public final boolean clip;
    public final kn1 shape;

    public ClipElement(kn1 shape, boolean b) {
        clip = b;
        this.shape = shape;
    }

    @Override
    public final ElementNode getNode() {
        ElementNode node = new ElementNode();
        node.clip = this.clip;
        this.shape.b(node);
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClipElement)) {
            return false;
        }
        ClipElement other = (ClipElement) obj;
        // Shapes are compared by reference, so two distinct but equal shape objects make the
        // elements unequal.
        return this.clip == other.clip && this.shape == other.shape;
    }

    @Override
    public final void k(ModifierNode node) {
        // The cast only holds for nodes of the kind i() creates, so k() must be given a ClipNode.
        ClipNode clip = (ClipNode) node;
        clip.clip = this.clip;
        clip.shape = this.shape;
    }

    @Override
    public final ModifierNode i() {
        return new ClipNode(clip, false, shape);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode's values for true and false, combined with the
        // shape's hash using the usual 31 multiplier.
        return 31 * (clip ? 1231 : 1237) + shape.hashCode();
    }
}
