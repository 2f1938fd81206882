/*
 * Scrolls a paged list to a target index inside a scroll scope, using pageTable as the shared
 * source of positions, spans and scroll bounds. It first records the target in scrollTarget and,
 * if the target is at least three items away and outside the visible range, snaps to a nearer
 * index. It then measures the remaining pixel distance, clamps it to the scroll bounds and
 * animates that distance through a step block tied to a ScopedScroller.
 */
package unnamed

import kotlin.math.abs

private class ScrollToIndexSuspend(private val pageTable: PageTableOps,
                                   private val index: Int, private val def: Float,
                                   private val await: ScrollAnimationSpec) {

    suspend fun scrollToIndex(
        scope: ScrollReceiver
    ) {
        val pagedScrollState = ScopedScroller(scope, this@ScrollToIndexSuspend.pageTable)
        val defaults = PagingDefaults.defaultConfig
        val pageSize = this@ScrollToIndexSuspend.pageTable.indexFor(this@ScrollToIndexSuspend.index)
        this@ScrollToIndexSuspend.pageTable.scrollTarget.update(pageSize)
        // Forward when the target lies past the first visible index; equal indices count as
        // backward.
        val scrollingForward =
            this@ScrollToIndexSuspend.index > this@ScrollToIndexSuspend.pageTable.firstVisibleIndex
        // Count of visible items, e.g. first visible 10 and last visible 13 give 4.
        val numberOfPages =
            CollectionUtils.last((this@ScrollToIndexSuspend.pageTable.layoutInfo().visibleItems)).index -
                    this@ScrollToIndexSuspend.pageTable.firstVisibleIndex + 1

        // When the target lies far outside the visible range, jump near it before animating
        if ((
                    (scrollingForward && this@ScrollToIndexSuspend.index >
                            CollectionUtils.last((this@ScrollToIndexSuspend.pageTable.layoutInfo()
                                .visibleItems)).index) ||
                            (!scrollingForward && this@ScrollToIndexSuspend.index <
                                    this@ScrollToIndexSuspend.pageTable.firstVisibleIndex)
                    ) &&
            abs(this@ScrollToIndexSuspend.index - this@ScrollToIndexSuspend.pageTable.firstVisibleIndex) >=
            3
        ) {

            // The snap index stays one visible-range away from the target without moving back past
            // the current first item. Forward example: target 30, first 10, count 4 gives max(26,
            // 10) = 26. Backward example: target 2, first 10, count 4 gives min(6, 10) = 6.
            val nearestPage = if (scrollingForward) {
                maxOf(this@ScrollToIndexSuspend.index - numberOfPages,
                    this@ScrollToIndexSuspend.pageTable.firstVisibleIndex)
            } else {
                minOf(this@ScrollToIndexSuspend.index + numberOfPages,
                    this@ScrollToIndexSuspend.pageTable.firstVisibleIndex)
            }

            with(this@ScrollToIndexSuspend.pageTable) {
                snapToPosition(
                    0.0f / itemSpan(),
                    nearestPage,
                    true
                )
            }
        }

        // The distance is the item delta times itemSpan, minus the part of the current item
        // already scrolled, rounded. Example: span 100, current index 6, fraction 0.25, target 10
        // gives 400 - 25 = 375. The absolute target is clamped to the scroll bounds, and the
        // clamped difference is truncated to whole pixels.
        val distanceToDest = with(this@ScrollToIndexSuspend.pageTable) {
            val indexDelta = this@ScrollToIndexSuspend.index - currentIndex()
            val distanceInPages = NumberMath.round(
                itemSpan() * indexDelta - currentOffsetFraction() * itemSpan() + 0.0f
            )
            val offset = RangeMath.clamp(
                PageOffsets.absolute(this) + distanceInPages,
                minScrollOffset,
                maxScrollOffset
            )
            (offset - PageOffsets.absolute(this)).toInt().toFloat()
        }

        // The def value is added on top of the measured distance.
        val offset = distanceToDest + def

        val ref = FloatHolder()
        val scrollCollector = ScrollStepBlock(ref, pagedScrollState, 2)
        // Animates from 0 to the total offset with the given spec, handing frames to
        // scrollCollector, which shares ref and the scroller.
        Interpolator2.animate(
            0.0f,
            offset,
            animationSpec = await,
            block = scrollCollector)
    }
}
