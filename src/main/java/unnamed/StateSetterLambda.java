/*
 * A click action that writes one of three picker names into state and returns Unit rather than the
 * name.
 */
package unnamed;

/**
 * Opens one of the rule editor screen's pickers: state takes the picker's name (kind 8 the
 * trigger's, 6 a new condition's, 7 a new action's).
 */
public final class StateSetterLambda implements ValueSource {
    public static final String TRIGGER = "trigger";
    public static final String CONDITION = "condition";
    public static final String ACTION = "action";

    public final MutableStateHolder state;
    public final byte kind;

    public StateSetterLambda(MutableStateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Kind 6 writes condition and kind 7 writes action; kind 8, or any other kind, writes
        // trigger.
        state.setValue(kind == 6 ? CONDITION : kind == 7 ? ACTION : TRIGGER);
        return kotlin.Unit.INSTANCE;
    }
}
