/*
 * Acts as one two-argument function whose behaviour is chosen by a kind byte. Some kinds turn
 * state objects into lists of saveable values, encoding fields through
 * SerializerDescriptors.applyOrFalse with a type key. Kinds 9 to 13 write a serialized value into
 * a Preferences store and return Unit. Kinds 15 to 18 forward an Integer to a Controller. Kinds 21
 * to 23 fold over context elements to count, find or install thread-local values. The default kind
 * marks a LayoutNode dirty.
 */
package unnamed;

import android.util.Log;

import com.zenrevan.lenscast.data.MotionZoneJson;
import com.zenrevan.lenscast.data.StreamAuthSettings;
import com.squareup.moshi.JsonAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SettingsCodec implements TwoArgFunction {
    public final byte kind;

    public SettingsCodec(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                EncodeContext context = (EncodeContext) arg1;
                PreferencesRecord record = (PreferencesRecord) arg2;
                // Builds a 14-entry list whose order fixes each field's slot. The clock reading
                // and the color both use colorKey, the time and duration both use timeKey, and the
                // sixth and seventh entries are a constant -1 and the raw label.
                return LensCastHelpers.arrayListOfItems(
                        SerializerDescriptors.applyOrFalse(new Color(record.clock.now()), SerializerDescriptors.colorKey, context),
                        SerializerDescriptors.applyOrFalse(new TimeValue(record.time), SerializerDescriptors.timeKey, context),
                        SerializerDescriptors.applyOrFalse(record.position, SerializerDescriptors.positionKey, context),
                        SerializerDescriptors.applyOrFalse(record.scale, SerializerDescriptors.scaleKey, context),
                        SerializerDescriptors.applyOrFalse(record.offset, SerializerDescriptors.offsetKey, context),
                        -1,
                        record.label,
                        SerializerDescriptors.applyOrFalse(new TimeValue(record.duration), SerializerDescriptors.timeKey, context),
                        SerializerDescriptors.applyOrFalse(record.insets, SerializerDescriptors.insetsKey, context),
                        SerializerDescriptors.applyOrFalse(record.bounds, SerializerDescriptors.boundsKey, context),
                        SerializerDescriptors.applyOrFalse(record.direction, SerializerDescriptors.directionKey, context),
                        SerializerDescriptors.applyOrFalse(new Color(record.colorArgb), SerializerDescriptors.colorKey, context),
                        SerializerDescriptors.applyOrFalse(record.spacing, SerializerDescriptors.spacingKey, context),
                        SerializerDescriptors.applyOrFalse(record.alignment, SerializerDescriptors.alignmentKey, context)
                );
            }
            case 1: {
                EncodeContext context = (EncodeContext) arg1;
                QuadTuple tuple = (QuadTuple) arg2;
                // Each of the four tuple members is encoded with the same record codec, in order.
                return LensCastHelpers.arrayListOfItems(
                        SerializerDescriptors.applyOrFalse(tuple.first, SerializerDescriptors.recordCodec, context),
                        SerializerDescriptors.applyOrFalse(tuple.second, SerializerDescriptors.recordCodec, context),
                        SerializerDescriptors.applyOrFalse(tuple.third, SerializerDescriptors.recordCodec, context),
                        SerializerDescriptors.applyOrFalse(tuple.fourth, SerializerDescriptors.recordCodec, context)
                );
            }
            case 2: {
                EncodeContext context = (EncodeContext) arg1;
                FlagCount data = (FlagCount) arg2;
                // The enabled flag goes in as is; only the count is wrapped and encoded.
                return LensCastHelpers.arrayListOfItems(
                        data.enabled,
                        SerializerDescriptors.applyOrFalse(new IntValue(data.count), LensCastHelpers.stateMapperTwo, context)
                );
            }
            case 3: {
                EncodeContext context = (EncodeContext) arg1;
                IntValue intValue = (IntValue) arg2;
                // Kinds 3, 4, 6 and 7 ignore the context and just unwrap a single held value.
                return intValue.value;
            }
            case 4: {
                EncodeContext context = (EncodeContext) arg1;
                Wrapper wrapper = (Wrapper) arg2;
                return wrapper.value;
            }
            case 5: {
                EncodeContext context = (EncodeContext) arg1;
                IntPair tuple = (IntPair) arg2;
                return LensCastHelpers.arrayListOfItems(
                        SerializerDescriptors.applyOrFalse(new IntWrapper(tuple.first), LensCastHelpers.stateMapperFive, context),
                        tuple.second
                );
            }
            case 6: {
                EncodeContext context = (EncodeContext) arg1;
                IntWrapper intWrapper = (IntWrapper) arg2;
                return intWrapper.value;
            }
            case 7: {
                EncodeContext context = (EncodeContext) arg1;
                Holder holder = (Holder) arg2;
                return holder.value.get();
            }
            case 8:
                // The auth settings' write stands in StreamAuthPreferences.
                throw new IllegalStateException("SettingsCodec kind 8 is StreamAuthPreferences.write");
            case 9: {
                PreferenceKey key = LensCastHelpers.clampToInt;
                Preferences store = (Preferences) arg1;
                ZoneConfig zone = (ZoneConfig) arg2;
                // Stores the zone's own serialized form under its key and overwrites any earlier
                // value.
                store.set(key, zone.serialize());
                return Unit.INSTANCE;
            }
            case 10: {
                PreferenceKey key = LensCastHelpers.frameCountFor;
                Preferences store = (Preferences) arg1;
                VideoCodec codec = (VideoCodec) arg2;
                store.set(key, codec.serialize());
                return Unit.INSTANCE;
            }
            case 11: {
                Preferences store = (Preferences) arg1;
                List zones = (List) arg2;
                PreferenceKey key = LensCastHelpers.motionZones;
                String json;
                try {
                    // Each zone is normalized before its fields are copied into the JSON record,
                    // so the stored JSON reflects normalized values.
                    ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(zones, 10));
                    for (MotionZone zone : (Iterable<MotionZone>) zones) {
                        MotionZone normalized = VersionExtender.normalizeZone(zone);
                        list.add(new MotionZoneJson(normalized.id, normalized.name, Boolean.valueOf(normalized.enabled), Double.valueOf(normalized.x),
                                Double.valueOf(normalized.y), Double.valueOf(normalized.width), Double.valueOf(normalized.height)));
                    }
                    json = ((JsonAdapter) SettingsJsonAdapters.motionZoneListAdapter.getValue()).toJson(list);
                } catch (Exception e) {
                    Log.e("SettingsDataStore", "Failed to serialize motion zones", e);
                    // On any serialization failure the error is logged and an empty JSON array is
                    // stored, so the key is still written.
                    json = "[]";
                }
                store.set(key, json);
                return Unit.INSTANCE;
            }
            case 12: {
                PreferenceKey key = LensCastHelpers.soundClassificationAllowedClasses;
                Preferences store = (Preferences) arg1;
                Set classes = (Set) arg2;
                // Kinds 12 and 13 store the class sets only after passing them through their
                // SoundClassFilter step.
                store.set(key, SoundClassFilter.filterAllSounds(classes));
                return Unit.INSTANCE;
            }
            case 13: {
                PreferenceKey key = LensCastHelpers.soundTriggerClasses;
                Preferences store = (Preferences) arg1;
                Set triggerClasses = (Set) arg2;
                store.set(key, SoundClassFilter.filterAlertSounds(triggerClasses));
                return Unit.INSTANCE;
            }
            case 14: {
                EncodeContext context = (EncodeContext) arg1;
                ControllerState state = (ControllerState) arg2;
                // Returns the holder's current snapshot value.
                return (StateHolder) ((SnapshotMutableState) state.holder.mutableState).getValue();
            }
            case 15: {
                Controller ctrl = (Controller) arg1;
                Integer index = (Integer) arg2;
                return ctrl.applyIndex(index);
            }
            case 16: {
                Controller ctrl = (Controller) arg1;
                Integer count = (Integer) arg2;
                return ctrl.applyCount(count);
            }
            case 17: {
                Controller ctrl = (Controller) arg1;
                Integer target = (Integer) arg2;
                return ctrl.applyTarget(target);
            }
            case 18: {
                Controller ctrl = (Controller) arg1;
                Integer limit = (Integer) arg2;
                return ctrl.applyLimit(limit);
            }
            case 19: {
                EncodeContext context = (EncodeContext) arg1;
                OrientationState state = (OrientationState) arg2;
                // Saves the orientation value together with a flag that is true only when the
                // orientation state is Vertical.
                return LensCastHelpers.asListOrEmpty(
                        state.orientation.get(),
                        ((ByteSource) ((SnapshotMutableState) state.orientationState).getValue()) == ByteSource.Vertical
                );
            }
            case 20: {
                EncodeContext context = (EncodeContext) arg1;
                TextFieldValue value = (TextFieldValue) arg2;
                return LensCastHelpers.arrayListOfItems(
                        SerializerDescriptors.applyOrFalse(value.text, SerializerDescriptors.textKey, context),
                        SerializerDescriptors.applyOrFalse(new TextRange(value.selection), SerializerDescriptors.rangeKey, context)
                );
            }
            case 21: {
                // Counts thread-local elements; returns the element itself when the count is zero.
                Object count = arg1;
                ContextElement element = (ContextElement) arg2;
                if (element instanceof ThreadLocalElement) {
                    // Traced: a non-Integer accumulator counts as 1, so the first thread-local
                    // element yields 2; an Integer 3 yields 4; elements that are not thread-local
                    // leave the accumulator unchanged.
                    int current = (count instanceof Integer) ? (Integer) count : 1;
                    return current == 0 ? element : Integer.valueOf(current + 1);
                }
                return count;
            }
            case 22: {
                ThreadLocalElement previous = (ThreadLocalElement) arg1;
                ContextElement element = (ContextElement) arg2;
                if (previous != null) {
                    return previous;
                }
                // Keeps the first thread-local element found; once one is held, later elements are
                // ignored.
                return element instanceof ThreadLocalElement ? (ThreadLocalElement) element : null;
            }
            case 23: {
                // Installs each thread-local value and records the value it replaced.
                StateAccumulator accumulator = (StateAccumulator) arg1;
                ContextElement element = (ContextElement) arg2;
                if (element instanceof ThreadLocalElement) {
                    ThreadLocalElement entry = (ThreadLocalElement) element;
                    ThreadLocal threadLocal = entry.threadLocal;
                    Object prior = threadLocal.get();
                    threadLocal.set(entry.value);
                    Object[] values = accumulator.values;
                    int index = accumulator.index;
                    // The replaced value and its element share an index. The accumulator's arrays
                    // must be sized for every thread-local element in the fold, or the writes run
                    // past their end.
                    values[index] = prior;
                    accumulator.elements[index] = entry;
                    accumulator.index++;
                }
                return accumulator;
            }
            case 24: {
                EncodeContext context = (EncodeContext) arg1;
                SliderState state = (SliderState) arg2;
                // Saves the scroll state, the held value and the step count together.
                return LensCastHelpers.asListOrEmpty(
                        state.scrollState.get(),
                        state.valueHolder.get(),
                        state.steps
                );
            }
            default: {
                LayoutNode node = (LayoutNode) arg1;
                // Any kind not listed above lands here and expects a LayoutNode as its first
                // argument.
                node.dirty = true;
                return Unit.INSTANCE;
            }
        }
    }
}
