package unnamed;

import android.app.Application;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.streaming.LockBypassActivity;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.collections.CollectionsKt;

/**
 * One two-argument function whose behaviour is chosen by kind; captured holds the single captured
 * value and is cast to a different type in each case.
 */
public final class DispatchLambda implements wl2 {
@Override
public final Object invoke(Object receiver0, Object receiver1) {
    Object obj = null;
    switch (kind) {
        case 2: {
            qo2 composer = (qo2) receiver0;
            int $changed = (Integer) receiver1;
            if (composer.S($changed & 1, ($changed & 3) != 2)) {
                // Emitting content here always fails with a NullPointerException.
                throw null;
            }
            composer.V();
            return q67.a;
        }
        case 8: {
            final AppContextHolder holder = (AppContextHolder) captured;
            qo2 composer = (qo2) receiver0;
            int $changed = (Integer) receiver1;
            if (composer.S($changed & 1, ($changed & 3) != 2)) {
                AppThemeKt.AppTheme(false, (Boolean) nw3.b(((MainApplication) holder).getSettings().darkTheme, composer).getValue(), zs3.mainContent, composer, 384);
            } else {
                composer.V();
            }
            return q67.a;
        }
        case 6: {
            final LockBypassActivity activity = (LockBypassActivity) captured;
            qo2 composer = (qo2) receiver0;
            int $changed = (Integer) receiver1;
            if (composer.S($changed & 1, ($changed & 3) != 2)) {
                Application application = activity.getApplication();
                // The application must be a MainApplication, or the casts throw
                // ClassCastException. The theme follows the dark-theme setting as read by nw3.b.
                AppThemeKt.AppTheme(false, (Boolean) nw3.b(((MainApplication) (AppContextHolder) application).getSettings().darkTheme, composer).getValue(), l83.e, composer, 384);
            } else {
                composer.V();
            }
            return q67.a;
        }
        case 23: {
            char[] chars = (char[]) captured;
            CharSequence sequence = (CharSequence) receiver0;
            int startIndex = (Integer) receiver1;
            int index = cj6.r0(sequence, chars, startIndex, false);
            // A match yields (index, 1), since exactly one char is matched; no match returns null.
            if (index >= 0) {
                Integer foundIndex = index;
                Integer length = 1;
                obj = new mn4(foundIndex, length);
            }
            return obj;
        }
        case 9: {
            MainApplication app = (MainApplication) captured;
            double score = (Double) receiver0;
            List categories = (List) receiver1;
            SessionManager2 sessionManager = (SessionManager2) app.sessionManager$delegate.getValue();
            // Frames are taken only when capture is enabled in settings and canCapture() agrees.
            // Otherwise the event is reported straight away as a MOTION detection with no frame.
            if (sessionManager.controller.settings.captureEnabled.getValue() && sessionManager.canCapture()) {
                sessionManager.eventCounter.increment();
                MotionEventHandler callback = new MotionEventHandler(sessionManager, score, categories);
                // Take at most one frame per second, and only while no capture is running
                synchronized (sessionManager.lock) {
                    long now = ((Number) sessionManager.clock.now()).longValue();
                    boolean busy = sessionManager.capturing.get();
                    // Throttling goes by the last successful capture. For example, lastCaptureAt
                    // 5000 and now 5800 gives 800 < 1000, so no frame is taken.
                    boolean throttled = now - sessionManager.lastCaptureAt < 1000L;
                    FrameSnapshot frame;
                    if (!busy && !throttled) {
                        frame = (FrameSnapshot) sessionManager.frameProvider.current();
                    } else {
                        frame = null;
                    }
                    if (frame != null) {
                        // Both values are set under the lock before the work is handed off, so a
                        // concurrent call sees busy or throttled and takes no second frame.
                        sessionManager.lastCaptureAt = now;
                        sessionManager.capturing.set(true);
                        // The pixel data is copied while the lock is held, so the work on the
                        // executor reads this copy and not frame.data.
                        obj = new FrameSnapshot(Arrays.copyOf(frame.data, frame.data.length), frame.width, frame.height);
                    }
                }
                // obj stays null when busy, throttled, or when the provider has no current frame;
                // in each case the callback is told FALSE with emptyList().
                if (obj == null) {
                    callback.invoke(Boolean.FALSE, CollectionsKt.emptyList());
                } else {
                    // Capture work runs on the executor. capturing stays true from this point, so
                    // later calls count as busy until it is cleared.
                    sessionManager.executor.execute(new RunnableLambda(sessionManager, obj, callback, (byte) 16));
                }
            } else {
                SessionManager2.reportDetection$default(sessionManager, DetectionKind.MOTION, score, categories, null, 24);
            }
            return q67.a;
        }
        default:
            // The other kinds are in DispatchLambda2.
            throw new IllegalArgumentException("DispatchLambda kind " + kind + " is in DispatchLambda2");
    }
}

    /**
     * Cast to the type the case for kind expects; a mismatched pair fails with ClassCastException.
     */
    public final Object captured;
    /**
     * Selects the case: 2, 6, 8, 9 and 23 are here, the other kinds are in DispatchLambda2.
     */
    public final byte kind;

    public DispatchLambda(Object captured, byte kind2) {
        this.kind = kind2;
        this.captured = captured;
    }

    /**
     * kind is taken from b.
     */
    public DispatchLambda(Object captured, int kind2, byte b) {
        this.kind = b;
        this.captured = captured;
    }



}
