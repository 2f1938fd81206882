/*
 * Defines the option key that lets a config source hold a background Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ExecutorConfig extends ConfigSource {

    CaptureOption BACKGROUND_EXECUTOR = new CaptureOption("camerax.core.thread.backgroundExecutor", Executor.class, null);
}
