/*
 * Resume frame for the view model's loadConsole: on resumption it records the incoming value, sets
 * the sign bit of label and re-enters loadConsole with itself.
 */
package unnamed;

import com.zenrevan.lenscast.companion.console.DeviceConsoleViewModel;

public final class DeviceConsoleContinuation2 extends Continuation3 {
    public final DeviceConsoleViewModel viewModel;
    public int label;
    public Object result;

    public DeviceConsoleContinuation2(DeviceConsoleViewModel deviceConsoleViewModel, Continuation3 completion) {
        super(completion);
        viewModel = deviceConsoleViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return viewModel.loadConsole(this);
    }
}
