/*
 * Handles a delete in the media viewer. It marks the shown item's id as pending in the gallery
 * view model, then works out which page would remain selected. It navigates back when no page
 * would remain.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.State;
import com.zenrevan.lenscast.capture.model.CaptureHistory;
import com.zenrevan.lenscast.gallery.GalleryViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import unnamed.viewer.PageTable;

/**
 * Producer whose action depends on kind. Its six slots are cast differently per kind. Kind 0 (the
 * media viewer's delete) is here; the other kinds are in SwitchSupplier2.
 */
public final class SwitchSupplier implements Producer {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public SwitchSupplier(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.sixth;
        Object obj2 = this.fifth;
        Object obj3 = this.fourth;
        Object obj4 = this.third;
        Object obj5 = this.second;
        Object obj6 = this.first;
        switch (b) {
            case 0:
                PagerState pageTableOps = (PageTable) obj6;
                CaptureHistory captureHistory = (CaptureHistory) obj5;
                GalleryNavigator navigator = (GalleryNavigator) obj4;
                BackNavigator backNavigator = (BackNavigator) obj3;
                GalleryViewModel viewModel = (GalleryViewModel) obj2;
                State pagerState = (State) obj;
                // The current page is read first, before the view model is changed.
                int currentPage = pageTableOps.getCurrentPage();
                // The id is queued only when both the history and its id are non-null. It is
                // queued as a one-element set.
                if (captureHistory != null) {
                    String str = captureHistory.id;
                    if (str != null) {
                        viewModel.addPendingPaths(SetsKt.setOf(str));
                    }
                }
                // The item count minus one, that is, the count once the deleted item is gone.
                int size = ((List) pagerState.getValue()).size() - 1;
                // Throws NullPointerException here when navigator is null.
                navigator.getClass();
                // Keeps the same index if it is still in range, otherwise the new last index. For
                // 3 items: page 2 gives 1 and page 0 gives 0. For a single item the count is 0,
                // which gives null.
                Integer valueOf = size <= 0 ? null : currentPage < size ? Integer.valueOf(currentPage) : Integer.valueOf(size - 1);
                NoSelection noSelection = NoSelection.INSTANCE;
                // null is replaced by NoSelection for the comparison, so the viewer goes back only
                // when no page would remain.
                if (ComposeUtils.areEqual(valueOf == null ? noSelection : valueOf, noSelection)) {
                    backNavigator.goBack();
                    break;
                }
                break;
            default:
                // The other kinds are in SwitchSupplier2.
                throw new IllegalArgumentException("SwitchSupplier kind " + b + " is in SwitchSupplier2");
        }
        return unit;
    }
}
