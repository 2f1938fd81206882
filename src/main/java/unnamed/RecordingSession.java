package unnamed;

public final class RecordingSession {
    public final String id;
    public final long startMs;
    public final long endMs;
    public final String trigger;
    public final String mediaId;

    public RecordingSession(String id, long startMs, long endMs, String trigger, String mediaId) {
        this.id = id;
        this.startMs = startMs;
        this.endMs = endMs;
        this.trigger = trigger;
        this.mediaId = mediaId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RecordingSession)) return false;
        RecordingSession o = (RecordingSession) other;
        if (!Equality.areEqual(this.id, o.id)) return false;
        if (this.startMs != o.startMs) return false;
        if (this.endMs != o.endMs) return false;
        if (!Equality.areEqual(this.trigger, o.trigger)) return false;
        if (!Equality.areEqual(this.mediaId, o.mediaId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // id must be non-null here, although equals tolerates null ids. Each long is folded as (x
        // ^ x >>> 32), matching Long.hashCode.
        int result = this.id.hashCode() * 31;
        result = (result + (int) (this.startMs ^ (this.startMs >>> 32))) * 31
                + (int) (this.endMs ^ (this.endMs >>> 32));
        result = HashHelper.combine(this.trigger, result * 31, 31);
        // mediaId may be null and then adds 0.
        return result + (this.mediaId == null ? 0 : this.mediaId.hashCode());
    }

    @Override
    public String toString() {
        return "Session(id=" + this.id + ", startMs=" + this.startMs + ", endMs=" + this.endMs
                + ", trigger=" + this.trigger + ", mediaId=" + this.mediaId + ")";
    }
}
