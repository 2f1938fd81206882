/*
 * Performs a fling by running a CoroutineFlingBody, built from the velocity, this spec and the
 * fling state, on State.defaultContext through Base64Encoder.withContext.
 */
package unnamed;

public final class CoroutineFlingSpec implements FlingPerformer
{
    public FlingOwner owner;
    
    public CoroutineFlingSpec(final FlingOwner owner) {
        this.owner = owner;
    }
    
    @Override
    public final Object performFling(final FlingState flingState, final float velocity, final Continuation continuation) {
        return Base64Encoder.withContext(State.defaultContext, new CoroutineFlingBody(velocity, this, flingState, (Continuation)null), continuation);
    }
}
