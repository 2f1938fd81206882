/*
 * Draws two pieces of camera-server status UI as a two-argument composable body, choosing the
 * layout from variant. Variant 0 lays out a full-width row with an 18-unit icon and a turn-on or
 * turn-off label on the left, and an indicator driven by serverRunning on the right. Any other
 * variant lays out a column with a bold title, a 4-unit gap and the RTSP URL. Both branches open
 * each layout node the same way: build a measure policy, fold the composer's key hash, read locals
 * and the modifier, then create or reuse the node and push those values through the setters.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;

import com.zenrevan.lenscast.R;

import kotlin.Unit;

/**
 * One instance renders one of two layouts chosen by variant, and reads state afresh on each
 * invoke.
 */
public final class CameraStatusContent implements ComposeFunction2 {
    /**
     * Selects the branch in invoke: 0 for the server toggle row, any other value for the RTSP
     * column.
     */
    public final byte variant;
    public final CameraServerState state;

    public CameraStatusContent(CameraServerState cameraUiState, byte b) {
        this.variant = b;
        this.state = cameraUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        NodeConstructor lazyValueProvider = NodeSetters.FACTORY;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        CameraServerState cameraUiState = this.state;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips the whole body when the changed bits in obj2 allow it: bit 0, and whether
                // the low two bits equal 2, go to shouldRender, and a skip jumps to skipToGroupEnd
                // in the else branch.
                if (composer.shouldRender(((Integer) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    // The outer row spreads its children with space-between and centres them
                    // vertically.
                    RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.spaceBetween, ContentKeys.centerAlignment, composer, 54);
                    long keyHash = composer.compoundKeyHash;
                    // Folds the 64-bit key hash into an int by XORing its high and low halves;
                    // e.g. 0x0000000300000005 gives 3 ^ 5 = 6.
                    int rowKey = (int) (keyHash ^ keyHash >>> 32);
                    LocalValues locals = composer.currentLocals();
                    ModifierTarget modifier = Equality.materializeModifier(composer, SizeModifiers.fillMaxWidth);
                    ComposeRoot.instance.getClass();
                    composer.startReusableNode();
                    // A node is created only while the composer is inserting new content; on
                    // recomposition the existing node is reused instead.
                    if (composer.inserting) {
                        composer.createNode(lazyValueProvider);
                    } else {
                        composer.useNode();
                    }
                    // Runs after the node is opened and before any child is emitted, so policy,
                    // locals, key hash and modifier land on this row's node.
                    CommonUtilsKt.rememberAndInvoke(ContentKeys.measurePolicySetter, composer, rowPolicy);
                    CommonUtilsKt.rememberAndInvoke(ContentKeys.localsSetter, composer, locals);
                    CommonUtilsKt.rememberAndInvoke(ContentKeys.keyHashSetter, composer, Integer.valueOf(rowKey));
                    CommonUtilsKt.sideEffect(composer);
                    CommonUtilsKt.rememberAndInvoke(ContentKeys.modifierSetter, composer, modifier);
                    // The inner row packs the icon, gap and label from the start, also centred
                    // vertically.
                    RowPolicy innerPolicy = RowLayouts.rowPolicy(Arrangements.start, ContentKeys.centerAlignment, composer, 48);
                    long innerHash = composer.compoundKeyHash;
                    int innerKey = (int) (innerHash ^ innerHash >>> 32);
                    LocalValues innerLocals = composer.currentLocals();
                    ModifierTarget innerModifier = Equality.materializeModifier(composer, emptyModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(lazyValueProvider);
                    } else {
                        composer.useNode();
                    }
                    CommonUtilsKt.rememberAndInvoke(ContentKeys.measurePolicySetter, composer, innerPolicy);
                    CommonUtilsKt.rememberAndInvoke(ContentKeys.localsSetter, composer, innerLocals);
                    // The same key-hash step as the outer row, done through one helper call.
                    CommonUtilsKt.applyCompositeKeyHash(innerKey, composer, ContentKeys.keyHashSetter, composer);
                    CommonUtilsKt.rememberAndInvoke(ContentKeys.modifierSetter, composer, innerModifier);
                    ImageVector icon;
                    // The icon follows serverRunning: the running icon when the server is up, the
                    // Wi-Fi-off vector otherwise.
                    if (cameraUiState.serverRunning) {
                        icon = ServerIcons.runningIcon();
                    } else {
                        // Filled.WifiOff icon, built once and cached
                        icon = CommonUtilsKt.wifiOffIcon;
                        // Built only on the first render with the server stopped; later renders
                        // reuse the static field.
                        if (icon == null) {
                            // All four sizes given to the builder are 24.0F, and the path below
                            // uses coordinates within that 0 to 24 range.
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.WifiOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            SolidColor brush = new SolidColor(Colors.black);
                            PathBuilder path = BackCallbackSupport.startPath(22.99F, 9.0F);
                            path.curveTo(19.15F, 5.16F, 13.8F, 3.76F, 8.84F, 4.78F);
                            path.relativeLineTo(2.52F, 2.52F);
                            path.relativeCurveTo(3.47F, -0.17F, 6.99F, 1.05F, 9.63F, 3.7F);
                            path.relativeLineTo(2.0F, -2.0F);
                            path.close();
                            path.moveTo(18.99F, 13.0F);
                            path.relativeCurveTo(-1.29F, -1.29F, -2.84F, -2.13F, -4.49F, -2.56F);
                            path.relativeLineTo(3.53F, 3.53F);
                            path.relativeLineTo(0.96F, -0.97F);
                            path.close();
                            path.moveTo(2.0F, 3.05F);
                            path.lineTo(5.07F, 6.1F);
                            path.curveTo(3.6F, 6.82F, 2.22F, 7.78F, 1.0F, 9.0F);
                            path.relativeLineTo(1.99F, 2.0F);
                            path.relativeCurveTo(1.24F, -1.24F, 2.67F, -2.16F, 4.2F, -2.77F);
                            path.relativeLineTo(2.24F, 2.24F);
                            path.curveTo(7.81F, 10.89F, 6.27F, 11.73F, 5.0F, 13.0F);
                            path.horizontalLine(0.01F);
                            path.lineTo(6.99F, 15.0F);
                            path.relativeCurveTo(1.36F, -1.36F, 3.14F, -2.04F, 4.92F, -2.06F);
                            path.lineTo(18.98F, 20.0F);
                            path.relativeLineTo(1.27F, -1.26F);
                            path.lineTo(3.29F, 1.79F);
                            path.lineTo(2.0F, 3.05F);
                            path.close();
                            path.moveTo(9.0F, 17.0F);
                            path.relativeLineTo(3.0F, 3.0F);
                            path.relativeLineTo(3.0F, -3.0F);
                            path.relativeCurveTo(-1.65F, -1.66F, -4.34F, -1.66F, -6.0F, 0.0F);
                            path.close();
                            // All subpaths above form one path, filled with solid black.
                            ImageVectorBuilder.addPath(builder, path.nodes, brush);
                            icon = builder.build();
                            // Stored so later stopped-server renders skip rebuilding the vector.
                            CommonUtilsKt.wifiOffIcon = icon;
                        }
                    }
                    CompositionKey themeKey = ThemeLocal.current;
                    // Tinted with the theme's iconTint and sized to 18 units.
                    IconView.draw(icon, null, SizeModifiers.size(emptyModifier, 18.0F), ((ThemeParts) composer.consume(themeKey)).colorScheme.iconTint, composer, 432, 0);
                    Spacers.spacer(composer, SizeModifiers.width(emptyModifier, 12.0F));
                    // The label is the turn-off string while running and the turn-on string while
                    // stopped, in the theme's button text style; each case uses its own keyed
                    // group.
                    SettingsApplier.text(BackCallbackSupport.keyedString(composer, cameraUiState.serverRunning ? 92892329 : 92895048, cameraUiState.serverRunning ? R.string.camera_turn_server_off : R.string.camera_turn_server_on, composer, false), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeParts) composer.consume(themeKey)).typography.buttonText, composer, 0, 0, 131070);
                    // Closes the inner row, so the indicator below becomes the outer row's second
                    // child, pushed to the far end by space-between.
                    composer.endNode(true);
                    boolean running = cameraUiState.serverRunning;
                    // The indicator receives serverRunning, and gets AppUtils2.highlight only when
                    // running and null otherwise.
                    ArrowForwardKt.renderIndicator(running, null, null, running ? AppUtils2.highlight : null, false, null, composer, 48, 116);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if (composer2.shouldRender(((Integer) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    // The column stacks its children from the top, aligned to the start edge.
                    ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, ContentKeys.startAlignment, composer2, 0);
                    long columnHash = composer2.compoundKeyHash;
                    int columnKey = (int) (columnHash ^ columnHash >>> 32);
                    LocalValues columnLocals = composer2.currentLocals();
                    ModifierTarget columnModifier = Equality.materializeModifier(composer2, emptyModifier);
                    ComposeRoot.instance.getClass();
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(lazyValueProvider);
                    } else {
                        composer2.useNode();
                    }
                    CommonUtilsKt.rememberAndInvoke(ContentKeys.measurePolicySetter, composer2, columnPolicy);
                    CommonUtilsKt.rememberAndInvoke(ContentKeys.localsSetter, composer2, columnLocals);
                    CommonUtilsKt.rememberAndInvoke(ContentKeys.keyHashSetter, composer2, Integer.valueOf(columnKey));
                    CommonUtilsKt.sideEffect(composer2);
                    CommonUtilsKt.rememberAndInvoke(ContentKeys.modifierSetter, composer2, columnModifier);
                    String title = FlowBuilder.stringRes(R.string.camera_rtsp_stream_title, composer2);
                    CompositionKey themeKey2 = ThemeLocal.current;
                    // The title uses the theme's title style with bold weight.
                    SettingsApplier.text(title, null, 0L, 0L, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, ((ThemeParts) composer2.consume(themeKey2)).typography.titleText, composer2, 1572864, 0, 131006);
                    Spacers.spacer(composer2, SizeModifiers.height(emptyModifier, 4.0F));
                    // Shows the RTSP URL from state in the body style as copied through ny4.a with
                    // ts4.c.
                    SettingsApplier.text(cameraUiState.rtspUrl, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, ny4.a(((ThemeParts) composer2.consume(themeKey2)).typography.bodyText, 0L, 0L, null, ts4.c, 0L, 0L, null, 16777183), composer2, 0, 24576, 114686);
                    composer2.endNode(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
