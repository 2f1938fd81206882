/*
 * EncoderFactory bound to an Android Context: each create call builds a new FrameEncoder from the
 * given source, the executor and that stored context.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextBoundFactory implements EncoderFactory {
    public final Context context;
    public final EncoderSettings settings;

    public ContextBoundFactory(EncoderSettings config, Context context) {
        this.settings = config;
        this.context = context;
    }

    @Override
    public final FrameEncoder create(FrameSource source, Executor encoderExecutor) throws EncoderException {
        return new FrameEncoder(source, encoderExecutor, this.context);
    }
}
