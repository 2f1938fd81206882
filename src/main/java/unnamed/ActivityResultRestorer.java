/*
 * Restores an activity's result registry from the saved-state bundle stored under
 * "android:support:activity-result". A saved list of request codes and a saved list of keys are
 * read as pairs. Launched keys are added to d, and pending results are merged into g. Each key is
 * then mapped to its saved code in both directions, replacing any mapping the key already had.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;

public final class ActivityResultRestorer {
    public final ComponentHost activity;

    public ActivityResultRestorer(ComponentHost activity) {
        this.activity = activity;
    }

    public final void restoreState(ComponentHost activity1) {
        // The argument is only null-checked; the state comes from the activity held in the field.
        activity1.getClass();
        ComponentHost activity = this.activity;
        Bundle bundle = ((SavedStateStore) activity.L.H).a("android:support:activity-result");
        // Without a saved bundle nothing is restored.
        if (bundle != null) {
            ResultRegistry activityResultRegistry = activity.Y;
            Map b = activityResultRegistry.b;
            Map a = activityResultRegistry.a;
            Bundle b1 = activityResultRegistry.g;

            ArrayList integerArrayList =
                    bundle.getIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS");
            ArrayList stringArrayList =
                    bundle.getStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS");
            // Both lists are required; if either is missing, launched keys and pending results are
            // skipped as well.
            if (stringArrayList != null && integerArrayList != null) {
                ArrayList stringArrayList1 =
                        bundle.getStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS");
                if (stringArrayList1 != null) {
                    activityResultRegistry.d.addAll(stringArrayList1);
                }
                Bundle bundle1 =
                        bundle.getBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT");
                if (bundle1 != null) {
                    b1.putAll(bundle1);
                }

                // Iterates by the key list's size and indexes the code list with the same i, so
                // the two lists must be parallel; a shorter code list throws
                // IndexOutOfBoundsException.
                int size = stringArrayList.size();
                for (int i = 0; i < size; i++) {
                    String string = (String) stringArrayList.get(i);
                    // A key that already has a code drops its old mapping. The old code is removed
                    // from a, through CoroutineBuilders.h, only when g holds no pending result for
                    // that key. For example, key "k" with code 5 and saved code 9 loses 5, then
                    // gets a[9] = "k" and b["k"] = 9.
                    if (b.containsKey(string)) {
                        Integer num = (Integer) b.remove(string);
                        if (!b1.containsKey(string)) {
                            CoroutineBuilders.h(a).remove(num);
                        }
                    }

                    int intValue = ((Number) integerArrayList.get(i)).intValue();
                    String string2 = (String) stringArrayList.get(i);
                    a.put(intValue, string2);
                    b.put(string2, intValue);
                }
            }
        }
    }
}
