/*
 * Shared applier that adds an Emphasis of 1.0 with the given enabled flag to the builder.
 */
package unnamed;

public final class EmphasisApplier implements EmphasisModifier {
    public static final EmphasisApplier INSTANCE = new EmphasisApplier();

    @Override
    public final ModifierTarget apply(ModifierTarget builder, boolean enabled) {
        return builder.with(new Emphasis(1.0f, enabled));
    }
}
