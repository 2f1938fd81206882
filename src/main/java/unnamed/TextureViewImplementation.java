/*
 * Shows a preview in a TextureView placed in the parent FrameLayout. onSurfaceRequested replaces
 * the view, declines any earlier request, stores the new request with its completer and calls
 * createSurface. createSurface does nothing until a resolution, a SurfaceTexture and a request all
 * exist; it then wraps the texture in a Surface for the request. markSurfaceDetached and
 * restoreSurfaceTexture together put a pending texture back on the view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class TextureViewImplementation extends PreviewImplementation {

	public TextureView textureView;

	public SurfaceTexture surfaceTexture;

	public CompleterFuture surfaceFuture;

	public PreviewSurfaceRequest surfaceRequest;

	/**
	 * Set by markSurfaceDetached; restoreSurfaceTexture clears it and pendingSurfaceTexture only
	 * after attaching a texture that differs from the view's current one.
	 */
	public boolean surfaceDetached;

	public SurfaceTexture pendingSurfaceTexture;

	/**
	 * Holds the completer created by waitForNextFrame.
	 */
	public AtomicReference pendingSurfaceRef = new AtomicReference();

	public TaskRunner2 requestCompleter;

	public TextureViewImplementation(FrameLayout frameLayout, PreviewTransform transform) {
		super(frameLayout, transform);
	}

	@Override
	public final View getPreview() {
		return this.textureView;
	}

	@Override
	public final Bitmap getPreviewBitmap() {
		TextureView textureView = this.textureView;
		// Null when there is no view yet or its texture is not yet available.
		return ((textureView == null || !textureView.isAvailable()) ? null : this.textureView.getBitmap());
	}

	@Override
	public final void restoreSurfaceTexture() {
		if (this.surfaceDetached && this.pendingSurfaceTexture != null) {
			SurfaceTexture surfaceTexture = this.textureView.getSurfaceTexture();
			SurfaceTexture surfaceTexture2 = this.pendingSurfaceTexture;
			if (surfaceTexture != surfaceTexture2) {
				this.textureView.setSurfaceTexture(surfaceTexture2);
				this.pendingSurfaceTexture = null;
				this.surfaceDetached = false;
			}
		}
	}

	@Override
	public final void markSurfaceDetached() {
		this.surfaceDetached = true;
	}

	@Override
	public final void onSurfaceRequested(PreviewSurfaceRequest request, TaskRunner2 taskRunner) {
		this.resolution = request.resolution;
		// Fails here if the request carries no resolution, before any view is built.
		this.resolution.getClass();
		FrameLayout frameLayout = this.parent;
		this.textureView = new TextureView(frameLayout.getContext());
		this.textureView.setLayoutParams(new FrameLayout.LayoutParams(this.resolution.getWidth(), this.resolution.getHeight()));

		this.textureView.setSurfaceTextureListener(new SurfaceTextureCallbacks(this));

		// Removing all views leaves the new TextureView as the parent's only child.
		frameLayout.removeAllViews();
		frameLayout.addView(this.textureView);

		PreviewSurfaceRequest previousRequest = this.surfaceRequest;
		if (previousRequest != null) {
			// The earlier completer is notified only if declining the earlier request succeeds;
			// otherwise its reference is overwritten below without notice.
			if (previousRequest.declineSurface()) {
				TaskRunner2 previousCompleter = this.requestCompleter;
				if (previousCompleter != null) {
					previousCompleter.notifyDone();
					this.requestCompleter = null;
				}
			}
		}

		this.surfaceRequest = request;
		this.requestCompleter = taskRunner;

		Executor executor = Flows.mainThreadExecutor(this.textureView.getContext());
		RequestCleanupTask cleanup = new RequestCleanupTask(this, request, (byte) 26);
		// The cleanup task runs on the main thread once this request completes.
		request.completionFuture.addListener(cleanup, executor);
		this.createSurface();
	}

	@Override
	public final ListenableResult waitForNextFrame() {
		FutureCompleter completer = new FutureCompleter();
		completer.cancellationFuture = new LoggerSimple();

		CompleterFuture future = new CompleterFuture(completer);
		completer.future = future;
		completer.tag = BackCallbackSupport.class;
		try {
			// The final tag is set only after the completer is stored; if storing throws, the
			// returned future fails with that exception.
			this.pendingSurfaceRef.set(completer);
			completer.tag = "textureViewImpl_waitForNextFrame";
		} catch (Exception exception) {
			future.fail(exception);
		}
		return future;
	}

	public final void createSurface() {
		// Returns early when no resolution has been requested; a texture without a request also
		// returns, so the surface is built only when both exist.
		if (this.resolution == null) {
			return;
		}
		SurfaceTexture surfaceTexture = this.surfaceTexture;
		if (surfaceTexture != null) {
			if (this.surfaceRequest == null) {
				return;
			}

			// The buffer size is set to the resolution before the Surface wraps the texture.
			surfaceTexture.setDefaultBufferSize(this.resolution.getWidth(), this.resolution.getHeight());

			Surface surface = new Surface(this.surfaceTexture);
			PreviewSurfaceRequest request = this.surfaceRequest;

			CompleterFuture future = FutureAdapters.getFuture(new SurfaceResolver(this, surface, (byte) 14));

			this.surfaceFuture = future;
			SurfaceReleaseTask releaseTask = new SurfaceReleaseTask(this, surface, future, request, (byte) 6);

			Executor executor = Flows.mainThreadExecutor(this.textureView.getContext());

			// The release task runs on the main thread when the surface future finishes.
			future.delegate.addListener(releaseTask, executor);

			// surfaceCreated is set before onSurfaceProvided is called.
			this.surfaceCreated = true;
			this.onSurfaceProvided();
		}
	}

}
