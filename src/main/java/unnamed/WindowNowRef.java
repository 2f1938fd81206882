/*
 * Lets a receiver's method be passed where a no-argument Kotlin function is expected: invoke casts
 * the stored receiver and calls the method that kind selects. Only kind 4 is handled, calling
 * windowNowMs on a BandwidthEstimator; any other kind throws IllegalStateException.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Reference to a no-argument method of its receiver; kind picks the method.
 */
public final class WindowNowRef extends FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public final byte kind;

    public WindowNowRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4:
                // The receiver must be a BandwidthEstimator, or this cast throws.
                return ((BandwidthEstimator) this.receiver).windowNowMs();
            default:
                throw new IllegalStateException("unknown reference kind " + this.kind);
        }
    }
}
