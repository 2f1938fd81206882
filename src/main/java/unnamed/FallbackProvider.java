package unnamed;

/**
 * Provider that returns {@link FontDefaults#EMPTY} for both font slots.
 */
public final class FallbackProvider implements FontProvider {
    @Override
    public FontSet getPrimary() {
        // Both slots return the same instance.
        return FontDefaults.EMPTY;
    }

    @Override
    public FontSet getSecondary() {
        return FontDefaults.EMPTY;
    }
}
