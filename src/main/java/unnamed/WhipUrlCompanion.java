package unnamed;

/**
 * Companion object of WhipUrl.
 */
public final class WhipUrlCompanion {
}
