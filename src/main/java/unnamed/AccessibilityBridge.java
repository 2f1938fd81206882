/*
 * Static helpers that forward calls to Android platform and AndroidX APIs without keeping any
 * state. They register and unregister back callbacks, set editor and line-break settings on
 * builders, and copy EncoderProfiles into plain value objects. They also read typed values from a
 * Bundle, look up a camera's recommended ten-bit dynamic range profile, and forward accessibility
 * listener and node queries. Each method takes its platform objects as arguments and returns
 * directly.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.hardware.camera2.CameraCharacteristics;
import android.media.EncoderProfiles;
import android.os.Bundle;
import android.text.StaticLayout;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.result.ActivityResult;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessibilityBridge {
    /**
     * Does nothing unless BackCallbackSupport.isValid accepts the callback and the owner supplies
     * a non-null dispatcher; 1000000 is passed as the priority argument of
     * registerOnBackInvokedCallback.
     */
    public static final void registerBackCallback(BackDispatcherOwner BackDispatcherOwner, BackCallback BackCallback) {
        if (BackCallbackSupport.isValid(BackCallback)) {
            OnBackInvokedDispatcher findOnBackInvokedDispatcher = BackDispatcherOwner.findOnBackInvokedDispatcher();
            if (findOnBackInvokedDispatcher != null) {
                findOnBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, BackCallback);
            }
        }
    }

    /**
     * Applies the same two checks as registerBackCallback, so a callback that was never registered
     * because it failed them is also skipped here.
     */
    public static final void unregisterBackCallback(BackDispatcherOwner BackDispatcherOwner, BackCallback BackCallback) {
        if (BackCallbackSupport.isValid(BackCallback)) {
            OnBackInvokedDispatcher findOnBackInvokedDispatcher = BackDispatcherOwner.findOnBackInvokedDispatcher();
            if (findOnBackInvokedDispatcher != null) {
                findOnBackInvokedDispatcher.unregisterOnBackInvokedCallback(BackCallback);
            }
        }
    }

    /**
     * Converts the rect to a RectF twice and uses it for both the editor bounds and the
     * handwriting bounds, replacing whatever EditorBoundsInfo the builder already held.
     */
    public static final void applyEditorBounds(CursorAnchorInfo.Builder builder, Rect2 rect) {
        EditorBoundsInfo build = EditorBoundsBuilder.newBuilder().setEditorBounds(RectConverter.toRectF(rect)).setHandwritingBounds(RectConverter.toRectF(rect)).build();
        builder.setEditorBoundsInfo(build);
    }

    /**
     * Builds exactly the same EditorBoundsInfo as applyEditorBounds: both bounds come from the one
     * rect.
     */
    public static final void applyHandwritingBounds(CursorAnchorInfo.Builder builder, Rect2 rect) {
        EditorBoundsInfo build = EditorBoundsBuilder.newBuilder().setEditorBounds(RectConverter.toRectF(rect)).setHandwritingBounds(RectConverter.toRectF(rect)).build();
        builder.setEditorBoundsInfo(build);
    }

    /**
     * i becomes the line break style and i2 the word style, both passed through unchanged into a
     * new LineBreakConfig set on the layout builder.
     */
    public static final void setLineBreakStyle(StaticLayout.Builder builder, int i, int i2) {
        LineBreakConfig build = new LineBreakConfig.Builder().setLineBreakStyle(i).setLineBreakWordStyle(i2).build();
        builder.setLineBreakConfig(build);
    }

    /**
     * Copies every field of each audio and video profile into AudioProfileInfo and
     * VideoProfileInfo, keeping the platform's list order. It then hands the duration, the file
     * format and both lists to EncoderProfilesInfo.create; empty platform lists give empty lists.
     */
    public static EncoderProfilesInfo buildEncoderProfileInfo(EncoderProfiles encoderProfiles) {
        int defaultDurationSeconds = encoderProfiles.getDefaultDurationSeconds();
        int recommendedFileFormat = encoderProfiles.getRecommendedFileFormat();
        List<EncoderProfiles.AudioProfile> audioProfiles = encoderProfiles.getAudioProfiles();
        List<AudioProfileInfo> arrayList = new ArrayList<>();
        for (EncoderProfiles.AudioProfile audioProfile : audioProfiles) {
            int codec = audioProfile.getCodec();
            String mediaType = audioProfile.getMediaType();
            int bitrate = audioProfile.getBitrate();
            int sampleRate = audioProfile.getSampleRate();
            int channels = audioProfile.getChannels();
            int profile = audioProfile.getProfile();
            arrayList.add(new AudioProfileInfo(codec, mediaType, bitrate, sampleRate, channels, profile));
        }
        List<EncoderProfiles.VideoProfile> videoProfiles = encoderProfiles.getVideoProfiles();
        List<VideoProfileInfo> arrayList2 = new ArrayList<>();
        for (EncoderProfiles.VideoProfile videoProfile : videoProfiles) {
            int codec2 = videoProfile.getCodec();
            String mediaType2 = videoProfile.getMediaType();
            int bitrate2 = videoProfile.getBitrate();
            int frameRate = videoProfile.getFrameRate();
            int width = videoProfile.getWidth();
            int height = videoProfile.getHeight();
            int profile2 = videoProfile.getProfile();
            int bitDepth = videoProfile.getBitDepth();
            int chromaSubsampling = videoProfile.getChromaSubsampling();
            int hdrFormat = videoProfile.getHdrFormat();
            arrayList2.add(new VideoProfileInfo(codec2, mediaType2, bitrate2, frameRate, width, height, profile2, bitDepth, chromaSubsampling, hdrFormat));
        }
        return EncoderProfilesInfo.create(defaultDurationSeconds, recommendedFileFormat, arrayList, arrayList2);
    }

    public static PackageInfo getAppPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        // Flags of 0 request no optional package details; a package name that is not found raises
        // NameNotFoundException to the caller.
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }


    public static ArrayList getParcelableArrayListResult(Bundle bundle, String str, Class cls) {
        return bundle.getParcelableArrayList(str, cls);
    }

    public static DynamicRangeProfile getRecommendedTenBitProfile(CameraCharacteristicsHolder cameraCharacteristicsHolder) {
        // The getClass calls serve as null checks, throwing NullPointerException before the
        // lookup.
        cameraCharacteristicsHolder.getClass();
        CameraCharacteristics.Key requestRecommendedTenBitDynamicRangeProfile = CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE;
        requestRecommendedTenBitDynamicRangeProfile.getClass();
        // The holder must also be a CameraCharacteristicsAccessor, or the cast throws
        // ClassCastException.
        Long l = (Long) ((CameraCharacteristicsAccessor) cameraCharacteristicsHolder).get(requestRecommendedTenBitDynamicRangeProfile);
        // A device that does not report the characteristic gives null, and so does this method.
        if (l != null) {
            // The reported value is used as the key into DynamicRangeProfileTable.PROFILES.
            return (DynamicRangeProfile) DynamicRangeProfileTable.PROFILES.get(l);
        }
        return null;
    }

    public static final void addServicesStateListener(AccessibilityManager accessibilityManager, AccessibilityManager.AccessibilityServicesStateChangeListener accessibilityServicesStateChangeListener) {
        accessibilityManager.addAccessibilityServicesStateChangeListener(accessibilityServicesStateChangeListener);
    }

    /**
     * Pass the same listener instance that was given to addServicesStateListener.
     */
    public static final void removeServicesStateListener(AccessibilityManager accessibilityManager, AccessibilityManager.AccessibilityServicesStateChangeListener accessibilityServicesStateChangeListener) {
        accessibilityManager.removeAccessibilityServicesStateChangeListener(accessibilityServicesStateChangeListener);
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    /**
     * The key comes first and the bundle second, the reverse of getParcelableArrayListResult, and
     * the class is fixed to ActivityResult.
     */
    public static Object getParcelableResult(String str, Bundle bundle) {
        return bundle.getParcelable(str, ActivityResult.class);
    }
}
