/*
 * Runs one of five deferred actions, chosen by a one-byte kind, on a stored target and payload
 * with an int code. Kind 0 maps an item and passes it to an index listener. Kind 1 delivers a
 * result value to a registered launcher or parks it. Kind 2 reports an IntentSender failure as a
 * result Intent. Kind 3 notifies live subscribers in a set, and any other kind hands bytes to a
 * frame sink.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function1;

public final class ActivityResultTask implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object payload;
    public final int resultCode;

    /**
     * The caller chooses the kind here. Any value other than 0 to 3 falls to the default branch in
     * run, which casts the target to FrameSink.
     */
    public ActivityResultTask(byte kind, int resultCode, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.resultCode = resultCode;
    }

    /**
     * Fixes kind 0. In run, the item goes through the static ItemMapper.mapItem, and resultCode
     * becomes the second argument of onRangeMoved.
     */
    public ActivityResultTask(IndexListener indexListener, ItemMapper moveProcessor, RawItem indexedItem, int resultCode) {
        this.kind = 0;
        this.target = indexListener;
        this.payload = indexedItem;
        this.resultCode = resultCode;
    }

    /**
     * Fixes kind 4, which run handles in its default branch.
     */
    public ActivityResultTask(FrameSink frameDispatcher, byte[] bytes, int resultCode) {
        this.kind = 4;
        this.target = frameDispatcher;
        this.payload = bytes;
        this.resultCode = resultCode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        int code = this.resultCode;
        Object payloadObject = this.payload;
        Object targetObject = this.target;
        // Each branch casts target and payload to the types its kind expects, so a kind paired
        // with the wrong objects throws ClassCastException.
        switch (kind) {
            case 0:
                IndexListener indexListener = (IndexListener) targetObject;
                indexListener.onRangeMoved(ItemMapper.mapItem((RawItem) payloadObject), code);
                return;
            case 1:
                t31 registry = (t31) targetObject;
                Object value = ((ResultWrapper) payloadObject).value;
                // Here the code is used as a request code and looked up in the registry's keys. If
                // no key is found, the result is dropped.
                String key = (String) registry.keys.get(code);
                if (key != null) {
                    Registration registration = (Registration) registry.registered.get(key);
                    LauncherEntry launcherEntry = registration != null ? registration.entry : null;
                    if (launcherEntry != null) {
                        // The value is delivered only if the key was marked as dispatched.
                        // Removing the mark means a second result for the same key is not
                        // delivered.
                        if (registry.dispatched.remove(key)) {
                            ((Function1) ((MutableState2) launcherEntry.stateHolder).getValue()).invoke(value);
                        }
                    } else {
                        // With no launcher entry, any pending result for the key is discarded, and
                        // the raw value is kept in pendingValues under that key.
                        registry.pendingResults.remove(key);
                        registry.pendingValues.put(key, value);
                    }
                }
                return;
            case 2:
                t31 registry2 = (t31) targetObject;
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) payloadObject;
                // The exception travels as an extra on an Intent with the intent-sender-request
                // action, dispatched with result code 0 (Activity.RESULT_CANCELED).
                registry2.dispatchResult(code, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException));
                return;
            case 3:
                CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) targetObject;
                EventAction eventAction = (EventAction) payloadObject;
                // The CopyOnWriteArraySet iterator walks a snapshot, so subscribers added or
                // removed during notification do not affect this pass.
                Iterator it = copyOnWriteArraySet.iterator();
                while (it.hasNext()) {
                    Subscriber subscriber = (Subscriber) it.next();
                    if (!subscriber.disposed) {
                        // A code of -1 means the subscriber's handler is not cancelled. Disposed
                        // subscribers are skipped entirely.
                        if (code != -1) {
                            subscriber.handler.cancel(code);
                        }
                        subscriber.notified = true;
                        eventAction.invoke(subscriber.listener);
                    }
                }
                return;
            default:
                FrameSink frameDispatcher = (FrameSink) targetObject;
                AtomicBoolean busy = frameDispatcher.busy;
                byte[] bytes = (byte[]) payloadObject;
                // The finally block clears the busy flag even when deliver throws, so the sink can
                // accept the next frame.
                try {
                    frameDispatcher.deliver(code, bytes);
                    return;
                } finally {
                    busy.set(false);
                }
        }
    }
}
