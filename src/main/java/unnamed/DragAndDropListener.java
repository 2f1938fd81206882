/*
 * Routes drag-and-drop events on a text field to callbacks and to the chat view model. Enter, exit
 * and end events go straight to their callbacks. A move places the cursor at the text offset under
 * the pointer and shows the cursor handle. A drop runs its callback, resets interaction, hides the
 * handle and focuses the field. It then replaces the field's text with the text of all clip items
 * joined by newlines and reports the drop as handled.
 */
package unnamed;

import android.content.ClipData;
import android.view.DragEvent;

public final class DragAndDropListener implements DropTarget {

    public final DropCallback dropHandler;

    public final DropStateHolder startHandler;

    public final DropCallback endedHandler;

    public final DropCallback movedHandler;

    public final DropCallback exitedHandler;

    public final DropCallback enteredHandler;

    public DragAndDropListener(DropCallback dropHandler, DropStateHolder startHandler, DropCallback endedHandler, DropCallback movedHandler, DropCallback exitedHandler, DropCallback enteredHandler) {
        this.dropHandler = dropHandler;
        this.startHandler = startHandler;
        this.endedHandler = endedHandler;
        this.movedHandler = movedHandler;
        this.exitedHandler = exitedHandler;
        this.enteredHandler = enteredHandler;
    }

    @Override
    public final void onDragEnded(DropEvent event) {
        this.endedHandler.invoke(event);
    }

    @Override
    public final void onDragEntered(DropEvent event) {
        this.enteredHandler.invoke(event);
    }

    @Override
    public final void onDragExited(DropEvent event) {
        this.exitedHandler.invoke(event);
    }

    @Override
    public final void onDragLocationChanged(DropEvent event) {
        DragEvent dragEvent = event.dragEvent;
        // Packs x and y as raw float bits into one long
        long position = ((long) Float.floatToRawIntBits(dragEvent.getX()) << 32) | (Float.floatToRawIntBits(dragEvent.getY()) & 4294967295L);
        ChatViewModel chatViewModel = this.movedHandler.state;
        SemanticsNode coordinates = chatViewModel.textLayout.coordinates();
        // Without attached coordinates, the raw drag-event position is used as it is.
        if (coordinates != null && coordinates.isAttached()) {
            position = coordinates.toLocal(position);
        }
        int offset = chatViewModel.textLayout.offsetAt(position, true);
        // A negative offset means no character position was found, so the selection stays
        // unchanged; the handle is still shown.
        if (offset >= 0) {
            chatViewModel.textState.setSelection(TextRanges.range(offset, offset));
        }
        chatViewModel.handleState.show(HandleKind.Cursor, position);
    }

    @Override
    public final void onDragStarted(DropEvent event) {
    }

    @Override
    public final boolean onDrop(DropEvent event) {
        this.dropHandler.invoke(event);
        DragEvent dragEvent = event.dragEvent;
        ClipData clipData = dragEvent.getClipData();
        dragEvent.getClipDescription();
        ChatViewModel chatViewModel = this.startHandler.state;
        chatViewModel.resetInteraction();
        chatViewModel.handleState.hide();
        int itemCount = clipData.getItemCount();
        boolean hasText = false;
        // This first pass only checks whether any item carries text and stops at the first one
        // that does.
        for (int i = 0; !hasText && i < itemCount; i++) {
            hasText = clipData.getItemAt(i).getText() != null;
        }
        String droppedText = null;
        if (hasText) {
            StringBuilder sb = new StringBuilder();
            int itemCount2 = clipData.getItemCount();
            boolean appended = false;
            for (int i2 = 0; i2 < itemCount2; i2++) {
                CharSequence text = clipData.getItemAt(i2).getText();
                if (text != null) {
                    // The separator goes only between items that have text, so items without text
                    // add no empty lines; for example, items "a", none and "b" give "a\nb".
                    if (appended) {
                        sb.append("\n");
                    }
                    sb.append(text);
                    appended = true;
                }
            }
            String joined = sb.toString();
            if (joined != null) {
                droppedText = joined;
            }
        }
        CloseUtils.focus(chatViewModel);
        // When no item carries text, the field is focused but its contents are left as they were.
        if (droppedText != null) {
            SendUtils.replaceText(chatViewModel.textState, droppedText, null, false, false, 30);
        }
        return true;
    }
}
