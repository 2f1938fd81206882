/*
 * Declares what a capture gallery needs from its source: StateFlows for items, loading, title,
 * description and error, flags for paging, refreshing, selection and failure, and calls to clear,
 * flush, retry, react to a query or a new history list, and filter by MediaKind. Drawing is left
 * to the implementation as well: thumbnail, description and video player each take a capture, a
 * ModifierTarget, a Composer and an int.
 */
package unnamed;

import com.zenrevan.lenscast.capture.model.CaptureHistory;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

/**
 * A gallery's source of captures as CapturePreviewViewModel (a companion device's gallery over its
 * API) gives them: the items, loading, title, description and error states, the reload triggers
 * and the media-type filter; and how a capture is drawn: its thumbnail, its picture and its video.
 */
public interface CaptureMediaSource {
    void clear();

    void flush();

    boolean getHasMore();

    StateFlow getItemsState();

    StateFlow getLoadingState();

    StateFlow getDescriptionState();

    StateFlow getErrorState();

    StateFlow getTitleState();

    boolean isEnabled();

    boolean isFailed();

    boolean getIsRefreshing();

    boolean getIsSelectionMode();

    void onQueryChanged(String query);

    void onHistoryListChanged(List items);

    void refreshIfNeeded();

    void retry();

    void setMediaType(MediaKind mediaType);

    void renderThumbnail(CaptureHistory item, ModifierTarget modifier, Composer composer, int i);

    void renderDescription(CaptureHistory item, ModifierTarget modifier, Composer composer, int i);

    void renderVideoPlayer(CaptureHistory item, ModifierTarget modifier, Composer composer, int i);
}
