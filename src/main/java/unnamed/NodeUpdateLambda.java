/*
 * Update callbacks that link a SubcomposeLayoutState owner to a layout node, one instance per
 * mode, each returning Unit. The attach mode hands the owner its subcompositions state, and the
 * other modes reach that shared state through owner.getState().
 */
package unnamed;

public final class NodeUpdateLambda extends ArityLambda implements Function2
{
    public final byte mode;
    public final SubcomposeLayoutState owner;
    
    /**
     * The byte mode picks the branch in invoke and stays fixed for the instance.
     */
    public NodeUpdateLambda(final SubcomposeLayoutState owner, final byte mode) {
        super(2);
        this.mode = mode;
        this.owner = owner;
    }
    
    // Mode 0 sets the composition context, mode 1 the measure policy, any other mode attaches the root node.
    @Override
    public final Object invoke(final Object receiver, final Object argument) {
        final byte mode = this.mode;
        final Unit unit = Unit.INSTANCE;
        final SubcomposeLayoutState owner = this.owner;
        switch (mode)
        {
            // The node keeps a single subcompositions state, created on the first attach with the
            // owner's reuse policy and then shared with the owner.
            default: {
                final LayoutNode layoutNode = (LayoutNode)receiver;
                final SubcomposeLayoutState state = (SubcomposeLayoutState)argument;
                final SubcomposeSlotReusePolicy policy = owner.slotReusePolicy;
                LayoutNodeSubcompositionsState subcompositionsState = layoutNode.subcompositionsState;
                if (subcompositionsState == null) {
                    subcompositionsState = new LayoutNodeSubcompositionsState(layoutNode, policy);
                    layoutNode.subcompositionsState = subcompositionsState;
                }
                owner.subcompositionsState = subcompositionsState;
                owner.getState().makeSureStateIsConsistent();
                final LayoutNodeSubcompositionsState current = owner.getState();
                final SubcomposeSlotReusePolicy currentPolicy = current.slotReusePolicy;
                // A state created just above already holds the owner's policy, so nothing happens.
                // A reused state with another policy takes the new one, marks its active nodes as
                // reused and asks its root to remeasure.
                if (currentPolicy != policy) {
                    current.slotReusePolicy = policy;
                    current.markActiveNodesAsReused(false);
                    LayoutNode.requestRemeasure(current.root, false, 7);
                }
                return unit;
            }
            case 1: {
                final LayoutNode layoutNode = (LayoutNode)receiver;
                final Function2 block = (Function2)argument;
                final LayoutNodeSubcompositionsState state = owner.getState();
                final String message = state.noIntrinsicsMessage;
                // The block is wrapped together with the state and its no-intrinsics message to
                // form the node's measure policy.
                layoutNode.setMeasurePolicy(new SubcomposeMeasurePolicy(state, block, message));
                return unit;
            }
            case 0: {
                final LayoutNode layoutNode = (LayoutNode)receiver;
                final CompositionContext context = (CompositionContext)argument;
                owner.getState().compositionContext = context;
                return unit;
            }
        }
    }
}
