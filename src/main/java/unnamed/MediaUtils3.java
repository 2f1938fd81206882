package unnamed;


/** Compose helpers under the name the gallery's parts give them: P materializes a node's modifier. */
public final class MediaUtils3 {
    private MediaUtils3() {
    }

    /** materializeModifier: resolves composed modifiers and composition locals for a node. */
    public static ModifierChain P(yj0 composer, Object modifier) {
        return (ModifierChain) rm3.P(composer, modifier);
    }
}
