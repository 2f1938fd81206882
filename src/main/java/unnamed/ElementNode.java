/*
 * Element that holds one target and builds or updates a p4 node from it. Equality is by target
 * identity, so two elements holding the same target instance compare equal.
 */
package unnamed;

final class ElementNode extends xr2 {
    public final tx2 target;

    public ElementNode(tx2 target) {
        this.target = target;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ElementNode)) {
            return false;
        }
        ElementNode suspendPointerInputElement = (ElementNode) obj;
        // Reference comparison; hashCode uses the target's own hashCode, so elements with the same
        // target instance also share a hash.
        return this.target == suspendPointerInputElement.target;
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }

    @Override
    public final sr2 i() {
        // The target goes into q0, then an n4 wrapping a tag-2 DispatchLambda over this same node
        // is attached with A0.
        p4 pointerInputModifierNodeImpl = new p4();
        pointerInputModifierNodeImpl.q0 = this.target;
        DispatchLambda suspendingPtrInputNode = new DispatchLambda(pointerInputModifierNodeImpl, (byte) 2);
        n4 sus = new n4();
        sus.o0 = suspendingPtrInputNode;
        pointerInputModifierNodeImpl.A0(sus);
        return pointerInputModifierNodeImpl;
    }

    @Override
    public final void k(sr2 modifierNode) {
        ((p4) modifierNode).q0 = this.target;
    }
}
