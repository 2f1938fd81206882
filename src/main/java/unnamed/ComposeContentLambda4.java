/*
 * Draws a device card's contents by driving the composer directly. invoke casts its three
 * arguments to a scope, the composer and the changed flags. Unless the composer lets it skip, it
 * opens a row that holds an icon box, a spacer and a column. The column shows the name, the
 * address and an inner row with the last-seen text. Each layout node is opened, then created or
 * reused, filled by four setters and closed, so every startNode needs a matching endGroup(true).
 * The videocam vector is shared through a static cache, and the rounded clip shape is kept in a
 * remembered slot.
 */
package unnamed;

import android.text.format.DateUtils;

import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.text.font.FontWeight;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.companion.model.CompanionDevice;

import java.util.List;

import kotlin.Unit;

import unnamed.ui.CameraUi;

/**
 * A device's card in the devices list: ComposeContentLambda's kind 0, moved here unchanged, as far
 * as it reads what the built device model holds (the videocam icon, the name, the address and when
 * the device was last seen). Its badges, detail row and menu stay in ComposeContentLambda (they read
 * fields and lambdas no file holds); DevicesUi.DeviceCard draws it inside its card.
 */
public final class ComposeContentLambda4 implements OutputFactory {
    /**
     * Only kind 0 is handled; invoke throws IllegalArgumentException for any other value.
     */
    public final byte kind;
    /**
     * For kind 0 this must be a DeviceEntry, whose device supplies every text on the card.
     */
    public final Object owner;
    public final Object extra;
    public final Object lambdaArg;

    /**
     * The fields are stored as given; kind is checked only when invoke runs.
     */
    public ComposeContentLambda4(Object owner, Object extra, Object lambdaArg, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.lambdaArg = lambdaArg;
    }

