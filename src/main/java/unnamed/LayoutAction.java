/*
 * Runs one of three layout steps on a placement delegate, chosen by kind. Kind 0 runs the
 * delegate's layout block on its outer coordinator. Kind 1 runs a child-placement pass. Any other
 * value places the outer coordinator at the last stored position and z-index, passing the layer
 * block when one is set. The placement pass resets each child's place order and flags, and gives
 * the children the inner node's marked flag while it requests an update. It then restores the
 * original flags and schedules a relayout when a child's place order changed, unplacing children
 * that were not placed again.
 */
package unnamed;

public final class LayoutAction implements ValueSource {

    public final byte kind;

    public final PlacementDelegate delegate;

    public LayoutAction(PlacementDelegate placementDelegate, byte kind) {
        this.kind = kind;
        this.delegate = placementDelegate;
    }

    @Override
    public final Object compute() {
        byte kind = this.kind;
        NodeSet marked = null;
        Unit unit = Unit.INSTANCE;
        PlacementDelegate delegate = this.delegate;
        switch (kind) {
            case 0: {
                delegate.layoutDelegate.outerCoordinator().runWith(delegate.layoutBlock);
                return unit;
            }
            case 1: {
                LayoutDelegate layoutDelegate = delegate.layoutDelegate;
                int index = 0;
                layoutDelegate.childCounter = 0;
                ComposeApplier node = layoutDelegate.node;
                // Reset the place order of every child before placement
                StepList children = node.childrenVector();
                Object[] items = children.items;
                int size = children.size;
                for (int i = 0; i < size; i++) {
                    PlacementDelegate child = ((ComposeApplier) items[i]).layoutDelegate.placementDelegate;
                    child.previousPlaceOrder = child.placeOrder;
                    // MAX_VALUE stands for not placed in this pass; a child whose place order is
                    // still MAX_VALUE after the update is unplaced below.
                    child.placeOrder = Integer.MAX_VALUE;
                    child.placed = false;
                    // Only the usage set inside the layout block is cleared; other usages carry
                    // over.
                    if (child.usage == UsageKind.InLayoutBlock) {
                        child.usage = UsageKind.NotUsed;
                    }
                }
                StepList children2 = node.childrenVector();
                Object[] items2 = children2.items;
                int size2 = children2.size;
                for (int i = 0; i < size2; i++) {
                    ((ComposeApplier) items2[i]).layoutDelegate.placementDelegate.alignmentFlags.used = false;
                }
                NodeListView list = (NodeListView) node.childList();
                int count = ((StepList) list.vector).size;
                for (int i = 0; i < count; i++) {
                    ComposeApplier child = (ComposeApplier) list.get(i);
                    // Remembers which children were already marked, so their flags can be put back
                    // after the update.
                    if (((NodeState) child.nodes.tail).marked) {
                        if (marked == null) {
                            marked = new NodeSet();
                        }
                        marked.add(child);
                    }
                    ((NodeState) child.nodes.tail).marked = delegate.innerNode().marked;
                }
                delegate.innerNode().layoutOwner().requestUpdate();
                NodeListView list2 = (NodeListView) node.childList();
                int count2 = ((StepList) list2.vector).size;
                for (int i = 0; i < count2; i++) {
                    ComposeApplier child = (ComposeApplier) list2.get(i);
                    boolean wasMarked;
                    if (marked != null) {
                        wasMarked = marked.contains(child);
                    } else {
                        wasMarked = false;
                    }
                    ((NodeState) child.nodes.tail).marked = wasMarked;
                }
                // Children whose order changed trigger a new layout
                StepList children3 = node.childrenVector();
                Object[] items3 = children3.items;
                int size3 = children3.size;
                for (int i = 0; i < size3; i++) {
                    ComposeApplier child = (ComposeApplier) items3[i];
                    LayoutDelegate childDelegate = child.layoutDelegate;
                    // Example: a child placed 2nd last pass and 3rd now makes the parent reorder
                    // and relayout; a child placed last pass but not now is also unplaced.
                    if (childDelegate.placementDelegate.previousPlaceOrder != child.placeOrder()) {
                        node.markOrderDirty();
                        node.scheduleLayout();
                        if (child.placeOrder() == Integer.MAX_VALUE) {
                            // The lookahead side is marked unplaced only when placedByParent is
                            // set or CloseUtils.isParentPlacing holds.
                            if (childDelegate.placedByParent || CloseUtils.isParentPlacing(child)) {
                                LookaheadDelegate lookaheadDelegate = childDelegate.lookaheadDelegate;
                                lookaheadDelegate.markPlaced(false);
                            }
                            childDelegate.placementDelegate.onUnplaced();
                        }
                    }
                }
                StepList children4 = node.childrenVector();
                Object[] items4 = children4.items;
                int size4 = children4.size;
                for (; index < size4; index++) {
                    AlignmentFlags flags = ((ComposeApplier) items4[index]).layoutDelegate.placementDelegate.alignmentFlags;
                    // Keeps this pass's used flag as the previous value for the next pass.
                    flags.previouslyUsed = flags.used;
                }
                return unit;
            }
            default: {
                LayoutDelegate layoutDelegate = delegate.layoutDelegate;
                AttachedCoordinator attached = layoutDelegate.outerCoordinator().attached;
                PlacementContext placementContext;
                // An attached outer coordinator supplies its own placement scope; otherwise the
                // owner's scope is used.
                if (attached != null) {
                    placementContext = attached.placementScope;
                } else {
                    placementContext = OwnerLookup.ownerOf(layoutDelegate.node).getPlacementScope();
                }
                ComposeFunction1 layerBlock = delegate.layerBlock;
                // Both branches place at the stored position plus the coordinator's offset; they
                // differ only in whether the layer block is passed.
                if (layerBlock == null) {
                    Coordinator coordinator = layoutDelegate.outerCoordinator();
                    long position = delegate.lastPosition;
                    float zIndex = delegate.lastZIndex;
                    placementContext.prepare(coordinator);
                    coordinator.placeAt(OffsetMath.add(position, coordinator.offset), zIndex, null);
                } else {
                    Coordinator coordinator = layoutDelegate.outerCoordinator();
                    long position = delegate.lastPosition;
                    float zIndex = delegate.lastZIndex;
                    placementContext.prepare(coordinator);
                    coordinator.placeAt(OffsetMath.add(position, coordinator.offset), zIndex, layerBlock);
                }
                return unit;
            }
        }
    }
}
