/*
 * Holds resume state for a suspending file operation: invokeSuspend stores the resumed value, sets
 * label's sign bit, and re-enters EffectHelper.runFileOperation with this object.
 */
package unnamed;

import java.io.File;

public final class ResumableFileOp
        extends Continuation3 {
    public int label;
    public File kind;
    public Object result;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return EffectHelper.runFileOperation(null, null, this);
    }

    public ResumableFileOp(Continuation continuation) {
        super(continuation);
    }
}
