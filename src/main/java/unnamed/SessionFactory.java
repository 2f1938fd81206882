/*
 * Creates a WindowMetricsHolder from a Context and SessionOptions.
 */
package unnamed;

import android.content.Context;

public interface SessionFactory {
    WindowMetricsHolder createSession(Context context, SessionOptions options);
}
