/*
 * A Runnable that updates a copied list of callback holders. Mode 1 sets each holder's state to
 * true and its target to a true BoolState. Any other mode resets each target to
 * State.Uninitialized.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class InitRunner
implements Runnable {
    public final ArrayList initCallbacks;
    public final byte mode;

    public InitRunner(List list, int n, Throwable th) {
        BigEndianWriter.checkNotNull(list, "initCallbacks cannot be null");
        // The list is copied, so later changes to the caller's list do not affect run.
        this.initCallbacks = new ArrayList(list);
        // Only the low byte of n is kept, and run compares it with 1.
        this.mode = (byte) n;
    }

    @Override
    public final void run() {
        ArrayList arrayList = this.initCallbacks;
        int n = arrayList.size();
        if (this.mode != 1) {
            for (int i = 0; i < n; ++i) {
                CallbackHolder callbackHolder = (CallbackHolder) arrayList.get(i);
                callbackHolder.target.value = State.Uninitialized;
            }
            return;
        }
        for (int i = 0; i < n; ++i) {
            CallbackHolder callbackHolder = (CallbackHolder) arrayList.get(i);
            ((MutableState) callbackHolder.state).setValue(Boolean.TRUE);
            callbackHolder.target.value = new BoolState(true);
        }
    }
}
