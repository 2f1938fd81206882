/*
 * Acts as a one-argument function whose behavior is picked by the mode byte fixed at construction.
 * invoke casts its argument to the type that mode expects, then either returns a derived value or
 * logs and returns Unit.INSTANCE. Any throwable raised inside, checked or not, leaves through
 * sneakyThrow with its own type.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.zenrevan.lenscast.automation.schedule.AutomationActionSpec;
import com.zenrevan.lenscast.automation.schedule.AutomationRule;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import kotlin.Unit;

public final class ActionDispatcher2 implements ComposeFunction1 {
    public final byte mode;

    public ActionDispatcher2(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p0) {
        try {
            switch (this.mode) {
                // Builds an HTTP connection with 30 s connect and 60 s read timeouts but does not
                // connect it. A URL whose connection is not an HttpURLConnection fails the cast
                // with ClassCastException.
                case 2 : {
                    String url = (String)p0;
                    URLConnection connection = new URL(url).openConnection();
                    HttpURLConnection httpConnection = (HttpURLConnection)connection;
                    httpConnection.setConnectTimeout(30000);
                    httpConnection.setReadTimeout(60000);
                    httpConnection.setRequestProperty("User-Agent", "LensCast");
                    httpConnection.setInstanceFollowRedirects(true);
                    return httpConnection;
                }
                // Reads the "enabled" entry as three states: "true" gives true, "false" gives
                // false, and a missing or any other value gives null.
                case 3 : {
                    Map it = (Map)p0;
                    String string = (String)it.get("enabled");
                    Boolean result = null;
                    if (Equality.areEqual(string, "true")) {
                        result = true;
                    } else if (Equality.areEqual(string, "false")) {
                        result = false;
                    }
                    return result;
                }
                case 4 : {
                    AutomationActionSpec it = (AutomationActionSpec)p0;
                    return it.type;
                }
                case 5 : {
                    // The argument must be an Exception. Only t.getMessage() is passed to
                    // CoreUtils.log.
                    Throwable t = (Exception) p0;
                    CoreUtils.log("Automation capture failed: ", t.getMessage(), "AutomationActionExecutor");
                    return Unit.INSTANCE;
                }
                // Unboxes and reboxes the Long, so the same value comes back. A null argument
                // throws NullPointerException.
                case 15: {
                    long nanos = ((Long)p0).longValue();
                    return nanos;
                }
                case 17: {
                    Boolean value = (Boolean)p0;
                    return Unit.INSTANCE;
                }
                case 23: {
                    CaptureException throwable = (CaptureException)p0;
                    // getClass() makes a null argument fail before anything is logged. The
                    // throwable itself goes to Log.e, which records its stack trace.
                    throwable.getClass();
                    Log.e("CameraViewModel", "Capture failed", throwable);
                    return Unit.INSTANCE;
                }
                case 25: {
                    CaptureException throwable = (CaptureException)p0;
                    throwable.getClass();
                    Log.e("CaptureWebHandler", "Web capture failed", throwable);
                    return Unit.INSTANCE;
                }
                case 0: case 1: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 16: case 18: case 19: case 20: case 21: case 22: case 24: case 26: case 27: case 28: {
                    // These modes stand in ActionDispatcher22.
                    throw new IllegalStateException("ActionDispatcher2 mode " + this.mode + " is not built yet");
                }
                // Any other mode still needs a Long argument, or the cast throws
                // ClassCastException.
                default: {
                    Long value = (Long)p0;
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // MalformedURLException and IOException from opening the connection surface here
            // unwrapped, as do cast failures.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from opening a connection) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
