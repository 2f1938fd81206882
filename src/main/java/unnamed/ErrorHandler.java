/*
 * Declares a coroutine context element that handles an error given the context and the thrown
 * value.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.CoroutineContext;

public interface ErrorHandler extends CoroutineContext.Element {
    void handle(CoroutineContext context, Throwable error) throws IllegalAccessException, InvocationTargetException;
}
