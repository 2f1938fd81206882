/*
 * Turns player callbacks into analytics-style events. Each listener method computes an o8 event
 * time, and sendEvent records it in eventMap under an integer flag and queues an invoker on the
 * listener dispatcher. Times come from the period in eventTracker.d (currentEventTime), the period
 * in eventTracker.f (playingEventTime), or the window and period passed in by the load callbacks.
 * Every path reads this.player, so setPlayer must run before any callback. Callbacks s and t
 * recompute eventTracker.d before reading the time.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import java.io.IOException;

public final class PlayerEventDispatcher implements PlayerListener, zy3, cz1 {
    public final HandlerFactory clock;
    public ThreadBoundDispatcher listeners;
    public final WindowHolder windowBuffer;
    public final PeriodHolder periodBuffer;
    /**
     * Holds the latest event time per flag; sending a flag again replaces its earlier time.
     */
    public final SparseArray eventMap;
    /**
     * Holds periodBuffer in a, periods in d and f, and in c a t95 map from period to timeline that
     * eventTimeForPeriod consults.
     */
    public final yo eventTracker;
    public y82 player;
    public vn6 handler;
    public boolean ignoreSeekUpdates;

    public PlayerEventDispatcher(HandlerFactory factory) {
        super();
        this.clock = factory;
        this.listeners = new ThreadBoundDispatcher(SystemInfo2.u().getThread());
        this.periodBuffer = new PeriodHolder();
        this.windowBuffer = new WindowHolder();
        yo newTracker = new yo();
        newTracker.a = this.periodBuffer;
        newTracker.b = EmptyBundleHolder.M;
        newTracker.c = t95.X;
        this.eventTracker = newTracker;
        this.eventMap = new SparseArray<>();
    }

    public final void setPlayer(y82 player, Looper looper) {
        // The condition passed to IndexChecks.u is that no player was set yet or the tracker's b
        // collection is empty.
        IndexChecks.u(this.player == null || ((h33)this.eventTracker.b).isEmpty());
        this.player = player;
        this.handler = this.clock.createHandler(looper, null);
        ThreadBoundDispatcher oldListeners = this.listeners;
        CaptureCallback invoker = new CaptureCallback(this, player, (byte) 4);
        HandlerFactory factory = this.clock;
        IndexChecks.u(factory != null);
        // The new dispatcher keeps the old one's d and i values. The looper, its thread, and a
        // CaptureCallback tied to this object and the player are new.
        this.listeners = new ThreadBoundDispatcher(oldListeners.d, looper, looper.getThread(), factory, invoker, oldListeners.i);
    }

    @Override
    public void a(wd7 newVolume) {
        o8 eventTime = this.playingEventTime();
        this.sendEvent(eventTime, 25, new CaptureCallback((Object)eventTime, (Object)newVolume, (byte) 2));
    }

    /**
     * If the error carries a period in Y, the event is timed against that period; otherwise the
     * current period is used. v follows the same rule, and both send flag 10, so eventMap keeps
     * whichever ran last.
     */
    @Override
    public void b(k82 error) {
        o8 eventTime;
        if (error instanceof k82) {
            k82 playbackException = error;
            if (playbackException.Y != null) {
                eventTime = this.eventTimeForPeriod(playbackException.Y);
                this.sendEvent(eventTime, 10, new zb1(eventTime, error, (byte) 7));
                return;
            }
        }

        eventTime = this.currentEventTime();
        this.sendEvent(eventTime, 10, new zb1(eventTime, error, (byte) 7));
    }

    @Override
    public void c(int mode) {
        o8 eventTime = this.currentEventTime();
        this.sendEvent(eventTime, 6, new Errors(eventTime, mode, (byte) 10));
    }

    /**
     * Ignored; no event is sent.
     */
    @Override
    public void d(qt4 cues) {
    }

    /**
     * Load callbacks use flags 1000 to 1005 and take their time from the window and period given,
     * through eventTimeForMediaPeriod.
     */
    @Override
    public void e(int id, ty3 mediaPeriodId, yx3 mediaLoadData) {
        o8 eventTime = this.eventTimeForMediaPeriod(id, mediaPeriodId);
        this.sendEvent(eventTime, 1004, new CaptureCallback((Object)eventTime, (Object)mediaLoadData, (byte) 1));
    }

    @Override
    public void f(int id, ty3 mediaPeriodId, yx3 mediaLoadData) {
        o8 eventTime = this.eventTimeForMediaPeriod(id, mediaPeriodId);
        this.sendEvent(eventTime, 1005, new FinishHook(eventTime, mediaLoadData, (byte) 1));
    }

    @Override
    public void g(g27 mediaMetadata) {
        o8 eventTime = this.currentEventTime();
        this.sendEvent(eventTime, 19, new FinishHook(eventTime, mediaMetadata, (byte) 5));
    }

    @Override
    public void h(boolean isLoading) {
        o8 eventTime = this.currentEventTime();
        this.sendEvent(eventTime, 3, new FinishHook(eventTime, isLoading, (byte) 4));
    }

    @Override
    public void i(z04 metadata) {
        o8 eventTime = this.currentEventTime();
        this.sendEvent(eventTime, 28, new Errors(eventTime, metadata, (byte) 8));
    }

    @Override
    public void j(int idx, boolean changedBy) {
        o8 eventTime = this.currentEventTime();
        this.sendEvent(eventTime, 5, new bi1(eventTime, changedBy, idx));
    }

    @Override
    public void k(int id, ty3 mediaPeriodId, qn3 loadEventInfo, yx3 mediaLoadData) {
        o8 eventTime = this.eventTimeForMediaPeriod(id, mediaPeriodId);
        this.sendEvent(eventTime, 1002, new Errors(eventTime, loadEventInfo, mediaLoadData, (byte) 24));
    }

    @Override
    public void l(int idxChangedBy) {
        o8 eventTime = this.playingEventTime();
        this.sendEvent(eventTime, 21, new Errors(eventTime, idxChangedBy, (byte) 28));
    }

    @Override
    public void m(int state) {
        o8 eventTime = this.currentEventTime();
        this.sendEvent(eventTime, 4, new TargetedConsumer(eventTime, state, (byte) 0));
    }

    @Override
    public void n(int id, ty3 mediaPeriodId, qn3 loadEventInfo, yx3 mediaLoadData) {
        o8 eventTime = this.eventTimeForMediaPeriod(id, mediaPeriodId);
        this.sendEvent(eventTime, 1001, new DispatchAction(eventTime, loadEventInfo, mediaLoadData));
    }

    @Override
    public void o(boolean isPlaying) {
        o8 eventTime = this.currentEventTime();
        this.sendEvent(eventTime, 9, new FinishHook(eventTime, isPlaying, (byte) 3));
    }

    @Override
    public void p(int id, ty3 mediaPeriodId, qn3 loadEventInfo, yx3 mediaLoadData, IOException error, boolean wasCanceled) {
        o8 eventTime = this.eventTimeForMediaPeriod(id, mediaPeriodId);
        this.sendEvent(eventTime, 1003, new zb1(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled));
    }

    @Override
    public void q(wd1 deviceInfo) {
        o8 eventTime = this.currentEventTime();
        this.sendEvent(eventTime, 27, new Errors(eventTime, deviceInfo, (byte) 19));
    }

    @Override
    public void r(n27 timeline) {
        o8 eventTime = this.currentEventTime();
        this.sendEvent(eventTime, 2, new Errors(eventTime, timeline, (byte) 14));
    }

    /**
     * Reason 1 clears ignoreSeekUpdates. The tracker's d period is recomputed from the player
     * before the time is read, so the event reflects the position after the change.
     */
    @Override
    public void s(int reason, st4 oldPosition, st4 newPosition) {
        if (reason == 1) {
            this.ignoreSeekUpdates = false;
        }

        y82 player = this.player;
        yo tracker = this.eventTracker;
        tracker.d = yo.c(player, (h33)tracker.b, (ty3)tracker.e, (PeriodHolder)tracker.a);
        o8 eventTime = this.currentEventTime();
        this.sendEvent(eventTime, 11, new ei1(reason, eventTime, oldPosition, newPosition));
    }

    @Override
    public void t(int playWhenReadyChangeReason) {
        y82 player = this.player;
        yo tracker = this.eventTracker;
        // Same refresh as in s. Here the tracker's k is also given the player's current timeline
        // before the event time is built.
        tracker.d = yo.c(player, (h33)tracker.b, (ty3)tracker.e, (PeriodHolder)tracker.a);
        tracker.k(player.n());
        o8 eventTime = this.currentEventTime();
        this.sendEvent(eventTime, 0, new zb1(eventTime, playWhenReadyChangeReason));
    }

    @Override
    public void u(zx3 seekBackIncrementMs) {
        o8 eventTime = this.currentEventTime();
        this.sendEvent(eventTime, 14, new Errors(eventTime, seekBackIncrementMs, (byte) 26));
    }

    @Override
    public void v(k82 error) {
        o8 eventTime;
        if (error instanceof k82) {
            k82 playbackException = error;
            if (playbackException.Y != null) {
                eventTime = this.eventTimeForPeriod(playbackException.Y);
                this.sendEvent(eventTime, 10, new Errors(eventTime, error, (byte) 11));
                return;
            }
        }

        eventTime = this.currentEventTime();
        this.sendEvent(eventTime, 10, new Errors(eventTime, error, (byte) 11));
    }

    @Override
    public void w(int repeatMode) {
        o8 eventTime = this.currentEventTime();
        this.sendEvent(eventTime, 8, new Errors(eventTime, repeatMode, (byte) 16));
    }

    /**
     * Ignored; no event is sent.
     */
    @Override
    public void x() {
    }

    /**
     * Uses flag 27, the same as q, so eventMap keeps only the later of the two.
     */
    @Override
    public void y(EmptyBundleHolder newTracks) {
        o8 eventTime = this.currentEventTime();
        this.sendEvent(eventTime, 27, new Errors(eventTime, newTracks, (byte) 12));
    }

    @Override
    public void z(boolean skipSilenceEnabled) {
        o8 eventTime = this.playingEventTime();
        this.sendEvent(eventTime, 23, new FinishHook(eventTime, skipSilenceEnabled, (byte) 7));
    }

    /**
     * The only callback that sends flag -1.
     */
    @Override
    public void A(int newVolume, boolean muted) {
        o8 eventTime = this.currentEventTime();
        this.sendEvent(eventTime, -1, new Errors(eventTime, muted, newVolume));
    }

    @Override
    public void B(gt4 playbackParameters) {
        o8 eventTime = this.currentEventTime();
        this.sendEvent(eventTime, 12, new Errors(eventTime, playbackParameters, (byte) 6));
    }

    @Override
    public void C(pt4 audioAttributes) {
        o8 eventTime = this.currentEventTime();
        this.sendEvent(eventTime, 13, new FinishHook(eventTime, audioAttributes, (byte) 11));
    }

    @Override
    public void D(wx3 mediaItem, int reason) {
        o8 eventTime = this.currentEventTime();
        this.sendEvent(eventTime, 1, new FinishHook(eventTime, mediaItem, reason));
    }

    @Override
    public void E(int width, int height) {
        o8 eventTime = this.playingEventTime();
        this.sendEvent(eventTime, 24, new Errors(eventTime, width, height));
    }

    @Override
    public void F(int idx, ty3 mediaPeriodId, qn3 loadEventInfo, yx3 mediaLoadData, int retryCount) {
        o8 eventTime = this.eventTimeForMediaPeriod(idx, mediaPeriodId);
        this.sendEvent(eventTime, 1000, new DispatchAction(eventTime, loadEventInfo, mediaLoadData, retryCount));
    }

    @Override
    public void G(boolean shuffleModeEnabled) {
        o8 eventTime = this.currentEventTime();
        this.sendEvent(eventTime, 7, new Errors(eventTime, shuffleModeEnabled));
    }

    public final o8 currentEventTime() {
        return this.eventTimeForPeriod((ty3)this.eventTracker.d);
    }

    /**
     * Uses the timeline the tracker recorded for this period, getting the window index through
     * periodBuffer. For a null or unrecorded period it falls back to the player's current window.
     * If that window index is not below timeline.o(), it pairs the window with TimelineBase.a.
     */
    public final o8 eventTimeForPeriod(ty3 mediaPeriodId) {
        TimelineBase knownTimeline;
        if (mediaPeriodId == null) {
            knownTimeline = null;
        } else {
            knownTimeline = (TimelineBase)((t95)this.eventTracker.c).get(mediaPeriodId);
        }

        if (mediaPeriodId != null && knownTimeline != null) {
            return this.createEventTime(knownTimeline, knownTimeline.g(mediaPeriodId.a, this.periodBuffer).c, mediaPeriodId);
        }

        int windowIndex = this.player.j();
        TimelineBase timeline = this.player.n();
        return this.createEventTime(windowIndex >= timeline.o() ? TimelineBase.a : timeline, windowIndex, null);
    }

    /**
     * Unlike eventTimeForPeriod, a period the tracker has no timeline for is kept with the given
     * window and paired with TimelineBase.a instead of being dropped.
     */
    public final o8 eventTimeForMediaPeriod(int windowIndex, ty3 mediaPeriodId) {
        if (mediaPeriodId != null) {
            if (((TimelineBase)((t95)this.eventTracker.c).get(mediaPeriodId)) != null) {
                return this.eventTimeForPeriod(mediaPeriodId);
            }
            return this.createEventTime(TimelineBase.a, windowIndex, mediaPeriodId);
        }

        TimelineBase timeline = this.player.n();
        return this.createEventTime(windowIndex >= timeline.o() ? TimelineBase.a : timeline, windowIndex, null);
    }

    public final o8 playingEventTime() {
        return this.eventTimeForPeriod((ty3)this.eventTracker.f);
    }

    /**
     * Builds the o8 record from two parts. One is the requested timeline, window and period with a
     * media time. The other is the player's current timeline, window, tracker period d, l()
     * position and buffered position read from m0.r.
     */
    public final o8 createEventTime(TimelineBase timeline, int windowIndex, ty3 mediaPeriodId) {
        // The period is dropped for a timeline on which p() is true.
        if (timeline.p()) {
            mediaPeriodId = null;
        }

        long realtimeMs = SystemClock.elapsedRealtime();
        boolean isCurrentWindow = timeline.equals(this.player.n()) && windowIndex == this.player.j();

        long mediaTimeMs = 0L;
        // For a period whose c() is true, player.l() is used only when this is the current window
        // and the player's h() and i() equal the period's b and c; otherwise the time stays 0.
        if (mediaPeriodId != null && mediaPeriodId.c()) {
            if (isCurrentWindow && this.player.h() == mediaPeriodId.b && this.player.i() == mediaPeriodId.c) {
                mediaTimeMs = this.player.l();
            }
        } else if (isCurrentWindow) {
            this.player.Y();
            mediaTimeMs = this.player.g(this.player.m0);
        } else if (!timeline.p()) {
            mediaTimeMs = SystemInfo2.Y(timeline.m(windowIndex, this.windowBuffer, 0L).k);
        }

        ty3 currentMediaPeriodId = (ty3)this.eventTracker.d;
        TimelineBase currentTimeline = this.player.n();
        int currentWindowIndex = this.player.j();
        long currentPlaybackPositionMs = this.player.l();
        this.player.Y();
        long bufferedPositionMs = SystemInfo2.Y(this.player.m0.r);
        return new o8(realtimeMs, timeline, windowIndex, mediaPeriodId, mediaTimeMs, currentTimeline, currentWindowIndex, currentMediaPeriodId, currentPlaybackPositionMs, bufferedPositionMs);
    }

    /**
     * The time is stored before the invoker is queued, and a repeated flag overwrites the earlier
     * entry.
     */
    public final void sendEvent(o8 eventTime, int eventFlag, ym3 eventInvoker) {
        this.eventMap.put(eventFlag, eventTime);
        this.listeners.enqueueAndDrain(eventFlag, eventInvoker);
    }
}
