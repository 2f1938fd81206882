/*
 * Marks actions that need photo capture, through one shared instance that holds no state.
 */
package unnamed;

/** What an automation action needs of the device: photo capture. */
public final class PhotoCapability {
    public static final PhotoCapability INSTANCE = new PhotoCapability();

    private PhotoCapability() {
    }
}
