/*
 * Both constructors fill the same three final fields with different roles. The endpoint
 * constructor null-checks its arguments and gives observers a CopyOnWriteArrayList. The composable
 * constructor stores a plain Object in observers. cachedValue is volatile, so a write to it is
 * visible to other threads.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ObserverRegistry {
   public static final byte[] EMPTY = {0};
   public volatile Object cachedValue;
   public final Object listener;
   public final Object callback;
   public final Object observers;

   public ObserverRegistry(final EndpointExecutor endPointExecutor, final TaskRepeater taskRepeater) {
      endPointExecutor.getClass();
      taskRepeater.getClass();
      this.listener = endPointExecutor;
      this.callback = taskRepeater;
      this.observers = new CopyOnWriteArrayList<>();
   }

   public ObserverRegistry(final ComposeFunction1 executor, final CoroutineScope monitor) {
      this.listener = executor;
      this.callback = monitor;
      this.observers = new Object();
   }
}
