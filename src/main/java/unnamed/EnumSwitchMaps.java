/*
 * Builds lookup tables, one per enum, that map a constant's ordinal to a fixed case number
 * starting at 1. A switch on one of these enums can then index by ordinal and branch on the stable
 * number. The tables are filled once in the static initialiser, in declaration order, and are not
 * changed afterwards. A slot for any constant not listed keeps 0, which matches none of the
 * numbered cases.
 */
package unnamed;

public abstract class EnumSwitchMaps {
   /**
    * Indexed by CameraSetting ordinal; holds 1 to 11, from EXPOSURE through TORCH.
    */
   public static final int[] $SwitchMap$unnamed$CameraSetting;
   public static final int[] $SwitchMap$unnamed$StreamActivity;
   public static final int[] $SwitchMap$unnamed$ToggleMode;
   public static final int[] $SwitchMap$unnamed$StreamProtocol;
   public static final int[] $SwitchMap$unnamed$RecordingState;
   public static final int[] $SwitchMap$unnamed$StreamStatus;
   public static final int[] $SwitchMap$unnamed$ThermalSeverity;
   public static final int[] $SwitchMap$unnamed$LayoutAxis;
   public static final int[] $SwitchMap$unnamed$ExposureOverlay;
   public static final int[] $SwitchMap$unnamed$QualityLevel;
   public static final int[] $SwitchMap$unnamed$LensSelectorType;

   static {
      // Sized from values() at class load, so every ordinal present at run time has a slot, even
      // for constants this block never names.
      int[] cameraSettings = new int[CameraSetting.values().length];
      try {
         // Each assignment has its own try, so if a named constant is absent from the enum loaded
         // at run time, only that slot is skipped and the rest of the table is still built.
         cameraSettings[CameraSetting.EXPOSURE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         cameraSettings[CameraSetting.ISO.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         cameraSettings[CameraSetting.WHITE_BALANCE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         cameraSettings[CameraSetting.FOCUS.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         cameraSettings[CameraSetting.ZOOM.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         cameraSettings[CameraSetting.HDR.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         cameraSettings[CameraSetting.RESOLUTION.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }

      try {
         cameraSettings[CameraSetting.FRAME_RATE.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }

      try {
         cameraSettings[CameraSetting.STABILIZATION.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
      }

      try {
         cameraSettings[CameraSetting.NIGHT_VISION.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
      }

      try {
         cameraSettings[CameraSetting.TORCH.ordinal()] = 11;
      } catch (NoSuchFieldError e) {
      }

      // Assigned to the static field only once every slot of the local array is set.
      $SwitchMap$unnamed$CameraSetting = cameraSettings;
      // Two entries: STREAM_ACTIVE gives 1 and STREAM_IDLE gives 2.
      int[] streamActivities = new int[StreamActivity.values().length];
      try {
         streamActivities[StreamActivity.STREAM_ACTIVE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         streamActivities[StreamActivity.STREAM_IDLE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$unnamed$StreamActivity = streamActivities;
      // The numbers follow the listing here, not the ordinals; if OFF had ordinal 0,
      // toggleModes[0] would hold 3.
      int[] toggleModes = new int[ToggleMode.values().length];
      try {
         toggleModes[ToggleMode.ON.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         toggleModes[ToggleMode.AUTO.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         toggleModes[ToggleMode.OFF.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$unnamed$ToggleMode = toggleModes;
      // WEB maps to 1 and RTSP to 2; any other protocol constant reads 0.
      int[] streamProtocols = new int[StreamProtocol.values().length];
      try {
         streamProtocols[StreamProtocol.WEB.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         streamProtocols[StreamProtocol.RTSP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$unnamed$StreamProtocol = streamProtocols;
      // RECORDING, ENABLED and DISABLED map to 1, 2 and 3.
      int[] recordingStates = new int[RecordingState.values().length];
      try {
         recordingStates[RecordingState.RECORDING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         recordingStates[RecordingState.ENABLED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         recordingStates[RecordingState.DISABLED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$unnamed$RecordingState = recordingStates;
      // LIVE, READY and OFFLINE map to 1, 2 and 3.
      int[] streamStatuses = new int[StreamStatus.values().length];
      try {
         streamStatuses[StreamStatus.LIVE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         streamStatuses[StreamStatus.READY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         streamStatuses[StreamStatus.OFFLINE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$unnamed$StreamStatus = streamStatuses;
      // Only MODERATE, SEVERE and CRITICAL get numbers; a milder severity level, if the enum has
      // one, reads 0.
      int[] thermalSeverities = new int[ThermalSeverity.values().length];
      try {
         thermalSeverities[ThermalSeverity.MODERATE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         thermalSeverities[ThermalSeverity.SEVERE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         // This CRITICAL is ThermalSeverity's constant; QualityLevel's CRITICAL gets 5 in its own
         // table.
         thermalSeverities[ThermalSeverity.CRITICAL.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$unnamed$ThermalSeverity = thermalSeverities;
      // VERTICAL maps to 1 and HORIZONTAL to 2.
      int[] layoutAxes = new int[LayoutAxis.values().length];
      try {
         layoutAxes[LayoutAxis.VERTICAL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         layoutAxes[LayoutAxis.HORIZONTAL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$unnamed$LayoutAxis = layoutAxes;
      // ZEBRA_OVER, ZEBRA_UNDER and PEAK map to 1, 2 and 3.
      int[] exposureOverlays = new int[ExposureOverlay.values().length];
      try {
         exposureOverlays[ExposureOverlay.ZEBRA_OVER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         exposureOverlays[ExposureOverlay.ZEBRA_UNDER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         exposureOverlays[ExposureOverlay.PEAK.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$unnamed$ExposureOverlay = exposureOverlays;
      // The five quality levels are numbered 1 to 5 from EXCELLENT down to CRITICAL.
      int[] qualityLevels = new int[QualityLevel.values().length];
      try {
         qualityLevels[QualityLevel.EXCELLENT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         qualityLevels[QualityLevel.GOOD.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         qualityLevels[QualityLevel.FAIR.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         qualityLevels[QualityLevel.POOR.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         qualityLevels[QualityLevel.CRITICAL.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$unnamed$QualityLevel = qualityLevels;
      // Seven lens selector kinds, numbered 1 to 7 from FRONT through CAMERA_ID.
      int[] lensSelectorTypes = new int[LensSelectorType.values().length];
      try {
         lensSelectorTypes[LensSelectorType.FRONT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         lensSelectorTypes[LensSelectorType.BACK.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         lensSelectorTypes[LensSelectorType.ULTRAWIDE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         lensSelectorTypes[LensSelectorType.WIDE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         lensSelectorTypes[LensSelectorType.ZOOM.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         lensSelectorTypes[LensSelectorType.FOCAL_MM.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         lensSelectorTypes[LensSelectorType.CAMERA_ID.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$unnamed$LensSelectorType = lensSelectorTypes;
   }
}
