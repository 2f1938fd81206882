/*
 * Two-argument callback that draws IconLabelButton from CameraComposablesKt with the stored icon,
 * label, click action, modifier, color and enabled flag, then returns q67.a. The stored changed
 * flags are ORed with 1 and passed through rv3.z before the call, and the stored defaults go in
 * unchanged.
 */
package unnamed;

public final class SettingsItemContent implements wl2 {
    public final g23 icon;
    public final String label;
    public final gl2 onClick;
    public final t34 modifier;
    public final long color;
    public final boolean enabled;
    public final int changed;
    public final byte defaults;

    public SettingsItemContent(g23 icon, String label, gl2 onClick, t34 modifier, long color, boolean enabled, int changed, int defaults) {
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.color = color;
        this.enabled = enabled;
        this.changed = changed;
        // Narrowing to a byte keeps only the low eight bits, for example 0x103 becomes 3.
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        qo2 composer = (qo2) obj;
        int updatedFlags = rv3.z(this.changed | 1);
        CameraComposablesKt.IconLabelButton(this.icon, this.label, this.onClick, this.modifier, this.color, this.enabled, composer, updatedFlags, this.defaults);
        return q67.a;
    }
}
