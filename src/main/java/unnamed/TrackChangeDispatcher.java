/*
 * Runnable that reports one stored TrackChangeEvent to the owner's playback session when run, so
 * that the call can be handed to a thread or executor.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeDispatcher implements Runnable {

	public final MetricsReporter owner;

	public final TrackChangeEvent event;

	public TrackChangeDispatcher(MetricsReporter owner, TrackChangeEvent trackChangeEvent) {
		this.owner = owner;
		this.event = trackChangeEvent;
	}

	@Override
	public final void run() {
		this.owner.playbackSession.reportTrackChangeEvent(this.event);
	}
}
