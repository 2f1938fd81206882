/*
 * Builds a fixed catalogue of camera and device features once, when the class is first
 * initialized, and exposes it three ways: the ordered feature list, the combined list of setting
 * keys those features need, and a name-to-feature map that findFeature reads. The static block has
 * to run in the shown order, because allKeys and featuresByName are both derived from features
 * after that list is built. The three fields are final, so each is assigned exactly once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class FeatureRegistry {
   /**
    * Twelve ActionDefinitions in a set order, and that order also sets the order of allKeys and of
    * featuresByName.
    */
   public static final List features;
   /**
    * Each setting key named by any feature's action type, listed once even when several features
    * require it.
    */
   public static final List allKeys;
   /**
    * Maps each feature name to its definition in list order; because the shown names are distinct,
    * it holds every feature.
    */
   public static final LinkedHashMap featuresByName;

   static {
      // defaultCode is reused by camera_lens, stream, capture_photo, recording, siren and
      // detection, while each of the other six codes belongs to exactly one feature.
      ByteCode defaultCode = new ByteCode((byte)10);
      ByteCode exposureCode = new ByteCode((byte)11);
      ByteCode evCode = new ByteCode((byte)12);
      ByteCode zoomCode = new ByteCode((byte)13);
      ByteCode fpsCode = new ByteCode((byte)14);
      ByteCode torchCode = new ByteCode((byte)15);
      ByteCode nightVisionCode = new ByteCode((byte)16);
      // Each ParamSpec carries a name, a type, numeric bounds (null for BOOL and STRING
      // parameters), a flag, a default string and, for night_vision only, the allowed values off,
      // auto and on. For example, camera_ev spans -12 to 12, camera_fps spans 1 to 120 with
      // default 24, and recording's duration allows up to 86400. capture_photo is the only ONESHOT
      // feature, and torch is the only one given a compose function; all the others pass null.
      features = StreamBuilder.of(new ActionDefinition[]{new ActionDefinition("camera_exposure", StreamBuilder.of(new ParamSpec[]{new ParamSpec("iso", ParamType.INT, 0.0D, 10000.0D, true, "0", (List)null, 128), new ParamSpec("exposure_time_ms", ParamType.FLOAT, 0.0D, 1000.0D, true, "0", (List)null, 128)}), UpdateMode.STATEFUL, exposureCode, (ComposeFunction1)null, StreamBuilder.single((Object)SettingDefault.DEFAULT), new ListActionType(StreamBuilder.of(new KeyRequirement[]{new KeyRequirement(CaptureParameter.ISO, true), new KeyRequirement(CaptureParameter.EXPOSURE_TIME_MS, true)})), "camera", "exposure", 144), new ActionDefinition("camera_ev", StreamBuilder.single((Object)(new ParamSpec("index", ParamType.INT, -12.0D, 12.0D, false, "0", (List)null, 192))), UpdateMode.STATEFUL, evCode, (ComposeFunction1)null, StreamBuilder.single((Object)SettingDefault.DEFAULT), new ListActionType(StreamBuilder.single((Object)(new KeyRequirement(CaptureParameter.EV_INDEX, false)))), "camera", "tonality", 144), new ActionDefinition("camera_zoom", StreamBuilder.single((Object)(new ParamSpec("ratio", ParamType.FLOAT, 1.0D, 10.0D, false, "1", (List)null, 192))), UpdateMode.STATEFUL, zoomCode, (ComposeFunction1)null, StreamBuilder.single((Object)SettingDefault.DEFAULT), new ListActionType(StreamBuilder.single((Object)(new KeyRequirement(CaptureParameter.ZOOM_RATIO, false)))), "camera", "zoom", 144), new ActionDefinition("camera_fps", StreamBuilder.single((Object)(new ParamSpec("fps", ParamType.INT, 1.0D, 120.0D, false, "24", (List)null, 192))), UpdateMode.STATEFUL, fpsCode, (ComposeFunction1)null, StreamBuilder.single((Object)SettingDefault.DEFAULT), new ListActionType(StreamBuilder.single((Object)(new KeyRequirement(CaptureParameter.FRAME_RATE, false)))), "camera", "speed", 144), new ActionDefinition("camera_lens", StreamBuilder.single((Object)(new ParamSpec("index", ParamType.INT, 0.0D, 8.0D, false, "0", (List)null, 192))), UpdateMode.STATEFUL, defaultCode, (ComposeFunction1)null, StreamBuilder.single((Object)LensCapability.INSTANCE), new ListActionType(StreamBuilder.single((Object)(new KeyRequirement(CaptureParameter.LENS_INDEX, false)))), "camera", "lens", 16), new ActionDefinition("night_vision", StreamBuilder.single((Object)(new ParamSpec("mode", ParamType.STRING, (Double)null, (Double)null, false, "off", StreamBuilder.of(new String[]{"off", "auto", "on"}), 64))), UpdateMode.STATEFUL, nightVisionCode, (ComposeFunction1)null, StreamBuilder.single((Object)SettingDefault.DEFAULT), new ListActionType(StreamBuilder.single((Object)(new KeyRequirement(CaptureParameter.NIGHT_VISION, false)))), "camera", "nightlight", 144), new ActionDefinition("torch", StreamBuilder.of(new ParamSpec[]{new ParamSpec("enabled", ParamType.BOOL, (Double)null, (Double)null, false, "true", (List)null, 192), new ParamSpec("strength", ParamType.INT, 1.0D, 8.0D, true, "", (List)null, 192)}), UpdateMode.STATEFUL, torchCode, new ActionDispatcher2((byte)3), StreamBuilder.single((Object)SettingDefault.DEFAULT), new ListActionType(StreamBuilder.of(new KeyRequirement[]{new KeyRequirement(CaptureParameter.TORCH_ENABLED, false), new KeyRequirement(CaptureParameter.TORCH_STRENGTH, true)})), "light_sound", "torch", 128), new ActionDefinition("stream", StreamBuilder.single((Object)(new ParamSpec("enabled", ParamType.BOOL, (Double)null, (Double)null, false, "true", (List)null, 192))), UpdateMode.STATEFUL, defaultCode, (ComposeFunction1)null, StreamBuilder.single((Object)StreamCapability.INSTANCE), new ListActionType(StreamBuilder.single((Object)(new KeyRequirement(CaptureParameter.STREAM_RUNNING, false)))), "stream_capture", "broadcast", 144), new ActionDefinition("capture_photo", DefaultRtcConfig.DEFAULT, UpdateMode.ONESHOT, defaultCode, (ComposeFunction1)null, StreamBuilder.single((Object)PhotoCapability.INSTANCE), ActionTypes.CAPTURE, "stream_capture", "camera", 144), new ActionDefinition("recording", StreamBuilder.of(new ParamSpec[]{new ParamSpec("enabled", ParamType.BOOL, (Double)null, (Double)null, false, "true", (List)null, 192), new ParamSpec("duration_seconds", ParamType.INT, 0.0D, 86400.0D, true, "0", (List)null, 192)}), UpdateMode.STATEFUL, defaultCode, (ComposeFunction1)null, StreamBuilder.single((Object)RecordingCapability.INSTANCE), ActionTypes.RECORD, "stream_capture", "videocam", 144), new ActionDefinition("siren", StreamBuilder.of(new ParamSpec[]{new ParamSpec("enabled", ParamType.BOOL, (Double)null, (Double)null, false, "true", (List)null, 192), new ParamSpec("duration_seconds", ParamType.INT, 0.0D, 3600.0D, true, "", (List)null, 192)}), UpdateMode.STATEFUL, defaultCode, (ComposeFunction1)null, StreamBuilder.single((Object)SirenCapability.INSTANCE), ActionTypes.SIREN, "light_sound", "siren", 144), new ActionDefinition("detection", StreamBuilder.of(new ParamSpec[]{new ParamSpec("motion_enabled", ParamType.BOOL, (Double)null, (Double)null, true, "", (List)null, 192), new ParamSpec("sound_enabled", ParamType.BOOL, (Double)null, (Double)null, true, "", (List)null, 192)}), UpdateMode.STATEFUL, defaultCode, (ComposeFunction1)null, StreamBuilder.single((Object)MotionCapability.INSTANCE), new ListActionType(StreamBuilder.of(new KeyRequirement[]{new KeyRequirement(CaptureParameter.MOTION_ENABLED, true), new KeyRequirement(CaptureParameter.SOUND_ENABLED, true)})), "detection", "radar", 144)});

      // Distinct setting keys of all features, in first-seen order.
      ArrayList keys = new ArrayList();
      // Walks features in list order, so keys from earlier features come first in allKeys.
      Iterator featureIterator = features.iterator();
      while(featureIterator.hasNext()) {
         CollectionHelpers.addAll(((ActionDefinition)featureIterator.next()).actionType.settingKeys(), keys);
      }
      // Passing through a set drops a key that more than one feature requires, and the result is
      // then turned back into a list.
      allKeys = IterableHelpers.toList(IterableHelpers.toMutableSet(keys));

      Iterable featureList = features;
      // Sizes the map from the feature count, with 10 as the fallback argument; the next line
      // raises any result below 16 to 16.
      int capacity = MapHelpers.mapCapacity(SizeHelpers.collectionSizeOrDefault(featureList, 10));
      LinkedHashMap byName = new LinkedHashMap(capacity < 16 ? 16 : capacity);

      for(Object feature : featureList) {
         // A repeated name would replace the earlier entry here while both definitions stayed in
         // features.
         byName.put(((ActionDefinition)feature).name, feature);
      }

      featuresByName = byName;
   }

   /**
    * Looks the name up in featuresByName and returns null for an unknown or null name.
    */
   public static final ActionDefinition findFeature(String name) {
      return (ActionDefinition)featuresByName.get(name);
   }
}
