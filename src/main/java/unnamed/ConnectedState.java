/*
 * A PushState marker where every instance equals every other, with a fixed hash code and the
 * display text "Connected"; the shared connected constant avoids making new instances.
 */
package unnamed;

public final class ConnectedState extends PushState {
    public static final ConnectedState connected = new ConnectedState("connected");

    public ConnectedState(String str) {
        super(str);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is only a type check, so any two ConnectedState objects are equal; the constant
        // hash keeps hashCode consistent with that.
        return (obj instanceof ConnectedState) && true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -1885994032;
    }

    @Override
    public final String toString() {
        return "Connected";
    }
}
