/*
 * Runs one of eight fixed actions on a PageRequest as a two-argument coroutine body, with
 * caseIndex choosing the action. m is the invoke entry: it builds a fresh instance through create,
 * bound to the given continuation, runs its invokeSuspend with the unit value and returns unit.
 * create copies owner and caseIndex into the new instance. invokeSuspend calls x53.s on its
 * argument and then calls activate or deactivate. Nothing in invokeSuspend suspends, so each run
 * finishes in one step.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class SuspendActionLambda extends ContinuationBase2 implements yn1 {

    /**
     * Selects the action: 0, 3 and 6 call activate, while 1, 2, 4, 5 and any other value call
     * deactivate.
     */
    public final byte caseIndex;

    public final PageRequest owner;

    public SuspendActionLambda(PageRequest hdrSelector, xn0 continuation, byte b) {
        // Arity 2 matches m, which takes the scope and the continuation.
        super(2, continuation);
        this.caseIndex = b;
        this.owner = hdrSelector;
    }

    @Override
    public final Object m(Object scope, Object continuation) {
        return switch (this.caseIndex) {
            case 0 -> {
                // Every branch does the same work. The scope is passed to create as obj, which
                // create does not read.
                SuspendActionLambda lambda = (SuspendActionLambda) create((xn0) continuation, (CoroutineScope) scope);
                x65 unit = x65.a;
                lambda.invokeSuspend(unit);
                yield unit;
            }
            case 1 -> {
                SuspendActionLambda lambda = (SuspendActionLambda) create((xn0) continuation, (CoroutineScope) scope);
                x65 unit = x65.a;
                lambda.invokeSuspend(unit);
                yield unit;
            }
            case 2 -> {
                SuspendActionLambda lambda = (SuspendActionLambda) create((xn0) continuation, (CoroutineScope) scope);
                x65 unit = x65.a;
                lambda.invokeSuspend(unit);
                yield unit;
            }
            case 3 -> {
                SuspendActionLambda lambda = (SuspendActionLambda) create((xn0) continuation, (CoroutineScope) scope);
                x65 unit = x65.a;
                lambda.invokeSuspend(unit);
                yield unit;
            }
            case 4 -> {
                SuspendActionLambda lambda = (SuspendActionLambda) create((xn0) continuation, (CoroutineScope) scope);
                x65 unit = x65.a;
                lambda.invokeSuspend(unit);
                yield unit;
            }
            case 5 -> {
                SuspendActionLambda lambda = (SuspendActionLambda) create((xn0) continuation, (CoroutineScope) scope);
                x65 unit = x65.a;
                lambda.invokeSuspend(unit);
                yield unit;
            }
            case 6 -> {
                SuspendActionLambda lambda = (SuspendActionLambda) create((xn0) continuation, (CoroutineScope) scope);
                x65 unit = x65.a;
                lambda.invokeSuspend(unit);
                yield unit;
            }
            default -> {
                SuspendActionLambda lambda = (SuspendActionLambda) create((xn0) continuation, (CoroutineScope) scope);
                x65 unit = x65.a;
                lambda.invokeSuspend(unit);
                yield unit;
            }
        };
    }

    @Override
    public final xn0 create(xn0 continuation, Object obj) {
        // Any caseIndex outside 0 to 6 becomes 7 in the copy. For example, caseIndex 9 yields a
        // copy with 7, which still reaches the default branch in invokeSuspend and calls
        // deactivate, so the behaviour is unchanged.
        return switch (this.caseIndex) {
            case 0 -> new SuspendActionLambda(this.owner, continuation, (byte) 0);
            case 1 -> new SuspendActionLambda(this.owner, continuation, (byte) 1);
            case 2 -> new SuspendActionLambda(this.owner, continuation, (byte) 2);
            case 3 -> new SuspendActionLambda(this.owner, continuation, (byte) 3);
            case 4 -> new SuspendActionLambda(this.owner, continuation, (byte) 4);
            case 5 -> new SuspendActionLambda(this.owner, continuation, (byte) 5);
            case 6 -> new SuspendActionLambda(this.owner, continuation, (byte) 6);
            default -> new SuspendActionLambda(this.owner, continuation, (byte) 7);
        };
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x65 unit = x65.a;
        PageRequest hdrSelector = this.owner;
        // Example: caseIndex 3 reaches activate; caseIndex 4 reaches deactivate.
        switch (this.caseIndex) {
            case 0:
                x53.s(obj);
                hdrSelector.activate();
                break;
            case 1:
                x53.s(obj);
                hdrSelector.deactivate();
                break;
            case 2:
                x53.s(obj);
                hdrSelector.deactivate();
                break;
            case 3:
                x53.s(obj);
                hdrSelector.activate();
                break;
            case 4:
                x53.s(obj);
                hdrSelector.deactivate();
                break;
            case 5:
                x53.s(obj);
                hdrSelector.deactivate();
                break;
            case 6:
                x53.s(obj);
                hdrSelector.activate();
                break;
            default:
                x53.s(obj);
                hdrSelector.deactivate();
                break;
        }
        // Unit is returned whatever action ran, so m always yields unit.
        return unit;
    }
}
