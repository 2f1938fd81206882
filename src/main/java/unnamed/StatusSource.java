/*
 * Every get() call reads each value again from the application's services, so nothing is cached
 * and two calls can differ. The streaming part is built first. It uses the manager's flags, the
 * playback URLs and the three push controllers, and each controller adds its enabled flag, active
 * flag, lower-case status and error. Battery, thermal, camera state, torch, siren, camera block,
 * encoder bitrate and light-sensor values then fill the outer response. The slots this source does
 * not supply get a fixed 1.0 and nulls.
 */
package unnamed;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.streaming.model.BatteryStatusDto;
import com.zenrevan.lenscast.streaming.model.StatusResponseDto;
import com.zenrevan.lenscast.streaming.model.StreamingStatusDto;

import java.util.Locale;

import kotlinx.coroutines.flow.StateFlow;

import standin.TestPatternCamera;

/**
 * The source of GET /api/status (StatusApi): a StatusResponseDto built at each call from the
 * StreamingManager's outputs (web, RTSP, RTMP, WHIP, SRT, WHEP), the encoder, the thermal and
 * battery monitors, the camera, torch, siren and light sensor. The manager is read through the
 * application, so building the web API does not force it.
 */
public final class StatusSource implements ValueSource {
    public final MainApplication application;

    public StatusSource(MainApplication application) {
        this.application = application;
    }

    @Override
    public final Object get() {
        MainApplication app = this.application;
        StreamingManager manager = app.streamingManager();
        StreamUrls urls = manager.getPlaybackInfo();
        PushController rtmp = manager.rtmpPusher;
        PushController srt = manager.srtPusher;
        WhipController whip = manager.whipPusher;
        // The transport stats are always read, but the round trip is used only while SRT is
        // active.
        SrtStats srtStats = manager.getTransportInfo();
        // Boolean.TRUE.equals turns a null RTSP flag into false. The SRT round trip is rounded to
        // the nearest whole millisecond, so 12.5 ms becomes 13. While SRT is inactive it is sent
        // as null rather than 0.
        StreamingStatusDto streaming = new StreamingStatusDto(manager.isAnyActive(), urls.streamUrl,
                manager.webEnabled.get(), manager.webActive.get(), manager.countActiveClients(),
                manager.audioAllowed.get(), urls.audioUrl,
                Boolean.TRUE.equals(manager.rtspEnabledFlow.getValue()), manager.rtspServer.started.get(), urls.rtspUrl,
                rtmp.pusher.pushEnabled.get(), rtmp.isActive(), pushStatus(rtmp.pusher), pushError(rtmp.pusher),
                whip.pusher.pushEnabled.get(), whip.isActive(), pushStatus(whip.pusher), pushError(whip.pusher),
                srt.pusher.pushEnabled.get(), srt.isActive(), pushStatus(srt.pusher), pushError(srt.pusher),
                srt.isActive() ? Integer.valueOf((int) Math.round(srtStats.rttMs)) : null,
                manager.whepOwner.sessions.size());

        BatteryMonitor batteryMonitor = app.batteryMonitor();
        // The third battery field is true only when the leased flow holds TRUE; a null value
        // counts as false.
        Integer level = batteryMonitor.level.state.getValue();
        // The level is -1 until the first battery broadcast, as in BatteryManager.EXTRA_LEVEL.
        BatteryStatusDto battery = new BatteryStatusDto(level != null ? level.intValue() : -1,
                batteryMonitor.isEnabled(), Boolean.TRUE.equals(batteryMonitor.getLeased().getFlow().getValue()));
        // The thermal string is the enum constant's name. A null status would throw
        // NullPointerException here.
        String thermal = ((ThermalStatus) app.thermalMonitor().status.getValue()).name();

        CameraProvider cameraProvider = app.cameraProvider();
        TestPatternCamera camera = cameraProvider.camera;
        String cameraState;
        // Open wins over error. If openState is TRUE and errorState is also set, the result is
        // still "active"; "error" needs the camera not to be open.
        if (Boolean.TRUE.equals(cameraProvider.openState.getValue())) {
            cameraState = "active";
        } else if (cameraProvider.errorState.getValue() != null) {
            cameraState = "error";
        } else {
            cameraState = "inactive";
        }

        EncoderStatus encoder = manager.getStatus();
        LightSensor lightSensor = app.getAppLogger();
        // The torch counts as on only for TRUE. The bitrate is reported only while the encoder
        // runs, otherwise 0. The last value tells whether the light sensor has a sensor object at
        // all.
        return new StatusResponseDto(streaming, thermal, cameraState, battery,
                Boolean.TRUE.equals(app.getCaptureController().torchOn.getValue()),
                app.sirenService().siren.active.get(),
                Boolean.TRUE.equals(manager.cameraBlockedFlow.getValue()),
                1.0, camera != null ? camera.lens : null, null, null, null, null, null, null, null,
                encoder.running ? manager.encoder.bitrate : 0, null, null,
                (Integer) ((StateFlow) lightSensor.flow).getValue(), lightSensor.sensor != null);
    }

    /**
     * The push's connection state in lower case (idle, connecting, reconnecting, connected,
     * refused), as the push controller reports it.
     */
    private static String pushStatus(StreamPushController pusher) {
        // Locale.ROOT keeps the lower-casing independent of the device language.
        return pusher.getCurrentStatus().name().toLowerCase(Locale.ROOT);
    }

    /** A push state other than idle, connecting and connected carries the reason it stopped. */
    private static String pushError(StreamPushController pusher) {
        String name = pusher.currentState.name;
        // The error is the state's own name, so "refused" is returned as the error while "idle"
        // gives null. The names are compared as lower-case strings.
        return "idle".equals(name) || "connecting".equals(name) || "connected".equals(name) ? null : name;
    }
}
