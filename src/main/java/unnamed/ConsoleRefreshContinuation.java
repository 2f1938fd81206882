/*
 * Continuation frame for the console view model's refresh. On resume it stores the delivered
 * value, sets the sign bit of flags and calls refresh again with itself, so refresh carries on
 * from the state saved in this frame.
 */
package unnamed;

import com.zenrevan.lenscast.companion.console.DeviceConsoleViewModel;

public final class ConsoleRefreshContinuation extends ContinuationFrame {
    public int flags;
    public long savedLong;
    public Object result;
    public final DeviceConsoleViewModel model;

    public ConsoleRefreshContinuation(DeviceConsoleViewModel model, ContinuationFrame continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.model.refresh(this);
    }
}
