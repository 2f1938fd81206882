/*
 * Runs one of several actions, chosen by the selector byte given at construction, against the
 * receiver held by the FunctionReference base. Each call to invoke casts the receiver to the type
 * its branch needs and returns that branch's result, or Unit.INSTANCE for actions with no value.
 * The largest branch dispatches pending focus events. It walks from the active focus target up
 * through ancestor layout nodes and notifies each queued event node once. It then marks the
 * remaining event nodes Inactive, empties both queues and clears the scheduling flag.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

/**
 * Instances differ only in receiver and selector, so one class serves many bound calls. The
 * receiver's runtime type must match the branch the selector picks, or the cast throws
 * ClassCastException.
 */
public final class DispatchFunction extends FunctionReference implements Supplier {
    /**
     * Picks the branch in invoke; any value outside 0 to 15 falls to the default branch.
     */
    public final byte switching_field;

    /**
     * The first six arguments go unchanged to the base constructor; selector is only stored.
     */
    public DispatchFunction(final int arity, final Object receiver, final Class owner, final String name, final String signature, final int flags, final byte selector) {
        super(arity, receiver, owner, name, signature, flags);
        this.switching_field = selector;
    }

    @Override
    public final Object invoke() {
        // Stays null unless the platform is API 29 or newer and the view yields a session, so
        // callers of case 0 must accept a null result.
        ContentCaptureHandle handle = null;
        switch (this.switching_field) {
            case 0: {
                final View view = (View) this.receiver;
                final int sdk = Build.VERSION.SDK_INT;
                // The API 30 check comes before the API 29 one, so on 30 and up both steps run
                // with enabling first, while on 29 only the session lookup runs.
                if (sdk >= 30) {
                    ContentCaptureApi30.enableContentCapture(view);
                }
                if (sdk >= 29) {
                    final ContentCaptureSession session = ContentCaptureApi29.getSession(view);
                    if (session != null) {
                        handle = new ContentCaptureHandle(session, view);
                    }
                }
                return handle;
            }
            case 1: {
                return ((MacInputDecorator) this.receiver).getCachedInsets();
            }
            case 2: {
                final FocusHolder holder = (FocusHolder) this.receiver;
                // Both sets are read from the holder here and cleared at the end of this branch,
                // whichever path runs.
                final NodeSet targetNodes = holder.focusTargetNodes;
                final NodeSet eventNodes = holder.focusEventNodes;
                final FocusOwner owner = holder.focusOwner;
                final FocusTargetNode activeTarget = owner.getActiveFocusTarget();
                // A non-null target that is not attached skips both notification passes; only the
                // refresh check and the clearing below run.
                if (activeTarget == null) {
                    // No focused target: every pending event node becomes inactive.
                    final Object[] elements = eventNodes.elements;
                    final long[] metadata = eventNodes.metadata;
                    // Each metadata long packs eight one-byte slot flags; a byte below 128 marks
                    // elements[group * 8 + slot] as an entry to notify.
                    final int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // The mask test lets a whole group be skipped without reading its
                            // eight bytes.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // Gives 8 for every group before lastGroup and 7 for lastGroup
                                // itself: with three longs lastGroup is 1, so group 0 scans 8
                                // slots and group 1 scans 7.
                                final int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        ((FocusEventNode) elements[(group << 3) + slot]).onFocusEvent(FocusStateKind.Inactive);
                                    }
                                    // The shift brings the next slot's byte into the low eight
                                    // bits.
                                    slots >>= 8;
                                }
                                // A 7-slot scan happens only on the last group, so the loop ends
                                // there.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else if (activeTarget.isAttached) {
                    // Invalidation runs only when the active target is itself queued in
                    // targetNodes.
                    if (targetNodes.contains(activeTarget)) {
                        activeTarget.invalidateFocus();
                    }
                    // The state is read after any invalidation above, so ancestors receive that
                    // value.
                    final FocusStateKind state = activeTarget.getFocusState();
                    if (!activeTarget.node.isAttached) {
                        StateChecks.fail("visitAncestors called on an unattached node");
                    }
                    ModifierNode node = activeTarget.node;
                    LayoutNode layoutNode = NodeUtils.requireLayoutNode(activeTarget);
                    int focusTargetCount = 0;
                    // Walk up the ancestors and notify pending event nodes with the new state.
                    while (layoutNode != null) {
                        // When the head's aggregate has none of the 0x1400 bits, this layout
                        // node's chain is not walked.
                        if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 0x1400) != 0) {
                            // In the first layout node the walk starts at the target's own node;
                            // in later ones it starts at the chain tail set below, following
                            // parent links upward.
                            for (; node != null; node = node.parent) {
                                final int kindSet = node.kindSet;
                                if ((kindSet & 0x1400) != 0) {
                                    if ((kindSet & 0x400) != 0) {
                                        // Counts nodes with bit 0x400 met so far, the starting
                                        // node included.
                                        focusTargetCount++;
                                    }
                                    if (node instanceof FocusEventNode && eventNodes.contains(node)) {
                                        // An event node met while the count is 0 or 1 gets the
                                        // target's state; after a second 0x400 node it gets
                                        // ActiveParent. With target T, event node E1 above T, node
                                        // F above E1 and event node E2 above F, where T and F both
                                        // have bit 0x400, E1 gets T's state and E2 gets
                                        // ActiveParent.
                                        if (focusTargetCount <= 1) {
                                            ((FocusEventNode) node).onFocusEvent(state);
                                        } else {
                                            ((FocusEventNode) node).onFocusEvent(FocusStateKind.ActiveParent);
                                        }
                                        // Removal means each event node is notified once here and
                                        // is left out of the Inactive pass below.
                                        eventNodes.remove(node);
                                    }
                                }
                            }
                        }
                        // Moves the walk to the parent layout node, starting from its tail; with
                        // no parent the loop ends.
                        layoutNode = layoutNode.getParent();
                        if (layoutNode != null) {
                            final NodeChain chain = layoutNode.nodes;
                            if (chain != null) {
                                node = (TailNode) chain.tail;
                                continue;
                            }
                        }
                        node = null;
                    }
                    // Event nodes the walk did not reach are set Inactive, using the same slot
                    // scan as above.
                    final Object[] elements = eventNodes.elements;
                    final long[] metadata = eventNodes.metadata;
                    final int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                final int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        ((FocusEventNode) elements[(group << 3) + slot]).onFocusEvent(FocusStateKind.Inactive);
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                // The owner state is refreshed when no target remains or the root reads Inactive
                // after the events above.
                if (owner.getActiveFocusTarget() == null || owner.rootFocusNode.getFocusState() == FocusStateKind.Inactive) {
                    owner.refreshOwnerFocusState();
                }
                // Clearing both sets and the flag last leaves the holder ready for the next
                // scheduled pass; anything queued during the callbacks above is dropped too.
                targetNodes.clear();
                eventNodes.clear();
                holder.isInvalidationScheduled = false;
                return Unit.INSTANCE;
            }
            case 3: {
                return ((FocusableNode) this.receiver).focusTarget.requestFocus(7);
            }
            // Cases 4 and 5 run the same call on the same receiver type.
            case 4: {
                ((androidx.activity.a) this.receiver).e();
                return Unit.INSTANCE;
            }
            case 5: {
                ((androidx.activity.a) this.receiver).e();
                return Unit.INSTANCE;
            }
            case 6: {
                ClosableSession.dispatchClosed((ClosableSession) this.receiver);
                return Unit.INSTANCE;
            }
            case 7: {
                // Cases 7 to 10 each post-increment one Counter field and return its value from
                // before the increment, boxed.
                return ((Counter) this.receiver).looper++;
            }
            case 8: {
                return ((Counter) this.receiver).iteration++;
            }
            case 9: {
                return ((Counter) this.receiver).sleepTime++;
            }
            case 10: {
                return ((Counter) this.receiver).statusPanel++;
            }
            case 11: {
                // Each flag and the websocket client count is read once into primitives, so the
                // returned StreamInputs holds values from this moment.
                final StreamingServer server = (StreamingServer) this.receiver;
                final boolean webEnabled = server.webEnabled.get();
                final boolean rtspEnabled = server.rtspServer.enabled.get();
                final HlsStateStore hlsState = HlsState.instance;
                final boolean hlsRequested = HlsState.isRequested();
                final int clientCount = server.webServer.wsHub.clients.size();
                final boolean rtmpEnabled = server.rtmpServer.enabled.get();
                final boolean srtEnabled = server.srtServer.enabled.get();
                return new StreamInputs(webEnabled, rtspEnabled, hlsRequested, clientCount, rtmpEnabled, srtEnabled);
            }
            case 12: {
                return ((StreamingServer) this.receiver).statusSnapshot();
            }
            // Same as case 12.
            case 13: {
                return ((StreamingServer) this.receiver).statusSnapshot();
            }
            case 14: {
                final StreamingServer server = (StreamingServer) this.receiver;
                // The server is stopped only when the web flag reads false; otherwise this case
                // does nothing.
                if (!server.webEnabled.get()) {
                    server.stop();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                return ((StreamingServer) this.receiver).reportState();
            }
            // Any selector other than 0 to 15 reports state, as case 15 does.
            default: {
                return ((StreamingServer) this.receiver).reportState();
            }
        }
    }
}
