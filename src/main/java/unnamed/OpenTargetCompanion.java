package unnamed;

/** Companion object of OpenTarget (no members are called on it). */
public final class OpenTargetCompanion {
}
