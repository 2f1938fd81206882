/*
 * Declares the five settings through SettingsStore and converts between the stored comma-joined
 * string and a set of names. classes splits the string, trims each name and drops blanks, keeping
 * the first-seen order without duplicates: " a, ,b,a" gives {a, b}. toggled flips one name and
 * joins the set back into a string.
 */
package unnamed

/**
 * The sound classification settings (keys as in LensCastHelpers; the confidence's default as in the
 * settings DTO): whether heard sounds are classified, the lowest confidence that names a class, the
 * classes kept, and whether only the trigger classes raise an event. A class set is stored as one
 * string, its names joined by commas.
 */
object SoundClassification {
    @JvmField val ENABLED = SettingsStore.booleanSetting("sound_classification_enabled", false)
    @JvmField val CONFIDENCE_PERCENT = SettingsStore.intSetting("sound_classification_confidence_percent", 60, 10, 95)
    @JvmField val ALLOWED_CLASSES = SettingsStore.stringSetting("sound_classification_allowed_classes", "")
    @JvmField val TRIGGER_ENABLED = SettingsStore.booleanSetting("sound_trigger_enabled", false)
    @JvmField val TRIGGER_CLASSES = SettingsStore.stringSetting("sound_trigger_classes", "")

    /** The stored class names as a set. */
    @JvmStatic
    fun classes(stored: String): Set<String> = stored.split(',').map { it.trim() }.filter { it.isNotEmpty() }.toCollection(LinkedHashSet())

    /** The set with name added, or removed when it holds it, as stored. */
    @JvmStatic
    fun toggled(classes: Set<*>, name: String): String {
        // Elements become strings through toString: toggled({person, dog}, "dog") gives "person",
        // and toggled({person}, "cat") gives "person,cat".
        val names = classes.mapTo(LinkedHashSet()) { it.toString() }
        // remove returns false when the name is absent, so a single call decides the direction; an
        // added name goes to the end.
        if (!names.remove(name)) names.add(name)
        return names.joinToString(",")
    }
}
