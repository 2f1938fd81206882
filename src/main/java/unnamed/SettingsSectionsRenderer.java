/*
 * Composable lambda that draws one titled settings section, chosen by `sectionType`: 0 is
 * security, 1 is video, and any other value is scene. Each branch checks the composer's change
 * flags. It either renders the title string with a `SettingsSectionContent` body of the same type,
 * or skips the group. Both state holders and the view model are passed unchanged into the body.
 */
package unnamed;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.settings.SettingsViewModel;

public final class SettingsSectionsRenderer implements OutputFactory {
    public final byte sectionType;
    public final SettingsViewModel settingsModel;
    public final MutableStateHolder settingsState;
    public final MutableStateHolder extraState;

    public SettingsSectionsRenderer(SettingsViewModel settingsViewModel, MutableStateHolder settingsState, MutableStateHolder extraState, byte sectionType) {
        this.sectionType = sectionType;
        this.settingsModel = settingsViewModel;
        this.settingsState = settingsState;
        this.extraState = extraState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Unit unit;
        // The three branches differ only in the string resource, the lambda key and the byte given
        // to `SettingsSectionContent`. Any byte besides 0 and 1 falls through to the scene
        // section.
        switch (this.sectionType) {
            case 0: {
                final ComposeScope animatedContent = (ComposeScope)scope;
                final ComposeContext composer2 = (ComposeContext)composer;
                final int intValue = (int)changed;
                animatedContent.getClass();
                // The second argument is false only when bits 0x11 of `changed` equal exactly
                // 0x10. For example, 0x10 gives false, while 0x11 or 0x00 gives true; the first
                // argument is bit 0x1 alone.
                if (composer2.shouldRecompose(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    // The body lambda gets the same type byte as this branch, which keeps the
                    // section title and its contents matched.
                    FlowUtils.renderSection(FlowBuilder.stringResource(R.string.settings_section_security, composer2), ComposableLambdas.composableLambda(986765179, new SettingsSectionContent(this.settingsModel, this.settingsState, this.extraState, (byte)0), composer2), composer2, 48);
                }
                else {
                    // When no recomposition is needed, the whole group is skipped instead of being
                    // drawn again.
                    composer2.skipCurrentGroup();
                }
                unit = Unit.INSTANCE;
                break;
            }
            case 1: {
                final ComposeScope leaf = (ComposeScope)scope;
                final ComposeContext composer3 = (ComposeContext)composer;
                final int intValue2 = (int)changed;
                leaf.getClass();
                if (composer3.shouldRecompose(intValue2 & 0x1, (intValue2 & 0x11) != 0x10)) {
                    FlowUtils.renderSection(FlowBuilder.stringResource(R.string.settings_section_video, composer3), ComposableLambdas.composableLambda(-1616964947, new SettingsSectionContent(this.settingsModel, this.settingsState, this.extraState, (byte)1), composer3), composer3, 48);
                }
                else {
                    composer3.skipCurrentGroup();
                }
                unit = Unit.INSTANCE;
                break;
            }
            default: {
                final ComposeScope composeScope = (ComposeScope)scope;
                final ComposeContext composer4 = (ComposeContext)composer;
                final int intValue3 = (int)changed;
                composeScope.getClass();
                if (composer4.shouldRecompose(intValue3 & 0x1, (intValue3 & 0x11) != 0x10)) {
                    FlowUtils.renderSection(FlowBuilder.stringResource(R.string.settings_section_scene, composer4), ComposableLambdas.composableLambda(327717424, new SettingsSectionContent(this.settingsModel, this.settingsState, this.extraState, (byte)2), composer4), composer4, 48);
                }
                else {
                    composer4.skipCurrentGroup();
                }
                unit = Unit.INSTANCE;
                break;
            }
        }
        return unit;
    }
}
