/*
 * Fixed option set for a metering repeating stream. The constructor fills a mutable bundle with a
 * default marker, a target name and the METERING_REPEATING capture type. Option reads and writes
 * go straight to that bundle, while most derived settings pass this object to
 * RepeatingConfigDefaults, ConfigUtils or CoreUtils. Capture type and input format are hard-coded
 * and are not looked up in the bundle.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.util.Range;
import android.util.Size;

import java.util.Set;

/**
 * Use case config with the MeteringRepeating target name and capture type.
 */
public final class MeteringRepeatingConfig
        implements OptionsConfig,
        RepeatingConfig {

    /**
     * Assigned once in the constructor. The reference is final but the bundle stays mutable, and
     * getConfig hands out this same instance.
     */
    public final MutableOptionConfig config;

    public MeteringRepeatingConfig() {
        MutableOptionConfig mutableOptionsBundle = MutableOptionConfig.create();
        mutableOptionsBundle.putOption(
                OptionsConfig.DEFAULT_MARKER_OPTION,
                DefaultMarker.DEFAULT);
        mutableOptionsBundle.putOption(TargetConfig
                .TARGET_NAME, "MeteringRepeating");
        mutableOptionsBundle.putOption(
                OptionsConfig.CAPTURE_TYPE_OPTION,
                CaptureType.METERING_REPEATING);
        // The field is assigned only after all three options are stored, so it is never seen
        // half-filled from inside this class.
        config = mutableOptionsBundle;
    }

    @Override
    public boolean containsOption(OptionKey key) {
        // Reads the bundle's options map directly, so only the key's presence counts, not its
        // value.
        return config.options.containsKey(key);
    }

    @Override
    public CaptureType getCaptureType() {
        // Constant result, independent of whatever CAPTURE_TYPE_OPTION holds in the bundle.
        return CaptureType.METERING_REPEATING;
    }

    @Override
    public final int getTargetRotation() {
        return RepeatingConfigDefaults.getTargetRotation(this);
    }

    @Override
    public int getResolutionRank(Size resolution) {
        return RepeatingConfigDefaults.getResolutionRank(this, resolution);
    }

    @Override
    public int getMirrorMode() {
        return RepeatingConfigDefaults.getMirrorMode(this);
    }

    @Override
    public int getTargetFrameRate() {
        // Frame rate and session preset go through ConfigUtils, while the other derived settings
        // go through RepeatingConfigDefaults.
        return ConfigUtils.getTargetFrameRate(this);
    }

    @Override
    public Range clampFrameRate(Range fps) {
        return RepeatingConfigDefaults.clampFrameRate(this, fps);
    }

    @Override
    public String getConfigDescription() {
        return RepeatingConfigDefaults.getConfigDescription(this);
    }

    @Override
    public OptionValue getOptionConfig(OptionKey id) {
        return config.getOptionConfig(id);
    }

    @Override
    public int getHardwareLevel() {
        return RepeatingConfigDefaults.getHardwareLevel(this);
    }

    @Override
    public boolean isZslSupported() {
        return RepeatingConfigDefaults.isZslSupported(this);
    }

    @Override
    public boolean isFrameRateLocked() {
        // The frame-rate lock is reported by the presence of the option key alone; its stored
        // value is never read.
        return containsOption(OptionsConfig.FRAME_RATE_LOCK_OPTION);
    }

    @Override
    public boolean isPreviewStabilized() {
        return RepeatingConfigDefaults.isPreviewStabilized(this);
    }

    @Override
    public DynamicRangeProfile getSessionPreset() {
        return ConfigUtils.getSessionPreset(this);
    }

    @Override
    public Object retrieveValue(OptionKey key,
                                Object valueIfMissing) {
        return config.retrieveValue(key, valueIfMissing);
    }

    @Override
    public ReadableConfig getConfig() {
        // Returns the live bundle itself, so changes made through it show up in every accessor
        // here.
        return config;
    }

    @Override
    public int getInputFormat() {
        // Always ImageFormat.PRIVATE, an opaque device-specific format, whatever options are
        // stored.
        return ImageFormat.PRIVATE;
    }

    @Override
    public StreamConfig2 getStreamUseCase() {
        return RepeatingConfigDefaults.getStreamUseCase(this);
    }

    @Override
    public boolean isEnabledOption() {
        // Like isFrameRateLocked, this tests key presence only.
        return containsOption(RepeatingConfig.ENABLED_OPTION);
    }

    @Override
    public Set getOptionKeys() {
        return config.getOptionKeys();
    }

    @Override
    public Object getTypedOption(OptionKey valueKey) {
        // Typed lookup goes through CoreUtils with this object rather than asking the bundle
        // directly.
        return CoreUtils.getTypedOption(this, valueKey);
    }

    @Override
    public SizeRange getPresetRange() {
        return RepeatingConfigDefaults.getPresetRange(this);
    }

    @Override
    public int getMaxResolutionLevel() {
        return RepeatingConfigDefaults.getMaxResolutionLevel(this);
    }

    @Override
    public DefaultMarker getDefaultValue() {
        return RepeatingConfigDefaults.getDefaultValue(this);
    }

    @Override
    public Set getOptionValues(OptionKey key) {
        return config.getOptionValues(key);
    }

    @Override
    public boolean isSupportedForRepeating() {
        return RepeatingConfigDefaults.isSupportedForRepeating(this);
    }

    @Override
    public Object insertOption(
            OptionKey id,
            OptionValue value) {
        return config.insertOption(id, value);
    }

    @Override
    public SizeRange getMaxFrameRateRange() {
        return RepeatingConfigDefaults.getMaxFrameRateRange(this);
    }

    @Override
    public String getIdTag(String str) {
        return RepeatingConfigDefaults.getIdTag(this, str);
    }

    @Override
    public void applyCaptureCallback(final CaptureCallback mutator) {
        config.applyCaptureCallback(mutator);
    }

    @Override
    public RequestBundle getRequestBundle() {
        return RepeatingConfigDefaults.getRequestBundle(this);
    }
}
