/*
 * Modifier element carrying padding values and a consume-all flag. create builds an
 * InsetsModifierNode holding both values, and update copies them onto an existing node. equals and
 * hashCode both cover the two fields.
 */
package unnamed;

public final class InsetsModifierElement extends NodeElement {
    public final boolean consumeAll;
    public final PaddingSpec paddingValues;

    public InsetsModifierElement(PaddingSpec paddingValues, boolean consumeAll) {
        this.paddingValues = paddingValues;
        this.consumeAll = consumeAll;
    }

    @Override
    public final ModifierNode create() {
        InsetsModifierNode insetsModifierNode = new InsetsModifierNode();
        insetsModifierNode.paddingValues = this.paddingValues;
        insetsModifierNode.consumeAll = this.consumeAll;
        return insetsModifierNode;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        // The cast requires a node created by this element type's create.
        InsetsModifierNode insetsModifierNode = (InsetsModifierNode) modifierNode;
        insetsModifierNode.paddingValues = this.paddingValues;
        insetsModifierNode.consumeAll = this.consumeAll;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof InsetsModifierElement)) {
            return false;
        }
        InsetsModifierElement insetsModifierElement = (InsetsModifierElement) obj;
        return ComposeUtils.areEqual(this.paddingValues, insetsModifierElement.paddingValues) && this.consumeAll == insetsModifierElement.consumeAll;
    }

    @Override
    public final int hashCode() {
        // 1237 equals Boolean.hashCode(false), and the consumeAll hash is mixed in after it. For
        // example, a padding hash of 1 with consumeAll true gives (31 + 1237) * 31 + 1231 = 40539.
        // paddingValues must be non-null, since hashCode is called on it directly.
        return (this.paddingValues.hashCode() * 31 + 1237) * 31 + Boolean.hashCode(this.consumeAll);
    }
}
