package unnamed;

public final class ConnectingState extends PushState
{
    public static final ConnectingState CONNECTING;
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Every ConnectingState equals every other one, so hashCode returns one fixed constant to
        // stay consistent with equals.
        if (o instanceof ConnectingState) {
            return true;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return -873117373;
    }
    
    @Override
    public final String toString() {
        // The constructor message is ignored here.
        return "Connecting";
    }
    
    static {
        CONNECTING = new ConnectingState("connecting");
    }
    
    public ConnectingState(final String s) {
        super(s);
    }
}
