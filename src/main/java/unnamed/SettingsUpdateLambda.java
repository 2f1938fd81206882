/*
 * Returns the same settings object it receives, not a copy, so applying this transform changes no
 * value.
 */
package unnamed;

/** The default settings transform of RtspOutputController.updateSettings (kind 17): keeps the settings. */
public final class SettingsUpdateLambda implements ComposeFunction1 {
    public final byte kind;

    public SettingsUpdateLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object config) {
        return config;
    }
}
