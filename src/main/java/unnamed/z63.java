/*
 * Keeps a single static slot, null until some code assigns it, and shared by every reader in the
 * process.
 */
package unnamed;

/** Where the camera screen caches its preview-visible icon (c). */
public final class z63 {
    public static xy1 c;

    private z63() {
    }
}
