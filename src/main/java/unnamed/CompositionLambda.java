/*
 * Bundles five two-argument callbacks in one class: the byte selector fixed at construction picks
 * which branch m runs, and the two captured objects feed that branch. Branch 0 and the default
 * branch pass their captured pair and the first argument to a static helper. Branch 1 reports a
 * node when a lookup rejects its id. Branch 2 runs or skips captured content inside a composer
 * group, depending on a state flag. Branch 3 records a canvas and layer before an observed call.
 * Every branch returns x65.a.
 */
package unnamed;

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class CompositionLambda extends s72 implements yn1 {
    public final Object $content;
    public final Object $value;
    /**
     * Selector read by m on every call: values 0 to 3 pick a branch, and any other value falls to
     * the default branch.
     */
    public final byte $r8$classId;

    @Override
    public final Object m(Object p1, Object p2) {
        switch (this.$r8$classId) {
            case 0:
                // The second argument is unboxed but its value is not used; the cast still fails
                // if it is not a Number.
                yj0 composeView = (yj0) p1;
                ((Number) p2).intValue();
                AndroidCompositionLocals_androidKt.a((AndroidComposeView) this.$value, (yn1) this.$content, composeView, y83.J(1));
                return x65.a;
            case 1:
                int virtualId = ((Number) p1).intValue();
                s44 node = (s44) p2;
                AndroidContentCaptureManager androidContentCaptureManager = (AndroidContentCaptureManager) this.$content;
                // Only a node whose g value is rejected by the b lookup of the captured t44 is
                // passed to h, and only then is Y signalled; otherwise the call does nothing.
                if (!((t44) this.$value).b.b(node.g)) {
                    androidContentCaptureManager.h(virtualId, node);
                    androidContentCaptureManager.Y.c(x65.a);
                }
                return x65.a;
            case 2:
                yj0 composer = (yj0) p1;
                int changed = ((Number) p2).intValue();
                // The low two bits of changed choose the path. For changed = 2, (changed & 3) != 2
                // is false, while 0 or 3 give true, and the first argument passes just bit 0. When
                // O returns false, the body is replaced by a call to R.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    // The flag is read on each run from the state held in field g of the captured
                    // y82. It is then passed to Z and to g, and the result of g drives the
                    // inactive branch below.
                    Boolean activeValue = (Boolean) ((cg4) ((y82) this.$value).g).getValue();
                    boolean active = activeValue;
                    yn1 content = (yn1) this.$content;
                    composer.Z(activeValue);
                    boolean changedActive = composer.g(active);
                    if (active) {
                        content.m(composer, 0);
                    } else {
                        // The inactive path expects composer.l to be zero, as the message about
                        // calling order states.
                        if (composer.l != 0) {
                            zj0.a("No nodes can be emitted before calling deactivateToEndGroup");
                        }
                        if (!composer.S) {
                            // When g reports no change, Q is called. Otherwise the group bounds
                            // are read from the reader before the change list is touched, then
                            // rs0.H runs over that range of composer.s and the reader moves on
                            // with t.
                            if (!changedActive) {
                                composer.Q();
                            } else {
                                wd4 reader = composer.G;
                                int groupStart = reader.g;
                                int groupEnd = reader.h;
                                uj0 changeList = composer.M;
                                changeList.getClass();
                                changeList.d(false);
                                changeList.b.g.E(m43.c);
                                rs0.H(composer.s, groupStart, groupEnd);
                                composer.G.t();
                            }
                        }
                    }
                    // If y is set and the reader's i has reached z, both are reset (z to -1)
                    // before p(false) runs.
                    boolean z = composer.y;
                    if (z && composer.G.i == composer.z) {
                        composer.z = -1;
                        composer.y = false;
                    }
                    composer.p(false);
                } else {
                    composer.R();
                }
                return x65.a;
            case 3:
                n90 canvas = (n90) p1;
                kr1 layer = (kr1) p2;
                x03 coordinator = (x03) this.$value;
                // The canvas and layer are stored and the observed call is made only when the
                // layout node's I() holds. Otherwise M0 is set to true, and it is cleared after a
                // completed call.
                s82 layoutNode = coordinator.o0;
                if (layoutNode.I()) {
                    coordinator.J0 = canvas;
                    coordinator.I0 = layer;
                    v82.a(layoutNode).getSnapshotObserver().a.d(coordinator, fi2.M, (w03) this.$content);
                    coordinator.M0 = false;
                } else {
                    coordinator.M0 = true;
                }
                return x65.a;
            default:
                yj0 composeView2 = (yj0) p1;
                ((Number) p2).intValue();
                ab4.a((tr2) this.$value, (fi0) this.$content, composeView2, y83.J(49));
                return x65.a;
        }
    }

    /**
     * Stores the first argument as $value and the second as $content. Branches cast them to
     * different types, so the pair must match the selector.
     */
    public CompositionLambda(Object obj, Object obj2, byte b) {
        super(2);
        this.$r8$classId = b;
        this.$value = obj;
        this.$content = obj2;
    }

    /**
     * Assigns the fields in the same way as the other constructor; the int argument is not stored.
     */
    public CompositionLambda(Object obj, yn1 content, int i, byte b) {
        super(2);
        this.$r8$classId = b;
        this.$value = obj;
        this.$content = content;
    }
}
