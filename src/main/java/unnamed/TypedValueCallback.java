/*
 * Adapts a one-argument call to a two-argument callback whose first argument is the current
 * element of a shared reference. Opcode 0 expects a Boolean, 1 a String, and any other value a
 * Float. Each branch rejects null with NullPointerException via getClass() and then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class TypedValueCallback implements ComposeFunction1 {
    public final byte opcode;
    public final SuspendFunction2 callback;
    public final Ref.ObjectRef holder;

    public TypedValueCallback(SuspendFunction2 callback, Ref.ObjectRef holder, byte opcode) {
        this.opcode = opcode;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object p1) {
        byte op = this.opcode;
        Object result;
        switch (op) {
            case 0:
                Boolean flag = (Boolean) p1;
                flag.getClass();
                boolean flagValue = flag.booleanValue();
                // holder.element is read at call time, so a change to the reference after
                // construction is seen by later calls.
                this.callback.invoke(this.holder.element, Boolean.valueOf(flagValue));
                result = Unit.INSTANCE;
                break;
            case 1:
                String text = (String) p1;
                text.getClass();
                this.callback.invoke(this.holder.element, text);
                result = Unit.INSTANCE;
                break;
            // Every opcode other than 0 and 1 treats the argument as a Float.
            default:
                Float number = (Float) p1;
                number.getClass();
                this.callback.invoke(this.holder.element, number);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
