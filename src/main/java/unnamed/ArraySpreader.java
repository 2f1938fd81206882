/*
 * An operation whose execute takes the Object[] held in object argument 0 and adds its elements to
 * the target one at a time, from first to last.
 */
package unnamed;

public final class ArraySpreader extends ChangeOperation {
    public static final ArraySpreader instance = new ArraySpreader(0, 1, 1);

    @Override
    public final void execute(OperationArgs args, NodeTarget target, SlotEditor slotEditor, CameraViewModelFactory cameraViewModelFactory, RememberTracker tracker) {
        // If slot 0 does not hold an array, the cast throws ClassCastException. An empty array
        // adds nothing.
        Object[] values = (Object[]) args.getObject(0);
        int length = values.length;
        int index = 0;
        while (index < length) {
            Object value = values[index];
            target.add(value);
            index++;
        }
    }

    public ArraySpreader(int intCount, int objectCount, int extra) {
        super(intCount, objectCount, extra);
    }
}
