/*
 * Maps an input to an AsyncResult, and may throw InterruptedException, ExecutionException or
 * ApplyException.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public interface ThrowingFunction {
    AsyncResult apply(Object obj) throws InterruptedException, ExecutionException, ApplyException;
}
