package unnamed;

/** Companion object of VideoProfile. */
public final class VideoProfileCompanion {
}
