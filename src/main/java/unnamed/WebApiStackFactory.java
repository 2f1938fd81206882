/*
 * Assembles a fresh web API for a streaming host on each invoke. It builds a new audit log, reads
 * the scheme and port for the auth gate from the settings, and passes the handler objects
 * positionally to WebApiStack. It then adds more route groups directly to the stack's router and
 * returns the stack. The constructor sets the fields once, and every call reads them, so two
 * invokes give two independent stacks. Each stack has its own AuditLog and handlers. The host
 * argument must be a StreamingManager and the application context a MainApplication, because
 * invoke casts both.
 */
package unnamed;

import android.content.Context;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.streaming.web.AuditLog;
import com.zenrevan.lenscast.streaming.web.AuthWebHandler;
import com.zenrevan.lenscast.streaming.web.DeterrenceWebHandler;
import com.zenrevan.lenscast.streaming.web.PushWebHandler;
import com.zenrevan.lenscast.streaming.web.UnifiedPushWebHandler;

import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.File;
import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Builds the StreamingManager's WebApiStack (LazyProvider kind 5 invokes it with the manager): the
 * handlers over the app's services, behind the auth the settings hold (WebAuthSource), with every
 * route registered on the stack's router (with the settings, capture, camera control and reset, ONVIF, talkback socket and OpenAPI document routes). The auth gate's own origin is the settings' web port,
 * over https when https_enabled is set. Handlers not written yet stay null (no routes).
 */
public final class WebApiStackFactory implements Function1 {
    public final Context context;
    public final SettingsStore settings;
    public final GalleryRepository gallery;
    public final CameraRepository2 captures;
    public final DetectionEventStore events;
    public final MediaSaveOwner capture;
    public final PushSubscriptionStore pushSubscriptions;
    public final KeyStore vapidKeys;
    public final Siren siren;
    public final ValueSource status;
    /**
     * The system routes restart through this; when it is null, invoke supplies an AppRestarter
     * built over the application instead.
     */
    public final Consumer<String> restarter;

    public WebApiStackFactory(Context context, SettingsStore settings, GalleryRepository gallery, CameraRepository2 captures,
            DetectionEventStore events, MediaSaveOwner capture, PushSubscriptionStore pushSubscriptions, KeyStore vapidKeys,
            Siren siren, ValueSource status, Consumer<String> restarter) {
        this.context = context;
        this.settings = settings;
        this.gallery = gallery;
        this.captures = captures;
        this.events = events;
        this.capture = capture;
        this.pushSubscriptions = pushSubscriptions;
        this.vapidKeys = vapidKeys;
        this.siren = siren;
        this.status = status;
        this.restarter = restarter;
    }

    /** host: the StreamingManager asking (its live view and snapshot routes read it). */
    @Override
    public final WebApiStack invoke(Object host) {
        // A new AuditLog on every invoke, backed by web/audit.json under the app's files
        // directory; the same instance goes to the auth gate and into both audit slots of the
        // stack.
        AuditLog audit = new AuditLog(new File(new File(context.getFilesDir(), "web"), "audit.json"));
        // Read straight from the preferences, so the value is null when the key was never written;
        // Boolean.TRUE.equals then picks http, just as it does for false.
        Boolean https = settings.getPreferences().get(PreferencesKeys.booleanKey("https_enabled"));
        int port = settings.get(SettingsStore.STREAMING_PORT);
        // One WebAuthSource backs both the gate's WebConfig and the AuthWebHandler itself.
        WebAuthSource authSource = new WebAuthSource(settings);
        AuthWebHandler auth = new AuthWebHandler(new WebAuthGate(authSource.webConfig(), port,
                Boolean.TRUE.equals(https) ? "https" : "http", audit), authSource);
        // Throws ClassCastException unless the application context is a MainApplication; the
        // lazies and services used below all come from it.
        MainApplication app = (MainApplication) context.getApplicationContext();
        // Arguments are positional, router first. host is cast to StreamingManager here and again
        // for the stream-client routes. DetectionApi gets a lambda, so srtLazy is resolved only
        // when that lambda runs, whereas profileControllerLazy is resolved now and cast to
        // WebPushSender.
        WebApiStack stack = new WebApiStack(new ApiRouter(), new StatusApi(status), new StreamApi((StreamingManager) host), new GalleryApi(gallery), capture,
                new DeterrenceWebHandler(siren, settings), auth,
                new EventApi(events), audit, audit, new DetectionApi(events, () -> app.srtLazy.getValue()), new SystemApi(context, captures, settings, restarter != null ? restarter : new AppRestarter(app)),
                new PushWebHandler(pushSubscriptions, vapidKeys), new UnifiedPushWebHandler(pushSubscriptions, vapidKeys, (WebPushSender) app.profileControllerLazy.getValue()), new AutomationApi(app.cameraUiState(), settings), new UiLayoutApi(settings), null, null);
        // The settings and capture routes are no handler member of the stack: they go on its router
        // beside the members' routes.
        new SettingsApi(settings).register(stack.registerRoutes());
        // Each group below adds its routes to the same router; CaptureApi shares the capture owner
        // that the stack also holds.
        new CaptureApi(capture, captures).register(stack.router);
        new StreamClientsApi((StreamingManager) host).register(stack.router);
        new RecordingApi(context, app.getClockHolder()).register(stack.router);
        new CameraControlApi(app.cameraProvider(), app.getCameraService()).register(stack.router);
        new OnvifService(context, settings).register(stack.router);
        new WsMediaRoutes(new AudioStreamingManager()).register(stack.router);
        new CameraResetApi(CameraResetApi.controller(context, app.getCameraService(), app.cameraSession())).register(stack.router);
        // Registered last, so the router it is given already carries every route added above.
        new OpenApiDocument(stack.router).register(stack.router);
        return stack;
    }
}
