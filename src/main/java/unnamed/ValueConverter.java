/*
 * Turns one input into one output, with the branch chosen by a byte code fixed at construction.
 * Codes 0–10 make labels and option lists from camera settings or capabilities. Codes 11–16 test
 * detection or callback events. Codes 17 and up rebuild state and text-style values from saved
 * lists or boxed primitives, often through nested restore converters. Most branches return at
 * once; only codes 19 and 20 fall through to the shared return of the input.
 */
package unnamed;

import com.zenrevan.lenscast.capture.DetectionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ValueConverter implements Converter {
    /**
     * Selects the branch in convert. Values with no case of their own, negative bytes included,
     * use the default branch.
     */
    public final byte type;

    public ValueConverter(byte type) {
        this.type = type;
    }

    /**
     * Applies the mapping selected by {@link #type}: settings labels, option lists,
     * or rebuilding values from their saved form.
     */
    @Override
    public final Object convert(Object input) {
        // These locals are shared across branches. label starts as "Auto" for code 4, and matches
        // stays false so codes 14 and 15 return false when they don't match.
        byte type = this.type;
        String label = "Auto";
        Float blurRadius = null;
        Integer end = null;
        PackedTextUnit restLine = null;
        String text = null;
        TextSpanStyle pressedStyle = null;
        Object result = null;
        boolean matches = false;
        switch (type) {
            case 0:
                {
                    CameraSettings settings = (CameraSettings) input;
                    // Calling getClass on a null input throws NullPointerException. The same check
                    // recurs in most branches, so a null input fails early.
                    settings.getClass();
                    return settings.enabled ? "ON" : "OFF";
                }
            case 1:
                {
                    CameraSettings settings = (CameraSettings) input;
                    settings.getClass();
                    return settings.enabled;
                }
            case 2:
                {
                    CameraSettings settings = (CameraSettings) input;
                    settings.getClass();
                    // Unlike code 4, a missing ISO gives the short label "A". For example, ISO 400
                    // gives "400".
                    Integer iso = settings.iso;
                    if (iso != null) {
                        String isoText = iso.toString();
                        if (isoText != null) {
                            return isoText;
                        }
                    }
                    return "A";
                }
            case 3:
                {
                    CameraCapabilities capabilities = (CameraCapabilities) input;
                    capabilities.getClass();
                    ValueRange isoRange = capabilities.isoRange;
                    isoRange.getClass();
                    // The list always starts with "Auto", even when no ISO step falls in range.
                    ArrayList list = LensCastHelpers.arrayListOf(new String[]{"Auto"});
                    // ISO steps double from 100 up to the upper bound, skipping those below the lower bound
                    for (int iso = 100; iso <= ((Number) isoRange.upper()).intValue(); iso *= 2) {
                        // Example: a range of 150–1000 yields Auto, 200, 400, 800. 100 is below
                        // the lower bound, and 1600 ends the loop. If the upper bound is under
                        // 100, only Auto is returned.
                        if (iso >= ((Number) isoRange.lower()).intValue()) {
                            list.add(String.valueOf(iso));
                        }
                    }
                    return list;
                }
            case 4:
                {
                    CameraSettings settings = (CameraSettings) input;
                    settings.getClass();
                    Integer iso = settings.iso;
                    if (iso != null) {
                        String isoText = iso.toString();
                        if (isoText != null) {
                            label = isoText;
                        }
                    }
                    // Same as code 2, except that a null ISO gives "Auto".
                    return label;
                }
            case 5:
                {
                    CameraSettings settings = (CameraSettings) input;
                    settings.getClass();
                    WhiteBalanceMode whiteBalance = settings.whiteBalance;
                    String whiteBalanceText;
                    // A null white-balance mode makes this enum switch throw NullPointerException.
                    switch (whiteBalance) {
                        case AUTO:
                            whiteBalanceText = "AWB";
                            break;
                        case MANUAL:
                            {
                                Integer colorTemperature = settings.colorTemperature;
                                // In manual mode a missing temperature defaults to 5500, so 3200
                                // gives "3200K" and null gives "5500K".
                                whiteBalanceText = (colorTemperature != null ? colorTemperature.intValue() : 5500) + "K";
                                break;
                            }
                        default:
                            // Other modes are labeled by passing the constant's name and 3 to
                            // TextUtil.take.
                            whiteBalanceText = TextUtil.take(3, whiteBalance.name());
                            break;
                    }
                    return whiteBalanceText;
                }
            case 6:
                {
                    CameraSettings settings = (CameraSettings) input;
                    settings.getClass();
                    return TextUtil.take(3, settings.focusMode.name());
                }
            case 7:
                {
                    ((CameraCapabilities) input).getClass();
                    Iterable modes = FocusMode.entries();
                    int size = CollectionSizes.sizeOrDefault(modes, 10);
                    // The initial capacity comes from CollectionSizes.sizeOrDefault, with 10 given
                    // as the second argument.
                    ArrayList list = new ArrayList<>(size);
                    for (FocusMode mode : (Iterable<FocusMode>) modes) {
                        list.add(mode.name());
                    }
                    return list;
                }
            case 8:
                {
                    CameraSettings settings = (CameraSettings) input;
                    settings.getClass();
                    // Gives the full enum name, where code 6 gives the shortened label.
                    return settings.focusMode.name();
                }
            case 9:
                {
                    CameraSettings settings = (CameraSettings) input;
                    settings.getClass();
                    List modes = HdrModes.modes;
                    // The label comes entirely from HdrModes.label for the current HDR mode.
                    return HdrModes.label(settings.hdrMode);
                }
            case 10:
                {
                    CameraCapabilities capabilities = (CameraCapabilities) input;
                    capabilities.getClass();
                    // Returns the capabilities' supportedValues as stored, without building a new
                    // list.
                    return capabilities.supportedValues;
                }
            case 11:
                {
                    DetectionEvent event = (DetectionEvent) input;
                    event.getClass();
                    // Returns a boxed 0 when the event type is "motion" and 1 for any other type.
                    return !ComposeUtils.areEqual(event.type, "motion") ? 1 : 0;
                }
            case 12:
                {
                    StateValue state = (StateValue) input;
                    // Only snapshot-backed state is accepted. Any other StateValue goes to
                    // Checks.failRequirement.
                    if (state instanceof SnapshotStateValue) {
                        SnapshotStateValue snapshot = (SnapshotStateValue) state;
                        if (snapshot.getValue() != null) {
                            Object value = snapshot.getValue();
                            value.getClass();
                            // A stored null skips the restore call and leaves result null.
                            result = ((Converter) StateSavers.valueSaver.restore).convert(value);
                        }
                        MutationPolicy policy = snapshot.policy();
                        policy.getClass();
                        // The restored value, or null, is passed with the snapshot's non-null
                        // mutation policy to this call, and its return value is the branch's
                        // result.
                        result = androidx.compose.runtime.e.d(result, policy);
                    } else {
                        Checks.failRequirement("Failed requirement.");
                    }
                    return result;
                }
            case 13:
                {
                    ResourceEntry entry = (ResourceEntry) input;
                    entry.getClass();
                    ResourcePath root = ResourcePaths.ROOT;
                    // Gives true unless the entry's path name ends with ".class", checked with
                    // true as the third argument. For example, "icon.png" gives true and
                    // "Main.class" gives false.
                    return !StringMatching.endsWith(entry.path.name(), ".class", true);
                }
            case 14:
                {
                    CallbackEvent event = (CallbackEvent) input;
                    event.getClass();
                    // Exact double comparison: only a value of exactly 1.0 gives true.
                    return event.value == 1.0 ? true : matches;
                }
            case 15:
                {
                    CallbackEvent event = (CallbackEvent) input;
                    event.getClass();
                    // Same test as code 14, but for exactly 3.0.
                    return event.value == 3.0 ? true : matches;
                }
            case 16:
                {
                    CallbackEvent event = (CallbackEvent) input;
                    event.getClass();
                    // Gives true only for callbacks whose name is "onStatus".
                    return ComposeUtils.areEqual(event.name, "onStatus");
                }
            case 17:
                {
                    RestoredState restored = (RestoredState) input;
                    restored.getClass();
                    // Passes the restored state through unchanged after the null check.
                    return restored;
                }
            case 18:
                {
                    Map map = (Map) input;
                    // Wraps the saved map directly. This branch has no null check of its own.
                    return new SaveableRegistry(map);
                }
            case 19:
                // Code 19 does no conversion; the input reaches the final return unchanged.
                break;
            case 20:
                {
                    input.getClass();
                    List list = (List) input;
                    // Expects a list of at least four saved styles in the order default, focused,
                    // hovered, pressed. An entry that is Boolean.FALSE or null becomes a null
                    // style; any other entry is rebuilt through the span-style saver's restore
                    // converter.
                    Object styleItem = list.get(0);
                    Converter restoreStyle = (Converter) TextSavers.spanStyleSaver.restore;
                    Boolean absent = Boolean.FALSE;
                    TextSpanStyle style = ComposeUtils.areEqual(styleItem, absent) || styleItem == null ? null : (TextSpanStyle) restoreStyle.convert(styleItem);
                    Object focusedItem = list.get(1);
                    TextSpanStyle focusedStyle = ComposeUtils.areEqual(focusedItem, absent) || focusedItem == null ? null : (TextSpanStyle) restoreStyle.convert(focusedItem);
                    Object hoveredItem = list.get(2);
                    TextSpanStyle hoveredStyle = ComposeUtils.areEqual(hoveredItem, absent) || hoveredItem == null ? null : (TextSpanStyle) restoreStyle.convert(hoveredItem);
                    Object pressedItem = list.get(3);
                    if (!ComposeUtils.areEqual(pressedItem, absent) && pressedItem != null) {
                        pressedStyle = (TextSpanStyle) restoreStyle.convert(pressedItem);
                        result = pressedStyle;
                    }
                    // The rebuilt set replaces input instead of being returned here, so it leaves
                    // through the shared return at the end.
                    input = new LinkStyleSet(style, focusedStyle, hoveredStyle, pressedStyle);
                    break;
                }
            case 21:
                {
                    input.getClass();
                    List list = (List) input;
                    Object rangesItem = list.get(1);
                    SaverEntry rangeSaver = TextSavers.rangeListSaver;
                    // Index 1 holds the saved ranges, and Boolean.FALSE or null gives null ranges.
                    // The ranges are restored before the text is read.
                    List ranges = ComposeUtils.areEqual(rangesItem, Boolean.FALSE) || rangesItem == null ? null : (List) ((Converter) rangeSaver.restore).convert(rangesItem);
                    Object textItem = list.get(0);
                    if (textItem != null) {
                        text = (String) textItem;
                        result = text;
                    }
                    // The text at index 0 is required. When it is null, result stays null and this
                    // check throws.
                    result.getClass();
                    return new AnnotatedText(ranges, text);
                }
            case 22:
                {
                    input.getClass();
                    // Expects a boxed Integer. A null input is rejected before unboxing.
                    int mask = (Integer) input;
                    return new DecorationMask(mask);
                }
            case 23:
                {
                    input.getClass();
                    List list = (List) input;
                    // Index 0 is read as scaleX and index 1 as skewX. Any Number is accepted and
                    // narrowed to float.
                    float scaleX = ((Number) list.get(0)).floatValue();
                    float skewX = ((Number) list.get(1)).floatValue();
                    return new TransformValue(scaleX, skewX);
                }
            case 24:
                {
                    input.getClass();
                    List list = (List) input;
                    Object indentDefault = TextIndentSpec.NONE;
                    Object firstItem = list.get(0);
                    UnitType[] unitTypes = PackedTextUnit.TYPES;
                    Converter restoreUnit = TextSavers.unitSaver.restore;
                    Boolean absent = Boolean.FALSE;
                    ComposeUtils.areEqual(firstItem, absent);
                    PackedTextUnit firstLine;
                    if (firstItem != null) {
                        // Both indent entries, first line at index 0 and the rest at index 1, are
                        // restored with the unit saver. A null entry leaves its unit null, and the
                        // getClass check that follows throws.
                        firstLine = (PackedTextUnit) restoreUnit.convert(firstItem);
                    } else {
                        firstLine = null;
                    }
                    firstLine.getClass();
                    long firstValue = firstLine.packed;
                    Object restItem = list.get(1);
                    ComposeUtils.areEqual(restItem, absent);
                    if (restItem != null) {
                        restLine = (PackedTextUnit) restoreUnit.convert(restItem);
                        result = restLine;
                    }
                    result.getClass();
                    long restValue = restLine.packed;
                    // Only the packed long of each restored unit is passed on, first-line value
                    // first.
                    return new TextIndentSpec(firstValue, restValue);
                }
            case 25:
                {
                    Object weightDefault = WeightValue.DEFAULT;
                    input.getClass();
                    // Expects a boxed Integer weight, rejected when null.
                    int weight = (Integer) input;
                    return new WeightValue(weight);
                }
            case 26:
                {
                    input.getClass();
                    // Expects a boxed Float, rejected when null.
                    float shift = (Float) input;
                    return new ShiftValue(shift);
                }
            case 27:
                {
                    input.getClass();
                    List list = (List) input;
                    Object startItem = list.get(0);
                    Number start;
                    if (startItem != null) {
                        start = (Integer) startItem;
                    } else {
                        start = null;
                    }
                    // Start at index 0 and end at index 1 are both required Integers. A null end
                    // leaves result null, and the check before packing throws.
                    start.getClass();
                    int startValue = start.intValue();
                    Object endItem = list.get(1);
                    if (endItem != null) {
                        end = (Integer) endItem;
                        result = end;
                    }
                    result.getClass();
                    // Both ints go into one long through IntPacking.pack, start first, and that
                    // long backs the range value.
                    long packed = IntPacking.pack(startValue, end.intValue());
                    return new TextRangeValue(packed);
                }
            case 28:
                {
                    input.getClass();
                    List list = (List) input;
                    Object shadowDefault = ShadowSpec.NONE;
                    Object colorItem = list.get(0);
                    int colorStable = ColorValue.stable;
                    Boolean absent = Boolean.FALSE;
                    ComposeUtils.areEqual(colorItem, absent);
                    ColorValue color;
                    if (colorItem != null) {
                        // At index 0, Boolean.FALSE stands for an unspecified color. Any other
                        // non-null entry must be an Integer ARGB value, converted by
                        // ColorMath.fromArgb. A null entry leaves color null, and the check below
                        // throws.
                        if (ComposeUtils.areEqual(colorItem, Boolean.FALSE)) {
                            long unspecified = ColorValue.UNSPECIFIED;
                            color = new ColorValue(unspecified);
                        } else {
                            long argb = ColorMath.fromArgb((Integer) colorItem);
                            color = new ColorValue(argb);
                        }
                    } else {
                        color = null;
                    }
                    color.getClass();
                    long colorValue = color.value;
                    Object offsetItem = list.get(1);
                    ValueSaver offsetSaver = TextSavers.offsetSaver;
                    ComposeUtils.areEqual(offsetItem, absent);
                    PackedOffset offset;
                    if (offsetItem != null) {
                        // The offset at index 1 is restored with the offset saver and is required
                        // to be non-null.
                        offset = (PackedOffset) offsetSaver.restore.convert(offsetItem);
                    } else {
                        offset = null;
                    }
                    offset.getClass();
                    long offsetValue = offset.packed;
                    Object radiusItem = list.get(2);
                    if (radiusItem != null) {
                        // The blur radius at index 2 must be a non-null Float. Otherwise result
                        // stays null and the next check throws.
                        blurRadius = (Float) radiusItem;
                        result = blurRadius;
                    }
                    result.getClass();
                    float radius = blurRadius.floatValue();
                    // Constructor order is radius, color, offset, which differs from the saved
                    // list order of color, offset, radius.
                    return new ShadowSpec(radius, colorValue, offsetValue);
                }
            default:
                {
                    input.getClass();
                    // Any type code not handled above expects a boxed Integer and wraps it in an
                    // IntStyleValue.
                    int value = (Integer) input;
                    return new IntStyleValue(value);
                }
        }
        // Reached only from code 19, which returns the input unchanged, and code 20, which returns
        // the rebuilt link style set.
        return input;
    }
}
