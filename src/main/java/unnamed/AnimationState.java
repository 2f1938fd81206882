/*
 * Mutable animation record holding a scale, an optional holder and a last timestamp, bound to one
 * fixed DispatchLambda.
 */
package unnamed;

public final class AnimationState {
    public float scale;
    public StateHolder holder;
    public final DispatchLambda latticeD;
    public long lastTime;

    public AnimationState(
        final DispatchLambda latticeD) {
        this.latticeD = latticeD;
        this.lastTime = InsetsFactory.create(0, 0, 0, 0, 15);
    }
}
