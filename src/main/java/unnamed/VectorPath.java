package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/** Compose's PathBuilder as the rule editor screen calls it; nodes is the builder's own (growing) list. */
public final class VectorPath {
    public final PathBuilder path = new PathBuilder();
    public final List nodes = path.getNodes();

    public VectorPath(byte kind) {
    }

    public VectorPath moveTo(float x, float y) {
        path.moveTo(x, y);
        return this;
    }

    public VectorPath lineTo(float x, float y) {
        path.lineTo(x, y);
        return this;
    }

    public VectorPath horizontalLineToRelative(float dx) {
        path.horizontalLineToRelative(dx);
        return this;
    }

    public VectorPath verticalLineToRelative(float dy) {
        path.verticalLineToRelative(dy);
        return this;
    }

    public VectorPath close() {
        path.close();
        return this;
    }
}
