/*
 * Callbacks a surface session receives: start with input type and action handler, show and hide,
 * activate and deactivate, and updates to value, layout and focus rectangle.
 */
package unnamed;

public interface SurfaceCallbacks {
    void activate();

    void deactivate();

    void updateLayout(DispatchEvent event, PositionMapping positionMapping, AlignmentProvider alignmentProvider, NodeChain2 nodeChain2, Rect2 rect, Rect2 rect2);

    void show();

    void updateValue(DispatchEvent event, DispatchEvent event2);

    void hide();

    void updateFocusRect(Rect2 rect);

    void start(DispatchEvent event, InputType inputType, ActionLambda2 actionLambda2, ImeActionHandler imeActionHandler);
}
