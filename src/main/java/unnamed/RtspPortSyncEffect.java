package unnamed;

/**
 * The RTSP port field's effect (run again whenever the stored port changes): the field shows the
 * stored port, unless its text already reads that number.
 */
public final class RtspPortSyncEffect implements wl2 {
    public final o84 text;
    public final o84 port;
    public final byte kind;

    public RtspPortSyncEffect(o84 text, o84 port, Object continuation, byte kind) {
        this.text = text;
        this.port = port;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        int stored = ((Number) port.getValue()).intValue();
        Integer shown = jj6.g0((String) text.getValue());
        if (shown == null || shown != stored) {
            text.setValue(String.valueOf(stored));
        }
        return q67.a;
    }
}
