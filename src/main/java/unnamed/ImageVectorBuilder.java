/*
 * Wraps a Compose ImageVector.Builder. The constructor creates it through
 * AutomationEditorUi.vectorBuilder from the name and the sizes, addPath appends paths with a solid
 * fill color, and build finishes the vector.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import java.util.List;
import unnamed.ui.AutomationEditorUi;

/** Compose's ImageVector.Builder as the rule editor screen calls it (dp as plain floats, default tint and blend mode). */
public final class ImageVectorBuilder {
    public final ImageVector.Builder builder;

    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
        builder = AutomationEditorUi.vectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight);
    }

    /** addPath(nodes, fill = fill), the rest at their defaults. */
    public static void addPath(ImageVectorBuilder builder, List nodes, SolidColor fill) {
        // Only fill.color reaches the path; the SolidColor wrapper itself is not passed on.
        AutomationEditorUi.addVectorPath(builder.builder, nodes, fill.color);
    }

    public ImageVector build() {
        // Add every path first, because the result holds what the wrapped builder has at this
        // call.
        return builder.build();
    }
}
