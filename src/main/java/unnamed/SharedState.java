package unnamed;

/**
 * holder and holderAlias are one object, so a change made through either is seen through both.
 */
public final class SharedState {
    public Callback callback;
    public boolean flag;
    public final SaveRequest holder;
    public final SaveRequest holderAlias;

    public SharedState() {
        // both fields refer to the same instance
        SaveRequest info = new SaveRequest((byte) 11);
        this.holder = info;
        this.holderAlias = info;
    }
}
