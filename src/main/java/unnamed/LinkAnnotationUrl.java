/*
 * Link annotation that carries a URL and optional span styles. Two instances are equal when their
 * URLs match and their styles are equal or both null. hashCode folds in the same two fields,
 * counting null styles as 0, while toString shows only the URL.
 */
package unnamed;

public final class LinkAnnotationUrl extends LinkAnnotation {
    public final SpanStyles styles;
    public final String url;

    public LinkAnnotationUrl(String url, SpanStyles styles) {
        this.url = url;
        this.styles = styles;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LinkAnnotationUrl) {
                LinkAnnotationUrl other = (LinkAnnotationUrl) obj;
                String otherUrl = other.url;
                if (this.url.equals(otherUrl) && Equality.areEqual(this.styles, other.styles)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // url is dereferenced here and in equals, so it must not be null.
        int hashCode = this.url.hashCode() * 31;
        SpanStyles spanStyles = this.styles;
        return (hashCode + (spanStyles != null ? spanStyles.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        return CoreUtils.concat("LinkAnnotation.Url(url=", this.url, ")");
    }
}
