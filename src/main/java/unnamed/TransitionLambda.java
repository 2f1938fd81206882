/*
 * Even kinds 20, 22 and 24 give fadeIn, and odd kinds 21, 23 and 25 give fadeOut. Each call builds
 * a new transition with the same arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import unnamed.viewer.Transitions;

/**
 * A destination's enter or exit transition, as the navigation graph (ActionLambda2 kind 0) gives
 * them: kinds 20 to 23 the media viewer's enter, exit, pop enter and pop exit, 24 and 25 the
 * gallery's enter and exit. The host calls it with the transition scope; a screen fades in as it
 * comes and out as it goes.
 */
public final class TransitionLambda implements Function1 {
    public final byte kind;

    public TransitionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        switch (kind) {
            case 20:
            case 22:
            case 24:
                return Transitions.INSTANCE.fadeIn(null, 3);
            case 21:
            case 23:
            case 25:
                return Transitions.INSTANCE.fadeOut(null, 3);
            // The constructor accepts any byte, so a kind outside 20 to 25, such as 19, throws
            // only when the lambda is invoked.
            default:
                throw new IllegalArgumentException("TransitionLambda kind " + kind);
        }
    }
}
