package unnamed;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * Moved unchanged out of CapturePreviewViewModel: its prefetch, with the client, video flag and
 * scope that it reads, declared as there. The prefetch waits on the thumbnail prefetch task
 * (SuspendTask's variant 8 with five arguments) that the tree does not hold, and no caller reaches
 * it (no interface of the tree declares it).
 */
final class CapturePreviewViewModel2 {

    public final CompanionApiClient captureApi;

    public final boolean videoEnabled;

    public final CoroutineScope scope;

    CapturePreviewViewModel2(CompanionApiClient captureApi, boolean videoEnabled, CoroutineScope scope) {
        this.captureApi = captureApi;
        this.videoEnabled = videoEnabled;
        this.scope = scope;
    }

    public final void prefetch(List items) {
        CompanionApiClient captureApi = this.captureApi;
        // Nothing is prefetched without a client, for an empty list, or when video is disabled.
        if (captureApi == null || items.isEmpty() || !this.videoEnabled) {
            return;
        }
        CoroutineBuilders.launch(this.scope, null, null, new SuspendTask(items, captureApi, this, null, (byte) 8), 3);
    }
}
