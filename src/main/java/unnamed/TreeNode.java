/*
 * Routes node events to at most one active child: a descendant TreeNode chosen by event position
 * (childNode), or else childModifier. Hit testing asks childNode first. Attach and previous-pass
 * dispatch prefer childModifier, and detach reaches both. updateChildren keeps childNode on the
 * descendant under the event, attaching and updating a new target and detaching the old one. When
 * no descendant matches, it hands the event back to childModifier.
 */
package unnamed;

public final class TreeNode extends ModifierNode2 implements TraversalNode, NodeTarget, PlacementAware {
    public final UnaryCallback parentNode;
    public NodeTarget childModifier;
    public TreeNode childNode;
    public long duration = 0;

    /**
     * Bit 2 of i drops backHandler, so parentNode is null whenever that bit is set.
     */
    public TreeNode(BackHandler backHandler, int i) {
        if ((i & 2) != 0) {
            backHandler = null;
        }
        this.parentNode = backHandler;
    }

    @Override
    public final void traverseDown(NodeEvent event) {
        QuadCallback lambdaWrapper = new QuadCallback(event, (byte) 7);
        // The callback is applied to this node first. Descendants are visited only when it answers
        // ContinueTraversal.
        if (lambdaWrapper.invoke(this) == TraversalAction.ContinueTraversal) {
            NodeWalker.visitDescendants(this, lambdaWrapper);
        }
    }

    @Override
    public final void clearRefs() {
        this.childModifier = null;
        this.childNode = null;
    }

    @Override
    public final void detachChildren(NodeEvent event) {
        // Detaches the modifier and the child node, then forgets the child node. childModifier
        // stays set for later attaches.
        NodeTarget modifier = this.childModifier;
        if (modifier != null) {
            modifier.detachChildren(event);
        }
        TreeNode treeNode = this.childNode;
        if (treeNode != null) {
            treeNode.detachChildren(event);
        }
        this.childNode = null;
    }

    @Override
    public final void dispatchPreviousPass(NodeEvent event) {
        NodeTarget modifier = this.childModifier;
        if (modifier == null) {
            TreeNode treeNode = this.childNode;
            if (treeNode != null) {
                treeNode.dispatchPreviousPass(event);
                return;
            }
            return;
        }
        modifier.dispatchPreviousPass(event);
    }

    @Override
    public final Object getKey() {
        return ContentKeys.NODE_KEY;
    }

    @Override
    public final void onLayout(rc3 coordinates) {
    }

    @Override
    public final void setDuration(long j) {
        this.duration = j;
    }

    @Override
    public final void updateChildren(NodeEvent event) {
        TreeNode target;
        TreeNode treeNode = this.childNode;
        // The current child is kept while it still contains the event position. Otherwise
        // descendants are searched, but only while this node is attached; a detached node gets no
        // target.
        if (treeNode == null || !ContextCombiner.contains(treeNode, EventPositions.positionOf(event))) {
            TraversalNode found;
            if (!this.node.attached) {
                found = null;
            } else {
                MutableRef ref = new MutableRef();
                // search the descendants for a node that accepts this event
                NodeWalker.visitDescendants(this, new SearchVisitor(ref, this, event, (byte) 2));
                found = (TraversalNode) ref.value;
            }
            target = (TreeNode) found;
        } else {
            target = treeNode;
        }
        if (target != null) {
            // The first target found takes over from the modifier: the target is attached and
            // updated, then the modifier is detached.
            if (treeNode == null) {
                target.attachChildren(event);
                target.updateChildren(event);
                NodeTarget modifier = this.childModifier;
                if (modifier != null) {
                    modifier.detachChildren(event);
                }
                this.childNode = target;
                return;
            }
        } else if (treeNode != null) {
            // The target was lost, so the modifier is attached and updated again before the old
            // child is detached.
            NodeTarget modifier2 = this.childModifier;
            if (modifier2 != null) {
                modifier2.attachChildren(event);
                modifier2.updateChildren(event);
            }
            treeNode.detachChildren(event);
            this.childNode = target;
            return;
        }
        // Reached only when both target and old child are null or both are non-null. If l83.m
        // reports them different, the new one is attached and updated and the old one detached.
        // Otherwise only an update is sent: to the child, or to the modifier when both are null.
        if (!l83.m(target, treeNode)) {
            if (target != null) {
                target.attachChildren(event);
                target.updateChildren(event);
            }
            if (treeNode != null) {
                treeNode.detachChildren(event);
            }
        } else if (target != null) {
            target.updateChildren(event);
        } else {
            NodeTarget modifier3 = this.childModifier;
            if (modifier3 != null) {
                modifier3.updateChildren(event);
            }
        }
        // Recorded last so the next event compares against this target.
        this.childNode = target;
    }

    @Override
    public final void attachChildren(NodeEvent event) {
        NodeTarget modifier = this.childModifier;
        if (modifier == null) {
            TreeNode treeNode = this.childNode;
            if (treeNode != null) {
                treeNode.attachChildren(event);
                return;
            }
            return;
        }
        modifier.attachChildren(event);
    }

    @Override
    public final boolean hitTestChildren(NodeEvent event) {
        TreeNode treeNode = this.childNode;
        if (treeNode == null) {
            NodeTarget modifier = this.childModifier;
            if (modifier != null) {
                return modifier.hitTestChildren(event);
            }
            return false;
        }
        return treeNode.hitTestChildren(event);
    }
}
