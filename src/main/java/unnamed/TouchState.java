package unnamed;

public final class TouchState
{
    public boolean isDragging;
    public final aq1 tracker;
    public int index;
    
    public TouchState() {
        // -1 marks tracker.b, tracker.c and index as unset at construction.
        this.tracker = new aq1((byte) 4);
        this.tracker.b = -1;
        this.tracker.c = -1;
        this.index = -1;
    }
}
