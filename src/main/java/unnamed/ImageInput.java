/*
 * Value key for an image load, made of a loader, a request and the delegate that decides how
 * requests compare. Equality and hashing both route the request through that delegate, so two
 * inputs whose requests differ but are delegate-equal count as the same.
 */
package unnamed;

public final class ImageInput {
    public final AsyncImageModelEqualityDelegate modelEqualityDelegate;
    public final ImageLoader imageLoader;
    public final ImageRequest request;

    public ImageInput(AsyncImageModelEqualityDelegate modelEqualityDelegate, ImageLoader imageLoader, ImageRequest request) {
        this.imageLoader = imageLoader;
        this.request = request;
        this.modelEqualityDelegate = modelEqualityDelegate;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ImageInput) {
                ImageInput other = (ImageInput) obj;

                // The two delegates must match before the first one's isEqual judges the requests;
                // the loaders are compared with their own equals.
                return imageLoader.equals(other.imageLoader) && Equality.equal(modelEqualityDelegate, other.modelEqualityDelegate) && modelEqualityDelegate.isEqual(request, other.request);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // Loader hash, then delegate hash, then the delegate's hash of the request, with a
        // multiply by 31 between steps; delegate.hash must agree with isEqual for equal inputs to
        // hash alike.
        int hash = (imageLoader.hashCode()*31 + modelEqualityDelegate.hashCode())*31;
        return hash + modelEqualityDelegate.hash(request);
    }

    public final String toString() {
        return "Input(imageLoader=" + imageLoader + ", request=" + request + ", modelEqualityDelegate=" + modelEqualityDelegate + ')';
    }
}
