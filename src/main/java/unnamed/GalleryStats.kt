package unnamed

/** The gallery's totals over every capture: how many, photos, videos, favorites, local days, bytes. */
class GalleryStats(
    @JvmField val total: Int,
    @JvmField val photoCount: Int,
    @JvmField val videoCount: Int,
    @JvmField val favoriteCount: Int,
    @JvmField val dayCount: Int,
    @JvmField val totalBytes: Long,
)
