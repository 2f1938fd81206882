/*
 * Has only a private constructor, so it is never instantiated.
 */
package unnamed;

/** Names the logger of SubtitleRegionRenderer's logger-holder form. */
public final class LoggerOwner {
    private LoggerOwner() {
    }
}
