package unnamed;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

/**
 * Resume frame for TaskProcessor.process, holding the values that call keeps across suspension.
 */
public final class ContinuationState extends Continuation3 {
    public CoroutineScope step;
    public String name;
    public List items;
    public Object value;
    public int labelBits;
    public final TaskProcessor owner;

    public ContinuationState(TaskProcessor owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sets the sign bit to mark the frame as resumed before process is re-entered.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.process(null, null, null, null, this);
    }
}
