package unnamed;

public final class PostExitComparator extends FunctionBase implements SuspendFunction2 {
	public static final PostExitComparator POST_EXIT_COMPARATOR = new PostExitComparator(2);

	public PostExitComparator(int arity) {
		super(arity);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		d52 p1f = (d52) p1;
		d52 p2f = (d52) p2;
		// True only when both arguments are PostExit.
		return (p1f == p2f && p2f == d52.PostExit);
	}
}
