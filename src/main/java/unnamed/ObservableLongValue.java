/*
 * Modifier node that passes a long to its listener, wrapped in a32, only when a32.b says it
 * differs from the last value. The new value is stored after the listener returns.
 */
package unnamed;

public final class ObservableLongValue extends ModifierNode implements x72 {
    public kn1 listener;
    public long lastValue;

    @Override
    public final boolean n0() {
        return true;
    }

    @Override
    public final void p(long value) {
        if (a32.b(this.lastValue, value)) {
            return;
        }
        this.listener.b(new a32(value));
        this.lastValue = value;
    }

    @Override
    public final void l(z72 coordinates) {
    }
}
