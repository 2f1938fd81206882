/*
 * Keeps a saveable entry's settings up to date when invoke runs. It copies the registry, key,
 * saver, value and inputs from its slots into the EncodeContext, and re-registers the entry only
 * when the registry or key has changed. Because the switch has only a default branch, every kind
 * value takes this same path.
 */
package unnamed;

/**
 * The kinds of SwitchSupplier other than 0 (the media viewer's delete), moved here unchanged (same
 * kinds, same slots); SwitchSupplier keeps kind 0.
 *
 * Producer whose action depends on kind. Its six slots are cast differently per kind.
 */
public final class SwitchSupplier2 implements Producer {
    /**
     * Kept as data only: the single default branch never reads it.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public SwitchSupplier2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        VoidResult unit = VoidResult.INSTANCE;
        Object obj = this.sixth;
        Object obj2 = this.fifth;
        Object obj3 = this.fourth;
        Object obj4 = this.third;
        Object obj5 = this.second;
        Object obj6 = this.first;
        // With only a default branch, any kind produces the same update.
        switch (b) {
            default:
                EncodeContext encodeContext = (EncodeContext) obj6;
                StateSaver saver = (StateSaver) obj5;
                StateRegistry navDestination = (StateRegistry) obj4;
                String str2 = (String) obj3;
                Object[] objArr = (Object[]) obj;
                // The old registry is read before the overwrite so that a change can be detected.
                StateRegistry currentRegistry = encodeContext.registry;
                // Records whether the registry or key changed. Saver, value and inputs are always
                // overwritten.
                boolean z = false;
                // Registries are compared by identity, so an equal but different object still
                // counts as a change.
                if (currentRegistry != navDestination) {
                    encodeContext.registry = navDestination;
                    z = true;
                }
                if (!ComposeUtils.areEqual(encodeContext.key, str2)) {
                    encodeContext.key = str2;
                    z = true;
                }
                encodeContext.saver = saver;
                encodeContext.value = obj2;
                encodeContext.inputs = objArr;
                // The entry is read only after all fields are written, so register works with the
                // new registry, key, saver and value.
                RegistryEntry entry = encodeContext.entry;
                // Re-registration happens only if an entry exists and the registry or key changed.
                // Changes to value alone keep the entry.
                if (entry != null && z) {
                    ((ReadyFlag) entry).unregister();
                    encodeContext.entry = null;
                    encodeContext.register();
                    break;
                }
                break;
        }
        return unit;
    }
}
