/*
 * Single shared instance of BaseCaptureListener that adds no overrides of its own.
 */
package unnamed;

/** Default {@link BaseCaptureListener}. */
public final class DefaultCaptureListener extends BaseCaptureListener {

  public static final DefaultCaptureListener INSTANCE = new DefaultCaptureListener();
}
