/*
 * Holds one detection event as an immutable value for Moshi JSON mapping. The main constructor
 * takes all eleven properties and rejects null for id, type, source and the three string lists.
 * The snapshot, clip id, clip file name and url may be null. A second constructor takes a bit
 * mask, swaps in null or EmptyItemList.INSTANCE for each property whose bit is set, and then
 * delegates to the main one. equals and hashCode read the same eleven fields, so equal events hash
 * alike.
 */
package com.zenrevan.lenscast.streaming.model;

import java.util.List;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EmptyItemList;
import com.squareup.moshi.JsonClass;
import unnamed.Packetizer;

/**
 * Moshi generates the JSON adapter for this class from this annotation.
 */
@JsonClass(generateAdapter = true)
public final class DetectionEventDto {
    public final Long clipMediaId;
    public final String clipFileName;
    public final List<String> dispatchedActions;
    public final List<String> labels;
    /**
     * May be null, and the mask constructor sets it to null when bit 16 is set.
     */
    public final String snapshotJpegBase64;
    public final String id;
    public final String source;
    public final String type;
    public final String url;
    public final List<String> zones;
    /**
     * Primitive, so it never holds null and equals compares it with !=.
     */
    public final long timestampMs;

    // Fills in defaults for every property whose bit is set in the mask
    public DetectionEventDto(String id, String type, String source, long timestampMs, String snapshotJpegBase64, List dispatchedActions, List zones, List labels, Long clipMediaId, String clipFileName, String url, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 are never tested, so id, type, source and timestampMs are always
        // taken as given. From 16 upward, each doubling bit selects the next property. For
        // example, mask 48 (16 + 32) gives a null snapshot and an empty dispatchedActions, while
        // zones, labels and the rest keep the passed values. The marker argument is not read.
        this(id, type, source, timestampMs, (mask & 16) != 0 ? null : snapshotJpegBase64, (mask & 32) != 0 ? EmptyItemList.INSTANCE : dispatchedActions, (mask & 64) != 0 ? EmptyItemList.INSTANCE : zones, (mask & 128) != 0 ? EmptyItemList.INSTANCE : labels, (mask & 256) != 0 ? null : clipMediaId, (mask & 512) != 0 ? null : clipFileName, (mask & 1024) != 0 ? null : url);
    }

    @Override
    public final int hashCode() {
        // Starts from id's hash times 31 and folds in each later field in the order equals
        // compares them. The running result and multiplier 31 go to Packetizer for the strings and
        // lists.
        int result = this.id.hashCode() * 31;
        result = Packetizer.hashString(this.type, result, 31);
        result = Packetizer.hashString(this.source, result, 31);
        long timestamp = this.timestampMs;
        // The long timestamp becomes an int by XORing its upper and lower 32 bits, e.g.
        // 0x1_00000002 gives 1 ^ 2 = 3. A null snapshot counts as 0.
        result = ((result + (int) (timestamp ^ timestamp >>> 32)) * 31 + (this.snapshotJpegBase64 == null ? 0 : this.snapshotJpegBase64.hashCode())) * 31;
        result = Packetizer.hashList(this.dispatchedActions, result, 31);
        result = Packetizer.hashList(this.zones, result, 31);
        result = Packetizer.hashList(this.labels, result, 31);
        // Nullable fields add 0 when null, so an event with no clip or url still hashes.
        result = (result + (this.clipMediaId == null ? 0 : this.clipMediaId.hashCode())) * 31;
        result = (result + (this.clipFileName == null ? 0 : this.clipFileName.hashCode())) * 31;
        return result + (this.url == null ? 0 : this.url.hashCode());
    }

    @Override
    public final String toString() {
        // Appends the snapshot base64 string in full, so the output grows with the image size.
        StringBuilder builder = new StringBuilder("DetectionEventDto(id=");
        builder.append(this.id);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", source=");
        builder.append(this.source);
        builder.append(", timestampMs=");
        builder.append(this.timestampMs);
        builder.append(", snapshotJpegBase64=");
        builder.append(this.snapshotJpegBase64);
        builder.append(", dispatchedActions=");
        builder.append(this.dispatchedActions);
        builder.append(", zones=");
        builder.append(this.zones);
        builder.append(", labels=");
        builder.append(this.labels);
        builder.append(", clipMediaId=");
        builder.append(this.clipMediaId);
        builder.append(", clipFileName=");
        builder.append(this.clipFileName);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(")");
        return builder.toString();
    }

    public DetectionEventDto(String id, String type, String source, long timestampMs, String snapshotJpegBase64, List<String> dispatchedActions, List<String> zones, List<String> labels, Long clipMediaId, String clipFileName, String url) {
        // Each getClass() call throws NullPointerException on a null argument, which makes these
        // six properties mandatory. The other four reference arguments are stored even when null.
        id.getClass();
        type.getClass();
        source.getClass();
        dispatchedActions.getClass();
        zones.getClass();
        labels.getClass();
        this.id = id;
        this.type = type;
        this.source = source;
        this.timestampMs = timestampMs;
        this.snapshotJpegBase64 = snapshotJpegBase64;
        this.dispatchedActions = dispatchedActions;
        this.zones = zones;
        this.labels = labels;
        this.clipMediaId = clipMediaId;
        this.clipFileName = clipFileName;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same = true;
        // The same instance is equal at once. Otherwise a non-DetectionEventDto is unequal, and
        // the fields are checked one by one, returning false at the first mismatch.
        if (this != obj) {
            if (!(obj instanceof DetectionEventDto)) {
                return false;
            }

            if (!ComposeUtils.areEqual(this.id, ((DetectionEventDto)obj).id)) {
                return false;
            }

            if (!ComposeUtils.areEqual(this.type, ((DetectionEventDto)obj).type)) {
                return false;
            }

            if (!ComposeUtils.areEqual(this.source, ((DetectionEventDto)obj).source)) {
                return false;
            }

            // The long is compared directly rather than through ComposeUtils.areEqual.
            if (this.timestampMs != ((DetectionEventDto)obj).timestampMs) {
                return false;
            }

            if (!ComposeUtils.areEqual(this.snapshotJpegBase64, ((DetectionEventDto)obj).snapshotJpegBase64)) {
                return false;
            }

            if (!ComposeUtils.areEqual(this.dispatchedActions, ((DetectionEventDto)obj).dispatchedActions)) {
                return false;
            }

            if (!ComposeUtils.areEqual(this.zones, ((DetectionEventDto)obj).zones)) {
                return false;
            }

            if (!ComposeUtils.areEqual(this.labels, ((DetectionEventDto)obj).labels)) {
                return false;
            }

            if (!ComposeUtils.areEqual(this.clipMediaId, ((DetectionEventDto)obj).clipMediaId)) {
                return false;
            }

            if (!ComposeUtils.areEqual(this.clipFileName, ((DetectionEventDto)obj).clipFileName)) {
                return false;
            }

            // Reaching here means the ten earlier fields matched, so the url comparison alone
            // decides the result.
            return ComposeUtils.areEqual(this.url, ((DetectionEventDto)obj).url) ? same : false;
        }
        return true;
    }
}
