/*
 * Makes the window draw edge to edge with fully transparent status and navigation bars. It scans
 * the view's children for a tagged marker list, then picks an insets controller by SDK level to
 * set status-bar icon style and fullscreen state from the two flags.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.List;

public final class SystemBarsStyler extends SystemBarsStrategy {

    @Override
    public void applyStyle(final SystemBarColors colors,
                           final SystemBarColors windowBackgroundColor,
                           final Window window,
                           final View view,
                           final boolean isDark,
                           final boolean isFullscreen) {
        // Turning off fits-system-windows lets content run under the bars, and color 0 (alpha 0)
        // makes both bars transparent over it.
        WindowDecor.setFitsSystemWindows(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);

        // Views that are not ViewGroups skip the child scan entirely.
        final ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (group != null) {
            for (int index = 0; index < group.getChildCount(); index++) {
                final View child = group.getChildAt(index);
                // A null child at an index inside 0..childCount is treated as an index error
                // rather than skipped.
                if (child == null) {
                    throw new IndexOutOfBoundsException();
                }
                final Object tag = child.getTag();
                if (tag instanceof List) {
                    final List tagList = (List) tag;
                    // stops at the first child tagged with a four-entry marker list
                    if (tagList.size() == 4 && tagList.get(0) instanceof TagMarker) {
                        for (final Object entry : tagList) {
                        }
                        break;
                    }
                }
            }
        }

        WindowHelper.configure(window);

        final int sdkInt = Build.VERSION.SDK_INT;
        // SDK 35+, 30+ and 26+ each get their own controller, and anything older falls back to the
        // legacy status-bar controller.
        final WindowInsetsControllerCompat insetsController =
                (sdkInt >= 35) ? new InsetsControllerApi35(window) :
                (sdkInt >= 30) ? new WindowInsetsControllerImpl(window) :
                (sdkInt >= 26) ? new FullscreenWindowHelper(window) :
                new LegacyStatusBarController(window);

        // Light status bars, which give dark icons, are requested only when isDark is false.
        insetsController.setLightStatusBars(!isDark);
        if (isFullscreen) insetsController.setFullscreen(false);
        else insetsController.setFullscreen(true);
    }
}
