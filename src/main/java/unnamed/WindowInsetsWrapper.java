/*
 * Wraps platform WindowInsets in an ImplBase chosen by SDK level: 35, 34, 31, 30, 29 and 28 each
 * get their own class, and anything lower gets StableInsetsConsumer. The copy constructor picks an
 * implementation from the source's impl class and the SDK, builds from it, then calls rebind on
 * the source impl. toCompat wraps insets and, for an attached view, adds root insets, root view
 * and system UI visibility. equals and hashCode delegate entirely to impl.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.Field;
import java.util.Objects;

public final class WindowInsetsWrapper {
    /**
     * Assigned once in the static block below, using the SDK thresholds 34 and 30.
     */
    public static WindowInsetsWrapper CONSUMED;
    public final ImplBase impl;

    static {
        int i = Build.VERSION.SDK_INT;
        if (i >= 34) {
            CONSUMED = Impl34.INSTANCE34;
        } else if (i >= 30) {
            CONSUMED = Impl30.INSTANCE30;
        } else {
            CONSUMED = ImplBase.INSTANCE;
        }
    }

    public WindowInsetsWrapper(WindowInsetsWrapper windowInsetsWrapper) {
        if (windowInsetsWrapper != null) {
            ImplBase implBase = windowInsetsWrapper.impl;
            int sdk = Build.VERSION.SDK_INT;
            // Branches are tested from the highest SDK floor down, and the first one met by both
            // the SDK and the source impl's class wins. If none match, ImplBase is built without
            // copying from the source.
            if (sdk >= 35 && (implBase instanceof Impl35)) {
                this.impl = new Impl35(this, (Impl35) implBase);
            } else if (sdk >= 34 && (implBase instanceof Impl34)) {
                this.impl = new Impl34(this, (Impl34) implBase);
            } else if (sdk >= 31 && (implBase instanceof Impl31)) {
                this.impl = new Impl31(this, (Impl31) implBase);
            } else if (sdk >= 30 && (implBase instanceof Impl30)) {
                this.impl = new Impl30(this, (Impl30) implBase);
            } else if (sdk >= 29 && (implBase instanceof Impl29)) {
                this.impl = new Impl29(this, (Impl29) implBase);
            } else if (sdk >= 28 && (implBase instanceof Impl28)) {
                this.impl = new Impl28(this, (Impl28) implBase);
            } else if (implBase instanceof StableInsetsConsumer) {
                this.impl = new StableInsetsConsumer(this, (StableInsetsConsumer) implBase);
            } else if (implBase instanceof Impl20) {
                this.impl = new Impl20(this, (Impl20) implBase);
            } else {
                this.impl = new ImplBase(this);
            }
            implBase.rebind(this);
        } else {
            // A null source yields a plain ImplBase.
            this.impl = new ImplBase(this);
        }
    }

    /**
     * Shrinks each side by its amount, clamped at zero, and returns the same instance when nothing
     * changes. For example, left 10 minus 4 gives 6, and left 3 minus 5 gives 0. All-zero amounts
     * return frame2 itself. Negative amounts enlarge the sides.
     */
    public static Frame2 subtract(Frame2 frame2, int i, int i2, int i3, int i4) {
        int iMax = Math.max(0, frame2.left - i);
        int iMax2 = Math.max(0, frame2.top - i2);
        int iMax3 = Math.max(0, frame2.right - i3);
        int iMax4 = Math.max(0, frame2.bottom - i4);
        return (iMax == frame2.left && iMax2 == frame2.top && iMax3 == frame2.right && iMax4 == frame2.bottom) ? frame2 : Frame2.of(iMax, iMax2, iMax3, iMax4);
    }

    public static WindowInsetsWrapper toCompat(WindowInsets insets, View view) {
        // Null insets are rejected, but view may be null.
        Objects.requireNonNull(insets);
        WindowInsetsWrapper windowInsetsWrapper = new WindowInsetsWrapper(insets);
        // Only an attached view supplies root insets, root view and visibility. For a null or
        // detached view, the wrapper holds just the platform insets.
        if (view != null && view.isAttachedToWindow()) {
            Field field = ViewFieldCache.cachedField;
            WindowInsetsWrapper rootInsets = ViewInsetsAccess.getRootInsets(view);
            ImplBase implBase = windowInsetsWrapper.impl;
            implBase.setRootCompat(rootInsets);
            View rootView = view.getRootView();
            implBase.setRootView(rootView);
            implBase.applyWindowInsetsRoot(rootView);
            implBase.computeInsets();
            implBase.setSystemUiVisibility(view.getWindowSystemUiVisibility());
        }
        return windowInsetsWrapper;
    }

    public final WindowInsets toWindowInsets() {
        ImplBase implBase = this.impl;
        // Only Impl20-based impls hold platform insets. A plain ImplBase, such as one from a null
        // copy, returns null.
        if (implBase instanceof Impl20) {
            return ((Impl20) implBase).windowInsets;
        }
        return null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsWrapper)) {
            return false;
        }
        WindowInsetsWrapper windowInsetsWrapper = (WindowInsetsWrapper) obj;
        // Two null impls count as equal.
        return Objects.equals(this.impl, windowInsetsWrapper.impl);
    }

    public final int hashCode() {
        ImplBase implBase = this.impl;
        // A null impl hashes to 0, matching the Objects.equals rule above.
        return implBase == null ? 0 : implBase.hashCode();
    }

    public WindowInsetsWrapper(WindowInsets windowInsets) {
        int i = Build.VERSION.SDK_INT;
        if (i >= 35) {
            this.impl = new Impl35(this, windowInsets);
            return;
        }
        if (i >= 34) {
            this.impl = new Impl34(this, windowInsets);
            return;
        }
        if (i >= 31) {
            this.impl = new Impl31(this, windowInsets);
            return;
        }
        if (i >= 30) {
            this.impl = new Impl30(this, windowInsets);
        } else if (i >= 29) {
            this.impl = new Impl29(this, windowInsets);
        } else {
            // Below SDK 28, StableInsetsConsumer wraps the insets.
            this.impl = i >= 28 ? new Impl28(this, windowInsets) : new StableInsetsConsumer(this, windowInsets);
        }
    }
}
