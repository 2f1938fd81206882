/*
 * Holds one shared ComposableLambdaImpl, built once at class load around
 * ComposableContent.INSTANCE.
 */
package unnamed;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(127448943, false, ComposableContent.INSTANCE);
}
