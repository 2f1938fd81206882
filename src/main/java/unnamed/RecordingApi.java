/*
 * Each route hands off to a method here. status reads the controller's flag and this object's
 * timers. start either records at once or hands a config to the single-thread scheduler, and
 * cancelSchedule drops that pending task. scheduled and scheduledStartMs are guarded by this
 * object's monitor and are always set or cleared together. startedAtMs is volatile because the
 * scheduler thread writes it too. Interval capture goes straight to WorkManager under
 * IntervalCaptureWorker's unique work name. Bad input is thrown as IllegalArgumentException, and
 * conflicts are answered with 409.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkManager;

import com.zenrevan.lenscast.capture.IntervalCaptureWorker;
import com.zenrevan.lenscast.capture.model.RecordingConfig;
import com.zenrevan.lenscast.companion.client.dto.IntervalCaptureStartRequest;
import com.zenrevan.lenscast.companion.client.dto.RecordingStartRequest;
import com.zenrevan.lenscast.streaming.model.RecordingStatusDto;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Recording and interval capture over the web API, on the app's RecordingController and
 * IntervalCaptureWorker: GET /api/recording (RecordingStatusDto), POST /api/recording/start
 * (RecordingStartRequest; 409 while one runs or no camera is open), POST /api/recording/stop,
 * DELETE /api/recording/schedule; GET /api/interval (IntervalCaptureStatusDto), POST
 * /api/interval/start (IntervalCaptureStartRequest), POST /api/interval/stop. A start time still
 * ahead schedules the recording (one at a time; the controller itself records at once): it starts
 * then, unless the schedule is deleted first.
 */
public final class RecordingApi implements ApiRoutes {
    public final Context context;
    public final RecordingController recorder;
    /** The interval capture's status (CaptureSession's getIntervalCaptureStatusJson). */
    public final CaptureSession2 interval;
    /**
     * Wall-clock millis when a recording was last started through this API; 0 after stop, which
     * makes status report 0 elapsed seconds.
     */
    private volatile long startedAtMs;
    /**
     * A single daemon thread runs the scheduled starts, so a pending schedule does not keep the
     * JVM from exiting on its own.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "RecordingSchedule");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * The pending start task, or null when none is scheduled; only one may exist at a time.
     */
    private ScheduledFuture<?> scheduled;
    private Long scheduledStartMs;

    public RecordingApi(Context context, RecordingController recorder) {
        this.context = context;
        this.recorder = recorder;
        this.interval = new CaptureSession2(context);
    }

    @Override
    public final void register(ApiRouter router) {
        router.add(HttpMethod.GET, "/api/recording", (session, params, body) -> ApiRouter.json(RecordingStatusDto.class, status()));
        router.add(HttpMethod.POST, "/api/recording/start", (session, params, body) -> start(body));
        router.add(HttpMethod.POST, "/api/recording/stop", (session, params, body) -> stop());
        router.add(HttpMethod.DELETE, "/api/recording/schedule", (session, params, body) -> cancelSchedule());
        // runBlocking holds the request thread until the status JSON is built, then sends that
        // text as-is with status 200.
        router.add(HttpMethod.GET, "/api/interval", (session, params, body) -> ApiRouter.json(NanoHTTPD.Response.Status.OK,
                (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> interval.getIntervalCaptureStatusJson(done))));
        router.add(HttpMethod.POST, "/api/interval/start", (session, params, body) -> startInterval(body));
        router.add(HttpMethod.POST, "/api/interval/stop", (session, params, body) -> {
            // The response is success whether or not an interval capture was running; cancelling
            // absent unique work does nothing.
            WorkManager.getInstance(context).cancelUniqueWork(IntervalCaptureWorker.WORK_NAME);
            return ok();
        });
    }

    public final RecordingStatusDto status() {
        boolean recording = recorder.recordingActive.state.getValue();
        // Elapsed time truncates to whole seconds, so a start 90,500 ms ago gives 90. It is
        // counted only while the flag says recording and a start time is known.
        int elapsed = recording && startedAtMs > 0 ? (int) ((System.currentTimeMillis() - startedAtMs) / 1000L) : 0;
        // The lock makes scheduled and scheduledStartMs a consistent pair against schedule,
        // cancelSchedule and the firing task.
        synchronized (this) {
            return new RecordingStatusDto(recording, elapsed, scheduled != null, scheduledStartMs);
        }
    }

