/*
 * Provides media for a CaptureMediaSource from a CompanionApiClient. Construction creates the
 * state flows and starts a first load. reload launches a GalleryPageLoader coroutine in the given
 * scope and cancels the previous one first. The render methods are composables that draw a
 * thumbnail, an image or a video player for a CaptureHistory item, and each reads reloadTrigger so
 * that a retry hands the image loader a new value. The search, history, selection and paging
 * members are fixed no-ops or return false. When captureApi is null nothing loads, image URLs are
 * null and the video player shows a placeholder.
 */
package unnamed;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.capture.model.CaptureHistory;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.collections.MapsKt;
import okhttp3.OkHttpClient;
import unnamed.viewer.Arrays2;
import unnamed.viewer.ScaleModes;

public final class CapturePreviewViewModel implements CaptureMediaSource {

    /**
     * May be null; then reload returns at once and the render methods fall back to null URLs or
     * the unavailable placeholder.
     */
    public final CompanionApiClient captureApi;

    public final boolean videoEnabled;

    public final CoroutineScope scope;

    /**
     * Exposed read-only through thumbnailFlow as the items state; starts at
     * DefaultRtcConfig.INSTANCE.
     */
    public final MutableStateFlow thumbnailState;

    public final StateFlow thumbnailFlow;

    public final MutableStateFlow loadingState;

    public final StateFlow loadingFlow;

    /**
     * Exposed as the title state, while getDescriptionState returns subtitleState instead; both
     * start at Failure3.INSTANCE.
     */
    public final MutableStateFlow descriptionState;

    public final StateFlow titleFlow;

    public final MutableStateFlow subtitleState;

    public final MutableStateFlow errorState;

    public final MutableStateFlow mediaTypeState;

    /**
     * Counter bumped by retry; every render method collects it and passes its value to mediaImage.
     */
    public final MutableStateFlow reloadTrigger;

    /**
     * Built over the API's HTTP client with a ClientCallback; it is null when there is no API, and
     * mediaImage then receives null.
     */
    public final TokenRepository thumbnailPlayerSlot;

    public final OkHttpClient videoPlayerEngine;

    /**
     * Latest load coroutine; reload cancels it before launching another, so an older load is
     * cancelled whenever a newer one starts.
     */
    public Job refreshJob;

    /**
     * Page index used by non-resetting reloads; reload(true) ignores it and starts from 0.
     */
    public int retryCount;

