/*
 * Uses a volatile field, so a surface set on one thread is visible to readers on other threads.
 */
package unnamed;

/** The preview use case's output: the surface the preview draws on, null when detached. */
public final class PreviewOutput {
    public volatile Object surface;

    public final void setSurface(Object surface) {
        this.surface = surface;
    }
}
