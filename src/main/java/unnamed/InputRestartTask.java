/*
 * Runs one of several actions on its target, picked by a type byte: dispose it, flush it, complete
 * a slider callback with null, pass it to VideoFileRenderer, or, for type 1, apply a batch of
 * queued input-method events. That batch is reduced to at most one input restart and one keyboard
 * show or hide, and the queue is cleared. The calls are then made in an order set by whether input
 * starts or stops.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.webrtc.VideoFileRenderer;

public final class InputRestartTask implements Runnable
{
    public final byte type;
    public final Object target;
    
    public InputRestartTask(final Object target, final byte type) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ((Disposable)this.target).dispose();
                return;
            } case 1: {
                final ImeRequest input_Request = (ImeRequest)this.target;
                final InputMethodHost host = (InputMethodHost)input_Request.controller;
                // Drops the request's hold on this task before the queue is processed.
                input_Request.pendingTask = null;
                final ImeQueue imeQueue = (ImeQueue)input_Request.queue;
                final View view = (View)input_Request.view;
                // When this view lacks focus and the focused view elsewhere under its root is a
                // text editor, the queued events are discarded without being applied, which leaves
                // the input method to that editor.
                if (!view.isFocused()) {
                    final View focus = view.getRootView().findFocus();
                    if (focus != null && focus.onCheckIsTextEditor()) {
                        imeQueue.clear();
                        return;
                    }
                }
                // Collapse the queued events into the final input state and keyboard visibility
                final Object[] events = imeQueue.items;
                final int count = imeQueue.size;
                Boolean inputState = null;
                Boolean showKeyboard = null;
                // A later StartInput or StopInput overrides everything before it. Example:
                // [StartInput, HideKeyboard] gives inputState true and showKeyboard false, and
                // [StopInput, ShowKeyboard] gives false and false because the show is ignored.
                for (int j = 0; j < count; ++j) {
                    final ImeEvent imeEvent = (ImeEvent)events[j];
                    switch (imeEvent) {
                        case StartInput: {
                            inputState = Boolean.TRUE;
                            showKeyboard = inputState;
                            continue;
                        } case StopInput: {
                            inputState = Boolean.FALSE;
                            showKeyboard = inputState;
                            continue;
                        } case ShowKeyboard:
                        case HideKeyboard: {
                            // Show and hide requests are ignored while the latest start or stop
                            // event seen is a stop.
                            if (!CommonUtils.areEqual(inputState, Boolean.FALSE)) {
                                showKeyboard = imeEvent == ImeEvent.ShowKeyboard;
                            }
                            continue;
                        }
                        default: {
                            BranchErrors.throwNoBranchMatched();
                            return;
                        }
                    }
                }
                imeQueue.clear();
                // On start, input is restarted before the keyboard is shown; on stop, the keyboard
                // is hidden before the restart below.
                if (CommonUtils.areEqual(inputState, Boolean.TRUE)) {
                    ((InputMethodManager)((Lazy)host.inputMethodManager).getValue()).restartInput((View)host.view);
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((Keyboard)((HostRef)host.keyboardHolder).value).show();
                    }
                    else {
                        ((Keyboard)((HostRef)host.keyboardHolder).value).hide();
                    }
                }
                if (CommonUtils.areEqual(inputState, Boolean.FALSE)) {
                    ((InputMethodManager)((Lazy)host.inputMethodManager).getValue()).restartInput((View)host.view);
                }
                return;
            }
            case 2: {
                ((Flusher)this.target).flush();
                return;
            }
            case 3: {
                ((Callback)((SliderController)this.target).callback).complete(null);
                return;
            }
            default: {
                VideoFileRenderer.c((VideoFileRenderer)this.target);
            }
        }
    }
}
