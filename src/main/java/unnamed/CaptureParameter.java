/*
 * Pairs each capture or stream setting with a parameter name and a ComposeFunction1 capture
 * object, and both are read back through getters.
 */
package unnamed;

import unnamed.automation.MappingFunction2;

/**
 * Parameter names are not unique: EV_INDEX and LENS_INDEX both use "index", and TORCH_ENABLED and
 * STREAM_RUNNING both use "enabled", so a lookup by name alone cannot tell them apart.
 */
public enum CaptureParameter {
    ISO("iso", new ValueCapture((byte) 23)),
    EXPOSURE_TIME_MS("exposure_time_ms", new MappingFunction2((byte) 0)),
    EV_INDEX("index", new MappingFunction2((byte) 1)),
    ZOOM_RATIO("ratio", new MappingFunction2((byte) 2)),
    FRAME_RATE("fps", new MappingFunction2((byte) 3)),
    LENS_INDEX("index", new MappingFunction2((byte) 4)),
    NIGHT_VISION("mode", new MappingFunction2((byte) 5)),
    TORCH_ENABLED("enabled", new ValueCapture((byte) 24)),
    TORCH_STRENGTH("strength", new ValueCapture((byte) 25)),
    STREAM_RUNNING("enabled", new ValueCapture((byte) 26)),
    MOTION_ENABLED("motion_enabled", new ValueCapture((byte) 27)),
    SOUND_ENABLED("sound_enabled", new ValueCapture((byte) 28)),
    /**
     * RECORDING_IDLE has a null param, so getParam callers have to handle null.
     */
    RECORDING_IDLE(null, new ValueCapture((byte) 29));

    private static final EnumEntries ENTRIES = new EnumConstantList(values());

    private final String param;
    private final ComposeFunction1 capture;

    CaptureParameter(String param, ComposeFunction1 capture) {
        this.param = param;
        this.capture = capture;
    }

    public ComposeFunction1 getCapture() {
        return this.capture;
    }

    public String getParam() {
        return this.param;
    }
}
