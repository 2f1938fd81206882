/*
 * Composable content that shows elapsedMillis, formatted by ShareUtil.formatDuration, as padded
 * text styled from the theme's typography settings.
 */
package unnamed;

public final class TextOverlayContent implements SuspendFunction2 {
    public final long elapsedMillis;

    public TextOverlayContent(long elapsedMillis) {
        this.elapsedMillis = elapsedMillis;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Bit 0 of the change flags, and whether the low two bits differ from 2, decide whether
        // this runs. When the composer says no, the group is skipped and nothing is emitted.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            String formatDuration = ShareUtil.formatDuration(this.elapsedMillis);
            SettingsStore settingsStore = ((ThemeValues) composer.consume(ThemeLocal.values)).typography.settingsStore;
            SettingsApplier.apply(formatDuration, EffectHelper.padding(EmptyModifier.INSTANCE, 10.0f, 5.0f), Constants.DEFAULT_COLOR, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, settingsStore, composer, 432, 0, 131064);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
