/*
 * Stores an immutable pair of booleans with value equality, a matching hash and Kotlin-style
 * componentN accessors, so two reads with the same flags compare equal and hash alike.
 */
package unnamed;

/**
 * Holds the server's {@code healthy} flag and its {@code serverOnlyMode} flag.
 */
public final class HealthRead {

    public final boolean healthy;
    public final boolean serverOnlyMode;

    public HealthRead(final boolean healthy, final boolean serverOnlyMode) {
        this.healthy = healthy;
        this.serverOnlyMode = serverOnlyMode;
    }

    /** Kotlin destructuring: (healthy, serverOnlyMode). */
    public final boolean component1() {
        return healthy;
    }

    public final boolean component2() {
        return serverOnlyMode;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof HealthRead)) return false;
        final HealthRead that = (HealthRead) other;
        return this.healthy == that.healthy && this.serverOnlyMode == that.serverOnlyMode;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(healthy) + hash(serverOnlyMode), where Boolean.hashCode gives 1231
        // for true and 1237 for false. For example, (true, false) gives 1231 * 31 + 1237 = 39398.
        return Boolean.hashCode(healthy) * 31 + Boolean.hashCode(serverOnlyMode);
    }

    @Override
    public final String toString() {
        return "HealthRead(healthy=" + healthy + ", serverOnlyMode=" + serverOnlyMode + ")";
    }
}
