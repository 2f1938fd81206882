/*
 * A continuation-based function object that reports a fixed arity. toString uses the superclass
 * text when a completion is attached, and otherwise renders the lambda through LambdaRenderer.
 */
package unnamed;

public abstract class AbstractSuspendLambda extends Continuation3 implements ArityFunction {
    private final int arity;

    public AbstractSuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        if (getCompletion() != null) {
            return super.toString();
        }
        return LambdaRenderer.render(this);
    }
}
