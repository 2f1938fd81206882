/*
 * Keeps one lazily created animated slot per holder in Compose mutable state. The first
 * resolveEntry builds a SlotEntry with its ChildAnimation and registers the animation with the
 * host. Every call then refreshes the selectors and updates the entry at the host's frame time.
 */
package unnamed;

public final class ComposeSlotHolder {
    public final FrameCallback host;
    public final ValueConverter factory;
    public final MutableStateHolder cachedValue;

    public ComposeSlotHolder(FrameCallback host, ValueConverter factory, String label) {
        this.cachedValue = androidx.compose.runtime.e.e(null);
        this.host = host;
        this.factory = factory;
    }

    public SlotEntry resolveEntry(ComposeFunction1 specSelector, Object state, ValueVector handle, ComposeFunction1 valueSelector) {
        MutableStateHolder stateHolder = this.cachedValue;
        SlotEntry entry = (SlotEntry)((StateDelegate)stateHolder).getValue();
        FrameCallback host = this.host;
        if (entry == null) {
            // The host's current state is selected twice. One result is the animation's start
            // value; the other goes through the factory's vector conversion, and that vector is
            // reset before the animation is built.
            Object snapshot = valueSelector.invoke(host.stateSource.current());
            Object state2 = valueSelector.invoke(host.stateSource.current());
            ValueConverter val = this.factory;
            ValueVector compositionNode = (ValueVector)val.toVector.invoke(state2);
            compositionNode.reset();
            ChildAnimation derived = new ChildAnimation(host, snapshot, compositionNode, val);
            SlotEntry newEntry = new SlotEntry(this, derived, specSelector, valueSelector);
            ((StateDelegate)stateHolder).setValue(newEntry);
            host.animations.add(derived);
            entry = newEntry;
        }
        // Selectors are overwritten even on a cached entry, so the latest ones passed in drive
        // this update.
        entry.valueSelector = valueSelector;
        entry.specSelector = specSelector;
        entry.update(host.frameTime(), state, handle);
        return entry;
    }
}
