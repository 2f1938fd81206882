package unnamed;

import android.content.Context;
import android.util.Log;

import com.zenrevan.lenscast.MainApplication;

import java.util.AbstractMap;
import java.util.List;
import java.util.Set;

/**
 * Serves many lazily computed values for one StreamingManager; the fixed kind picks which branch
 * of a() runs, so each kind must keep its meaning.
 */
public final class LazyProvider implements ValueSource {
    public final byte kind;
    public final StreamingManager host;

    public LazyProvider(StreamingManager host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object a() {
        byte kind = this.kind;
        boolean enabled = true;
        StreamingManager host = this.host;
        switch (kind) {
            case 0: {
                Context appContext = host.a.getApplicationContext();
                // Throws ClassCastException unless the application object is a MainApplication.
                return ((MainApplication) (AppContextHolder) appContext).l();
            }
            case 1:
                return host.Y0;
            case 2:
                // Cases 2 to 4 differ only in the label and the VideoFrameHandler kind; keep each
                // label with its kind.
                return new oh6(host, "encoded", new VideoFrameHandler(host, (byte) 12));
            case 3:
                return new oh6(host, "whip", new VideoFrameHandler(host, (byte) 10));
            case 4:
                return new oh6(host, "whep", new VideoFrameHandler(host, (byte) 9));
            case 5:
                return (WebApiStack) host.c.invoke(host);
            case 6:
                // f0 is set before S() runs and before the log line reads it back.
                host.f0.m(null, host.f());
                host.S();
                Log.d("StreamingManager", "Streaming server ready at " + host.f0.getValue());
                return q67.a;
            case 7:
                host.f.e();
                return q67.a;
            case 8:
                host.m.f();
                return q67.a;
            case 9: {
                WhepOwner whepOwner = host.m;
                // Order matters: cancel the job, end every session, release n under the lock, then
                // call f.b().
                ga3 job = whepOwner.j;
                if (job != null) {
                    job.d(null);
                }
                whepOwner.j = null;
                Set keys = ((AbstractMap) whepOwner.g).keySet();
                // Iterate over a copy, since g(...) removes the session from the map
                for (String key : (List<String>) t01.h1((Iterable) keys)) {
                    whepOwner.g(key);
                }
                synchronized (whepOwner) {
                    xm4 handle = whepOwner.n;
                    if (handle != null) {
                        handle.a();
                    }
                    whepOwner.n = null;
                }
                whepOwner.f.b();
                Log.i("WhepServer", "WHEP endpoint stopped");
                return q67.a;
            }
            case 10:
                if (host.I.get()) {
                    if (host.M || host.S) {
                        enabled = false;
                    }
                } else {
                    enabled = false;
                }
                return enabled;
            case 11: {
                Context appContext = host.a.getApplicationContext();
                return ((MainApplication) (AppContextHolder) appContext).j();
            }
            case 12:
                return new th7((Boolean) ((yz5) host.e.getValue()).Q0.i.getValue(), (String) ((yz5) host.e.getValue()).R0.i.getValue());
            case 13: {
                Context appContext = host.a.getApplicationContext();
                MainApplication application = (MainApplication) (AppContextHolder) appContext;
                return new ContinuousRecordingController(application.l(), application.k());
            }
            case 14:
                return host.J.get();
            case 15:
                return AutomationComposables.q0(q22.i, new mh6(host, null, (byte) 1));
            case 16:
                return host.g;
            case 17:
                return host.f.t.get();
            // Covers kind 18 and any other value not listed above.
            default:
                return host.f.K;
        }
    }
}
