package unnamed;

/**
 * Implements rw6 and declares no members of its own.
 */
public final class NoOpStub implements rw6 {
}
