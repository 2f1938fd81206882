/*
 * Declares what the media viewer's post-delete paging works with: a single-method back callback
 * and two stateless singleton markers.
 */
package unnamed

/** The media viewer's way back, which SwitchSupplier kind 0 takes when a delete leaves no page. */
fun interface BackNavigator {
    fun goBack()
}

/** The media viewer's paging after a delete: SwitchSupplier kind 0 holds its rule inline and only checks that it is given. */
object GalleryNavigator

/** The marker for no page left, which SwitchSupplier kind 0 compares the page after a delete with. */
object NoSelection
