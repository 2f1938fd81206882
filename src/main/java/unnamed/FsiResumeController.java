/*
 * Decides after a stream event whether to post a notification asking the user to reopen the
 * camera. resume reads the persisted journal, the enabled flag and whether the camera is already
 * held, and reduces them to one ResumeDecision. Only the two posting decisions continue. Before
 * posting, it checks notification permission and records a prompted marker in the journal. The
 * notification's intent opens LockBypassActivity and, when allowed, is also set as a full-screen
 * intent. Every failure after the journal read is logged rather than thrown.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.streaming.LockBypassActivity;
import com.zenrevan.lenscast.streaming.StreamStateJournal;

import kotlin.Unit;

/** Asks, by a notification, to reopen the camera after a camera-bearing stream stopped; its tap (or full-screen) intent opens LockBypassActivity. */
public final class FsiResumeController extends NotificationCleaner
{
    public final NetworkMonitor journal;
    /**
     * Volatile so a change from another thread is seen; resume reads it once, at the start of its
     * evaluation.
     */
    public volatile boolean enabled;
    public final Context context;
    /**
     * Answers whether the camera is already held. An exception from it counts as not held.
     */
    public final TaggedSupplier cameraHeldProvider;
    
    public FsiResumeController(final Context context, final NetworkMonitor journal, final TaggedSupplier cameraHeldProvider) {
        super(context);
        journal.getClass();
        this.context = context;
        this.journal = journal;
        this.cameraHeldProvider = cameraHeldProvider;
    }
    
    public final void resume() {
        StreamStateJournal.State read;
        try {
            // Without a readable journal no decision can be made, so resume stops before anything
            // else runs.
            read = this.journal.read();
        }
        catch (Exception ex) {
            Log.w("FsiResumeController", "Journal unreadable; skipping the FSI resume evaluation: " + ex.getClass().getSimpleName());
            return;
        }
        final boolean enabled = this.enabled;
        final boolean cameraBearing = read.getCameraBearing();
        final boolean userStopped = read.getUserStopped();
        boolean cameraHeld;
        try {
            cameraHeld = (boolean)this.cameraHeldProvider.get();
        }
        catch (Exception ex2) {
            // A failing check is treated as not held, so it does not by itself block the prompt.
            cameraHeld = false;
        }
        final boolean fsiResumePrompted = read.getFsiResumePrompted();
        final Context context = this.context;
        final boolean fullScreenAllowed = new NotificationHelper(context).canUseFullScreenIntent();
        ResumeDecision resumeDecision;
        // The checks run in order and the first match wins. Example: enabled, camera-bearing, not
        // user-stopped, camera not held, already prompted gives SUPPRESS_PROMPTED, even when
        // full-screen use is allowed.
        if (!enabled) {
            resumeDecision = ResumeDecision.SUPPRESS_OFF;
        }
        else if (!cameraBearing) {
            resumeDecision = ResumeDecision.SUPPRESS_NOT_LIVE;
        }
        else if (userStopped) {
            resumeDecision = ResumeDecision.SUPPRESS_USER_STOPPED;
        }
        else if (cameraHeld) {
            resumeDecision = ResumeDecision.SUPPRESS_CAMERA_HELD;
        }
        else if (fsiResumePrompted) {
            resumeDecision = ResumeDecision.SUPPRESS_PROMPTED;
        }
        else if (fullScreenAllowed) {
            resumeDecision = ResumeDecision.POST_FULL_SCREEN;
        }
        else {
            resumeDecision = ResumeDecision.POST_TAP_FALLBACK;
        }
        final ResumeDecision resumeDecision2 = resumeDecision;
        if (resumeDecision2 != ResumeDecision.POST_FULL_SCREEN && resumeDecision2 != ResumeDecision.POST_TAP_FALLBACK) {
            Log.d("FsiResumeController", "FSI resume skipped: " + resumeDecision2);
            return;
        }
        // A value other than 0 (PERMISSION_GRANTED) means the notification could not be shown, so
        // nothing is posted and no marker is written.
        if (Build.VERSION.SDK_INT >= 33 && this.context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
            Log.w("FsiResumeController", "FSI resume unavailable: POST_NOTIFICATIONS not granted");
            return;
        }
        Object o;
        try {
            final NetworkMonitor journal = this.journal;
            // Reads the journal again instead of reusing the first state. The copy keeps every
            // field but sets the prompted flag (the fourth argument) to true, so later calls
            // return SUPPRESS_PROMPTED even if posting below fails.
            final StreamStateJournal.State current = journal.read();
            journal.write(current.copy(current.getWeb(), current.getRtsp(), current.getUserStopped(), true, current.getCameraBearing()));
            o = Unit.INSTANCE;
        }
        catch (Throwable t) {
            o = new ResultFailure(t);
        }
        // A failed marker write is only logged; the notification is still posted.
        final Throwable exceptionOrNull = ResultSupport.exceptionOrNull(o);
        if (exceptionOrNull != null) {
            Log.w("FsiResumeController", "Failed to record the prompted marker: " + exceptionOrNull.getClass().getSimpleName());
        }
        final boolean equal = resumeDecision2 == ResumeDecision.POST_FULL_SCREEN;
        Object posted;
        try {
            final Context context2 = this.context;
            final String string = context2.getString(R.string.fsi_resume_channel_name);
            string.getClass();
            NotificationChannels.create(context2, "fsi_resume_channel", string, 4, context2.getString(R.string.fsi_resume_channel_description));
            // The intent carries the fsi_camera_resume extra. FLAG_UPDATE_CURRENT with request
            // code 1 makes repeated calls update the same PendingIntent.
            final PendingIntent activity = PendingIntent.getActivity(context2, 1, new Intent(context2, (Class)LockBypassActivity.class).putExtra("fsi_camera_resume", true), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            final NotificationBuilder builder = new NotificationBuilder(context2, "fsi_resume_channel");
            builder.notification.icon = android.R.drawable.ic_menu_camera;
            builder.contentTitle = NotificationBuilder.limitLength(context2.getString(R.string.fsi_resume_title));
            builder.contentText = NotificationBuilder.limitLength(context2.getString(R.string.fsi_resume_message));
            builder.autoCancel = true;
            builder.category = "alarm";
            builder.setFlag(16, true);
            builder.contentIntent = activity;
            // Only POST_FULL_SCREEN attaches the full-screen intent; the tap fallback relies on
            // the content intent alone.
            if (equal) {
                builder.fullScreenIntent = activity;
                builder.setFlag(128, true);
            }
            new NotificationHelper(context2).post(1006, builder.build());
            // Log.d's return value stands in for success here, so exceptionOrNull below yields
            // null unless the block threw.
            posted = Log.d("FsiResumeController", "FSI resume notification posted (fullScreen=" + equal + ")");
        }
        catch (Throwable t3) {
            posted = new ResultFailure(t3);
        }
        final Throwable t2 = ResultSupport.exceptionOrNull(posted);
        if (t2 != null) {
            Log.w("FsiResumeController", "FSI resume notification failed: " + t2.getClass().getSimpleName());
        }
    }
}
