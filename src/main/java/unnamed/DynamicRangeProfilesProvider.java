/*
 * Gives a camera's dynamic range profiles as a set, as the platform object, and as the profiles
 * allowed alongside a given range.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

public interface DynamicRangeProfilesProvider {
   Set getProfiles();

   DynamicRangeProfiles getDynamicRangeProfiles();

   Set getConstraintProfiles(DynamicRangeSpec range);
}
