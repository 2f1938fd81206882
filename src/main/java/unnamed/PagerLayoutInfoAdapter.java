/*
 * Gives page-count, settled-page, page-size and offset answers read from a pager's PageTable. Each
 * call reads the table's current layout info, so the results follow the latest layout; nothing is
 * cached.
 */
package unnamed;

public final class PagerLayoutInfoAdapter implements LayoutInfoProvider {
   public final PageTable state;

   public PagerLayoutInfoAdapter(PageTable state) {
      this.state = state;
   }

   @Override
   public int getPageCount() {
      return this.state.pageCount();
   }

   @Override
   public int getSettledPage() {
      PageTable table = this.state;
      // Takes the last visible page's index and caps it at pageCount - 1; with 5 pages and last
      // visible index 6 it returns 4.
      return Math.min(table.pageCount() - 1, ((PageInfo) ListJoiner.last(table.layoutInfo().visiblePagesInfo)).index);
   }

   @Override
   public int getPageSize() {
      PageTableOps table = this.state;
      // With no visible pages there is nothing to measure, so 0 is returned.
      if (table.layoutInfo().visiblePagesInfo.size() == 0) {
         return 0;
      }

      int viewportSize = BitUtils.viewportSize(table.layoutInfo());
      int pageStride = table.layoutInfo().pageSize + table.layoutInfo().pageSpacing;
      if (pageStride != 0) {
         // Integer division gives the number of whole pages that fit: viewport 1000, page 300 and
         // spacing 20 give 1000 / 320 = 3.
         int pages = viewportSize / pageStride;
         if (pages >= 1) {
            return pages;
         }
      }

      // Reached when the stride is 0 or less than one page fits, e.g. viewport 200 with stride
      // 320, so the result is never below 1 here.
      return 1;
   }

   @Override
   public boolean hasItems() {
      // XOR with true negates: true when at least one page is visible.
      return this.state.layoutInfo().visiblePagesInfo.isEmpty() ^ true;
   }

   @Override
   public int getStartOffset() {
      // A negative offset of the first visible page is reported as 0.
      return Math.max(0, this.state.firstVisiblePageOffset);
   }
}
