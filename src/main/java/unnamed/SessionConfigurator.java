/*
 * Declares one operation that creates a camera session handle from a SessionConfiguration.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.params.SessionConfiguration;

public interface SessionConfigurator {
    SessionHandle createSession(SessionConfiguration configuration) throws CameraAccessException;
}
