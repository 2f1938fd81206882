package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * StreamingManager's third constructor argument: the factory of its web API stack
 * (StreamingManager -> WebApiStack), called once through LazyProvider 5 when the web server is
 * first built.
 */
public final class PipelineClock implements Function1 {
    @Override
    public final Object invoke(Object manager) {
        // WebApiStack's handlers (status, gallery, events, auth, push, automation ...) are not
        // written yet, so there is no stack to assemble.
        throw new IllegalStateException("The web API stack is not assembled yet");
    }
}
