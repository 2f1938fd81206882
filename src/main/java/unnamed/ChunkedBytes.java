/*
 * Keeps a list of byte-array chunks and two flags, summing the chunk lengths once in the
 * constructor. totalSize does not follow later changes to the list, and a null list or a null
 * chunk throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ChunkedBytes {
    public final List chunks;
    public final int totalSize;
    public final boolean flagB;
    public final boolean flagC;

    public ChunkedBytes(List chunks, boolean flagB, boolean flagC) {
        chunks.getClass();
        this.chunks = chunks;
        this.flagB = flagB;
        this.flagC = flagC;
        Iterator iterator = chunks.iterator();
        int size = 0;
        while (iterator.hasNext()) {
            size += ((byte[]) iterator.next()).length;
        }
        this.totalSize = size;
    }
}
