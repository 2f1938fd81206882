/*
 * Wraps a list of track group infos to test whether any selected track has a given type, with
 * equality and hash taken from that list.
 */
package unnamed;

public final class TrackSelectionFilter {
    public final DefaultTracks groups;
    public static final TrackSelectionFilter DEFAULT;

    public TrackSelectionFilter(EmptyBundleHolder trackGroups) {
        super();
        this.groups = DefaultTracks.copyOf(trackGroups);
    }

    /**
     * True if some group has a selected track and the given type; the inner loop stops at a
     * group's first true flag, so each group is checked once and groups with no selection are
     * skipped.
     */
    public final boolean containsType(int trackType) {
        int groupIndex = 0;
        while (true) {
            if (groupIndex >= this.groups.size()) {
                return false;
            }

            TrackGroupInfo trackGroupInfo = (TrackGroupInfo)this.groups.get(groupIndex);
            for (boolean selected : trackGroupInfo.selected) {
                if (selected) {
                    if (trackGroupInfo.group.type == trackType) {
                        return true;
                    }
                    break;
                }
            }
            groupIndex++;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && TrackSelectionFilter.class == other.getClass()) {
            TrackSelectionFilter that = (TrackSelectionFilter) other;
            return this.groups.equals(that.groups);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.groups.hashCode();
    }

    static {
        DefaultMetadata defaultMetadata = DefaultTracks.defaultMetadata;
        DEFAULT = new TrackSelectionFilter(EmptyBundleHolder.EMPTY);
        String deviceInfo = SystemInfo2.deviceInfo;
    }
}
