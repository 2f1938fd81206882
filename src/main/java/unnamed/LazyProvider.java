/*
 * Serves one of many values or actions of a StreamingManager, chosen by the kind byte fixed at
 * construction. get, invoke and a all run the same switch, so each call recomputes the value or
 * repeats the action. Some kinds build a new object on every call, such as frame consumers, auth
 * sources and the recording controller. Others return host fields or values from the application.
 * Kinds 6 to 9 perform side effects and return q67.a.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.data.StreamAuthSettings;

import java.util.AbstractMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public final class LazyProvider implements gl2, ValueSource {
    public final byte kind;
    public final StreamingManager host;

    public LazyProvider(StreamingManager host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object get() {
        return a();
    }

    @Override
    public final Object invoke() {
        return a();
    }

    @Override
    public final Object a() {
        byte kind = this.kind;
        // Only case 10 reads this flag.
        boolean enabled = true;
        StreamingManager host = this.host;
        // Any kind above 17 falls to the default branch and returns the streamer's parameter sets.
        switch (kind) {
            case 0: {
                // The application context is cast to MainApplication, so kinds 0, 11 and 13 depend
                // on that being the app's Application class.
                Context appContext = host.context.getApplicationContext();
                return ((MainApplication) (AppContextHolder) appContext).settings();
            }
            case 1:
                return host.overlayZones;
            case 2:
                // Each call makes a new FrameConsumer. The labels pair with VideoFrameHandler
                // bytes as encoded/12, whip/10 and whep/9.
                return new FrameConsumer(host, "encoded", new VideoFrameHandler(host, (byte) 12));
            case 3:
                return new FrameConsumer(host, "whip", new VideoFrameHandler(host, (byte) 10));
            case 4:
                return new FrameConsumer(host, "whep", new VideoFrameHandler(host, (byte) 9));
            case 5:
                return (WebApiStack) host.pipelineClock.invoke(host);
            case 6:
                // The URL is set before the adverts are updated and before the log line reads it back.
                host.webUrlFlow.m(null, host.getStreamUrl());
                host.updateMdnsAdverts();
                Log.d("StreamingManager", "Streaming server ready at " + host.webUrlFlow.getValue());
                return q67.a;
            case 7:
                host.videoStreamer.requestKeyframe();
                return q67.a;
            case 8:
                host.whepOwner.start();
                return q67.a;
            case 9: {
                WhepOwner whepOwner = host.whepOwner;
                // Order matters: cancel the job, end every session, release the registration under
                // the lock, then stop the server.
                Job job = whepOwner.job;
                if (job != null) {
                    job.cancel(null);
                }
                whepOwner.job = null;
                Set keys = ((AbstractMap) whepOwner.sessions).keySet();
                // Iterate over a copy, since closeSession(...) removes the session from the map
                for (String key : (List<String>) CollectionsKt.toList((Iterable) keys)) {
                    whepOwner.closeSession(key);
                }
                synchronized (whepOwner) {
                    DisposableHandle handle = whepOwner.registration;
                    if (handle != null) {
                        handle.dispose();
                    }
                    whepOwner.registration = null;
                }
                whepOwner.server.stop();
                Log.i("WhepServer", "WHEP endpoint stopped");
                return q67.a;
            }
            case 10:
                // True only when audio is allowed and neither recording nor eco idle is active.
                // For example, audioAllowed true with recordingActive true gives false.
                if (host.audioAllowed.get()) {
                    if (host.recordingActive || host.ecoIdle) {
                        enabled = false;
                    }
                } else {
                    enabled = false;
                }
                return enabled;
            case 11: {
                Context appContext = host.context.getApplicationContext();
                return ((MainApplication) (AppContextHolder) appContext).cameraSession();
            }
            case 12: {
                // The stream credentials, null while stream authentication is off (ServerSession).
                StreamAuthSettings auth = new WebAuthSource((SettingsStore) host.lazyEncoderState.getValue()).authSettings();
                return auth.enabled ? auth : null;
            }
            case 13: {
                Context appContext = host.context.getApplicationContext();
                MainApplication application = (MainApplication) (AppContextHolder) appContext;
                // A new controller is built on each call from the application's settings and clock
                // holder.
                return new ContinuousRecordingController(application.settings(), application.getClockHolder());
            }
            case 14:
                return host.echoCancellation.get();
            case 15:
                // The RTSP server's auth settings (ConfigCopier.auth), read afresh on each request.
                return new WebAuthSource((SettingsStore) host.lazyEncoderState.getValue());
            case 16:
                return host.tlsEnabled;
            case 17:
                return host.videoStreamer.keyframeRequested.get();
            default:
                // Kinds 18 and above, including negative bytes, end up here.
                return host.videoStreamer.parameterSets;
        }
    }
}
