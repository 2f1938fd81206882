/*
 * Combines five values and a Continuation into a list of five protocol/boolean pairs in the fixed
 * order WEB, RTSP, RTMP, WHIP, SRT. invoke creates a new instance for each call, stores the values
 * in its fields and runs invokeSuspend at once. invokeSuspend returns the list directly. WEB and
 * RTSP copy their flags. RTMP, WHIP and SRT are true when their settings differ from the matching
 * DEFAULT.
 */
package unnamed;

public final class ProtocolSupportCollector
extends ContinuationBase2
implements Function6 {
    public boolean webEnabled;
    public boolean rtspEnabled;
    public NamedEntry rtmpSettings;
    public WhipConfig whipConfig;
    public SrtConfig srtConfig;

    public ProtocolSupportCollector(Continuation continuation) {
        // The arity 6 passed to the base matches invoke's six parameters.
        super(6, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        boolean bl = this.webEnabled;
        boolean bl2 = this.rtspEnabled;
        NamedEntry namedEntry = this.rtmpSettings;
        WhipConfig whipConfig = this.whipConfig;
        SrtConfig srtConfig = this.srtConfig;
        // If the resume value is a failure, it is rethrown before any list is built.
        ResultKt.throwOnFailure(object);

        Pair2 pair2 = new Pair2(Protocol.WEB, bl);
        Pair2 pair22 = new Pair2(Protocol.RTSP, bl2);
        // For example, rtmpSettings equal to ProtocolSettings.DEFAULT gives (RTMP, false).
        Pair2 pair23 = new Pair2(Protocol.RTMP, true ^ ComposeUtils.areEqual(namedEntry, ProtocolSettings.DEFAULT));

        Pair2 pair24 = new Pair2(Protocol.WHIP, true ^ ComposeUtils.areEqual(whipConfig, WhipSettings.DEFAULT));
        Pair2 pair25 = new Pair2(Protocol.SRT, true ^ ComposeUtils.areEqual(srtConfig, SrtSettings.DEFAULT));
        Object object3 = Collections2.listOf(new Pair2[]{pair2, pair22, pair23, pair24, pair25});
        return object3;

    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4, Object object5, Object object6) {
        boolean bl = (Boolean)object;
        boolean bl2 = (Boolean)object2;
        NamedEntry namedEntry = (NamedEntry)object3;
        WhipConfig whipConfig = (WhipConfig)object4;
        SrtConfig srtConfig = (SrtConfig)object5;
        Continuation continuation = (Continuation)object6;
        // Each call gets its own instance, so the fields of separate calls never mix.
        ProtocolSupportCollector protocolSupportCollector = new ProtocolSupportCollector(continuation);
        protocolSupportCollector.webEnabled = bl;
        protocolSupportCollector.rtspEnabled = bl2;
        protocolSupportCollector.rtmpSettings = namedEntry;
        protocolSupportCollector.whipConfig = whipConfig;
        protocolSupportCollector.srtConfig = srtConfig;
        return protocolSupportCollector.invokeSuspend(Unit.INSTANCE);
    }
}
