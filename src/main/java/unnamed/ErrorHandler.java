package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface ErrorHandler extends ContextElement {
    /**
     * Implementations may throw the reflection exceptions declared here, so callers must handle
     * them.
     */
    void handle(JobContext context, Throwable error) throws IllegalAccessException, InvocationTargetException;
}
