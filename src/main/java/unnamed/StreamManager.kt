package unnamed

import coil3.ImageLoader

/** coil3's ImageLoader under the application's name for it; [loader] is the loader built. */
class StreamManager(@JvmField val loader: ImageLoader) : ImageLoader by loader