    public final NanoHTTPD.Response start(String body) throws IOException {
        // A missing or blank body means all defaults. A body that parses to JSON null is rejected
        // just below.
        RecordingStartRequest request = body == null || body.trim().isEmpty() ? new RecordingStartRequest(null, null, null, null, null)
                : MoshiHolder.moshi.adapter(RecordingStartRequest.class).fromJson(body);
        if (request == null) {
            throw new IllegalArgumentException("Invalid recording request");
        }
        // A missing duration becomes 0, which the controller treats as recording until stopped.
        long duration = request.getDurationSeconds() != null ? request.getDurationSeconds() : 0L;
        if (duration < 0) {
            throw new IllegalArgumentException("durationSeconds must not be negative");
        }
        RecordingQuality quality;
        try {
            // Names match regardless of case, so "medium" becomes MEDIUM. A missing quality means
            // HIGH, and any other name is rejected with its own message.
            quality = request.getQuality() == null ? RecordingQuality.HIGH : RecordingQuality.valueOf(request.getQuality().toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Unknown quality");
        }
        // Audio stays on unless the request explicitly says false.
        boolean audio = request.getIncludeAudio() == null || request.getIncludeAudio();
        Long startTimeMs = request.getStartTimeMs();
        // delay is how far the requested start lies ahead of now. A start time in the past, or
        // none, gives delay ≤ 0, and recording begins immediately with startTimeMs left out of the
        // config.
        long delay = startTimeMs == null ? 0L : startTimeMs - System.currentTimeMillis();
        if (delay > 0) {
            // The scheduled config keeps startTimeMs, which schedule copies into scheduledStartMs
            // for status.
            return schedule(new RecordingConfig(duration, 0L, quality, audio, startTimeMs, RecordingTrigger.MANUAL), delay);
        }
        try {
            recorder.startRecording(new RecordingConfig(duration, 0L, quality, audio, null, RecordingTrigger.MANUAL));
        } catch (IllegalStateException e) {
            // The controller throws IllegalStateException when no camera is open or a recording
            // already runs; that becomes a 409 carrying its message.
            return ApiRouter.error(NanoHTTPD.Response.Status.CONFLICT, e.getMessage());
        }
        // Set only after a successful start, so a refused start leaves the previous value.
        startedAtMs = System.currentTimeMillis();
        return ok();
    }

    private synchronized NanoHTTPD.Response schedule(RecordingConfig config, long delayMs) {
        // A second schedule request gets 409 instead of replacing the pending one.
        if (scheduled != null) {
            return ApiRouter.error(NanoHTTPD.Response.Status.CONFLICT, "A recording is already scheduled");
        }
        scheduledStartMs = config.startTimeMs;
        scheduled = scheduler.schedule(() -> {
            // The schedule is cleared under the lock before starting, so status stops showing it
            // and a new schedule is accepted even if this start fails.
            synchronized (this) {
                scheduled = null;
                scheduledStartMs = null;
            }
            try {
                recorder.startRecording(config);
                startedAtMs = System.currentTimeMillis();
            } catch (IllegalStateException e) {
                android.util.Log.w("RecordingApi", "Scheduled recording did not start: " + e.getMessage());
            }
        }, delayMs, TimeUnit.MILLISECONDS);
        return ok();
    }

    public final synchronized NanoHTTPD.Response cancelSchedule() {
        if (scheduled == null) {
            return ApiRouter.error(NanoHTTPD.Response.Status.NOT_FOUND, "No recording is scheduled");
        }
        // cancel(false) does not interrupt a task that is already running; such a task goes on and
        // starts the recording.
        scheduled.cancel(false);
        scheduled = null;
        scheduledStartMs = null;
        return ok();
    }

    public final NanoHTTPD.Response stop() {
        // Stopping while idle answers 409 rather than succeeding silently.
        if (!recorder.recordingActive.state.getValue()) {
            return ApiRouter.error(NanoHTTPD.Response.Status.CONFLICT, "No recording is running");
        }
        recorder.stopRecording();
        // Reset so that status reports 0 elapsed seconds.
        startedAtMs = 0;
        return ok();
    }

    public final NanoHTTPD.Response startInterval(String body) throws IOException {
        IntervalCaptureStartRequest request = body == null || body.trim().isEmpty() ? null
                : MoshiHolder.moshi.adapter(IntervalCaptureStartRequest.class).fromJson(body);
        // intervalSeconds must be at least 1, and totalCaptures, when given, must not be negative.
        // A missing body fails with the same message.
        if (request == null || request.getIntervalSeconds() < 1 || (request.getTotalCaptures() != null && request.getTotalCaptures() < 0)) {
            throw new IllegalArgumentException("intervalSeconds (at least 1) is required");
        }
        // A missing totalCaptures is passed as 0, and the last argument here is always 0.
        IntervalCaptureWorker.enqueue(context, request.getIntervalSeconds(), request.getTotalCaptures() != null ? request.getTotalCaptures() : 0, 0);
        return ok();
    }

    private static NanoHTTPD.Response ok() {
        // LinkedHashMap keeps insertion order; the body is the JSON object with success set to
        // true.
        Map<String, Object> result = new java.util.LinkedHashMap<>();
        result.put("success", true);
        return ApiRouter.json(NanoHTTPD.Response.Status.OK, MoshiHolder.moshi.adapter(Map.class).toJson(result));
    }
}
