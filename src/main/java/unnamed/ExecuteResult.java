/*
 * Immutable value object holding the result of running an image request. Equality compares all
 * four fields, and the hash code is built from the same four so that equal results hash equally.
 */
package unnamed;

import coil3.Image;
import coil3.decode.DataSource;

/**
 * The outcome of executing an image request: the [image], whether it was
 * sampled, where its data came from, and the disk cache key used, if any.
 */
public final class ExecuteResult {
    public final Image image;
    public final boolean isSampled;
    public final DataSource dataSource;
    public final String diskCacheKey;

    public ExecuteResult(Image image, boolean isSampled, DataSource dataSource, String diskCacheKey) {
        this.image = image;
        this.isSampled = isSampled;
        this.dataSource = dataSource;
        this.diskCacheKey = diskCacheKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExecuteResult)) return false;
        ExecuteResult other = (ExecuteResult) o;
        if (!ComposeUtils.equal(this.image, other.image)) return false;
        if (this.isSampled != other.isSampled) return false;
        // DataSource values are compared by identity, which is correct because DataSource is an
        // enum.
        if (this.dataSource != other.dataSource) return false;
        return ComposeUtils.equal(this.diskCacheKey, other.diskCacheKey);
    }

    @Override
    public int hashCode() {
        // Only diskCacheKey is null-checked here; image and dataSource are dereferenced directly,
        // so both must be non-null before hashing. The 1231/1237 pair matches Boolean.hashCode.
        int result = image.hashCode();
        result = 31 * result + (isSampled ? 1231 : 1237);
        result = 31 * result + dataSource.hashCode();
        result = 31 * result + (diskCacheKey == null ? 0 : diskCacheKey.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ExecuteResult(image=" + image + ", isSampled=" + isSampled
                + ", dataSource=" + dataSource + ", diskCacheKey=" + diskCacheKey + ")";
    }
}
