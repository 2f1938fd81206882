package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Matrix;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Optional;

import org.webrtc.TextureBufferImpl;

/** Parts moved unchanged out of HelperUtils: they wait on classes not built yet. */
public abstract class HelperUtils2 implements UtilityBase {
    /**
     * Stores i as the remembered value, then inserts the node at index i2.
     */
    public static void emitTwo(int i, UiComposer composer, int i2, NodeData node) {
        composer.updateRememberedValue(i);
        composer.insertNode(node, i2);
    }

    /**
     * The deadline counts as reached when j equals its time.
     */
    public static boolean isTimestampReached(Deadline deadline, long j) {
        return j >= deadline.time();
    }

    /**
     * Each feature must pass on its own before the combined validation runs, and the first
     * unsupported one returns false. Validation exceptions are logged and turned into false rather
     * than thrown.
     */
    public static boolean isFeatureGroupSupported(CameraInfoSource cameraInfo, FeatureSessionConfig sessionConfig, TypedDelegateWrapper typedDelegateWrapper) {
        for (FeatureOption feature : (LinkedHashSet<FeatureOption>) typedDelegateWrapper.features) {
            if (!feature.isSupported(cameraInfo, sessionConfig)) {
                Log2.debug("CameraInfoInternal", feature + " is not supported.");
                return false;
            }
        }
        try {
            FeatureValidator.validate(cameraInfo, sessionConfig, typedDelegateWrapper);
            return true;
        } catch (IllegalArgumentException | CameraStateException e) {
            Log2.error("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e);
            return false;
        }
    }

    public static void migrateWorkSpec(WorkMigration migration, SqlConnection connection) {
        connection.getClass();
        // Only SupportConnection is migrated. Any other connection returns without change.
        if (connection instanceof SupportConnection) {
            WritableDatabase writableDatabase = ((SupportConnection) connection).database;
            byte b = migration.kind;
            writableDatabase.getClass();
            switch (b) {
                // Rows already enqueued with a nonzero interval get period_count 1. Then the
                // current time is passed as last_enqueue_time.
                case 17:
                    writableDatabase.execSQL("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0");
                    ContentValues contentValues = new ContentValues(1);
                    long currentTimeMillis = System.currentTimeMillis();
                    contentValues.put("last_enqueue_time", Long.valueOf(currentTimeMillis));
                    writableDatabase.updateWorkSpec(contentValues, new Object[0]);
                    return;
                default:
                    // Any other kind replaces a zero last_enqueue_time with -1.
                    writableDatabase.execSQL("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0");
                    return;
            }
        }
    }

    public static void addFlashExif(CaptureResultData captureResult, ExifBuilder exifBuilder) {
        int i;
        ArrayList arrayList = exifBuilder.attributes;
        FlashStatus flashState = captureResult.getFlashState();
        // An unknown flash state writes no EXIF tags.
        if (flashState == FlashStatus.UNKNOWN) {
            return;
        }
        switch (flashState) {
            case READY:
                i = 0;
                break;
            case NONE:
                i = 32;
                break;
            case FIRED:
                i = 1;
                break;
            // Unlisted states log a warning and write no tags.
            default:
                Log2.warn("ExifData", "Unknown flash state: " + flashState);
                return;
        }
        // LightSource is added only when bit 0, the flash-fired bit, is set, which here means
        // FIRED.
        if ((i & 1) == 1) {
            exifBuilder.setAttribute("LightSource", String.valueOf(4), arrayList);
        }
        String valueOf = String.valueOf(i);
        exifBuilder.setAttribute("Flash", valueOf, arrayList);
    }

    public static Object getMainValue(EventCollector collector, SuspendCallback callback) {
        return collector.awaitNext(CollectState.Main, callback);
    }

    /**
     * Pre-operations apply in reverse order. Points move so the center (0.5, 0.5) is at the
     * origin, are rotated by i degrees, are mirrored horizontally if z, and are moved back. Width
     * and height stay unchanged.
     */
    public static TextureBufferImpl rotateTexture(TextureBufferImpl textureBufferImpl, boolean z, int i) {
        Matrix matrix = new Matrix();
        matrix.preTranslate(0.5f, 0.5f);
        if (z) {
            matrix.preScale(-1.0f, 1.0f);
        }
        matrix.preRotate(i);
        matrix.preTranslate(-0.5f, -0.5f);
        return textureBufferImpl.applyTransformMatrix(matrix, textureBufferImpl.getWidth(), textureBufferImpl.getHeight());
    }


    public static void applyZoom(PageState pageState, float f) {
        SliderController sliderController = pageState.slider;
        ((FloatHolder) sliderController.currentValue).setValue(f);
        ((FloatHolder) sliderController.pendingDelta).setValue(0.0f);
    }



    public static UnsupportedProvider createTagged(String str) {
        StringChecks.check(str);
        return new UnsupportedProvider();
    }

    /**
     * The string is loaded inside a replace group keyed by i. The group closes with endGroup(z)
     * after the load.
     */
    public static String formatInto(UiComposer composer, int i, int i2, UiComposer composer2, boolean z) {
        composer.startReplaceGroup(i);
        String text = ResourceStrings.load(i2, composer2);
        composer.endGroup(z);
        return text;
    }

    /**
     * Runs SearchUtils.check on each value in argument order.
     */
    public static void checkAllNonNegative(int i, int i2, int i3, int i4, int i5) {
        SearchUtils.check(i);
        SearchUtils.check(i2);
        SearchUtils.check(i3);
        SearchUtils.check(i4);
        SearchUtils.check(i5);
    }
}
