package unnamed;

/** Result of comparing a file's digest with the expected "sha256:&lt;hex&gt;" value (e24.x). */
public enum HashMatch {
    MATCH,
    MISMATCH
}
