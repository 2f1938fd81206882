/*
 * Implements a Kotlin Function1 whose behaviour is fixed by the byte kind passed to the
 * constructor, folding many small one-argument mappers into one class. The kinds form groups:
 * string cleanup through cj6.O0, packing and unpacking two floats in a long, reading typed
 * settings from an e84 object by key with fallbacks to defaults, and several that return the
 * shared q67.a value. The automation rule and motion zone readers parse JSON with Moshi adapters,
 * and on any exception they log and return an empty list. Kinds 11 and 12 always throw, and any
 * kind above 28 or below 0 releases a controller.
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
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class SettingsMapper implements Function1 {
   public final byte kind;

   public SettingsMapper(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object input) {
      byte kind = this.kind;
      // Kinds 7 and 20 return this empty list whenever no parsed list replaces it.
      Iterable items = CollectionsKt.emptyList();
      Set emptySet = x22.i;
      q67 unit = q67.a;
      // Each kind selects one of the merged mapping functions
      switch (kind) {
         case 0: {
            // Unboxes the input, so a null input throws NullPointerException here.
            int intValue = (Integer) input;
            return new RawPackParserException(intValue);
         }
         case 1:
            tv5.k((vv5) input, 3);
            return unit;
         case 2: {
            vv5 receiver = (vv5) input;
            jb3[] properties = tv5.a;
            receiver.a(sv5.e, unit);
            return unit;
         }
         case 3: {
            rg4 offset = (rg4) input;
            // The long holds x in its high 32 bits and y in its low 32 bits, in the layout kind 4
            // builds.
            long packed = offset.a;
            uj vector;
            // Skip the packed "unspecified" sentinel value
            if ((9223372034707292159L & packed) != 9205357640488583168L) {
               // The shift and cast to int keep exactly the high 32 bits, so sign extension from
               // the shift has no effect.
               float x = Float.intBitsToFloat((int) (packed >> 32));
               float y = Float.intBitsToFloat((int) (offset.a & 4294967295L));
               vector = new uj(x, y);
            } else {
               vector = oo.s0;
            }

            return vector;
         }
         case 4: {
            uj vector = (uj) input;
            float x = vector.a;
            float y = vector.b;
            // Pack both floats into a single long: x in the high bits, y in the low bits
            long packed = ((long) Float.floatToRawIntBits(x) & 4294967295L) << 32 | (long) Float.floatToRawIntBits(y) & 4294967295L;
            // The low mask matters for a negative y: the sign-extended bits of -1.0f (0xBF800000)
            // would otherwise fill the upper half and erase x. With x = 1.0f and y = 0.0f the
            // result is 0x3F80000000000000.
            return new rg4(packed);
         }
         case 5: {
            boolean isNull;
            // Returns Boolean true only for a null input.
            if (input == null) {
               isNull = true;
            } else {
               isNull = false;
            }

            return isNull;
         }
         case 6:
            ((String) input).getClass();
            return input;
         case 7: {
            e84 preferences = (e84) input;
            preferences.getClass();
            // c reads the stored value for the key; null means nothing is stored.
            String json = (String) preferences.c(CoroutineBuilders.automationRulesKey);
            // A missing or empty value returns emptyList() without parsing.
            if (json != null && json.length() != 0) {
               try {
                  Iterable parsed = (List) ((JsonAdapter) Defaults.automationRulesAdapter.getValue()).fromJson(json);
                  if (parsed == null) {
                     parsed = items;
                  }

                  // A null parse result is treated as emptyList() and normalized as an empty input.
                  int capacity = u01.s0(parsed, 10);
                  ArrayList rules = new ArrayList<>(capacity);
                  for (AutomationRule rule : (Iterable<AutomationRule>) parsed) {
                     String id = rule.id;
                     if (id != null) {
                        // An id for which cj6.s0 returns true is treated like a null id and
                        // replaced by a random UUID, so every rule leaves with a non-null id.
                        if (cj6.s0(id)) {
                           id = null;
                        }

                        if (id == null) {
                           id = UUID.randomUUID().toString();
                           id.getClass();
                        }
                     } else {
                        id = UUID.randomUUID().toString();
                        id.getClass();
                     }

                     // Each rule is copied with its resolved id and added in input order before
                     // the whole list is normalized.
                     rules.add(AutomationRule.copyWithDefaults(rule, id, null, false, null, 0, 0, null, null, null, 0, null, 0, null, null, 16382));
                  }

                  // Any exception from parsing, copying or normalizing is caught below. In that
                  // case emptyList() is returned, not a partial list.
                  items = AutomationRuleUtils.normalize(rules);
               } catch (Exception exception) {
                  // The exception is logged and swallowed, and items still holds emptyList() when
                  // it is returned.
                  Log.e("SettingsDataStore", "Failed to parse automation rules", exception);
               }
            }

            return items;
         }
         case 8: {
            String text = (String) input;
            text.getClass();
            // Kinds 15 to 19 repeat this same O0-then-toString mapping.
            return cj6.O0(text).toString();
         }
         case 9: {
            String text = (String) input;
            text.getClass();
            // cj6.P0 with '/' is applied to the O0 result.
            return cj6.P0(cj6.O0(text).toString(), '/');
         }
         case 10: {
            String text = (String) input;
            text.getClass();
            String trimmed = cj6.O0(text).toString();
            trimmed.getClass();
            String subject = cj6.O0(trimmed).toString();
            if (!jj6.d0(subject, "mailto:", true) && !jj6.d0(subject, "https://", true)) {
               return "mailto:lenscast@localhost";
            } else {
               return trimmed;
            }
         }
         case 11:
            // The stored web UI layout's read stands in UiLayoutPreferences.
            throw new IllegalStateException("SettingsMapper kind 11 is UiLayoutPreferences.read");
         // Like kind 11, this kind always throws, so no caller can get a value from it.
         case 12:
            // The auth settings' read stands in StreamAuthPreferences.
            throw new IllegalStateException("SettingsMapper kind 12 is StreamAuthPreferences.read");
         case 13: {
            e84 preferences = (e84) input;
            preferences.getClass();
            VideoProfileCompanion companion = VideoProfile.Companion;
            String stored = (String) preferences.c(CoroutineBuilders.videoProfileKey);
            companion.getClass();
            // A missing stored name, or one for which byName returns null, falls back to
            // VideoProfile.getDefault().
            VideoProfile profile = (VideoProfile) EnumLookup.byName(stored, VideoProfile.entries());
            return profile == null ? VideoProfile.getDefault() : profile;
         }
         case 14: {
            e84 preferences = (e84) input;
            preferences.getClass();
            VideoCodecCompanion companion = VideoCodec.Companion;
            String stored = (String) preferences.c(CoroutineBuilders.videoCodecKey);
            companion.getClass();
            // Falls back to VideoCodec.getDefault() in the same way as kind 13.
            VideoCodec codec = (VideoCodec) EnumLookup.byName(stored, VideoCodec.entries());
            return codec == null ? VideoCodec.getDefault() : codec;
         }
         case 15: {
            String text = (String) input;
            text.getClass();
            return cj6.O0(text).toString();
         }
         case 16: {
            String text = (String) input;
            text.getClass();
            return cj6.O0(text).toString();
         }
         case 17: {
            String text = (String) input;
            text.getClass();
            return cj6.O0(text).toString();
         }
         case 18: {
            String text = (String) input;
            text.getClass();
            return cj6.O0(text).toString();
         }
         case 19: {
            String text = (String) input;
            text.getClass();
            return cj6.O0(text).toString();
         }
         case 20: {
            e84 preferences = (e84) input;
            preferences.getClass();
            String json = (String) preferences.c(CoroutineBuilders.motionZonesKey);
            if (json != null && json.length() != 0) {
               try {
                  MotionZone defaults = MotionZone.DEFAULT;
                  Iterable parsed = (List) ((JsonAdapter) Defaults.motionZonesAdapter.getValue()).fromJson(json);
                  // Unlike kind 7, a null parse result leaves items as emptyList() directly.
                  if (parsed != null) {
                     int capacity = u01.s0(parsed, 10);
                     ArrayList zones = new ArrayList<>(capacity);
                     for (MotionZoneJson zone : (Iterable<MotionZoneJson>) parsed) {
                        String id = zone.id;
                        if (id == null) {
                           id = UUID.randomUUID().toString();
                           id.getClass();
                        }

                        String name = zone.name;
                        if (name == null) {
                           // Each missing field takes its value from MotionZone.DEFAULT; for
                           // example, {"x":0.5} gets a random id and the default name, enabled
                           // flag, y, width and height.
                           name = defaults.name;
                        }

                        Boolean storedEnabled = zone.enabled;
                        boolean enabled = storedEnabled != null ? storedEnabled.booleanValue() : defaults.enabled;
                        Double storedX = zone.x;
                        float x = (float) (storedX != null ? storedX.doubleValue() : defaults.x);
                        Double storedY = zone.y;
                        float y = (float) (storedY != null ? storedY.doubleValue() : defaults.y);
                        Double storedWidth = zone.width;
                        float width = (float) (storedWidth != null ? storedWidth.doubleValue() : defaults.width);
                        Double storedHeight = zone.height;
                        // Height stays a double until the constructor call, where it is narrowed
                        // to float like the other coordinates.
                        double height = storedHeight != null ? storedHeight.doubleValue() : defaults.height;
                        // Each zone is normalized on its own, whereas kind 7 normalizes the whole
                        // rule list at once.
                        zones.add(MotionZoneUtils.normalize(new MotionZone(id, name, enabled, x, y, width, (float) height)));
                     }

                     items = zones;
                  }
               } catch (Exception exception) {
                  Log.e("SettingsDataStore", "Failed to parse motion zones", exception);
               }
            }

            return items;
         }
         case 21: {
            e84 preferences = (e84) input;
            preferences.getClass();
            List defaultItems = ItemSets.DEFAULT_ITEMS;
            Set stored = (Set) preferences.c(CoroutineBuilders.enabledItemsKey);
            // A missing set is replaced with x22.i before ItemSets.enabledFrom sees it.
            return ItemSets.enabledFrom(stored != null ? stored : emptySet);
         }
         case 22: {
            e84 preferences = (e84) input;
            preferences.getClass();
            List defaultItems = ItemSets.DEFAULT_ITEMS;
            Set stored = (Set) preferences.c(CoroutineBuilders.itemOrderKey);
            // Reads the item order under its own key, with the same empty-set fallback as kind 21.
            return ItemSets.orderFrom(stored != null ? stored : emptySet);
         }
         case 23: {
            e84 preferences = (e84) input;
            preferences.getClass();
            // Returns the preferences object unchanged after the null check.
            return preferences;
         }
         case 24: {
            PreferencesEditor editor = (PreferencesEditor) input;
            // The editor is ignored; only the unit value is returned.
            return unit;
         }
         case 25: {
            String text = (String) input;
            text.getClass();
            // An empty string is returned as is; "hello" becomes "Hello". Locale.ROOT makes the
            // uppercasing independent of the device locale.
            if (text.length() > 0) {
               String first = String.valueOf(text.charAt(0));
               first.getClass();
               String upper = first.toUpperCase(Locale.ROOT);
               upper.getClass();
               text = upper + text.substring(1);
            }

            return text;
         }
         case 26:
            return unit;
         case 27: {
            TextSource source = (TextSource) input;
            source.getClass();
            return source.text();
         }
         case 28: {
            String text = (String) input;
            text.getClass();
            return new TextToken(text);
         }
         default: {
            // Reached for every kind outside 0 to 28; it releases the host's controller and
            // returns unit.
            ControllerHost host = (ControllerHost) input;
            host.getClass();
            host.controller.release();
            return unit;
         }
      }
   }
}
