package unnamed;

/** What the camera is held for: streaming, viewer clients, recordings, and whether the activity shows. */
public final class HostState {
    public final boolean streaming;
    public final int clientCount;
    public final int recordingCount;
    public final boolean activityVisible;
    public final Object lens;

    public HostState(boolean streaming, int clientCount, int recordingCount, boolean activityVisible, Object lens) {
        this.streaming = streaming;
        this.clientCount = clientCount;
        this.recordingCount = recordingCount;
        this.activityVisible = activityVisible;
        this.lens = lens;
    }

    /** A copy with the given values; bit n of keep (1, 2, 4, 8, 16) keeps field n of state instead. */
    public static HostState copy(HostState state, boolean streaming, int clientCount, int recordingCount, boolean activityVisible, Object lens, int keep) {
        return new HostState((keep & 1) != 0 ? state.streaming : streaming,
                (keep & 2) != 0 ? state.clientCount : clientCount,
                (keep & 4) != 0 ? state.recordingCount : recordingCount,
                (keep & 8) != 0 ? state.activityVisible : activityVisible,
                (keep & 16) != 0 ? state.lens : lens);
    }
}
