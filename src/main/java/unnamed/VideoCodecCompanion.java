package unnamed;

/**
 * Companion object of VideoCodec.
 */
public final class VideoCodecCompanion {
}
