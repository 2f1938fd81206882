/*
 * Sends a focus request through each focus node registered in a requester's children vector.
 * CANCEL and DEFAULT are shared sentinels; a request on either only logs a warning. For a real
 * requester, each registered node's subtree is searched depth first with an explicit stack, and
 * delegate chains are expanded inline, until a focus target passes the isKindSet(7) test.
 */
package unnamed;

public final class FocusRequester {
    /**
     * The sentinels are told apart by reference, so each must stay a single shared instance.
     */
    public static final FocusRequester CANCEL = new FocusRequester();
    public static final FocusRequester DEFAULT = new FocusRequester();
    public static final FocusRequester REDIRECTED = new FocusRequester();
    /**
     * Starts with room for 16 nodes; the vector's size, not this capacity, decides how many are
     * visited.
     */
    public final NodeVector children = new NodeVector(new FocusNode[16]);

    public static void requestFocusOn(FocusRequester focusRequester) {
        if (focusRequester != CANCEL) {
            if (focusRequester != DEFAULT) {
                NodeVector nodeVector = focusRequester.children;
                int size = nodeVector.size;
                // An empty vector means no node was ever registered, so a hint is printed and
                // nothing is searched.
                if (size == 0) {
                    System.out.println((Object) "FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
                    return;
                }
                Object[] content = nodeVector.content;
                for (int index = 0; index < size; index++) {
                    FocusNode focusNode = (FocusNode) content[index];
                    // Each node must be attached before its children are visited.
                    if (!((ModifierNode) focusNode).node.isAttached) {
                        Checks.fail("visitChildren called on an unattached node");
                    }
                    // The stack is seeded with the node's direct child if it has one; otherwise
                    // collectChildren fills it.
                    NodeVector branches = new NodeVector(new ModifierNode[16]);
                    ModifierNode modifierNode = ((ModifierNode) focusNode).node;
                    ModifierNode child = modifierNode.child;
                    if (child == null) {
                        NodeChainUtils.collectChildren(branches, modifierNode);
                    } else {
                        branches.add(child);
                    }
                    // Depth-first walk over the child nodes until a focus target handles the request.
                    search:
                    while (true) {
                        int remaining = branches.size;
                        if (remaining == 0) {
                            break;
                        }
                        remaining--;
                        // Taking from the end makes the vector a LIFO stack, which gives the
                        // depth-first order.
                        ModifierNode current = (ModifierNode) branches.removeAt(remaining);
                        // A node without the 1024 kind bit in its own kindSet is not examined
                        // itself; only its children are pushed for later.
                        if ((current.kindSet & 1024) == 0) {
                            NodeChainUtils.collectChildren(branches, current);
                            continue;
                        }
                        for (; current != null; current = current.child) {
                            // The aggregate set covers the rest of the chain, so the first node
                            // showing the bit is where the scan starts.
                            if ((current.aggregateKindSet & 1024) != 0) {
                                NodeVector pending = null;
                                while (current != null) {
                                    if (current instanceof FocusTargetNode) {
                                        if (((FocusTargetNode) current).isKindSet(7)) {
                                            // A matching target leaves the whole stack walk for
                                            // this registered node; the outer for loop then moves
                                            // on to the next node.
                                            break search;
                                        }
                                    } else if ((current.aggregateKindSet & 1024) != 0 && current instanceof DelegatingNode) {
                                        ModifierNode delegate = ((DelegatingNode) current).delegateNode;
                                        int matches = 0;
                                        for (; delegate != null; delegate = delegate.child) {
                                            if ((delegate.aggregateKindSet & 1024) != 0) {
                                                // With one candidate the walk just moves to it; a
                                                // second candidate sends both the held one and the
                                                // new one to the pending stack.
                                                if (++matches == 1) {
                                                    current = delegate;
                                                } else {
                                                    if (pending == null) {
                                                        pending = new NodeVector(new ModifierNode[16]);
                                                    }
                                                    if (current != null) {
                                                        pending.add(current);
                                                        current = null;
                                                    }
                                                    pending.add(delegate);
                                                }
                                            }
                                        }
                                        // Exactly one candidate needs no stack, so the inner loop
                                        // goes straight on with it.
                                        if (matches == 1) {
                                            continue;
                                        }
                                    }
                                    // Otherwise the next pending delegate is taken, or null when
                                    // none are left, which ends the inner loop.
                                    current = NodeChainUtils.popOrNull(pending);
                                }
                                // Only the first chain node showing the bit is expanded; the walk
                                // then returns to the branch stack.
                                break;
                            }
                        }
                    }
                }
                return;
            }
            // Same warning as for CANCEL: neither sentinel has nodes to search.
            Intrinsics.warn("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
            return;
        }
        Intrinsics.warn("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
    }
}
