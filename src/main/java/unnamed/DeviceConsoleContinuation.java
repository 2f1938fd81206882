/*
 * Resumption frame for DeviceConsoleViewModel.load. It records the result handed back, sets the
 * top bit of label and calls load again with itself, so load can read label, flag and result to
 * pick up where it stopped.
 */
package unnamed;

import com.zenrevan.lenscast.companion.console.DeviceConsoleViewModel;

public final class DeviceConsoleContinuation extends Continuation3 {
    public int label;
    public boolean flag;
    public Object result;
    public final DeviceConsoleViewModel viewModel;

    public DeviceConsoleContinuation(DeviceConsoleViewModel viewModel, Continuation3 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return viewModel.load(this);
    }
}
