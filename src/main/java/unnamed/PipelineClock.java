/*
 * Serves as a StreamingManager-to-stack function whose invoke always throws IllegalStateException,
 * so building the web server through it fails until the app's WebApiStackFactory is passed
 * instead.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The web API stack factory ServiceLambda 25 hands StreamingManager (StreamingManager ->
 * WebApiStack, called once through LazyProvider 5 when the web server is first built) until the
 * app passes its WebApiStackFactory there instead.
 */
public final class PipelineClock implements Function1 {
    @Override
    public final Object invoke(Object manager) {
        // It holds none of the app services the handlers need; WebApiStackFactory does.
        throw new IllegalStateException("StreamingManager needs the app's WebApiStackFactory");
    }
}
