/*
 * Runs one of four gallery actions against the GalleryViewModel, chosen by the action byte: 0
 * leaves selection mode, 1 enters it, 2 selects every visible capture, and any other value puts
 * the set held in x22.i into the selection. Both selection updates read the current SelectionState
 * from its MutableStateFlow, build a copy with copyOf, and retry with compareAndSet until no other
 * writer changed the value in between. Every branch returns q67.a.
 */
package unnamed;

import com.zenrevan.lenscast.capture.model.CaptureHistory;
import com.zenrevan.lenscast.gallery.GalleryViewModel;

import java.util.LinkedHashSet;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class GalleryActions implements gl2 {
    public final byte action;
    public final GalleryViewModel viewModel;

    public GalleryActions(GalleryViewModel galleryViewModel, byte b) {
        this.action = b;
        this.viewModel = galleryViewModel;
    }

    @Override
    public final Object a() {
        Object value;
        byte b = this.action;
        q67 unit = q67.a;
        GalleryViewModel galleryViewModel = this.viewModel;
        switch (b) {
            case 0:
                galleryViewModel.setSelectionMode(false);
                break;
            case 1:
                galleryViewModel.setSelectionMode(true);
                break;
            case 2: {
                MutableStateFlow selectionFlow = galleryViewModel.selectionState;
                SelectionState updatedSelection;
                // The id set is rebuilt inside the loop, so a retry after a lost compareAndSet
                // also picks up a newer visible list.
                do {
                    value = selectionFlow.getValue();
                    SelectionState selectionState = (SelectionState) value;
                    Iterable iterable = (Iterable) galleryViewModel.visibleItems.getValue();
                    LinkedHashSet linkedHashSet = new LinkedHashSet<>();
                    for (CaptureHistory captureHistory : (Iterable<CaptureHistory>) iterable) {
                        linkedHashSet.add(captureHistory.id);
                    }
                    // A LinkedHashSet keeps the ids in the order the visible list yields them, and
                    // a capture listed twice adds its id only once.
                    updatedSelection = SelectionState.copyOf(selectionState, linkedHashSet, 1);
                } while (!selectionFlow.compareAndSet(value, updatedSelection));
                break;
            }
            default:
                MutableStateFlow selectionFlow2 = galleryViewModel.selectionState;
                Object value2 = selectionFlow2.getValue();
                SelectionState selectionState2 = (SelectionState) value2;
                // This is the same compare-and-set loop in while form: after a failed swap, the
                // current value is reread and the copy is rebuilt from it before the next try.
                while (!selectionFlow2.compareAndSet(value2, SelectionState.copyOf(selectionState2, (java.util.Set) x22.i, 1))) {
                    value2 = selectionFlow2.getValue();
                    selectionState2 = (SelectionState) value2;
                }
                break;
        }
        return unit;
    }
}
