/*
 * Immutable value describing a finished image load: the image, the request that produced it, where
 * the data came from, the cache keys used and two flags. equals, hashCode and toString cover all
 * seven fields, so two results are equal only when every field matches.
 */
package unnamed;

public final class SuccessResult implements ImageLoadResult {

    public final LoadedImage image;
    public final ImageLoadRequest request;
    public final ImageDataSource dataSource;
    public final CacheKey memoryCacheKey;
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean isPlaceholderCached;

    public SuccessResult(LoadedImage image, ImageLoadRequest request, ImageDataSource dataSource,
            CacheKey memoryCacheKey, String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
        this.image = image;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
    }

    @Override
    public final LoadedImage getImage() {
        return this.image;
    }


    @Override
    public final ImageLoadRequest getRequest() {
        return this.request;
    }

    @Override
    public final boolean equals(Object obj) {
        // image and request are compared with equals and must be non-null. dataSource is compared
        // by identity, and the two cache keys may be null.
        return (this == obj) || ((obj instanceof SuccessResult) && this.image.equals(((SuccessResult) obj).image) && this.request.equals(((SuccessResult) obj).request)
                && this.dataSource == ((SuccessResult) obj).dataSource && Equality.areEqual(this.memoryCacheKey, ((SuccessResult) obj).memoryCacheKey)
                && Equality.areEqual(this.diskCacheKey, ((SuccessResult) obj).diskCacheKey)
                && this.isSampled == ((SuccessResult) obj).isSampled
                && this.isPlaceholderCached == ((SuccessResult) obj).isPlaceholderCached);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order, multiplying by 31 between steps. Null keys add 0,
        // and 1231/1237 are the values Boolean.hashCode gives for true/false.
        int hashCode = (this.dataSource.hashCode() + ((this.request.hashCode() + (this.image.hashCode() * 31)) * 31)) * 31;
        CacheKey cacheKey = this.memoryCacheKey;
        int hashCode2 = (hashCode + (cacheKey == null ? 0 : cacheKey.hashCode())) * 31;
        String str = this.diskCacheKey;
        return ((((hashCode2 + (str != null ? str.hashCode() : 0)) * 31) + (this.isSampled ? 1231 : 1237)) * 31) + (this.isPlaceholderCached ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder w = new StringBuilder("SuccessResult(image=");
        w.append(this.image);
        w.append(", request=");
        w.append(this.request);
        w.append(", dataSource=");
        w.append(this.dataSource);
        w.append(", memoryCacheKey=");
        w.append(this.memoryCacheKey);
        w.append(", diskCacheKey=");
        // Helpers append the remaining labels and flags, so the order of these arguments decides
        // the end of the text.
        ConfigDelegates.appendValueAndFlag(this.diskCacheKey, ", isSampled=", ", isPlaceholderCached=", w, this.isSampled);
        return CoreUtils.finishWithFlag(w, this.isPlaceholderCached, ")");
    }
}
