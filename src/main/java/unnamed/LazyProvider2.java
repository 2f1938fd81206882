/*
 * Returns a value chosen by kind from the host StreamingManager. Kind 12 builds one object from a
 * Boolean and a String read out of the host's lazyEncoderState. Every other kind, not just 15,
 * takes the default branch, which passes the host on.
 */
package unnamed;

/**
 * LazyProvider's kinds 12 and 15 as the app first read them, through the settings layer (Defaults)
 * that is not built yet; LazyProvider serves both from WebAuthSource meanwhile.
 */
public final class LazyProvider2 {
    public final byte kind;
    public final StreamingManager host;

    public LazyProvider2(StreamingManager host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    public final Object a() {
        StreamingManager host = this.host;
        switch (this.kind) {
            case 12:
                // Both reads go through the same Lazy, which builds its value once, so the Boolean
                // and the String come from one state object.
                return new th7((Boolean) ((yz5) host.lazyEncoderState.getValue()).Q0.i.getValue(), (String) ((yz5) host.lazyEncoderState.getValue()).R0.i.getValue());
            default:
                return AutomationComposables.q0(q22.i, new mh6(host, null, (byte) 1));
        }
    }
}
