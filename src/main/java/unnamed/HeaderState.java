package unnamed;

/**
 * What the last message on one chunk stream carried, so the next header can repeat it:
 * its absolute timestamp, delta, length, type and whether an extended timestamp followed.
 */
public final class HeaderState {
    public int timestamp;
    public int delta;
    public int length;
    public int typeId;
    public boolean extended;
}
