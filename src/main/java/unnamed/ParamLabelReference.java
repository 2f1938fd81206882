/*
 * Wraps AutomationLookup.triggerParamLabelRes as a two-argument function reference; invoke casts
 * both arguments to String and forwards them.
 */
package unnamed;

/** A reference to AutomationLookup.triggerParamLabelRes(type, param), as the rule editor screen hands it to a trigger's param field. */
public final class ParamLabelReference extends FunctionReference implements SuspendFunction2 {
    public final byte kind;

    public ParamLabelReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object type, Object param) {
        // Both arguments must be strings; the lookup's result is returned unchanged.
        return AutomationLookup.triggerParamLabelRes((String) type, (String) param);
    }
}
