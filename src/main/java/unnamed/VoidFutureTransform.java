/*
 * Wraps an sf2 future in two ways. describe attaches an fw0 callback on ExecutorProvider.a() and
 * returns a label naming the source. apply blocks on get(), lets its exceptions propagate, and
 * returns the w10 result's a() when variant is 1 and b() otherwise.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class VoidFutureTransform implements qy, oj {
    public final byte variant;
    public final sf2 future;

    public VoidFutureTransform(sf2 future, byte b) {
        this.variant = b;
        this.future = future;
    }

    @Override
    public Object describe(py completer) {
        fw0 callback = new fw0(completer, (byte) 1);
        ExecutorProvider executor = ExecutorProvider.a();
        sf2 source = this.future;
        source.a(callback, executor);
        return "transformVoidFuture [" + source + "]";
    }

    @Override
    public sf2 apply(Object input) throws InterruptedException, ExecutionException {
        switch (this.variant) {
            case 1:
                return ((w10) this.future.get()).a();
            default:
                return ((w10) this.future.get()).b();
        }
    }
}
