/*
 * Turns a `Surface` delivered for a capture request into a `SurfaceRequestImpl` linked to
 * `surfaceProvider`. The source is prepared first, and a `SurfaceException` becomes a failed
 * result instead of being thrown. On success the request gets the format, the configured output
 * size and both callbacks. Cleanup of the source is registered to run when the request completes.
 * The request is then set as the source's single consumer and returned wrapped.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceRequestHandler implements ThrowingFunction {
    public final CaptureRequestSpec cameraRequest;
    public final SurfaceSource surfaceProvider;
    public final short format;
    public final SurfaceCallback onSurfaceSuccess;
    public final SurfaceCallback onSurfaceError;

    public SurfaceRequestHandler(CaptureRequestSpec cameraRequest, SurfaceSource surfaceProvider, int format, SurfaceCallback onSurfaceSuccess, SurfaceCallback onSurfaceError) {
        this.cameraRequest = cameraRequest;
        this.surfaceProvider = surfaceProvider;
        // The int format is narrowed to `short`, so values outside the short range wrap; for
        // example, 0x10000 becomes 0.
        this.format = (short)format;
        this.onSurfaceSuccess = onSurfaceSuccess;
        this.onSurfaceError = onSurfaceError;
    }

    @Override
    public final ListenableResult apply(final Object o) {
        final SurfaceSource surfaceSource = this.surfaceProvider;
        final Surface surface = (Surface)o;
        final CaptureRequestSpec cameraRequest = this.cameraRequest;
        cameraRequest.getClass();
        // The `getClass()` calls make a null request or surface throw before any work is done.
        surface.getClass();
        FailedResult failure;
        try {
            surfaceSource.prepare();
            failure = null;
        }
        catch (final SurfaceException ex) {
            failure = new FailedResult(ex, (byte)1);
        }
        // A failed `prepare` returns at once, so no request, listener or consumer link is created.
        if (failure != null) {
            return failure;
        }
        final OutputConfig config = cameraRequest.config;
        final SurfaceRequestImpl surfaceRequestImpl = new SurfaceRequestImpl(surface, this.format, config.size, this.onSurfaceSuccess, this.onSurfaceError);
        final RequestCleanup requestCleanup = new RequestCleanup(surfaceSource, (byte)1);
        final ExecutorHolder value = ExecutorHolder.get();
        final RequestCompleter completer = surfaceRequestImpl.completer;
        // Cleanup is attached to the completer before the consumer link is made, using the
        // executor from `ExecutorHolder.get()`.
        completer.listeners.addListener(requestCleanup, value);
        // A source accepts only one consumer; calling `apply` a second time on the same source
        // fails this check.
        StreamUtils.checkState(surfaceSource.consumer == null, "Consumer can only be linked once.");
        surfaceSource.consumer = surfaceRequestImpl;
        return OutputUtil.wrap(surfaceRequestImpl);
    }
}
