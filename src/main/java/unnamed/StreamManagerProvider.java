/*
 * Lets the application hand coil a StreamManager: newImageLoader, the method coil calls, only
 * forwards to newStreamManager, so an implementer writes that one method.
 */
package unnamed;

import android.content.Context;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;

/**
 * coil3's SingletonImageLoader.Factory under the application's name for it: coil asks the
 * application for its image loader on the first image load, and newStreamManager builds it.
 */
public interface StreamManagerProvider extends SingletonImageLoader.Factory {

    StreamManager newStreamManager(Context context);

    @Override
    default ImageLoader newImageLoader(Context context) {
        return newStreamManager(context);
    }
}
