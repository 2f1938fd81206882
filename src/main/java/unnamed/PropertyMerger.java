/*
 * Two-argument function whose id byte picks one of many unrelated behaviours: merging property
 * values, folding coroutine context elements, writing settings into a preferences editor, and
 * producing saveable lists for UI state. The first argument is the accumulator, editor or scope
 * and the second the incoming value. Each case casts both to the types it expects, so a mismatch
 * throws ClassCastException. Editor-writing cases return q67.a after putting or removing keys.
 */
package unnamed;

import android.util.Log;

import com.zenrevan.lenscast.automation.schedule.AutomationRule;
import com.zenrevan.lenscast.data.MotionZoneJson;
import com.zenrevan.lenscast.data.StreamAuthSettings;
import com.zenrevan.lenscast.streaming.model.WebUiColumnDto;
import com.zenrevan.lenscast.streaming.model.WebUiLayoutDto;
import com.squareup.moshi.JsonAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class PropertyMerger implements SuspendFunction2 {
    /**
     * Chooses the branch in invoke; any value not listed there falls to the default case.
     */
    public final byte id;

    public PropertyMerger(final byte id) {
        this.id = id;
    }

    @Override
    public final Object invoke(final Object parent, final Object ignored) {
        final Object _parent = parent;
        final byte id = this.id;
        // Fallback stored by cases 12 and 16, because s is replaced only after toJson succeeds.
        String s = "[]";
        final Object u = null;
        final q67 unit = q67.a;
        switch (id) {
            case 0 -> {
                // A null left returns right itself; otherwise a new list holds left's items then
                // right's, so [a] and [b, c] give [a, b, c] without changing either input.
                final List left = (List) _parent;
                final List right = (List) ignored;
                final List list;
                if (left == null) {
                    list = right;
                } else {
                    list = new ArrayList(left);
                    list.addAll(right);
                }
                return list;
            }
            case 6 -> {
                // Keeps the first value; the second is only checked for null, which throws
                // NullPointerException.
                final Boolean bol = (Boolean) _parent;
                ((Boolean) ignored).getClass();
                return bol;
            }
            case 20 -> {
                // Counts thread-bound elements: other elements leave the accumulator as it is. A
                // non-Integer accumulator counts as 1, so the first match yields 2, and an Integer
                // 2 becomes 3. An accumulator of exactly 0 returns the element itself instead of a
                // count.
                final ContextElement element = (ContextElement) ignored;
                if (!(element instanceof ThreadBoundElement)) {
                    return _parent;
                }
                int n = 1;
                if (_parent instanceof final Integer count) {
                    n = count;
                }
                Object result;
                if (n == 0) {
                    result = element;
                } else {
                    result = n + 1;
                }
                return result;
            }
            case 21 -> {
                // Carries the first thread-bound element found; before one is found, a
                // thread-bound element becomes the result and anything else yields null.
                final ThreadBoundElement found = (ThreadBoundElement) _parent;
                final ContextElement element = (ContextElement) ignored;
                if (found != null) {
                    return found;
                }
                if (!(element instanceof ThreadBoundElement)) {
                    return u;
                }
                return (ThreadBoundElement) element;
            }
            case 22 -> {
                // For a thread-bound element, stores its captured state and the element at the
                // same index in the two arrays, then advances index. The arrays are never grown,
                // so more matches than slots throws ArrayIndexOutOfBoundsException.
                final ThreadStateBuffer state = (ThreadStateBuffer) _parent;
                final ContextElement element = (ContextElement) ignored;
                if (element instanceof ThreadBoundElement) {
                    final ThreadBoundElement threadElement = (ThreadBoundElement) element;
                    final CoroutineContextType context = state.context;
                    final Object captured = threadElement.captureState();
                    final Object[] values = state.values;
                    final int index = state.index;
                    values[index] = captured;
                    final ThreadBoundElement[] elements = state.elements;
                    state.index = index + 1;
                    elements[index] = threadElement;
                }
                return state;
            }
            case 7 -> {
                // Accepts only two nulls; any non-null argument is handed to
                // MappingFunction.throwClassCast.
                if (_parent != null || ignored != null) {
                    MappingFunction.throwClassCast();
                }
                return null;
            }
            case 8 -> {
                // Returns the first argument unless it is null, in which case the second is
                // returned.
                if (_parent == null) {
                    return ignored;
                }
                return _parent;
            }
            case 1 -> {
                // Like cases 3, 4 and 5, this keeps the existing value and discards the incoming
                // one.
                final TextAlignSpec x = (TextAlignSpec) _parent;
                final TextAlignSpec y = (TextAlignSpec) ignored;
                return x;
            }
            case 2 -> {
                final String first = (String) _parent;
                final String second = (String) ignored;
                // This property has no merge rule, so any call that reaches this case throws.
                throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");
            }
            case 3 -> {
                final PropertyToken first = (PropertyToken) _parent;
                final PropertyToken second = (PropertyToken) ignored;
                return first;
            }
            case 4 -> {
                final PropertyMarker first = (PropertyMarker) _parent;
                final PropertyMarker second = (PropertyMarker) ignored;
                return first;
            }
            case 23 -> {
                final SaveScope scope = (SaveScope) _parent;
                final vy6 position = (vy6) ignored;
                return ArrayUtils.listOf(position.c.floatValue(), position.d.floatValue(), position.a, position.a());
            }
            case 24 -> {
                final SaveScope scope = (SaveScope) _parent;
                final AnimatedRange range = (AnimatedRange) ignored;
                // Saves the range as three floats in the order initialValue, firstState,
                // secondState.
                return ArrayUtils.listOf(new Float[]{
                        range.initialValue, range.firstState.floatValue(), range.secondState.floatValue()});
            }
            case 5 -> {
                final InputEvent2 first = (InputEvent2) _parent;
                final InputEvent2 second = (InputEvent2) ignored;
                return first;
            }
            case 9 -> {
                // Orders two nodes by their sortKey config value, treating a missing value as 0;
                // 2.5 against a missing value compares 2.5 with 0.0 and returns 1.
                final TraversalNode ancestor = (TraversalNode) _parent;
                final TraversalNode other = (TraversalNode) ignored;
                final Object zero = 0.0F;
                final PropertyKey e = PropertyKeys.sortKey;
                final Object first = ancestor.config.values.get(e);
                final float floatValue = ((Number) (first == null ? zero : first)).floatValue();
                final Object g = other.config.values.get(e);
                final int compare = Float.compare(floatValue, ((Number) (g != null ? g : zero)).floatValue());
                return compare;
            }
            case 10 -> {
                final PreferencesEditor editor = (PreferencesEditor) _parent;
                final Set set = (Set) ignored;
                editor.getClass();
                set.getClass();
                // Stores the whole set as one joined string under joinedSetKey.
                editor.put(CoroutineBuilders.joinedSetKey, StringSets.join(set));
                return unit;
            }
            case 11 -> {
                final PreferencesEditor editor = (PreferencesEditor) _parent;
                final WebUiLayoutDto safe = (WebUiLayoutDto) ignored;
                editor.getClass();
                safe.getClass();
                final PreferenceKey preferenceKey = CoroutineBuilders.webUiLayoutKey;
                Object o;
                // Any Throwable from normalizing or encoding is wrapped in ResultFailure instead
                // of escaping, so the editor still receives a string.
                try {
                    o = ((JsonAdapter) Defaults.layoutAdapter.getValue()).toJson(StreamingUtils.normalizeLayout(safe));
                } catch (Throwable ex) {
                    o = new ResultFailure(ex);
                }
                // On a serialization failure the default layout is stored instead
                editor.put(preferenceKey, (String) (ResultUtils.exceptionOrNull(o) != null
                        ? ((JsonAdapter) Defaults.layoutAdapter.getValue()).toJson(new WebUiLayoutDto(1, 0L, "default",
                        new WebUiColumnDto(320, "default", false), ListFactory.emptyList(), DefaultRtcConfig.instance))
                        : o));
                return unit;
            }
            case 12 -> {
                final PreferencesEditor editor = (PreferencesEditor) _parent;
                final List rules = (List) ignored;
                editor.getClass();
                rules.getClass();
                final PreferenceKey preferenceKey = CoroutineBuilders.automationRulesKey;
                try {
                    // Rules are sanitized first, and any rule with a null id is copied with a
                    // fresh random UUID so each stored rule has an id; an Exception anywhere here
                    // is logged and s keeps its fallback.
                    final ArrayList sanitized = ContentKeys.sanitize(rules);
                    final ArrayList withIds = new ArrayList(CollectionUtils.sizeOrDefault(sanitized, 10));
                    for (Object o : sanitized) {
                        String ruleId = ((AutomationRule) o).id;
                        if (ruleId == null) {
                            ruleId = UUID.randomUUID().toString();
                            ruleId.getClass();
                        }
                        withIds.add(AutomationRule.copy((AutomationRule) o, ruleId, null, false, null, 0, 0, null, null, null, 0, null, 0, null, null, 16382));
                    }
                    s = ((JsonAdapter) Defaults.automationRulesAdapter.getValue()).toJson(withIds);
                } catch (Exception ex) {
                    Log.e("SettingsDataStore", "Failed to serialize automation rules", ex);
                }
                editor.put(preferenceKey, s);
                return unit;
            }
            case 13 -> {
                final PreferenceKey credentialSecretKey = CoroutineBuilders.credentialSecretKey;
                final PreferenceKey credentialIdKey = CoroutineBuilders.credentialIdKey;
                final PreferencesEditor editor = (PreferencesEditor) _parent;
                final StreamAuthSettings streamAuthSettings = (StreamAuthSettings) ignored;
                editor.getClass();
                streamAuthSettings.getClass();
                final String credentialSecret = streamAuthSettings.credentialSecret;
                final String credentialId = streamAuthSettings.credentialId;
                final String accessToken = streamAuthSettings.accessToken;
                // The enabled flag and username are written on every call; the access token is put
                // when non-empty and removed when empty.
                StreamingUtils.putBooleanValue(editor, CoroutineBuilders.authEnabledKey, streamAuthSettings.enabled);
                editor.put(CoroutineBuilders.authUsernameKey, streamAuthSettings.username);
                final String password = streamAuthSettings.password;
                // An empty password leaves the stored one untouched
                if (password.length() > 0) {
                    editor.put(CoroutineBuilders.authPasswordKey, password);
                }
                if (accessToken.length() > 0) {
                    editor.put(CoroutineBuilders.accessTokenKey, accessToken);
                } else {
                    editor.remove(CoroutineBuilders.accessTokenKey);
                }
                // Credential id and secret are stored only as a pair: if either is null or empty,
                // both keys are removed.
                if (credentialId != null && credentialId.length() != 0 && credentialSecret != null && credentialSecret.length() != 0) {
                    editor.put(credentialIdKey, credentialId);
                    editor.put(credentialSecretKey, credentialSecret);
                } else {
                    editor.remove(credentialIdKey);
                    editor.remove(credentialSecretKey);
                }
                return unit;
            }
            case 14 -> {
                final PreferencesEditor editor = (PreferencesEditor) _parent;
                final VideoProfile videoProfile = (VideoProfile) ignored;
                editor.getClass();
                videoProfile.getClass();
                editor.put(CoroutineBuilders.videoProfileKey, videoProfile.preferenceValue());
                return unit;
            }
            case 15 -> {
                final PreferencesEditor editor = (PreferencesEditor) _parent;
                final VideoCodec videoCodec = (VideoCodec) ignored;
                editor.getClass();
                videoCodec.getClass();
                editor.put(CoroutineBuilders.videoCodecKey, videoCodec.preferenceValue());
                return unit;
            }
            case 16 -> {
                final PreferencesEditor editor = (PreferencesEditor) _parent;
                final List zones = (List) ignored;
                editor.getClass();
                zones.getClass();
                final PreferenceKey preferenceKey = CoroutineBuilders.motionZonesKey;
                try {
                    // Each zone goes through clampZone, and the clamped id, name, enabled flag and
                    // geometry become one MotionZoneJson, so stored coordinates are the clamped
                    // ones.
                    final ArrayList list = new ArrayList(CollectionUtils.sizeOrDefault(zones, 10));
                    for (final MotionZone zone : (Iterable<MotionZone>) zones) {
                        final MotionZone defaultZone = MotionZone.defaultZone;
                        final MotionZone clamped = FlowBuilder.clampZone(zone);
                        final MotionZoneJson motionZoneJson = new MotionZoneJson(clamped.id, clamped.name,
                                Boolean.valueOf(clamped.enabled), Double.valueOf(clamped.x), Double.valueOf(clamped.y),
                                Double.valueOf(clamped.width), Double.valueOf(clamped.height));
                        list.add(motionZoneJson);
                    }
                    s = ((JsonAdapter) Defaults.motionZonesAdapter.getValue()).toJson(list);
                } catch (Exception ex) {
                    Log.e("SettingsDataStore", "Failed to serialize motion zones", ex);
                }
                editor.put(preferenceKey, s);
                return unit;
            }
            case 17 -> {
                final PreferencesEditor editor = (PreferencesEditor) _parent;
                final Set set = (Set) ignored;
                editor.getClass();
                set.getClass();
                // Like case 10 but encodes the set with StringSets.encode under encodedSetKey.
                editor.put(CoroutineBuilders.encodedSetKey, StringSets.encode(set));
                return unit;
            }
            case 18 -> {
                final SaveScope scope = (SaveScope) _parent;
                return ((TextOverflowSpec) ignored).saveValue();
            }
            case 19 -> {
                final SaveScope scope = (SaveScope) _parent;
                final OrientationState state = (OrientationState) ignored;
                // Saves a two-item list: the offset as a float and whether the current orientation
                // is Vertical.
                return ArrayUtils.listOf(state.offsetState.floatValue(),
                        ((LayoutOrientation) ((StateDelegate) state.orientation).getValue()) == LayoutOrientation.Vertical);
            }
            default -> {
                // Any other id, including values above 24, passes the first argument to
                // ContentKeys.consumer and returns unit; the second must be a q67 or null for the
                // cast to pass.
                final ValueConsumer consumer = ContentKeys.consumer;
                final q67 value = (q67) ignored;
                consumer.invoke(_parent);
                return unit;
            }
        }
    }
}
