/*
 * Zero-argument action that moves the holder's lifecycle registry to a state picked by mode and
 * returns Unit.
 */
package unnamed;

public final class LifecycleStateAction implements ValueSource {
    public final LifecycleOwnerHolder holder;
    public final byte mode;

    public LifecycleStateAction(LifecycleOwnerHolder holder, byte mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        // Mode 1 selects STARTED; mode 0 and every other value select CREATED, so an unknown mode
        // falls back to CREATED.
        switch (mode) {
            case 0:
                holder.registry.setState(LifecycleState2.CREATED);
                return unit;
            case 1:
                holder.registry.setState(LifecycleState2.STARTED);
                return unit;
            default:
                holder.registry.setState(LifecycleState2.CREATED);
                return unit;
        }
    }
}
