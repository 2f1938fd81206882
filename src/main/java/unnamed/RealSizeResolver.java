/*
 * Size source that resolves immediately to the original-size singleton, with equality, hash and
 * text form all derived from that singleton.
 */
package unnamed;

public final class RealSizeResolver implements SizeSource {

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Any two instances are equal, because the singleton is only compared with itself.
            if (obj instanceof RealSizeResolver) {
                OriginalSize originalSize = OriginalSize.INSTANCE;
                if (originalSize.equals(originalSize)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return OriginalSize.INSTANCE.hashCode();
    }

    @Override
    public final Object resolveSize(ResumeHandle continuation) {
        // The continuation is not used; the result is returned directly without suspending.
        return OriginalSize.INSTANCE;
    }

    @Override
    public final String toString() {
        return "RealSizeResolver(size=" + OriginalSize.INSTANCE + ')';
    }
}
