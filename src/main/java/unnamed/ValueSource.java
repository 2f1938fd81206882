package unnamed;

/**
 * Exposes the current value as a plain Object; callers cast it.
 */
public interface ValueSource extends CompatInterface {
    Object getValue();
}
