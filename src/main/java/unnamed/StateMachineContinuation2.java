/*
 * Continuation frame for a suspending function run by Coroutines2.execute: its fields keep the
 * label, typed state and spilled locals across suspension. On resume it stores the result, sets
 * label's sign bit and re-enters execute with this frame as the only non-null argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StateMachineContinuation2 extends Continuation3 {
    public int label;
    public h95 node;
    public BitSetTree tree;
    public lv4 scope;
    public boolean flag;
    public float value;
    public Object spill0;
    public Object spill1;
    public Object spill2;
    public Object spill3;
    public Object spill4;
    public Object spill5;
    public Object spill6;
    public Object spill7;
    public Object spill8;
    public Object result;

    public StateMachineContinuation2(final Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Coroutines2.execute(null, null, null, null, null, null, null, this);
    }
}
