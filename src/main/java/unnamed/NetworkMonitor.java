/*
 * Adds nothing to DeviceStateJournal; the constructor only passes the context up.
 */
package unnamed;

import android.content.Context;

/** The stream state journal under the name ServiceFactory and FsiResumeController give it. */
public class NetworkMonitor extends DeviceStateJournal {
    public NetworkMonitor(Context context) {
        super(context);
    }
}
