/*
 * Passes each TransformState to the callback for its side effects and returns that same state.
 */
package unnamed;

public final class TransformCallbackNode extends BaseModifierNode {
    public ComposeFunction1 callback;

    @Override
    public final TransformState transform(TransformState transformState) {
        this.callback.invoke(transformState);
        return transformState;
    }
}