    public CapturePreviewViewModel(
            CompanionApiClient captureApi,
            boolean videoEnabled,
            CoroutineScope scope) {
        this.captureApi = captureApi;
        this.videoEnabled = videoEnabled;
        this.scope = scope;
        MutableStateFlow thumbnails = StateFlowKt.MutableStateFlow(DefaultRtcConfig.INSTANCE);
        this.thumbnailState = thumbnails;
        this.thumbnailFlow = FlowUtils.asStateFlow(thumbnails);
        MutableStateFlow loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.loadingState = loading;
        this.loadingFlow = FlowUtils.asStateFlow(loading);
        Failure3 failure3 = Failure3.INSTANCE;
        MutableStateFlow descriptions = StateFlowKt.MutableStateFlow(failure3);
        this.descriptionState = descriptions;
        this.titleFlow = FlowUtils.asStateFlow(descriptions);
        this.subtitleState = StateFlowKt.MutableStateFlow(failure3);
        this.errorState = StateFlowKt.MutableStateFlow(null);
        this.mediaTypeState = StateFlowKt.MutableStateFlow(null);
        this.reloadTrigger = StateFlowKt.MutableStateFlow(0);
        // retry reads reloadTrigger and reload needs captureApi and scope, so this call must
        // follow their assignment; after this call the counter has moved from 0 to 1.
        retry();
        this.thumbnailPlayerSlot = captureApi != null ? new TokenRepository(captureApi.httpClient, new ClientCallback(captureApi, (byte) 1)) : null;
        this.videoPlayerEngine = captureApi != null ? captureApi.httpClient : null;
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

    /**
     * Launches GalleryPageLoader for page 0 when resetPage is true, otherwise for retryCount; with
     * no API it returns before refreshJob is touched.
     */
    public final void reload(boolean resetPage) {
        CompanionApiClient captureApi = this.captureApi;
        if (captureApi == null) {
            return;
        }
        Job job = this.refreshJob;
        if (job != null) {
            job.cancel(null);
        }
        int i = resetPage ? 0 : this.retryCount;
        this.refreshJob = CoroutineBuilders.launch(this.scope, null, null, new GalleryPageLoader(captureApi, i, this, resetPage, null), 3);
    }

    @Override
    public final void refreshIfNeeded() {
        // Acts only while loadingState is true and no load job is active, for example after a job
        // was cancelled with loading still set; it then resumes at retryCount rather than page 0.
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
        // The counter is bumped before reloading so the rendered images receive a changed value,
        // for example 1 becomes 2 on the first retry after construction.
        mutableStateFlow.setValue(((Number) mutableStateFlow.getValue()).intValue() + 1);
        reload(true);
    }

    @Override
    public final void renderThumbnail(CaptureHistory item, ModifierTarget modifier, Composer composer, int i) {
        composer.startRestartGroup(-333637635);
        // Compose change flags use three bits per parameter: item in bits 1-3, modifier in bits
        // 4-6 and this in bits 7-9. 2, 16 or 128 means unchanged and 4, 32 or 256 means changed; a
        // slot the caller already filled is kept.
        int i2 = (i & 6) == 0 ? (composer.changed(item) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            i2 |= composer.changed(modifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(this) ? 256 : 128;
        }
        // The body runs unless all three parameters report unchanged (mask 147 equals 146) and
        // skipping is allowed.
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            CompanionApiClient captureApi = this.captureApi;
            // Builds /api/media/<url-encoded id>/thumbnail against the API base; with no API the
            // URL is null.
            String strAbsoluteUrl = captureApi != null ? captureApi.absoluteUrl("/api/media/" + CompanionApiClient.urlEncode(item.id) + "/thumbnail") : null;
            boolean z = item.type == MediaKind.VIDEO;
            String fileName = item.fileName;
            Object reloadValue = FlowBuilder.collectAsState(this.reloadTrigger, composer).getValue();
            // Shifting by 9 moves the modifier slot (0x70) to 0xE000, so mediaImage sees whether
            // the modifier changed.
            CoroutineBuilders.mediaImage(strAbsoluteUrl, this.thumbnailPlayerSlot, z, fileName, modifier, true, null, reloadValue, composer, ((i2 << 9) & 0xe000) | 0x30000, 64);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateT = composer.endRestartGroup();
        if (scopeUpdateT != null) {
            // Registers a restart that calls this method again with the same item, modifier and
            // flags; the byte tells the three render methods apart.
            scopeUpdateT.updater = new CaptureLambda(this, item, modifier, i, (byte) 1);
        }
    }

    @Override
    public final void renderDescription(CaptureHistory item, ModifierTarget modifier, Composer composer, int i) {
        composer.startRestartGroup(-152223497);
        int i2 = (i & 6) == 0 ? (composer.changed(item) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            i2 |= composer.changed(modifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(this) ? 256 : 128;
        }
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            String filePath = item.filePath;
            // An empty path is treated as absent, so mediaImage gets null instead of "".
            if (filePath.length() <= 0) {
                filePath = null;
            }
            Object reloadValue = FlowBuilder.collectAsState(this.reloadTrigger, composer).getValue();
            // The same slot shift as the thumbnail; this call passes no video flag, no file name
            // and ScaleModes.fit.
            CoroutineBuilders.mediaImage(filePath, this.thumbnailPlayerSlot, false, null, modifier, false, ScaleModes.fit, reloadValue, composer, ((i2 << 9) & 0xe000) | 0x1b0d80, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateT = composer.endRestartGroup();
        if (scopeUpdateT != null) {
            scopeUpdateT.updater = new CaptureLambda(this, item, modifier, i, (byte) 0);
        }
    }

    @Override
    public final void renderVideoPlayer(CaptureHistory item, ModifierTarget modifier, Composer composer, int i) {
        composer.startRestartGroup(1691323790);
        int i2 = (i & 6) == 0 ? (composer.changed(item) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            i2 |= composer.changed(modifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(this) ? 256 : 128;
        }
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            String filePath = item.filePath;
            Map map = null;
            if (filePath.length() <= 0) {
                filePath = null;
            }
            OkHttpClient videoPlayerEngine = this.videoPlayerEngine;
            // A player is shown only when an HTTP client and a non-empty path both exist; the two
            // branches use different replace-group keys so switching between them swaps the
            // content.
            if (videoPlayerEngine != null && filePath != null) {
                composer.startReplaceGroup(1966194945);
                CompanionApiClient captureApi = this.captureApi;
                if (captureApi != null) {
                    map = captureApi.authHeaders();
                }
                // Headers fall back to an empty map when there is no API or authHeaders returns
                // null; shifting by 6 moves the modifier slot to 0x1C00.
                VideoPlayerView.render(filePath, videoPlayerEngine, map == null ? MapsKt.emptyMap() : map, modifier, composer, (i2 << 6) & 0x1c00);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1965902615);
                ComposeSupport.Companion.UnavailablePlaceholder(Arrays2.INSTANCE.videoIcon(), FlowBuilder.stringResource(R.string.gallery_video_unavailable, composer), composer, 0);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateT = composer.endRestartGroup();
        if (scopeUpdateT != null) {
            scopeUpdateT.updater = new CaptureLambda(this, item, modifier, i, (byte) 2);
        }
    }

    @Override
    public final void setMediaType(MediaKind mediaType) {
        // Setting the same media kind again is a no-op; a new kind is stored and reloads from page
        // 0.
        if (this.mediaTypeState.getValue() == mediaType) {
            return;
        }
        this.mediaTypeState.setValue(mediaType);
        reload(true);
    }
}
