/*
 * Fetches one page of 30 gallery items from the companion API, maps each to a CaptureHistory whose
 * thumbnail URL is built from its encoded id, and writes the outcome into the view model's flows.
 * GalleryPageLoader is a coroutine body whose invoke starts loadGalleryPage on the caller's
 * continuation; mediaTypeState picks the filter, and retryCount, loadingState and thumbnailState
 * receive the results.
 */
package unnamed

import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.companion.client.dto.GalleryItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The loader CapturePreviewViewModel.reload launches: one page of the companion device's gallery into
 * the view model's state.
 */
class GalleryPageLoader(
    private val api: CompanionApiClient,
    private val page: Int,
    private val viewModel: CapturePreviewViewModel,
    private val reset: Boolean,
    private val completion: Continuation<Any?>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { loadGalleryPage(api, page, viewModel, reset) }
        // Returns COROUTINE_SUSPENDED if the load suspends, otherwise its result directly.
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

private suspend fun loadGalleryPage(
    api: CompanionApiClient,
    page: Int,
    viewModel: CapturePreviewViewModel,
    reset: Boolean
) {
    try {
        // A null media kind sends no type filter.
        val filter = (viewModel.mediaTypeState.value as MediaKind?)?.name
        val response = api.getGallery(page = page, size = 30, type = filter)
        viewModel.retryCount = page + 1
        val mapped = response.items.map { item ->
            GalleryMapper.toCaptureHistory(
                dto = item as GalleryItem,
                thumbnailUrl = api.absoluteUrl("/api/media/${CompanionApiClient.urlEncode(item.id)}")
            )
        }
        viewModel.loadingState.value = response.hasMore
        viewModel.thumbnailState.update { existing ->
            when {
                // A reset or page 0 replaces the list; later pages put new items after existing
                // ones.
                reset || page == 0 -> mapped
                else -> {
                    // Skips items already shown as well as duplicates within the new page
                    val existingIds = (existing as List<CaptureHistory>).mapTo(mutableSetOf(), CaptureHistory::id)
                    // The add returns false for ids already seen, so existing ids {a, b} and page
                    // [b, c, c] append only c.
                    existing + mapped.filter { existingIds.add(it.id) }
                }
            }
        }
    } catch (error: CancellationException) {
        // Rethrown so cancellation is not handled as a failed load.
        throw error
    } catch (error: Exception) {
        if (reset) viewModel.retryCount = 0
        viewModel.loadingState.value = true
    }
}
