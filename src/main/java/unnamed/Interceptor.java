/*
 * Declares one callback that takes a SuspendFunctionMic and a continuation and returns an Object.
 */
package unnamed;

public interface Interceptor {

    Object intercept(SuspendFunctionMic suspendFunctionMic, xn0 continuation);

}
