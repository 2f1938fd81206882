/*
 * Composes the capture screen. It builds the view model through a factory of application services
 * and the nearest ViewModelStoreOwner, then collects the model's flows as state. It then works out
 * the start time to show and the label of the start action, and hands these to the scaffold, with
 * the top bar and content as lambdas. The start time comes from the latest-frame state when that
 * carries one, and otherwise from the recording config. On every path that reaches the end, a
 * restart lambda is registered that calls captureScreen again with onBack and the original
 * changed.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.capture.CaptureViewModel;
import com.zenrevan.lenscast.capture.model.RecordingConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The capture screen (route "capture"), moved out of CameraUtils: its factory takes the app objects
 * under their names here, the recording start is RecordingConfig.startTimeMs, its top bar and restart
 * lambda are CaptureScreenLambda kinds 5 and 6.
 */
public final class CaptureScreenKt {
    public static final void captureScreen(in1 onBack, yj0 composer, int changed) {
        onBack.getClass();
        composer.Y(-14459817);
        // Sets bit 2 when onBack differs from the remembered value and bit 1 when it does not.
        // With changed 0 and the same onBack, dirty is 2 and the check below gets (0, false); with
        // a new onBack, dirty is 4 and it gets (0, true).
        int dirty = changed | (composer.h(onBack) ? 4 : 2);
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            // The cast requires the application object to be MainApplication; any other class
            // throws ClassCastException here.
            MainApplication application = (MainApplication) applicationContext;
            bb0 factory = new bb0(context, application.getClockHolder(), application.mediaSaveOwner(),
                    application.cameraRepository(), application.streamingManager(), application.settingsStore());
            qd5 owner = ch2.a(composer);
            // Composition stops here when no ViewModelStoreOwner is reachable.
            if (owner == null) {
                n51.m("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // Owners of type pt1 supply their own creation extras; any other owner uses cq0.b.
            eq0 extras = owner instanceof pt1 ? ((pt1) owner).c() : cq0.b;
            CaptureViewModel model = (CaptureViewModel) u53.A(xr3.a(CaptureViewModel.class), owner, factory, extras, composer);
            MutableState uiState = w64.i(model.motionActive, composer);
            MutableState cameraState = w64.i((y45) model.sessionState, composer);
            MutableState streamState = w64.i((y45) model.networkState, composer);
            MutableState recordingConfigState = w64.i(model.recordingConfig, composer);
            MutableState settingsState = w64.i(model.intervalConfig, composer);
            iq3 schedule = (iq3) w64.i(model.latestFrame, composer).getValue();
            // The config's start is read once here and used for both the displayed time and the
            // action choice below.
            Long configuredStart = ((RecordingConfig) recordingConfigState.getValue()).startTimeMs;
            schedule.getClass();
            // Only hq3 carries a start time. fq3.a and gq3 mean no schedule, and any other state
            // goes to on0.f() and stops composing.
            boolean isScheduled = schedule instanceof hq3;
            String startLabel = null;
            q04 scheduled;
            if (isScheduled) {
                scheduled = new q04(((hq3) schedule).a);
            } else {
                if (!schedule.equals(fq3.a) && !(schedule instanceof gq3)) {
                    on0.f();
                    return;
                }
                scheduled = null;
            }
            Long startTime;
            // A scheduled start takes precedence over the one in the recording config.
            if (scheduled != null) {
                startTime = scheduled.a;
            } else {
                startTime = configuredStart;
            }
            String startText;
            if (startTime != null) {
                long millis = startTime.longValue();
                // Times are shown as 24-hour HH:mm in the device's default locale and time zone.
                startText = ye0.H("Start: ", new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis)));
            } else {
                startText = "Set Start Time";
            }
            // hasStart and actionText use the same test, so "Schedule" appears exactly when
            // hasStart is true. With neither a scheduled nor a configured start the text is "Set
            // Start Time" and the action "Start Now".
            boolean hasStart = scheduled != null || configuredStart != null;
            String actionText;
            if (scheduled != null || configuredStart != null) {
                actionText = "Schedule";
            } else {
                actionText = "Start Now";
            }
            p04 startInfo = new p04(startText, hasStart, actionText, startTime);
            // Each branch opens its own group, and both are closed by the single p(false) below.
            if (startTime == null) {
                composer.X(-1274223227);
            } else {
                composer.X(-1274223226);
                long millis = startTime.longValue();
                String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
                time.getClass();
                // The formatted time fills the resource's argument, using the same start time the
                // text above chose.
                startLabel = t53.w(R.string.capture_scheduled_start, new Object[]{time}, composer);
            }
            composer.p(false);
            // Without a time, the set-start-time resource is read inside its own group. With one,
            // an empty group under another key is opened and closed, so both paths emit one group
            // here.
            if (startLabel == null) {
                startLabel = bz.n(composer, -1010929018, R.string.capture_set_start_time, composer, false);
            } else {
                composer.X(-1010936117);
                composer.p(false);
            }
            // Compared against the literal set above, so the two strings must stay identical or
            // the wrong label is shown.
            String actionLabel = actionText.equals("Schedule")
                    ? bz.n(composer, -1010924384, R.string.capture_schedule, composer, false)
                    : bz.n(composer, -1010922623, R.string.capture_start_now, composer, false);
            // The top bar and the content are each wrapped under their own key; the content
            // receives the model, the collected states, startInfo and both labels.
            n73.b(null, z62.N(-2036348141, new CaptureScreenLambda(onBack, (byte) 5), composer), null, null, null, 0, 0L, 0L, null,
                    z62.N(910729192, new qa0(model, streamState, uiState, cameraState, recordingConfigState, startLabel,
                            startInfo, settingsState, actionLabel), composer), composer, 805306416, 509);
        } else {
            composer.R();
        }
        // Registered after both branches, so a skipped pass can also be recomposed.
        so3 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new CaptureScreenLambda(onBack, changed, (byte) 6);
        }
    }
}
