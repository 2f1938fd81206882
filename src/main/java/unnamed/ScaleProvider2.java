package unnamed;

import android.content.ContextWrapper;

// Yields a scale factor from the supplied context.
public interface ScaleProvider2 {
    float getScale(ContextWrapper context);
}
