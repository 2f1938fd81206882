/*
 * Base class for two-argument suspending lambdas that reports an arity of 2. toString renders the
 * lambda through LambdaRenderer while no completion is attached, and otherwise uses the
 * continuation's own text.
 */
package unnamed;

public abstract class SuspendLambdaImpl extends ContinuationStep implements TwoArgFunction {
    @Override
    public final int getArity() {
        return 2;
    }

    @Override
    public final String toString() {
        String lambdaClasses;
        if (getCompletion() == null) {
            ReflectionAccess.factory.getClass();
            lambdaClasses = LambdaRenderer.renderLambdaToString(this);
        } else {
            lambdaClasses = super.toString();
        }
        return lambdaClasses;
    }

    public SuspendLambdaImpl(ContinuationHandle continuation) {
        super(continuation);
    }
}
