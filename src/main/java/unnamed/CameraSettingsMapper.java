/*
 * Translates between the remote settings DTO and the local CameraSettings model in both
 * directions. toSettings parses the enum-valued string fields by comparing them with each
 * constant's name() and narrows double values to float. diffToUpdate compares an old and new
 * CameraSettings through the selectors in settingSpecs and, when anything differs, builds a full
 * RemoteCameraSettings in which each changed key takes the new value and the rest keep the current
 * remote value. The keys in settingSpecs and the string keys tested in diffToUpdate must stay
 * identical, or a change is detected but never copied into the update.
 */
package unnamed;

import com.zenrevan.lenscast.companion.client.dto.RemoteCameraSettings;
import com.zenrevan.lenscast.companion.client.dto.SettingsUpdate;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class CameraSettingsMapper {
    /**
     * Ordered pairs of wire key and FieldSelector; diffToUpdate invokes each selector on a
     * CameraSettings to obtain the value it compares. zoomRatio has no entry, so a change only to
     * the zoom ratio makes diffToUpdate return null.
     */
    public static final List settingSpecs;

    static {
        ByteUtils.setOf(new String[]{"torchEnabled", "torchStrength"});
        ByteUtils.setOf(new String[]{"torchEnabled", "zoomRatio"});
        settingSpecs = ArrayUtils.listOf(new ValuePair[]{
                new ValuePair("exposureCompensation", new FieldSelector((byte) 6)),
                new ValuePair("iso", new FieldSelector((byte) 17)),
                new ValuePair("exposureTime", new FieldSelector((byte) 18)),
                new ValuePair("focusMode", new FieldSelector((byte) 19)),
                new ValuePair("focusDistance", new FieldSelector((byte) 20)),
                new ValuePair("whiteBalance", new FieldSelector((byte) 7)),
                new ValuePair("colorTemperature", new FieldSelector((byte) 8)),
                new ValuePair("frameRate", new FieldSelector((byte) 9)),
                new ValuePair("resolution", new FieldSelector((byte) 10)),
                new ValuePair("stabilization", new FieldSelector((byte) 11)),
                new ValuePair("hdrMode", new FieldSelector((byte) 12)),
                new ValuePair("sceneMode", new FieldSelector((byte) 13)),
                new ValuePair("nightVisionMode", new FieldSelector((byte) 14)),
                new ValuePair("outputRotation", new FieldSelector((byte) 15)),
                new ValuePair("orientationLocked", new FieldSelector((byte) 16))
        });
    }

    // Enum names that match no constant fall back to the defaults.
    public static CameraSettings toSettings(RemoteCameraSettings settings) {
        int exposureCompensation = settings.exposureCompensation;
        Integer iso = settings.iso;
        Long exposureTime = settings.exposureTime;
        String str = settings.focusMode;
        FocusMode focusMode2 = FocusMode.AUTO;
        FocusMode[] values = FocusMode.values();
        int length = values.length;
        int i = 0;
        // Linear scan in declaration order; running off the end sets the result to null, which the
        // next step replaces with the default. The same pattern repeats below for white balance,
        // resolution, HDR and night vision, each with its own fallback.
        while (true) {
            if (i >= length) {
                focusMode2 = null;
                break;
            }
            FocusMode entry = values[i];
            if (Equality.areEqual(entry.name(), str)) {
                focusMode2 = entry;
                break;
            }
            i++;
        }
        FocusMode focusMode = focusMode2 == null ? FocusMode.AUTO : focusMode2;
        Double focusDistance = settings.focusDistance;
        // Narrowing keeps null as null and may round the value, for example 0.1 becomes the
        // nearest float, 0.1f.
        Float focusDistanceValue = focusDistance != null ? Float.valueOf((float) focusDistance.doubleValue()) : null;
        String whiteBalance = settings.whiteBalance;
        WhiteBalanceMode whiteBalance2 = WhiteBalanceMode.AUTO;
        WhiteBalanceMode[] values2 = WhiteBalanceMode.values();
        int length2 = values2.length;
        int i2 = 0;
        while (true) {
            if (i2 >= length2) {
                whiteBalance2 = null;
                break;
            }
            WhiteBalanceMode entry2 = values2[i2];
            if (Equality.areEqual(entry2.name(), whiteBalance)) {
                whiteBalance2 = entry2;
                break;
            }
            i2++;
        }
        if (whiteBalance2 == null) {
            whiteBalance2 = WhiteBalanceMode.AUTO;
        }
        // zoomRatio is a primitive on the DTO, so it is narrowed directly with no null case.
        float zoomRatio = (float) settings.zoomRatio;
        String resolution = settings.resolution;
        // For example, a resolution string "1080p" matches no constant name and ends as FHD_1080P,
        // the same value this variable starts with.
        Resolution resolution2 = Resolution.FHD_1080P;
        Resolution[] values3 = Resolution.values();
        int length3 = values3.length;
        int i3 = 0;
        while (true) {
            if (i3 >= length3) {
                resolution2 = null;
                break;
            }
            Resolution entry3 = values3[i3];
            if (Equality.areEqual(entry3.name(), resolution)) {
                resolution2 = entry3;
                break;
            }
            i3++;
        }
        if (resolution2 == null) {
            resolution2 = Resolution.FHD_1080P;
        }
        String hdrMode = settings.hdrMode;
        HdrMode hdrMode2 = HdrMode.OFF;
        HdrMode[] values4 = HdrMode.values();
        int length4 = values4.length;
        int i4 = 0;
        while (true) {
            if (i4 >= length4) {
                hdrMode2 = null;
                break;
            }
            HdrMode entry4 = values4[i4];
            if (Equality.areEqual(entry4.name(), hdrMode)) {
                hdrMode2 = entry4;
                break;
            }
            i4++;
        }
        if (hdrMode2 == null) {
            hdrMode2 = HdrMode.OFF;
        }
        String nightVisionMode = settings.nightVisionMode;
        NightVisionMode nightVisionMode2 = NightVisionMode.OFF;
        NightVisionMode[] values5 = NightVisionMode.values();
        int length5 = values5.length;
        int i5 = 0;
        while (true) {
            if (i5 >= length5) {
                nightVisionMode2 = null;
                break;
            }
            NightVisionMode entry5 = values5[i5];
            if (Equality.areEqual(entry5.name(), nightVisionMode)) {
                nightVisionMode2 = entry5;
                break;
            }
            i5++;
        }
        if (nightVisionMode2 == null) {
            nightVisionMode2 = NightVisionMode.OFF;
        }
        // The last argument marks the constructor parameters left at their defaults.
        return new CameraSettings(exposureCompensation, iso, exposureTime, focusMode, focusDistanceValue, whiteBalance2, settings.colorTemperature, zoomRatio, settings.frameRate, resolution2, settings.sceneMode, settings.stabilization, hdrMode2, nightVisionMode2, settings.outputRotation, settings.orientationLocked, 147456);
    }

    // Changed settings come from newSettings, the rest (and always the zoom ratio) from currentRemote.
    public static SettingsUpdate diffToUpdate(CameraSettings oldSettings, CameraSettings newSettings, RemoteCameraSettings currentRemote) {
        // Fails fast with NullPointerException when newSettings is null.
        newSettings.getClass();
        List settings = new ArrayList();
        // Collects every spec whose selected value differs between old and new, in settingSpecs
        // order.
        for (Object spec : settingSpecs) {
            ValuePair entry = (ValuePair) spec;
            if (!Equality.areEqual(entry.second.invoke(oldSettings), entry.second.invoke(newSettings))) {
                settings.add(spec);
            }
        }
        // No differing field means there is nothing to send, so callers receive null instead of an
        // update.
        if (settings.isEmpty()) {
            return null;
        }
        // Extracts just the keys of the changed specs and turns them into a set for the membership
        // tests below.
        List changedKeyList = new ArrayList(CollectionUtils.collectionSizeOrDefault(settings, 10));
        int size = settings.size();
        for (int i = 0; i < size; i++) {
            changedKeyList.add(((ValuePair) settings.get(i)).first);
        }
        final Set changedKeys = ByteListUtils.toSet(changedKeyList);
        // Enum fields go out as name() strings and focusDistance is widened back to Double, so a
        // stored 0.1f is sent as 0.10000000149011612 rather than 0.1. Unchanged fields are copied
        // from currentRemote, so the update carries a full settings snapshot, not only the changed
        // fields.
        return new SettingsUpdate(new RemoteCameraSettings(changedKeys.contains("exposureCompensation") ? newSettings.exposureCompensation : currentRemote.exposureCompensation, changedKeys.contains("iso") ? newSettings.iso : currentRemote.iso, changedKeys.contains("exposureTime") ? newSettings.exposureTime : currentRemote.exposureTime, changedKeys.contains("focusMode") ? newSettings.focusMode.name() : currentRemote.focusMode, changedKeys.contains("focusDistance") ? (newSettings.focusDistance != null ? Double.valueOf(newSettings.focusDistance.floatValue()) : null) : currentRemote.focusDistance, changedKeys.contains("whiteBalance") ? newSettings.whiteBalance.name() : currentRemote.whiteBalance, changedKeys.contains("colorTemperature") ? newSettings.colorTemperature : currentRemote.colorTemperature, currentRemote.zoomRatio, changedKeys.contains("frameRate") ? newSettings.frameRate : currentRemote.frameRate, changedKeys.contains("resolution") ? newSettings.resolution.name() : currentRemote.resolution, changedKeys.contains("stabilization") ? newSettings.stabilization : currentRemote.stabilization, changedKeys.contains("hdrMode") ? newSettings.hdrMode.name() : currentRemote.hdrMode, changedKeys.contains("sceneMode") ? newSettings.sceneMode : currentRemote.sceneMode, changedKeys.contains("nightVisionMode") ? newSettings.nightVisionMode.name() : currentRemote.nightVisionMode, changedKeys.contains("outputRotation") ? newSettings.outputRotation : currentRemote.outputRotation, changedKeys.contains("orientationLocked") ? newSettings.orientationLocked : currentRemote.orientationLocked), null, 2, null);
    }
}
