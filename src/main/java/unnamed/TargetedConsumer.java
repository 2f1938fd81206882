/*
 * Delivers the stored payload and index to the target passed in: kind 0 sends an Item to a Sink's
 * onEvent, and any other kind sends ManifestMetadata to a PlayerListener's onMetadata.
 */
package unnamed;

/**
 * A typed capture of an event and its target index.
 */
public final class TargetedConsumer implements EventAction {
    public final byte kind;
    public final java.lang.Object payload;
    public final int index;

    public TargetedConsumer(java.lang.Object obj, int i, byte b) {
        this.kind = b;
        this.payload = obj;
        this.index = i;
    }

    @Override // unnamed.EventAction
    public final void invoke(Object target) {
        byte b = this.kind;
        int i = this.index;
        java.lang.Object event = this.payload;
        // If the kind does not match the actual payload and target types, the casts throw
        // ClassCastException.
        switch (b) {
            case 0:
                Item item = (Item) event;
                ((Sink) target).onEvent(item, i);
                return;
            default:
                ManifestMetadata metadata = (ManifestMetadata) event;
                ((PlayerListener) target).onMetadata(metadata, i);
                return;
        }
    }
}