    // kind selects which composable body this instance renders
    @Override
    public final Object invoke(Object a, Object b, Object c) {
        switch (kind) {
            case 0 -> {
                // A wrong owner type throws ClassCastException here, before any group is opened.
                DeviceEntry deviceData = (DeviceEntry) owner;
                ContentScope $this$SectionCard = (ContentScope) a;
                Composer $composer = (Composer) b;
                // Unboxing c throws NullPointerException if c is null.
                int $changed = (Integer) c;
                // The second argument is false only when bit 4 of $changed is set and bit 0 is
                // clear. For example, 16 gives false and 17 gives true. When shouldExecute returns
                // false, the body is replaced by skipToGroupEnd.
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    ModifierTarget modifier = EffectHelper.padding(SizeModifiers.fillMaxWidth, 16.0f, 14.0f);
                    VerticalBias rowAlignment = ContentKeys.CENTER_VERTICALLY;
                    RowPolicy rowMeasurePolicy = RowLayouts.rowPolicy(Arrangements.start, rowAlignment, $composer, 48);
                    // the composer's long key hash is folded into an int
                    long keyHash = $composer.compoundKeyHash;
                    // XOR of the high and low 32 bits. For example, 0x0000000100000002 becomes 1 ^
                    // 2 = 3.
                    int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                    // The key hash, the locals and the materialized modifier are all gathered
                    // before startNode. The setters that follow write them into the node.
                    Owner localMap = $composer.currentLocals();
                    ModifierTarget materialized = Equality.materialize($composer, modifier);
                    // Every startNode here must be closed by exactly one endGroup(true) further
                    // down, in nesting order. This case opens four nodes (row, icon box, column,
                    // badge row; the menu box stays in ComposeContentLambda), so reordering the
                    // closes would attach children to the wrong node.
                    $composer.startNode();
                    // A fresh node is created only on first insertion; on later passes the
                    // existing node is reused and only updated by the setters below.
                    if ($composer.inserting) {
                        // All four nodes in this case are made by the same FACTORY. They differ
                        // only in the policy and modifier that the setters give them.
                        $composer.createNode(NodeSetters.FACTORY);
                    } else {
                        $composer.useNode();
                    }
                    // The setters run in this order for every node: measure policy, locals, key
                    // hash, modifier.
                    NodeSetter setPolicy = ContentKeys.SET_MEASURE_POLICY;
                    NodeUpdater.set(setPolicy, $composer, rowMeasurePolicy);
                    NodeSetter setLocals = ContentKeys.SET_LOCAL_MAP;
                    NodeUpdater.set(setLocals, $composer, localMap);
                    Integer valueOf = compositeKeyHash;
                    NodeSetter setHash = ContentKeys.SET_KEY_HASH;
                    NodeUpdater.set(setHash, $composer, valueOf);
                    // sideEffect runs between the key-hash setter and the modifier setter here.
                    // The inner nodes use NodeHelpers.setKeyHash for the key hash instead.
                    CommonUtilsKt.sideEffect($composer);
                    NodeSetter setModifier = ContentKeys.SET_MODIFIER;
                    NodeUpdater.set(setModifier, $composer, materialized);
                    // The icon box is sized 44 and the icon inside it 22. With the box's center
                    // alignment this leaves 11 on each side.
                    ModifierTarget iconModifier = SizeModifiers.size(EmptyModifier.INSTANCE, 44.0f);
                    CornerSize iconValue = CameraUi.cornerSize(12.0f);
                    // The clip shape is rebuilt when the shape value or the int key changes, or
                    // when the slot holds nothing yet.
                    boolean changed = $composer.changed(iconValue) | $composer.changedInt(0);
                    Object it = $composer.rememberedValue();
                    // EMPTY marks a slot that has never been written, so the first composition
                    // always builds the shape.
                    if (changed || it == ComposerDefaults.EMPTY) {
                        it = RoundedCornerShapeKt.RoundedCornerShape(iconValue);
                        // On later passes rememberedValue returns this stored shape until the
                        // corner size changes.
                        $composer.updateRememberedValue(it);
                    }
                    // The background is drawn with a rectangle shape on a modifier already clipped
                    // to the rounded shape, so the corners come from the clip.
                    ModifierTarget iconModifier2 = Backgrounds.background(ModifierExt.clip(iconModifier, (Shape) it), ((ThemeParts) $composer.consume(ThemeLocal.current)).colorScheme.iconContainer, ShapeDefaults.RECTANGLE);
                    ProvidableState boxMeasurePolicy = BoxLayout.boxMeasurePolicy(UiDefaults.center, false);
                    long keyHash2 = $composer.compoundKeyHash;
                    int compositeKeyHash2 = (int) (keyHash2 ^ keyHash2 >>> 32);
                    Owner localMap2 = $composer.currentLocals();
                    ModifierTarget materialized2 = Equality.materialize($composer, iconModifier2);
                    $composer.startNode();
                    if ($composer.inserting) {
                        $composer.createNode(NodeSetters.FACTORY);
                    } else {
                        $composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, $composer, boxMeasurePolicy);
                    NodeUpdater.set(setLocals, $composer, localMap2);
                    // setKeyHash takes the composer twice. It replaces the boxing and the plain
                    // setter call used for the outer row.
                    NodeHelpers.setKeyHash(compositeKeyHash2, $composer, setHash, $composer);
                    NodeUpdater.set(setModifier, $composer, materialized2);
                    // The icon vector is built once and stored in VideocamIcon.cached. Later calls
                    // reuse it and skip building the path.
                    ImageVector videocamVector = VideocamIcon.cached;
                    if (videocamVector == null) {
                        // Both the default size and the viewport are 24 by 24, so one path unit
                        // equals one unit of the default size.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Videocam", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                        SolidColor brush = new SolidColor(Colors.BLACK);
                        VectorPath path = new VectorPath((byte) 4);
                        // The first subpath is an inner rectangle. It starts at (15,8), goes down
                        // 8 to (15,16), left to x 5, up to y 8, and right 10 back to (15,8).
                        path.moveTo(15.0f, 8.0f);
                        path.verticalLineToRelative(8.0f);
                        path.horizontalLineTo(5.0f);
                        path.verticalLineTo(8.0f);
                        path.horizontalLineToRelative(10.0f);
                        // This relative move is appended to the path's node list directly rather
                        // than through a PathBuilder method.
                        PathNode.RelativeMoveTo move = new PathNode.RelativeMoveTo(1.0f, -2.0f);
                        List nodes = path.nodes;
                        nodes.add(move);
                        // The move has left the pen at (16,6). From there the outline runs left to
                        // x 4, curves with radius 1 to (3,7), goes down 10 to (3,17), curves to
                        // (4,18), runs right 12 to (16,18) and curves to (17,17).
                        path.horizontalLineTo(4.0f);
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.verticalLineToRelative(10.0f);
                        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.horizontalLineToRelative(12.0f);
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        // Next it goes up to (17,13.5), diagonally to (21,17.5), up 11 to
                        // (21,6.5), and diagonally back to (17,10.5). It then goes up to (17,7)
                        // and curves into (16,6), where close ends the subpath.
                        path.verticalLineToRelative(-3.5f);
                        path.lineToRelative(4.0f, 4.0f);
                        path.verticalLineToRelative(-11.0f);
                        path.lineToRelative(-4.0f, 4.0f);
                        path.verticalLineTo(7.0f);
                        path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.close();
                        // addPath receives path.nodes, the same list the move was added to, so
                        // both subpaths become one path filled with the black brush.
                        ImageVectorBuilder.addPath(builder, nodes, brush);
                        videocamVector = builder.build();
                        // The cache is written only after build returns, so a throw while building
                        // leaves it null and the next call builds again.
                        VideocamIcon.cached = videocamVector;
                    }
                    IconView.draw(videocamVector, null, SizeModifiers.size(EmptyModifier.INSTANCE, 22.0f), ((ThemeParts) $composer.consume(ThemeLocal.current)).colorScheme.iconTint, $composer, 432, 0);
                    // Closes the icon box opened above. The spacer and column that follow belong
                    // to the outer row.
                    $composer.endGroup(true);
                    // A spacer of width 12 between the icon box and the column.
                    Spacers.spacer($composer, SizeModifiers.width(EmptyModifier.INSTANCE, 12.0f));
                    // A weight of 1 with fill true gives the column the row's width that remains
                    // after the icon box and the spacer.
                    WeightModifier columnModifier = new WeightModifier(1.0f, true);
                    ColumnPolicy columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, ContentKeys.START, $composer, 0);
                    long keyHash3 = $composer.compoundKeyHash;
                    int compositeKeyHash3 = (int) (keyHash3 ^ keyHash3 >>> 32);
                    Owner localMap3 = $composer.currentLocals();
                    ModifierTarget materialized3 = Equality.materialize($composer, columnModifier);
                    $composer.startNode();
                    if ($composer.inserting) {
                        $composer.createNode(NodeSetters.FACTORY);
                    } else {
                        $composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, $composer, columnMeasurePolicy);
                    NodeUpdater.set(setLocals, $composer, localMap3);
                    NodeHelpers.setKeyHash(compositeKeyHash3, $composer, setHash, $composer);
                    NodeUpdater.set(setModifier, $composer, materialized3);
                    // Every text in the column comes from this one CompanionDevice.
                    CompanionDevice device = deviceData.device;
                    String name = device.getName();
                    ny4 titleStyle = ((ThemeParts) $composer.consume(ThemeLocal.current)).typography.titleText;
                    SettingsApplier.text(name, null, 0L, 0L, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 2, false, 1, 0, titleStyle, $composer, 1572864, 24960, 110526);
                    String host = device.getHost();
                    Long lastSeen = device.getLastSeenMs();
                    // IPv6 literals are put in brackets before the port is appended
                    String displayHost = StringUtils.containsChar(host, ':') && !StringPredicates.startsWith(host, "[", false) ? CoreUtils.concat("[", host, "]") : host;
                    int port = device.getPort();
                    // The port is appended exactly as the device returns it, with no range check.
                    String address = new StringBuilder(displayHost).append(":").append(port).toString();
                    ny4 bodyStyle = ((ThemeParts) $composer.consume(ThemeLocal.current)).typography.bodyText;
                    SettingsApplier.text(address, null, ((ThemeParts) $composer.consume(ThemeLocal.current)).colorScheme.secondaryText, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, bodyStyle, $composer, 0, 24960, 110586);
                    Spacers.spacer($composer, SizeModifiers.height(EmptyModifier.INSTANCE, 6.0f));
                    // The inner row spaces its children 6 apart and uses the same vertical
                    // centring as the outer row.
                    RowPolicy rowMeasurePolicy2 = RowLayouts.rowPolicy(new SpacedArrangement(6.0f, true, null), rowAlignment, $composer, 54);
                    long keyHash4 = $composer.compoundKeyHash;
                    int compositeKeyHash4 = (int) (keyHash4 ^ keyHash4 >>> 32);
                    Owner localMap4 = $composer.currentLocals();
                    ModifierTarget materialized4 = Equality.materialize($composer, EmptyModifier.INSTANCE);
                    $composer.startNode();
                    if ($composer.inserting) {
                        $composer.createNode(NodeSetters.FACTORY);
                    } else {
                        $composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, $composer, rowMeasurePolicy2);
                    NodeUpdater.set(setLocals, $composer, localMap4);
                    NodeHelpers.setKeyHash(compositeKeyHash4, $composer, setHash, $composer);
                    NodeUpdater.set(setModifier, $composer, materialized4);
                    // Each branch opens a replace group with its own key, so the composer can tell
                    // whether the last-seen text is present. Both branches are closed by the
                    // single endGroup(false) below.
                    if (lastSeen != null) {
                        $composer.startReplaceGroup(-462402096);
                        long currentTimeMillis = System.currentTimeMillis();
                        // The text is computed against the clock at composition time with a
                        // one-minute resolution, so it changes only when this body runs again.
                        CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(lastSeen.longValue(), currentTimeMillis, 60000L);
                        // The relative time is the single format argument of companion_last_seen.
                        String lastSeenText = FlowBuilder.stringResource(R.string.companion_last_seen, new Object[]{relativeTime}, $composer);
                        ny4 lastSeenStyle = ((ThemeParts) $composer.consume(ThemeLocal.current)).typography.bodyText;
                        SettingsApplier.text(lastSeenText, null, ((ThemeParts) $composer.consume(ThemeLocal.current)).colorScheme.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, lastSeenStyle, $composer, 0, 0, 131066);
                    } else {
                        $composer.startReplaceGroup(-478562644);
                    }
                    // Closes whichever replace group was opened above. The two endGroup(true)
                    // calls then close the badge row and the column.
                    $composer.endGroup(false);
                    $composer.endGroup(true);
                    $composer.endGroup(true);
                    // Closes the outer row opened at the start of this case.
                    $composer.endGroup(true);
                } else {
                    // When the body is skipped, none of the code above runs, so the nodes and the
                    // remembered shape from the earlier pass stay as they were.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // The message includes the kind that was rejected.
            default -> throw new IllegalArgumentException("ComposeContentLambda4 holds kind 0 only, not " + kind);
        }
    }
}
