/*
 * invoke never reads kind, so every instance calls conditionParamLabelRes; both arguments are cast
 * to String, and any other type throws ClassCastException.
 */
package unnamed;

/**
 * A reference to a two-argument function of the automation catalog, as the rule editor's cards
 * hand label lookups on: kind 0 is AutomationLookup.conditionParamLabelRes(type, param).
 */
public final class MemberReference extends FunctionReference implements FunctionRef, TwoArgFunction {
    public final byte kind;

    public MemberReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        // The first six arguments go to FunctionReference; only kind is stored here.
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object type, Object param) {
        return AutomationLookup.conditionParamLabelRes((String) type, (String) param);
    }
}
