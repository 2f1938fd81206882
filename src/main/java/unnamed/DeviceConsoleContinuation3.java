/*
 * Holds the suspended state of DeviceConsoleViewModel.refreshConsole; on resume it stores the
 * delivered result and calls refreshConsole again with itself.
 */
package unnamed;

import com.zenrevan.lenscast.companion.console.DeviceConsoleViewModel;

public final class DeviceConsoleContinuation3 extends Continuation3
{

	public long startTime;
	public Object result;
	public final DeviceConsoleViewModel viewModel;
	public int label;

	public DeviceConsoleContinuation3(DeviceConsoleViewModel viewModel, Continuation3 completion)
	{
		super(completion);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object paramObject)
	{
		this.result = paramObject;
		// Setting the sign bit of label marks this object as a resumed continuation rather than a
		// fresh call.
		this.label |= 0x80000000;
		return viewModel.refreshConsole(this);
	}
}
