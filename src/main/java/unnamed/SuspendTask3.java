/*
 * Single-method interface for a task that runs with a coroutine Continuation.
 */
package unnamed;

public interface SuspendTask3 {
    Object execute(kotlin.coroutines.Continuation continuation);
}
