package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.automation.AutomationViewModel;
import com.zenrevan.lenscast.automation.schedule.AutomationActionSpec;
import com.zenrevan.lenscast.automation.schedule.AutomationConditionSpec;
import com.zenrevan.lenscast.automation.schedule.ConditionMode;
import com.zenrevan.lenscast.settings.SettingsViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

// The photo settings section (kind 1), moved unchanged out of ContentLambda2 (kind 0, the automation
// editor screen); the settings screen's Photo section.
public final class ContentLambda22 implements SuspendFunction2 {
    public final byte kind;
    public final Object target;
    public final Object subject;
    public final MutableStateRef state1;
    public final MutableStateRef state2;
    public final MutableStateRef state3;
    public final MutableStateRef state4;
    public final Object extra1;
    public final Object extra2;
    public final Object extra3;

    @Override
    public final Object invoke(Object arg, Object flags) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        NodeFactory factory = UiNodeCompanion.CONSTRUCTOR;
        EmptyMarker empty = ComposerDefaults.EMPTY;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Object extra3 = this.extra3;
        Object extra2 = this.extra2;
        Object extra1 = this.extra1;
        StateRef state4 = this.state4;
        MutableStateRef state3 = this.state3;
        MutableStateRef state2 = this.state2;
        Object subject = this.subject;
        Object target = this.target;
        switch (kind) {
            default:
                {
                    SettingsViewModel model = (SettingsViewModel) target;
                    ActivityResultLauncher launcher = (ActivityResultLauncher) subject;
                    StateRef rawSupported = (MutableStateRef) extra1;
                    StateRef geotagEnabled = (MutableStateRef) extra2;
                    StateRef locationGranted = (MutableStateRef) extra3;
                    Composer composer = (Composer) arg;
                    int changedFlags = (Integer) flags;
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                        String qualityLabel = FlowBuilder.stringResource(R.string.settings_jpeg_quality, composer);
                        // The stored JPEG quality is an int and is shown on a float slider limited
                        // to 60 through 100. For example, 85 is displayed as 85.0.
                        float quality = ((Number) this.state1.getValue()).intValue();
                        xz0 qualityRange = new xz0(60.0F, 100.0F);
                        boolean qualityChanged = composer.changedInstance(model);
                        Object qualityAction = composer.rememberedValue();
                        if (qualityChanged || qualityAction == empty) {
                            qualityAction = new SettingsChangeListener(model, (byte) 19);
                            composer.updateRememberedValue(qualityAction);
                        }
                        FlowUtils.sliderRow(qualityLabel, quality, qualityRange, (ComposeFunction1) qualityAction, 0, false,
                                composer, 0, 48);
                        SettingsApplier.text(BuilderUtils.spacedString(modifier, 8.0F, composer,
                                R.string.settings_photo_aspect_ratio, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, ((ThemeConfig) composer.consume(ThemeLocal.LOCAL_THEME)).typography.labelStyle,
                                composer, 0, 0, 131070);
                        FillModifier fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
                        RowPolicy rowPolicy = Rows.measurePolicy(
                                new SpacedArrangement(8.0F, true, new AlignLambda((byte) 3)), ContentKeys.TOP, composer, 6);
                        long rowKeyHash = composer.compoundKeyHash;
                        int rowKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                        Owner rowLocalMap = composer.localMap();
                        ModifierTarget rowModifier = Equality.materialize(composer, fillMaxWidth);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        CommonUtilsKt.rememberAndInvoke(ContentKeys.SET_MEASURE_POLICY, composer, rowPolicy);
                        CommonUtilsKt.rememberAndInvoke(ContentKeys.SET_LOCAL_MAP, composer, rowLocalMap);
                        Integer rowKeyBoxed = rowKey;
                        CommonUtilsKt.rememberAndInvoke(ContentKeys.SET_COMPOSITE_KEY_HASH, composer, rowKeyBoxed);
                        CommonUtilsKt.sideEffect(composer);
                        CommonUtilsKt.rememberAndInvoke(ContentKeys.SET_MODIFIER, composer, rowModifier);
                        composer.startReplaceGroup(-1528577578);
                        // Each aspect ratio entry is emitted inside its own keyed group. An entry
                        // with no mapped label ends the group and throws, so adding a ratio
                        // requires a new case here.
                        for (AspectRatio ratio : (Iterable<AspectRatio>) AspectRatio.entries()) {
                            int groupKey;
                            int labelRes;
                            switch (ratio) {
                                case R4_3:
                                    groupKey = 644557763;
                                    labelRes = R.string.settings_photo_aspect_4_3;
                                    break;
                                case R16_9:
                                    groupKey = 644560356;
                                    labelRes = R.string.settings_photo_aspect_16_9;
                                    break;
                                default:
                                    throw BuilderUtils.endGroupAndFail(composer, 644556452, false);
                            }
                            String ratioLabel = BuilderUtils.groupString(composer, groupKey, labelRes, composer, false);
                            // A ratio is shown as selected only when it is the exact value held in
                            // state2.
                            boolean selected = ratio == (AspectRatio) state2.getValue();
                            // The handler is keyed on the ratio's ordinal as well as the model, so
                            // each radio row keeps its own callback.
                            boolean ratioChanged = composer.changedInstance(model) | composer.changed(ratio.ordinal());
                            Object ratioAction = composer.rememberedValue();
                            if (ratioChanged || ratioAction == empty) {
                                ratioAction = new AspectRatioLambda(model, ratio, (byte) 7);
                                composer.updateRememberedValue(ratioAction);
                            }
                            FlowUtils.radioRow(ratioLabel, selected, (ValueSource) ratioAction, false, composer, 0, 8);
                        }
                        // The inner group must close before end(true) closes the aspect ratio row
                        // node.
                        composer.end(false);
                        composer.end(true);
                        TimeCalc.spacer(composer, SizeModifiers.height(modifier, 8.0F));
                        String maximizeLabel = FlowBuilder.stringResource(R.string.settings_maximize_quality, composer);
                        boolean maximizeQuality = (Boolean) state3.getValue();
                        boolean maximizeChanged = composer.changedInstance(model);
                        Object maximizeAction = composer.rememberedValue();
                        if (maximizeChanged || maximizeAction == empty) {
                            maximizeAction = new SettingsChangeListener(model, (byte) 20);
                            composer.updateRememberedValue(maximizeAction);
                        }
                        FlowUtils.switchRow(maximizeLabel, maximizeQuality, (ComposeFunction1) maximizeAction, null, false,
                                composer, 0, 24);
                        String rawLabel = BuilderUtils.spacedString(modifier, 8.0F, composer, R.string.settings_raw_jpeg,
                                composer);
                        boolean rawEnabled = (Boolean) state4.getValue();
                        boolean rawChanged = composer.changedInstance(model);
                        Object rawAction = composer.rememberedValue();
                        if (rawChanged || rawAction == empty) {
                            rawAction = new SettingsChangeListener(model, (byte) 21);
                            composer.updateRememberedValue(rawAction);
                        }
                        FlowUtils.switchRow(rawLabel, rawEnabled, (ComposeFunction1) rawAction, null, false, composer, 0, 24);
                        // The unsupported note appears only when RAW is switched on and the device
                        // reports no RAW support. Otherwise an empty group keeps the end(false)
                        // balanced.
                        if ((Boolean) state4.getValue() && !(Boolean) rawSupported.getValue()) {
                            composer.startReplaceGroup(1988375842);
                            TimeCalc.spacer(composer, SizeModifiers.height(modifier, 4.0F));
                            String rawUnsupported = FlowBuilder.stringResource(R.string.settings_raw_unsupported, composer);
                            ProvidableLocal noteThemeLocal = ThemeLocal.LOCAL_THEME;
                            TextStyleSpec noteStyle = ((ThemeConfig) composer.consume(noteThemeLocal)).typography.captionStyle;
                            SettingsApplier.text(rawUnsupported, null,
                                    ((ThemeConfig) composer.consume(noteThemeLocal)).colors.onSurfaceVariant, 0L, null, null, 0L,
                                    null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 131066);
                        } else {
                            composer.startReplaceGroup(1966835647);
                        }
                        composer.end(false);
                        String geotagLabel = BuilderUtils.spacedString(modifier, 8.0F, composer, R.string.settings_gps_geotag,
                                composer);
                        boolean geotag = (Boolean) geotagEnabled.getValue();
                        boolean geotagChanged = composer.changedInstance(launcher) | composer.changedInstance(model);
                        Object geotagAction = composer.rememberedValue();
                        if (geotagChanged || geotagAction == empty) {
                            // The toggle handler is given the launcher and the location-granted
                            // state, so switching geotagging on can go through the permission
                            // launcher.
                            geotagAction = new GeotagToggleLambda(launcher, model, locationGranted, (byte) 5);
                            composer.updateRememberedValue(geotagAction);
                        }
                        FlowUtils.switchRow(geotagLabel, geotag, (ComposeFunction1) geotagAction, null, false, composer, 0, 24);
                        // The degraded note appears only when geotagging is on but location
                        // permission is not granted.
                        if ((Boolean) geotagEnabled.getValue() && !(Boolean) locationGranted.getValue()) {
                            composer.startReplaceGroup(1990132798);
                            TimeCalc.spacer(composer, SizeModifiers.height(modifier, 4.0F));
                            String geotagDegraded = FlowBuilder.stringResource(R.string.settings_gps_geotag_degraded, composer);
                            ProvidableLocal noteThemeLocal = ThemeLocal.LOCAL_THEME;
                            TextStyleSpec noteStyle = ((ThemeConfig) composer.consume(noteThemeLocal)).typography.captionStyle;
                            SettingsApplier.text(geotagDegraded, null,
                                    ((ThemeConfig) composer.consume(noteThemeLocal)).colors.onSurfaceVariant, 0L, null, null, 0L,
                                    null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 131066);
                        } else {
                            composer.startReplaceGroup(1966835647);
                        }
                        composer.end(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * This constructor builds the photo settings section and always sets kind 1.
     */
    public ContentLambda22(SettingsViewModel model, ActivityResultLauncher launcher, MutableStateRef state1,
            MutableStateRef state2, MutableStateRef state3, MutableStateRef state4, MutableStateRef extra1,
            MutableStateRef extra2, MutableStateRef extra3) {
        kind = 1;
        target = model;
        subject = launcher;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
    }
}
