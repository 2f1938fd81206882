/*
 * Walks the slots list of a ShaderProgram by position, yielding MediaTrack items. Removal
 * overwrites the current slot with a sentinel rather than shifting later elements.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator implements Iterator, n62 {
    public final ShaderProgram holder;
    public int index;
    public boolean canRemove;

    public ElementIterator(ShaderProgram holder) {
        this.holder = holder;
        // -1 means before the first element; next() pre-increments, so its first call reads
        // position 0.
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.index + 1 < ((TrackList)this.holder.slots).size();
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.canRemove = true;
            TrackList mediaTrack = (TrackList) this.holder.slots;
            return (MediaTrack) mediaTrack.get(++this.index);
        }
        Checks.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        // next() sets canRemove and this method clears it, so a second remove() without a next()
        // in between falls to the n51.m call.
        if (this.canRemove) {
            TrackList list = (TrackList) this.holder.slots;
            MediaTrack mediaTrack = (MediaTrack) list.get(this.index);
            mediaTrack.owner = null;
            int index = this.index;
            Object[] tmp = list.items;
            // The slot is marked only if it is not already the sentinel; dirty records that a slot
            // was cleared.
            if (tmp[index] != Checks2.SENTINEL) {
                tmp[index] = Checks2.SENTINEL;
                list.dirty = true;
            }
            // Steps back one so the following next() reads this same position again.
            this.index--;
            this.canRemove = false;
            return;
        }
        n51.m("You must call next() before you can remove an element");
    }
}
