/*
 * Handles chat input events for a view model, with the action byte fixed at construction choosing
 * the path. When the handler is disabled, each path returns false and leaves the view model alone;
 * otherwise it returns true. Enabled paths put text on the view model's send queue, and the
 * payload path also marks the model as sending and launches a coroutine in its scope.
 */
package unnamed;

public final class ChatInputHandler implements ComposeFunction1 {
    public final byte action;
    public final boolean enabled;
    public final ChatViewModel viewModel;

    public ChatInputHandler(boolean enabled, ChatViewModel viewModel, byte action) {
        this.action = action;
        this.enabled = enabled;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object event) {
        Object event2 = event;
        byte b = this.action;
        boolean z2 = true;
        ChatViewModel chatViewModel2 = this.viewModel;
        boolean z3 = this.enabled;
        // Action 0 expects a PayloadEvent, while action 1 and every other value expect a
        // StyledText; the wrong event type fails with a ClassCastException at the cast.
        switch (b) {
            case 0: {
                PayloadEvent payloadEvent = (PayloadEvent) event2;
                if (z3) {
                    CharSequence object;
                    if (payloadEvent.payload.isText()) {
                        object = payloadEvent.payload.getTextValue();
                    } else {
                        object = null;
                    }
                    // A non-text payload gives null and nothing is queued, but sending is still
                    // set and the coroutine still launches.
                    if (object != null) {
                        chatViewModel2.sendQueue.enqueue(object);
                    }
                    StateDelegate sD = chatViewModel2.sending;
                    ((StateHolder) sD).setValue(Boolean.TRUE);
                    CoroutineBuilders.launch$default(chatViewModel2.viewModelScope(), null, null, new StateActionCoroutine(chatViewModel2, null, (byte) 3), 3);
                } else {
                    z2 = false;
                }
                return Boolean.valueOf(z2);
            }
            case 1: {
                StyledText text = (StyledText) event2;
                if (z3) {
                    chatViewModel2.sendQueue.enqueue(text);
                } else {
                    z2 = false;
                }
                return Boolean.valueOf(z2);
            }
            default: {
                StyledText text = (StyledText) event2;
                if (z3) {
                    SendUtils.send(chatViewModel2.sendQueue, text, null, false, false, 28);
                } else {
                    z2 = false;
                }
                return Boolean.valueOf(z2);
            }
        }
    }
}
