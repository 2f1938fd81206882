/*
 * A two-argument function over EnterExitState values. It returns true only when both arguments are
 * the same state and that state is PostExit. POST_EXIT_COMPARATOR is the shared instance.
 */
package unnamed;

import androidx.compose.animation.EnterExitState;

public final class PostExitComparator extends FunctionBase implements SuspendFunction2 {
	public static final PostExitComparator POST_EXIT_COMPARATOR = new PostExitComparator(2);

	public PostExitComparator(int arity) {
		super(arity);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		EnterExitState p1f = (EnterExitState) p1;
		EnterExitState p2f = (EnterExitState) p2;
		return (p1f == p2f && p2f == EnterExitState.PostExit);
	}
}
