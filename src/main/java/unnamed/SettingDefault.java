/*
 * A stateless marker with a single instance; the private constructor keeps DEFAULT the only one.
 */
package unnamed;

/** What an automation action needs of the device: a setting the app always has. */
public final class SettingDefault {
    public static final SettingDefault DEFAULT = new SettingDefault();

    private SettingDefault() {
    }
}
