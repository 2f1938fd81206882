/*
 * Holds the two values of one save attempt, both final and set once by the constructor.
 */
package unnamed;

/** A committed photo: its content:// URI and size, or "" and 0 when nothing was saved. */
public final class SaveResult {
    public final String uri;
    public final long size;

    public SaveResult(String uri, long size) {
        this.uri = uri;
        this.size = size;
    }
}
