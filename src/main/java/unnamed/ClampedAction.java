/*
 * Shared action that reads a value from frame slot 0 and a parameter from slot 1, converts the
 * value through the parameter, and stores it under that parameter between canvas.begin and
 * canvas.end.
 */
package unnamed;

public final class ClampedAction
extends ActionBase {
    public static final ClampedAction INSTANCE = new ClampedAction(0, 2, 1);

    @Override
    public final void apply(Frame frame, Input input, Canvas canvas, CameraViewModelFactory factory, ActionState state) {
        Param param = (Param) frame.get(1);
        Value value = (Value) frame.get(0);
        canvas.begin();
        // A null value fails here, before any conversion.
        value.getClass();
        canvas.put(param, param.convert(value));
        canvas.end();
    }

    public ClampedAction(int intCount, int objectCount, int kind) {
        super(intCount, objectCount, kind);
    }
}
