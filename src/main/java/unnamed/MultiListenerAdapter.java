/*
 * Implements many single-method listener interfaces in one class. Each method casts target to the
 * type it needs and forwards to it, so an instance works only through the interface that matches
 * the object it was built with. The kind byte chooses between two behaviours in consume and
 * onImageAvailable; the other methods do not read it.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;

public final class MultiListenerAdapter implements LevelListener, ImageAvailableListener, ValueConsumer, ValueFilter, CameraInfoReceiver, SampleConsumer, FlashCallback, FutureResolver, VideoSink, OpenHelperFactory {

	public final byte kind;
	public final Object target;

	/**
	 * Builds the adapter used through attachCompleter, which casts target to StreamUpdateTarget.
	 */
	public MultiListenerAdapter(CaptureUseCase config, StreamUpdateTarget target) {
		this.kind = 13;
		this.target = target;
	}

	@Override
	public final void setLevel(float level) {
		PlayerEngine engine = (PlayerEngine) this.target;
		AppForegroundObserver observer = engine.audioComponents.observer;
		// The observer refreshes only when the level changes, but applyLevel runs on every call.
		if (observer.level != level) {
			observer.level = level;
			observer.refresh(false);
		}
		engine.applyLevel(engine.levelTarget);
	}

	@Override
	public final void accept(Object value) {
		((WindowSink) this.target).onWindow((MediaWindow) value);
	}

	@Override
	public final Object filterValue(Object value) {
		SelectionParams params = (SelectionParams) this.target;
		CandidateFormat candidate = (CandidateFormat) value;
		// Drops a null candidate, and drops one whose sample type is excluded when bit 1024 is set
		// in params.flags; every other candidate passes through unchanged.
		return (candidate == null || ((params.flags & 1024) != 0 && FormatChecks.isExcluded(candidate.sampleType))) ? null : candidate;
	}

	@Override
	public final void setCameraInfo(CameraInfoValue cameraInfo) {
		((CameraInfoHolder) this.target).cameraInfo = cameraInfo;
	}

	@Override
	public final void consume(long positionUs, VorbisBitReader reader) {
		byte kind = this.kind;
		CaptionOutputs outputs = (CaptionOutputs) this.target;
		switch (kind) {
		// Kind 7 goes to consumeSei and every other kind to consumeCcData, both writing to the
		// same track outputs.
		case 7:
			CoroutineBuilders.consumeSei(positionUs, reader, outputs.trackOutputs);
			return;
		default:
			CoroutineBuilders.consumeCcData(positionUs, reader, outputs.trackOutputs);
		}
	}

	public final void updateSharedState() {
		SuspendFunction2 observer = (SuspendFunction2) this.target;
		synchronized (ObserverRegistry.LOCK) {
			// The read and the reassignment happen under the registry lock, so concurrent
			// additions are not lost.
			ObserverRegistry.observers = ListUtils.plus(ObserverRegistry.observers, observer);
		}
	}

	@Override
	public final void onImageAvailable(ImageReaderProxy imageReader) {
		byte kind = this.kind;
		Object t = this.target;
		switch (kind) {
		case 1: {
			ImageQueue queue = (ImageQueue) t;
			// The pending count is raised under the queue's lock before the image is handled.
			synchronized (queue.lock) {
				queue.pendingImages++;
			}
			queue.handleImageAvailable(imageReader);
			return;
		}
		default: {
			LatestImageRelay relay = (LatestImageRelay) t;
			try {
				// Other kinds take only the newest image; an IllegalStateException from acquiring
				// it is logged when loggable and otherwise dropped.
				ImageProxy image = imageReader.acquireLatestImage();
				if (image != null) {
					relay.consumer.onImage(image);
				}
			} catch (IllegalStateException e) {
				if (OutputUtil.isErrorLoggable()) {
					Log.e("CXCP", "Failed to acquire latest image");
				}
			}
			return;
		}
		}
	}

	@Override
	public final void applyFlash() {
		ScreenFlashState state = (ScreenFlashState) this.target;
		synchronized (state.lock) {
			// A missing listener only produces a warning; applyPendingListener still runs under
			// the same lock.
			if (state.pendingListener == null) {
				OutputUtil.warn("ScreenFlashWrapper", "apply: pendingListener is null!");
			}
			state.applyPendingListener();
		}
	}

	@Override
	public final OpenHelper create(DelayedStateController configuration) {
		Context context = (Context) this.target;
		context.getClass();
		String databaseName = (String) configuration.name;
		OpenCallback callback = (OpenCallback) configuration.callback;
		callback.getClass();
		// A null or empty name goes to argumentFailed; the null return after it is reached only if
		// that call returns.
		if (databaseName == null || databaseName.length() == 0) {
			CoroutineErrors.argumentFailed("Must set a non-null database name to a configuration that uses the no backup directory.");
			return null;
		}
		return new DatabaseOpenHelper(context, databaseName, callback, true, true);
	}

	@Override
	public final Object attachCompleter(FutureCompleter completer) {
		StreamUpdateTarget target = (StreamUpdateTarget) this.target;
		// The completer's hash code is the stream-update option value and also tags the returned
		// string, for example "androidx.camera.video.VideoCapture.streamUpdate[0x1a2b]".
		Integer hashCode = completer.hashCode();

		MutableOptions options = (MutableOptions) target.sessionBuilder.options;
		options.values.put("androidx.camera.video.VideoCapture.streamUpdate", hashCode);
		// The flag is shared by the session callback and the cancellation task, and the
		// cancellation listener is registered before the callback is added.
		AtomicBoolean done = new AtomicBoolean(false);
		StreamUpdateCallback callback = new StreamUpdateCallback(done, completer, target);
		CancellationTask cancellation = new CancellationTask(done, target, callback, (byte) 3);
		Executor executor = ExecutorUtils.directExecutor();
		completer.addCancellationListener(cancellation, executor);
		target.sessionBuilder.addCallback(callback);
		String format = String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", completer.hashCode());
		return format;
	}

	@Override
	public final void onFrame(VideoFrame videoFrame) {
		VideoSource.c((VideoSource) this.target, videoFrame);
	}

	public MultiListenerAdapter(Object obj, byte b) {
		this.kind = b;
		this.target = obj;
	}

}
