package unnamed;


/** Compose helpers under the name the gallery's parts give them: P materializes a node's modifier. */
public final class MediaUtils3 {
    private MediaUtils3() {
    }

    /** materializeModifier: resolves composed modifiers and composition locals for a node. */
    public static ModifierChain P(yj0 composer, Object modifier) {
        return (ModifierChain) rm3.P(composer, modifier);
    }

    /** materializeModifier, as the gallery content calls it with its composer. */
    public static ModifierChain materializeModifier(Composer composer, Object modifier) {
        return (ModifierChain) unnamed.ui.ModifierView.of(androidx.compose.ui.ComposedModifierKt.materializeModifier(composer.composer,
                unnamed.ui.ModifierView.unwrap(modifier)));
    }

    /** The gallery's storage line: the captures' bytes of the storage quota (of the data partition while none is set). */
    public static void renderAppState(com.zenrevan.lenscast.streaming.model.StorageInfoDto storage, Composer composer, int changed) {
        unnamed.ui.PartsKit.storageLine(storage.usedBytes, storage.quotaBytes > 0 ? storage.quotaBytes : storage.totalBytes, composer.composer, 0);
    }
}
