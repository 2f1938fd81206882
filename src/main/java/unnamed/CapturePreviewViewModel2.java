package unnamed;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.capture.model.CaptureHistory;

import java.util.List;
import java.util.Map;

/**
 * Moved unchanged out of CapturePreviewViewModel: its thumbnail/media image loader and video player
 * fields, its prefetch and its three renderers, which wait on the media image loader (TokenRepository,
 * CoroutineBuilders.mediaImage), the video player view and the thumbnail prefetch task that the tree
 * does not hold yet.
 */
final class CapturePreviewViewModel2 {
    public final TokenRepository thumbnailPlayerSlot;

    public final HttpClientConfig videoPlayerEngine;

        // Built only when an API client exists. Otherwise the renderers pass a null slot to
        // mediaImage.
        this.thumbnailPlayerSlot = captureApi != null ? new TokenRepository(captureApi.httpClient, new ClientCallback(captureApi, (byte) 1)) : null;
        this.videoPlayerEngine = captureApi != null ? captureApi.httpClient : null;

    @Override
    public final void prefetch(List items) {
        CompanionApiClient captureApi = this.captureApi;
        // Nothing is prefetched without a client, for an empty list, or when video is disabled.
        if (captureApi == null || items.isEmpty() || !this.videoEnabled) {
            return;
        }
        CoroutineBuilders.launch(this.scope, null, null, new SuspendTask(items, captureApi, this, null, (byte) 8), 3);
    }

    @Override
    public final void renderThumbnail(CaptureHistory item, ModifierTarget modifier, Composer composer, int i) {
        composer.startRestartGroup(-333637635);
        // Each parameter gets a 3-bit slot in the changed mask: item uses 4 or 2, modifier uses 32
        // or 16, this uses 256 or 128. The body is skipped only when (i2 & 147) == 146, meaning
        // all three are unchanged.
        int i2 = (i & 6) == 0 ? (composer.changed(item) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            i2 |= composer.changed(modifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(this) ? 256 : 128;
        }
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            CompanionApiClient captureApi = this.captureApi;
            // Builds "/api/media/<encoded id>/thumbnail". Encoding keeps the id a single path
            // segment. The URL is null without a client.
            String strAbsoluteUrl = captureApi != null ? captureApi.absoluteUrl("/api/media/" + CompanionApiClient.urlEncode(item.captureId) + "/thumbnail") : null;
            boolean z = item.captureType == CaptureType2.VIDEO;
            String fileName = item.fileName;
            Object reloadValue = FlowBuilder.collectAsState(this.reloadTrigger, composer).getValue();
            // (i2 << 9) & 0xe000 moves the modifier slot from bits 4-6 to bits 13-15, which is the
            // slot of mediaImage's fifth argument.
            CoroutineBuilders.mediaImage(strAbsoluteUrl, this.thumbnailPlayerSlot, z, fileName, modifier, true, null, reloadValue, composer, ((i2 << 9) & 0xe000) | 0x30000, 64);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateT = composer.endRestartGroup();
        if (scopeUpdateT != null) {
            // Recomposition re-enters through this lambda with the same arguments. Tag 1 matches
            // this renderer, while description uses 0 and video uses 2.
            scopeUpdateT.block = new CaptureLambda(this, item, modifier, i, (byte) 1);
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
            // An empty path is treated as no path.
            if (filePath.length() <= 0) {
                filePath = null;
            }
            Object reloadValue = FlowBuilder.collectAsState(this.reloadTrigger, composer).getValue();
            // Shows the file itself, not the thumbnail URL, scaled to fit.
            CoroutineBuilders.mediaImage(filePath, this.thumbnailPlayerSlot, false, null, modifier, false, ScaleModes.FIT, reloadValue, composer, ((i2 << 9) & 0xe000) | 0x1b0d80, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateT = composer.endRestartGroup();
        if (scopeUpdateT != null) {
            scopeUpdateT.block = new CaptureLambda(this, item, modifier, i, (byte) 0);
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
            HttpClientConfig videoPlayerEngine = this.videoPlayerEngine;
            // The player needs both an engine and a non-empty path. Anything else shows the
            // unavailable placeholder.
            if (videoPlayerEngine != null && filePath != null) {
                composer.startReplaceGroup(1966194945);
                CompanionApiClient captureApi = this.captureApi;
                if (captureApi != null) {
                    map = captureApi.authHeaders();
                }
                // Falls back to empty headers without a client. (i2 << 6) & 0x1c00 moves the
                // modifier slot to bits 10-12, the fourth argument.
                VideoPlayerView.render(filePath, videoPlayerEngine, map == null ? EmptyHeaders.INSTANCE : map, modifier, composer, (i2 << 6) & 0x1c00);
                composer.end(false);
            } else {
                // A separate replace-group key keeps this branch's state apart from the player
                // branch.
                composer.startReplaceGroup(1965902615);
                MessagePlaceholder.show(MediaHelper.getVideocamIcon(), FlowBuilder.stringResource(R.string.gallery_video_unavailable, composer), composer, 0);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateT = composer.endRestartGroup();
        if (scopeUpdateT != null) {
            scopeUpdateT.block = new CaptureLambda(this, item, modifier, i, (byte) 2);
        }
    }
}
