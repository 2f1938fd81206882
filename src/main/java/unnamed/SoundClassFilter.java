/*
 * Holds two fixed lists of sound-class labels, a full list of 18 and an alert subset of 13, each
 * with a Set copy used for lookups. Each filter reduces a caller's label set to the labels known
 * to one list, keeping the caller's iteration order. When nothing matches, it falls back to that
 * list's whole Set.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class SoundClassFilter {
    public static final List<String> allLabels;
    public static final Set<String> allLabelSet;
    public static final List<String> alertLabels;
    public static final Set<String> alertLabelSet;

    static {
        // Entries such as "Wail, moan" are single labels that contain a comma, not two labels.
        String[] elements1 = {
            "Speech", "Shout", "Screaming", "Yell", "Wail, moan",
            "Dog", "Bark", "Knock", "Doorbell", "Glass", "Shatter",
            "Alarm", "Smoke detector, smoke alarm", "Fire alarm", "Siren",
            "Gunshot, gunfire", "Cap gun", "Engine starting"
        };
        allLabels = kotlin.collections.ArraysKt.asList(elements1);
        allLabelSet = ListJoiner.toSet(allLabels);

        // These are the full labels minus Speech, Yell, "Wail, moan", "Cap gun" and "Engine
        // starting".
        String[] elements2 = {
            "Shout", "Screaming", "Dog", "Bark", "Knock", "Doorbell",
            "Glass", "Shatter", "Alarm", "Smoke detector, smoke alarm",
            "Fire alarm", "Siren", "Gunshot, gunfire"
        };
        alertLabels = kotlin.collections.ArraysKt.asList(elements2);
        alertLabelSet = ListJoiner.toSet(alertLabels);
    }

    public static Set<String> filterAllSounds(Set<String> set) {
        // getClass() throws NullPointerException on a null set before any filtering.
        set.getClass();
        Iterable iterable = set;
        Set<String> linkedHashSet = new LinkedHashSet<String>();

        for (Object element : iterable) {
            String str = (String) element;
            if (allLabelSet.contains(str)) {
                linkedHashSet.add((String) element);
            }
        }

        // An empty result, from empty input or from no known labels, returns the shared
        // allLabelSet itself; for example {"Speech","Cat"} gives {"Speech"}, while {"Cat"} gives
        // all 18 labels.
        return linkedHashSet.isEmpty() ? allLabelSet : linkedHashSet;
    }

    public static Set<String> filterAlertSounds(Set<String> set) {
        set.getClass();
        Iterable iterable = set;
        Set<String> linkedHashSet = new LinkedHashSet<String>();

        for (Object element : iterable) {
            String str = (String) element;
            if (alertLabelSet.contains(str)) {
                linkedHashSet.add((String) element);
            }
        }

        // The same fallback applies to the alert set; for example {"Speech","Siren"} gives
        // {"Siren"} because Speech is not an alert label.
        return linkedHashSet.isEmpty() ? alertLabelSet : linkedHashSet;
    }
}
