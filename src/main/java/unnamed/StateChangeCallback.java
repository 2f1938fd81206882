/*
 * Maps any argument to a new ReleaseDisposable for the owner. Variant 0 builds it with variant 1,
 * and any other variant builds it with variant 0.
 */
package unnamed;

public final class StateChangeCallback implements kn1 {
    public final byte variant;
    public final CameraOwner owner;

    public StateChangeCallback(CameraOwner owner, byte variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override // unnamed.kn1
    public final Object b(Object obj) {
        byte variant = this.variant;
        CameraOwner owner = this.owner;
        switch (variant) {
            case 0:
                return new ReleaseDisposable(owner, (byte) 1);
            default:
                return new ReleaseDisposable(owner, (byte) 0);
        }
    }
}
