/*
 * Lets any implementation be called as a no-argument function by forwarding invoke to get.
 */
package unnamed;

public interface ValueSource extends CompatInterface, kotlin.jvm.functions.Function0 {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
