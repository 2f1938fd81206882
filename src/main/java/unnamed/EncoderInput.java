package unnamed;

/** A frame layout at the video encoder's input (VideoEncoder's requested and active input). */
public enum EncoderInput {
    /** The camera's frames: the Y plane, then V and U interleaved. */
    NV21,
    /** What the codec takes at COLOR_FormatYUV420SemiPlanar: the Y plane, then U and V interleaved. */
    NV12
}
