package unnamed;

import com.zenrevan.lenscast.MainApplication;

/**
 * TaggedSupplier's cases whose sources do not exist yet, moved here unchanged until they do:
 * 2 (an Integer of the thermal monitor), 5 (stateStore().snapshot().payload), 8
 * (serviceController()), 11 (the stream states by protocol: needs StreamProtocol RTMP/WHIP/SRT
 * and PairCollections), 22 (the composite CameraSettings setting). Not in the build.
 */
public final class TaggedSupplier2 implements ValueSource {
    public final byte tag;
    public final MainApplication application;

    public TaggedSupplier2(MainApplication application, byte tag) {
        this.tag = tag;
        this.application = application;
    }

    @Override
    public final Object get() {
        MainApplication application = this.application;
        switch (this.tag) {
            case 2: {
                int flag = MainApplication.stableFlag;
                return (Integer) application.thermalMonitor().temperature.state.getValue();
            }
            case 5: {
                int flag = MainApplication.stableFlag;
                return application.stateStore().snapshot().payload;
            }
            case 8: {
                int flag = MainApplication.stableFlag;
                return application.serviceController();
            }
            case 11: {
                int flag = MainApplication.stableFlag;
                // The pairs are always in the order WEB, RTSP, RTMP, WHIP, SRT.
                return PairCollections.of(new Pair2(StreamProtocol.WEB, application.streamingManager().webServerActive.getValue()), new Pair2(StreamProtocol.RTSP, application.streamingManager().rtspServerActive.getValue()), new Pair2(StreamProtocol.RTMP, application.streamingManager().rtmpPublisher.isActive()), new Pair2(StreamProtocol.WHIP, application.streamingManager().whipPublisher.isActive()), new Pair2(StreamProtocol.SRT, application.streamingManager().srtPublisher.isActive()));
            }
            case 22: {
                int flag = MainApplication.stableFlag;
                return ((CameraSettings) application.settings().cameraSettings.state.getValue()).frameRate;
            }
            default:
                throw new IllegalArgumentException("No value for tag " + this.tag);
        }
    }
}
