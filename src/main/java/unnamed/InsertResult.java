/*
 * Immutable pair of a stored capture's URI string and its byte size.
 */
package unnamed;

/**
 * A capture written into MediaStore: its content:// URI and the size MediaStore reports.
 */
public final class InsertResult {
    public final String uri;
    public final long size;

    public InsertResult(String uri, long size) {
        this.uri = uri;
        this.size = size;
    }

    @Override
    public String toString() {
        // A null uri prints as uri=null, for example InsertResult(uri=null, size=2048).
        return "InsertResult(uri=" + this.uri + ", size=" + this.size + ")";
    }
}
