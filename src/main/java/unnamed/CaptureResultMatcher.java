package unnamed;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Condition tested against a complete camera2 capture result.
 */
public interface CaptureResultMatcher {
    /** Return whether a CaptureResult matches this condition. */
    boolean matches(TotalCaptureResult totalCaptureResult);
}
