/*
 * One iterator type for two sources, chosen by the constructor and fixed in mode. Mode 0 walks a
 * MapSource through a TrieIterator, yields Map.Entry values and allows removal. Mode 1 walks the
 * rows of a TableData read-only. Every method switches on mode and casts delegate to match.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class DualModeIterator implements Iterator, IterableMarker {
    
    public final byte mode;
    public final Iterator delegate;

    public DualModeIterator(MapSource sourceMap) {
        this.mode = 0;
        // Eight LinkCallback links, each pointing back at this iterator, are handed to the
        // TrieIterator.
        Link[] links = new Link[8];
        int len = 8;

        for (int sum = 0; sum < len; sum++) links[sum] = new LinkCallback(this);
        
        this.delegate = new TrieIterator(sourceMap, links); 
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                // Reads the TrieIterator's hasNext field rather than calling a method.
                return ((TrieIterator) delegate).hasNext;
            default:
                return delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                return (Map.Entry) ((TrieIterator) delegate).next();
            default:
                return (Row) delegate.next();
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                ((TrieIterator) delegate).remove();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public DualModeIterator(TableData table) {
        this.mode = 1;
        // Mode 1 uses the rows collection's own iterator, so next casts each element to Row and
        // any other element type throws ClassCastException.
        this.delegate = table.rows.iterator();
    }
}
