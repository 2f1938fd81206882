/*
 * Starts a background prefetch for a list of captures by launching a SuspendTask in the view
 * model's scope, handing it the items, the API client and this instance.
 */
package unnamed;

import java.util.List;

/**
 * Moved unchanged out of CapturePreviewViewModel: its prefetch, which waits on the thumbnail
 * prefetch task (SuspendTask's variant 8 with five arguments) that the tree does not hold, and which
 * no caller reaches (no interface of the tree declares it).
 */
final class CapturePreviewViewModel2 {
    public final void prefetch(List items) {
        CompanionApiClient captureApi = this.captureApi;
        // Nothing is prefetched without a client, for an empty list, or when video is disabled.
        if (captureApi == null || items.isEmpty() || !this.videoEnabled) {
            return;
        }
        // The client passed on is the local copy checked above, so the task gets the same non-null
        // client the check saw.
        CoroutineBuilders.launch(this.scope, null, null, new SuspendTask(items, captureApi, this, null, (byte) 8), 3);
    }
}
