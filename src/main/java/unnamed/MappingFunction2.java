/*
 * Serves as one single-argument function per kind code, fixed at construction, for several
 * unrelated jobs: formatting snapshot statistics as strings, joining or wrapping streaming
 * configuration values, starting or stopping a connection, testing replies, and rebuilding saved
 * values from lists. Each branch casts its argument to the type that kind expects, so an argument
 * of another type fails with a ClassCastException. Most branches return directly. Kinds 14 and 15
 * leave the switch and return the matches flag, and kind 22 falls through into kind 21 to return
 * what it built.
 */
package unnamed;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MappingFunction2
implements ComposeFunction1 {
    /**
     * Selects the branch in invoke. Because it is a byte, any value outside 0 to 28, including
     * negative ones, reaches the default branch.
     */
    public final byte kind;

    public MappingFunction2(byte by) {
        this.kind = by;
    }

    @Override
    public final Object invoke(Object throwable) {
        byte n = this.kind;
        UnitValue object = UnitValue.INSTANCE;
        Integer second = null;
        TimeRef end = null;
        String text = null;
        boolean matches = true;
        switch (n) {
            case 0: {
                SnapshotContext context = (SnapshotContext) throwable;
                context.getClass();
                Number timestampUs = context.stats.timestampUs;
                if (timestampUs != null) {
                    // Converts microseconds to seconds as a decimal string: 1500000 becomes "1.5".
                    // A missing timestamp yields "0".
                    String seconds = Double.valueOf(timestampUs.longValue() / 1E06).toString();
                    if (seconds != null) {
                        return seconds;
                    }
                }
                return "0";
            }
            case 1: {
                SnapshotContext context = (SnapshotContext) throwable;
                context.getClass();
                return String.valueOf(context.stats.frameId);
            }
            case 2: {
                SnapshotContext context = (SnapshotContext) throwable;
                context.getClass();
                return String.valueOf(context.stats.width);
            }
            case 3: {
                SnapshotContext context = (SnapshotContext) throwable;
                context.getClass();
                return String.valueOf(context.stats.height);
            }
            case 4: {
                SnapshotContext context = (SnapshotContext) throwable;
                context.getClass();
                return String.valueOf(context.sequence);
            }
            case 5: {
                SnapshotContext context = (SnapshotContext) throwable;
                context.getClass();
                // Lower-casing with Locale.ROOT gives the same mode string whatever the device
                // locale is.
                String mode = context.stats.mode.name().toLowerCase(Locale.ROOT);
                mode.getClass();
                return mode;
            }
            case 6: {
                ((UnitValue) throwable).getClass();
                return Boolean.TRUE;
            }
            case 7: {
                return new EmptyTransform();
            }
            case 8: {
                return object;
            }
            case 9: {
                RtmpConfig config = (RtmpConfig) throwable;
                config.getClass();
                // Joins the app path and the stream key with a slash, giving app/streamKey.
                return CoreUtils.join(config.app(), "/", config.streamKey);
            }
            case 10: {
                String value = (String) throwable;
                value.getClass();
                return new StringWrapper(value);
            }
            case 11: {
                RtmpConnection connection = (RtmpConnection) throwable;
                connection.getClass();
                // Kinds 11 and 12 start or stop the wrapped connection and return UnitValue.
                connection.connection.start();
                return object;
            }
            case 12: {
                RtmpConnection connection = (RtmpConnection) throwable;
                connection.getClass();
                connection.connection.stop();
                return object;
            }
            case 13: {
                String value = (String) throwable;
                value.getClass();
                return new StringWrapper(value);
            }
            case 14: {
                RtmpReply reply = (RtmpReply) throwable;
                reply.getClass();
                // Kind 14 yields true only for transaction id 1.0, and kind 15 only for 3.0. Both
                // leave the switch and return matches.
                if (reply.transactionId != 1.0) {
                    matches = false;
                }
                break;
            }
            case 15: {
                RtmpReply reply = (RtmpReply) throwable;
                reply.getClass();
                if (reply.transactionId == 3.0) {
                    break;
                }
                matches = false;
                break;
            }
            case 16: {
                RtmpReply reply = (RtmpReply) throwable;
                reply.getClass();
                // Kind 16 tests whether the reply name equals onStatus.
                return Equality.same(reply.name, "onStatus");
            }
            case 17: {
                ConfigCopier copier = (ConfigCopier) throwable;
                copier.getClass();
                return copier;
            }
            case 18: {
                Map.Entry entry = (Map.Entry) throwable;
                entry.getClass();
                // Kinds 18 and 19 read the TokenRecord stored as the entry value and return its
                // expiry and its mint sequence respectively.
                return ((TokenRecord) entry.getValue()).expiresAtMs;
            }
            case 19: {
                Map.Entry entry = (Map.Entry) throwable;
                entry.getClass();
                return ((TokenRecord) entry.getValue()).mintSeq;
            }
            case 20: {
                Map map = (Map) throwable;
                return new MapWrapper(map);
            }
            case 22: {
                throwable.getClass();
                List list = (List) throwable;
                // Restores four optional slots from list positions 0 to 3, so the list needs at
                // least four elements. A slot holding Boolean.FALSE or null is absent and gives
                // null; anything else goes through the option saver's restore function.
                Object first = list.get(0);
                ComposeFunction1 restore = (ComposeFunction1) Providers.optionSaver.restore;
                Boolean option = Boolean.FALSE;
                Option option1 = !Equality.same(first, option) && first != null ? (Option) restore.invoke(first) : null;
                Object object2 = list.get(1);
                Option option2 = !Equality.same(object2, option) && object2 != null ? (Option) restore.invoke(object2) : null;
                Object object3 = list.get(2);
                Option option3 = !Equality.same(object3, option) && object3 != null ? (Option) restore.invoke(object3) : null;
                Object object4 = list.get(3);
                Option option4 = !Equality.same(object4, option) && object4 != null ? (Option) restore.invoke(object4) : null;
                // Replaces the argument with the built quad and falls through, so kind 21's
                // identity return hands the quad back.
                throwable = new OptionQuad(option1, option2, option3, option4);
            }
            case 21:
                return throwable;
            case 23: {
                throwable.getClass();
                List list = (List) throwable;
                // Expects the list as [text, spans]. Spans are restored through the list saver
                // unless stored as FALSE or null, while the text at index 0 must be non-null or
                // the getClass check throws.
                Object spanData = list.get(1);
                SaverEntry listSaver = Providers.listSaver;
                List spans = !Equality.same(spanData, Boolean.FALSE) && spanData != null ? (List) ((ComposeFunction1) listSaver.restore).invoke(spanData) : null;
                Object textData = list.get(0);
                if (textData != null) {
                    text = (String) textData;
                }
                text.getClass();
                return new AnnotatedText(spans, text);
            }
            case 24: {
                throwable.getClass();
                int intValue = (Integer) throwable;
                return new IntBox(intValue);
            }
            case 25: {
                throwable.getClass();
                List list = (List) throwable;
                // Reads the first two entries as Number, so stored Integer or Double values both
                // convert to float.
                float floatValue = ((Number) list.get(0)).floatValue();
                float floatValue1 = ((Number) list.get(1)).floatValue();
                return new FloatPair(floatValue, floatValue1);
            }
            case 26: {
                throwable.getClass();
                List list = (List) throwable;
                // Static reads kept for class initialization
                Object defaultRange = TimeRange.defaultValue;
                Object first = list.get(0);
                TimeRefType[] types = TimeRef.types;
                ComposeFunction1 restore = Providers.timeRefSaver.restoreFunction;
                Boolean absent = Boolean.FALSE;
                Equality.same(first, absent);
                TimeRef start;
                // Both ends must be present: a null at index 0 or 1 leaves start or end null, and
                // the following getClass check throws. The restored TimeRef values become the
                // range's start and end.
                if (first != null) {
                    start = (TimeRef) restore.invoke(first);
                } else {
                    start = null;
                }
                start.getClass();
                long startValue = start.value;
                Object last = list.get(1);
                Equality.same(last, absent);
                if (last != null) {
                    end = (TimeRef) restore.invoke(last);
                }
                end.getClass();
                long endValue = end.value;
                return new TimeRange(startValue, endValue);
            }
            case 27: {
                // Static read kept for class initialization
                Object empty = TypedInt.EMPTY;
                throwable.getClass();
                int intValue = (Integer) throwable;
                return new TypedInt(intValue);
            }
            case 28: {
                throwable.getClass();
                float floatValue = (Float) throwable;
                return new FloatBox(floatValue);
            }
            // Every remaining kind reads two Integers from list positions 0 and 1, both required
            // non-null, and packs them into one long for PackedRange.
            default: {
                throwable.getClass();
                List list = (List) throwable;
                Object first = list.get(0);
                Number number;
                if (first != null) {
                    number = (Integer) first;
                } else {
                    number = null;
                }
                number.getClass();
                int intValue = number.intValue();
                Object last = list.get(1);
                if (last != null) {
                    second = (Integer) last;
                }
                second.getClass();
                long packed = Packing.packInts(intValue, second.intValue());
                return new PackedRange(packed);
            }
        }
        // Reached only by kinds 14 and 15, since every other branch returns inside the switch.
        return matches;
    }
}
