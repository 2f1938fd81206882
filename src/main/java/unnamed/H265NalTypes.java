package unnamed;

/** H.265 NAL unit helpers (RFC 7798): the unit type of a unit's two-byte header. */
public final class H265NalTypes {
    public static final H265NalTypes INSTANCE = new H265NalTypes();

    private H265NalTypes() {
    }

    /** The type is bits 1..6 of the first byte; an empty unit gives -1. */
    public final int nalType(byte[] nal) {
        return nal.length != 0 ? (nal[0] >> 1) & 63 : -1;
    }
}
