/*
 * Re-entry frame for StreamCoordinator.checkReady: t stores the resumed value, sets the label's
 * top bit, then calls checkReady again, passing this frame.
 */
package unnamed;

public final class DelegatingStateFrame extends yn0 {
    public Object result;
    public int label;
    public final StreamCoordinator coordinator;

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.coordinator.checkReady(this);
    }

    public DelegatingStateFrame(StreamCoordinator streamCoordinator, yn0 completion) {
        super(completion);
        this.coordinator = streamCoordinator;
    }
}
