/*
 * Implements a one-argument function whose behavior is fixed by an opcode byte chosen at
 * construction; invoke casts the input to the type that opcode expects and returns a derived
 * value. Opcodes 2 to 7 measure how far the cursor in a TextCursorState must move to reach the
 * previous or next character, word or line boundary, and return that distance as a TextSpan, or
 * null when there is no boundary. Other opcodes rebuild saved objects from lists, format a byte as
 * hex, update event or animation state, or simply return UnitValue.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class ValueMapper implements ComposeFunction1 {
    /**
     * Any value outside 0 to 28 takes the default branch.
     */
    public final byte opcode;

    /**
     * The argument is not stored; this constructor always gives opcode 15, which releases its
     * input.
     */
    public ValueMapper(SelectionSpec mapper) {
        this.opcode = 15;
    }

    public ValueMapper(byte opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.opcode) {
            default:
                DensityInfo density = (DensityInfo) input;
                return UnitValue.INSTANCE;
            case 0:
                ((Integer) input).intValue();
                return EmptyEntry.INSTANCE;
            case 1:
                Event event = (Event) input;
                return UnitValue.INSTANCE;
            case 2:
                TextCursorState layout = (TextCursorState) input;
                String text = layout.value.text;
                // The low 32 bits of the packed selection serve as the cursor offset.
                long packedValue = layout.selection;
                int stable2 = PackedRange.STABLE;
                int intValue = (int) (packedValue & 0xffffffffL);
                int previous = -1;
                // At offset 0, previous stays -1 and the result is null.
                if (intValue > 0) {
                    GraphemeFinder finder = Bits.breakFinder();
                    if (finder != null) {
                        // When the finder has no preceding boundary, or there is no finder, the
                        // cursor moves back one code point; a cursor at 5 after a surrogate pair
                        // at 3-4 gives 3, so the distance is 2.
                        previous = finder.precedingBoundary(text, intValue - 1);
                        if (previous < 0) {
                            previous = intValue > 0 ? text.offsetByCodePoints(intValue, -1) : -1;
                        }
                    } else {
                        previous = intValue > 0 ? text.offsetByCodePoints(intValue, -1) : -1;
                    }
                }
                // The first TextSpan value counts characters before the cursor: cursor 7 with a
                // boundary at 6 gives TextSpan(1, 0).
                TextSpan span = previous != -1 ? new TextSpan((int) (layout.selection & 0xffffffffL) - previous, 0) : null;
                return span;
            case 3:
                TextCursorState layout2 = (TextCursorState) input;
                String str = layout2.value.text;
                long selection2 = layout2.selection;
                int stable3 = PackedRange.STABLE;
                // nextOffset gives -1 when there is no next position; cursor 4 with next 6 yields
                // TextSpan(0, 2).
                int next = Bits.nextOffset((int) (selection2 & 0xffffffffL), str);
                TextSpan span2 = next != -1 ? new TextSpan(0, next - ((int) (layout2.selection & 0xffffffffL))) : null;
                return span2;
            case 4:
                TextCursorState layout3 = (TextCursorState) input;
                // A null boundary means there is no previous word, and null is returned.
                Number number = layout3.previousWordBoundary();
                TextSpan span3 = null;
                if (number != null) {
                    int boundary = number.intValue();
                    int stable4 = PackedRange.STABLE;
                    span3 = new TextSpan((int) (layout3.selection & 0xffffffffL) - boundary, 0);
                }
                return span3;
            case 5:
                TextCursorState layout4 = (TextCursorState) input;
                Number number2 = layout4.nextWordBoundary();
                if (number2 != null) {
                    int boundary2 = number2.intValue();
                    int stable5 = PackedRange.STABLE;
                    return new TextSpan(0, boundary2 - ((int) (layout4.selection & 0xffffffffL)));
                }
                return null;
            case 6:
                TextCursorState layout5 = (TextCursorState) input;
                // Same shape as the word case, using line boundaries.
                Number number3 = layout5.previousLineBoundary();
                TextSpan span4 = null;
                if (number3 != null) {
                    int boundary3 = number3.intValue();
                    int stable6 = PackedRange.STABLE;
                    span4 = new TextSpan((int) (layout5.selection & 0xffffffffL) - boundary3, 0);
                }
                return span4;
            case 7:
                TextCursorState layout6 = (TextCursorState) input;
                Number number4 = layout6.nextLineBoundary();
                if (number4 != null) {
                    int boundary4 = number4.intValue();
                    int stable7 = PackedRange.STABLE;
                    return new TextSpan(0, boundary4 - ((int) (layout6.selection & 0xffffffffL)));
                }
                return null;
            case 8:
                List list = (List) input;
                Object saver = DragState.SAVER;
                // The saved list holds the position as a Float at index 0 and the orientation as a
                // Boolean at index 1; a null entry fails at getClass with NullPointerException.
                Object second = list.get(1);
                second.getClass();
                boolean vertical = ((Boolean) second).booleanValue();
                ScrollAxis axis = vertical ? ScrollAxis.Vertical : ScrollAxis.Horizontal;
                Object first = list.get(0);
                first.getClass();
                return new DragState(axis, ((Float) first).floatValue());
            case 9:
                DispatchEvent dispatchEvent = (DispatchEvent) input;
                break;
            case 10:
                // Returns true only for a null input.
                return Boolean.valueOf(((Rect2) input) == null);
            case 11:
                List list2 = (List) input;
                break;
            case 12:
                WindowInfo windowInfo = (WindowInfo) input;
                break;
            case 13:
                List list5 = (List) input;
                break;
            case 14:
                WindowInfo windowInfo2 = (WindowInfo) input;
                break;
            case 15:
                ((Releasable) input).release();
                break;
            case 16:
                Event event2 = (Event) input;
                break;
            case 17:
                SemanticsHelper.setIndex((Event) input, 0);
                break;
            case 18:
                SemanticsHelper.clear((Event) input);
                break;
            case 19:
                Event event3 = (Event) input;
                break;
            case 20:
                List list3 = (List) input;
                // The fourth entry is optional; the flag is 1 only when it is present and equal to
                // Integer 1. For example, [2, 5, true] gives SelectionSpec(2, 5, 0, true).
                int flag = list3.size() > 3 && Equality.areEqual(list3.get(3), Integer.valueOf(1)) ? 1 : 0;
                Object start = list3.get(0);
                start.getClass();
                Object end = list3.get(1);
                end.getClass();
                Object enabled = list3.get(2);
                enabled.getClass();
                return new SelectionSpec(((Integer) start).intValue(), ((Integer) end).intValue(), flag, ((Boolean) enabled).booleanValue());
            case 21:
                Byte b = (Byte) input;
                b.byteValue();
                // Gives two uppercase hex digits; byte 10 gives "0A", and a negative byte such as
                // -1 gives "FF".
                return String.format(Locale.US, "%02X", Arrays.copyOf(new Object[]{b}, 1));
            case 22:
                SemanticsHelper.setState((Event) input, 1);
                break;
            case 23:
                List list4 = (List) input;
                Object tripleSaver = FloatTriple.SAVER;
                // Each of the three entries can be any Number subtype and is converted with
                // floatValue.
                return new FloatTriple(((Number) list4.get(0)).floatValue(), ((Number) list4.get(1)).floatValue(), ((Number) list4.get(2)).floatValue());
            case 24:
                OwnerHandle owner = (OwnerHandle) input;
                owner.getClass();
                return UnitValue.INSTANCE;
            case 25:
                IntCursor cursor = (IntCursor) input;
                cursor.getClass();
                return Boolean.valueOf(cursor.hasNext());
            case 26:
                AnimationEngine engine = (AnimationEngine) input;
                // The observer may change engine.duration, so the old value is captured first and
                // compared afterwards.
                long oldDuration = engine.duration;
                EngineObserver observer = engine.observer;
                if (observer != null) {
                    observer.onChanged(engine, ChangeKind.DURATION, engine.state);
                }
                long newDuration = engine.duration;
                if (oldDuration != newDuration) {
                    DurationTracker tracker = engine.tracker;
                    if (tracker != null) {
                        // If more time has already elapsed than the new duration allows, the
                        // animation restarts. Otherwise it keeps running with the new duration;
                        // without a target, remaining becomes (1 - curve(0)) * duration, rounded,
                        // so curve(0) = 0.25 and duration 400 give 300.
                        if (tracker.elapsed > newDuration) {
                            engine.restart();
                        } else {
                            tracker.duration = newDuration;
                            if (tracker.target == null) {
                                tracker.remaining = CaptureUtils.roundToLong((1.0d - tracker.curve.valueAt(0)) * engine.duration);
                            }
                        }
                    } else if (newDuration != 0) {
                        // With no tracker, only a non-zero new duration starts the engine.
                        engine.start();
                    }
                }
                return UnitValue.INSTANCE;
            case 27:
                IntCursor cursor2 = (IntCursor) input;
                cursor2.getClass();
                MapKeySet set = new MapKeySet();
                // Each row's column 0 is truncated from long to int and added to the set, which is
                // then turned into a list.
                while (cursor2.hasNext()) {
                    set.add((int) cursor2.getLong(0));
                }
                return ListFactory.build(set);
            case 28:
                FileRecord file = (FileRecord) input;
                file.getClass();
                return file.path;
        }
        // Every opcode that ends with break reaches this return of UnitValue.
        return UnitValue.INSTANCE;
    }
}
