/*
 * Immutable description of an available update: version, release notes, download URL, size in
 * bytes, file name and an optional digest. A second constructor reads a bit mask so the digest can
 * default to null. Equality, hashing and the text form all cover the six fields in constructor
 * parameter order.
 */
package com.zenrevan.lenscast.update.model;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.json.HelperUtils;
import com.squareup.moshi.JsonClass;
import unnamed.Packetizer;

@JsonClass(generateAdapter = true)
public final class UpdateState$UpdateAvailable {
    public final String digest;
    public final String downloadUrl;
    public final String fileName;
    public final long fileSizeBytes;
    public final String releaseNotes;
    public final String version;

    public UpdateState$UpdateAvailable(String version, String releaseNotes, String downloadUrl, long fileSizeBytes, String fileName, String digest) {
        this.version = version;
        this.releaseNotes = releaseNotes;
        this.downloadUrl = downloadUrl;
        this.fileSizeBytes = fileSizeBytes;
        this.fileName = fileName;
        this.digest = digest;
    }

    // Bit 5 of the mask set means digest defaults to null
    public UpdateState$UpdateAvailable(String version, String releaseNotes, String downloadUrl, long fileSizeBytes, String fileName, String digest, int mask, DefaultConstructorMarker marker) {
        // Only bit 5 (value 32) of mask is read and marker is ignored; for example, mask 32 with a
        // non-null digest still stores null, while mask 0 keeps the digest.
        this(version, releaseNotes, downloadUrl, fileSizeBytes, fileName, (mask & 32) != 0 ? null : digest);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateState$UpdateAvailable)) {
            return false;
        }
        UpdateState$UpdateAvailable other = (UpdateState$UpdateAvailable) obj;
        // fileSizeBytes is a primitive long, so it is compared with ==; every other field goes
        // through ComposeUtils.areEqual.
        return ComposeUtils.areEqual(this.version, other.version) && ComposeUtils.areEqual(this.releaseNotes, other.releaseNotes) && ComposeUtils.areEqual(this.downloadUrl, other.downloadUrl) && this.fileSizeBytes == other.fileSizeBytes && ComposeUtils.areEqual(this.fileName, other.fileName) && ComposeUtils.areEqual(this.digest, other.digest);
    }

    public int hashCode() {
        // Folds fields in constructor order, starting from version.hashCode() * 31, so version
        // must be non-null; the size enters through Long.hashCode before the sum is multiplied by
        // 31 and combined with fileName.
        int mixHash = Packetizer.mixHash(this.fileName, (Long.hashCode(this.fileSizeBytes) + Packetizer.mixHash(this.downloadUrl, Packetizer.mixHash(this.releaseNotes, this.version.hashCode() * 31, 31), 31)) * 31, 31);
        String digest = this.digest;
        // digest may be null from either constructor, so a null digest adds 0 instead of being
        // dereferenced.
        return mixHash + (digest == null ? 0 : digest.hashCode());
    }

    public String toString() {
        StringBuilder startBuilderFive = HelperUtils.startBuilderFive("UpdateAvailable(version=", this.version, ", releaseNotes=", this.releaseNotes, ", downloadUrl=");
        startBuilderFive.append(this.downloadUrl);
        startBuilderFive.append(", fileSizeBytes=");
        startBuilderFive.append(this.fileSizeBytes);
        Packetizer.appendFields(startBuilderFive, ", fileName=", this.fileName, ", digest=", this.digest);
        startBuilderFive.append(")");
        return startBuilderFive.toString();
    }
}
