package unnamed;

/** The listener's HSRSP handshake extension: its SRT version, flags and TSBPD delay in ms (the value kept as the latency). */
public final class HsExtension {
    public final int version;
    public final int flags;
    public final int value;

    public HsExtension(int version, int flags, int value) {
        this.version = version;
        this.flags = flags;
        this.value = value;
    }
}
