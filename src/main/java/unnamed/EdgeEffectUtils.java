/*
 * Static wrappers over Android APIs for overscroll drawing: creating and sizing a RenderNode,
 * setting a trace counter, and reading raw screen coordinates of a MotionEvent's first two
 * pointers.
 */
package unnamed;

import android.graphics.RenderNode;
import android.os.Trace;
import android.view.MotionEvent;

public abstract class EdgeEffectUtils {
    public static RenderNode createOverscrollNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void setNodePosition(RenderNode node, int width, int height) {
        node.setPosition(0, 0, width, height);
    }

    public static void setRenderCounter(long number) {
        Trace.setCounter("RenderWindow", number);
    }

    public static float rawYFirstPointer(MotionEvent ev) {
        return ev.getRawY(0);
    }

    /**
     * Pointer index 1 expects the event to hold at least two pointers.
     */
    public static float rawYSecondPointer(MotionEvent ev) {
        return ev.getRawY(1);
    }

    public static float rawXFirstPointer(MotionEvent ev) {
        return ev.getRawX(0);
    }

    public static float rawXSecondPointer(MotionEvent ev) {
        return ev.getRawX(1);
    }
}
