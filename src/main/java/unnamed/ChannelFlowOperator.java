/*
 * Flow operator that keeps its upstream flow and, when collected, runs a TransformCollectBlock for
 * the emitter inside a new coroutine scope. copyWith rebuilds it with a new context, capacity and
 * overflow policy, reusing flow and upstream.
 */
package unnamed;

public final class ChannelFlowOperator extends FlowOperatorBase {

	public final OutputFactory flow;

	public ChannelFlowOperator(OutputFactory flow, SuspendBlock block, CoroutineContextType context, int capacity, OverflowPolicy onBufferOverflow) {
		super(capacity, onBufferOverflow, context, block);
		this.flow = flow;
	}

	@Override
	public final ChannelFlowBase copyWith(CoroutineContextType context, int capacity, OverflowPolicy onBufferOverflow) {
		return new ChannelFlowOperator(this.flow, this.upstream, context, capacity, onBufferOverflow);
	}

	@Override
	public final Object collect(Emitter emitter, Continuation continuation) {
		Object result = ScopeKt.coroutineScope(new TransformCollectBlock(this, emitter, null), continuation);
		// The suspension marker is passed through so the caller suspends; any other result means
		// collection finished, and Unit is returned instead.
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
	}

}
