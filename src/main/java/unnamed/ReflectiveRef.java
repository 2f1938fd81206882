/*
 * A Function0 that forwards to its StreamingManager receiver and chooses the method by kind on
 * each call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A bound no-argument function reference to a StreamingManager method: kind 0 is
 * releaseRtspOwnedAudio(), kinds 2 and 3 are whipAudioAllowed().
 */
public final class ReflectiveRef extends SuspendLambdaBase implements Function0 {
    public final byte kind;

    public ReflectiveRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        StreamingManager manager = (StreamingManager) this.receiver;
        // Only kind 0 releases the audio and yields Unit. Every other kind returns
        // whipAudioAllowed's result as invoke's value.
        if (this.kind == 0) {
            manager.releaseRtspOwnedAudio();
            return Unit.INSTANCE;
        }
        return manager.whipAudioAllowed();
    }
}
