package unnamed;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.capture.model.CaptureHistory;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Media source backed by the companion API. With a null captureApi, reload and prefetch return at
 * once, and the state flows keep their initial values.
 */
public final class CapturePreviewViewModel implements CaptureMediaSource {

    public final CompanionApiClient captureApi;

    public final boolean videoEnabled;

    public final CoroutineScope scope;

    public final MutableStateFlow thumbnailState;

    public final StateFlow thumbnailFlow;

    public final MutableStateFlow loadingState;

    public final StateFlow loadingFlow;

    public final MutableStateFlow descriptionState;

    public final StateFlow titleFlow;

    public final MutableStateFlow subtitleState;

    public final MutableStateFlow errorState;

    public final MutableStateFlow mediaTypeState;

    public final MutableStateFlow reloadTrigger;

    public Job refreshJob;

    public int retryCount;

    public CapturePreviewViewModel(
            CompanionApiClient captureApi,
            boolean videoEnabled,
            CoroutineScope scope) {
        this.captureApi = captureApi;
        this.videoEnabled = videoEnabled;
        this.scope = scope;
        MutableStateFlow thumbnails = MutableStateFlows.create(DefaultRtcConfig.INSTANCE);
        this.thumbnailState = thumbnails;
        this.thumbnailFlow = FlowUtils.asStateFlow(thumbnails);
        MutableStateFlow loading = MutableStateFlows.create(Boolean.FALSE);
        this.loadingState = loading;
        this.loadingFlow = FlowUtils.asStateFlow(loading);
        Failure3 failure3 = Failure3.INSTANCE;
        MutableStateFlow descriptions = MutableStateFlows.create(failure3);
        this.descriptionState = descriptions;
        this.titleFlow = FlowUtils.asStateFlow(descriptions);
        this.subtitleState = MutableStateFlows.create(failure3);
        this.errorState = MutableStateFlows.create(null);
        this.mediaTypeState = MutableStateFlows.create(null);
        this.reloadTrigger = MutableStateFlows.create(0);
        // Must come after every state flow exists, because retry reads reloadTrigger and launches
        // a loader that is handed this instance. The two player fields below are still null at
        // this point.
        retry();
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final boolean getHasMore() {
        return false;
    }

    @Override
    public final StateFlow getItemsState() {
        return this.thumbnailFlow;
    }

    @Override
    public final StateFlow getLoadingState() {
        return this.loadingFlow;
    }

    /**
     * The description comes from subtitleState. descriptionState feeds getTitleState instead.
     */
    @Override
    public final StateFlow getDescriptionState() {
        return this.subtitleState;
    }

    @Override
    public final StateFlow getErrorState() {
        return this.errorState;
    }

    @Override
    public final StateFlow getTitleState() {
        return this.titleFlow;
    }

    @Override
    public final boolean isEnabled() {
        return this.videoEnabled;
    }

    @Override
    public final boolean isFailed() {
        return false;
    }

    @Override
    public final boolean getIsRefreshing() {
        return false;
    }

    @Override
    public final boolean getIsSelectionMode() {
        return false;
    }

    @Override
    public final void onQueryChanged(String query) {
    }

    @Override
    public final void onHistoryListChanged(List items) {
    }

    public final void reload(boolean resetPage) {
        CompanionApiClient captureApi = this.captureApi;
        if (captureApi == null) {
            return;
        }
        // Cancels the previous load, so refreshJob only ever refers to the latest launched loader.
        Job job = this.refreshJob;
        if (job != null) {
            job.cancel(null);
        }
        // A reset starts from 0. Otherwise the loader continues from retryCount.
        int i = resetPage ? 0 : this.retryCount;
        this.refreshJob = CoroutineBuilders.launch(this.scope, null, null, new GalleryPageLoader(captureApi, i, this, resetPage, null), 3);
    }

    @Override
    public final void refreshIfNeeded() {
        // Reloads only when the loading flag is still set but no active job is running to clear
        // it.
        if ((Boolean) this.loadingState.getValue()) {
            Job job = this.refreshJob;
            if (job == null || !job.isActive()) {
                reload(false);
            }
        }
    }

    @Override
    public final void retry() {
        MutableStateFlow mutableStateFlow = this.reloadTrigger;
        // Bumping the counter changes the reloadValue collected by every renderer, so mediaImage
        // sees a new key and reloads.
        mutableStateFlow.setValue(((Number) mutableStateFlow.getValue()).intValue() + 1);
        reload(true);
    }

    @Override
    public final void setMediaType(MediaKind mediaType) {
        // The same type causes no reload.
        if (this.mediaTypeState.getValue() == mediaType) {
            return;
        }
        this.mediaTypeState.setValue(mediaType);
        reload(true);
    }
}
