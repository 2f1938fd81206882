/*
 * Narrows a capture list in three steps: keep entries matching the GalleryFilter kind, keep those
 * FutureUtils.filterByQuery accepts for the query, then drop any whose id is in the excluded set.
 * Each invoke copies its four inputs into a new instance and runs invokeSuspend on it at once,
 * returning the filtered list. The instance invoke is called on holds no inputs of its own.
 */
package unnamed;

import com.zenrevan.lenscast.capture.model.CaptureHistory;
import com.zenrevan.lenscast.gallery.GalleryFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class GalleryFilterLambda extends AbstractSuspendLambda implements SuspendFunction5 {
    public String query;
    public Set excludedIds;
    public GalleryFilter filter;

    public List items;

    /**
     * arity is passed through to AbstractSuspendLambda; invoke always uses 5.
     */
    public GalleryFilterLambda(int arity, Continuation lambda) { super(arity, lambda); }

    @Override
    public final Object invoke(Object new_items, Object new_filter, Object new_query, Object new_excluded_ids, Object continuation) {
        // A fresh lambda per call, so one run's input fields cannot be overwritten by another.
        GalleryFilterLambda lambda = new GalleryFilterLambda(5, (Continuation) continuation);
        lambda.items = (List) new_items;
        lambda.filter = (GalleryFilter) new_filter;
        lambda.query = (String) new_query;
        lambda.excludedIds = (Set) new_excluded_ids;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object unit) {
        GalleryFilter filter;
        List items;
        ArrayList destination;
        Set excluded_IDs;

        items = this.items;
        filter = this.filter;
        String query = this.query;
        excluded_IDs = this.excludedIds;

        // Rethrows if a failure result was passed in; invoke passes Unit, which returns normally.
        ResultKt.throwOnFailure(unit);

        // Switching on a null filter throws NullPointerException, as any enum switch in Java does.
        switch (filter) {
            // ALL keeps the input list object itself; only the kind filters build a new list.
            case ALL:
                break;
            case PHOTOS:
                // Kind filters copy matching entries into a new list in their original order; an
                // element that is not a CaptureHistory makes the cast throw.
                destination = new ArrayList();
                for (Object a : items) {
                    Object temp = a;
                    if (((CaptureHistory) temp).type == MediaKind.PHOTO) destination.add(temp);
                }
                items = destination;
                break;
            case VIDEOS:
                destination = new ArrayList();
                for (Object a : items) {
                    Object temp = a;
                    if (((CaptureHistory) temp).type == MediaKind.VIDEO) destination.add(temp);
                }
                items = destination;
                break;
            case FAVORITES:
                destination = new ArrayList();
                for (Object a : items) {
                    Object temp = a;
                    if (((CaptureHistory) temp).favorite) destination.add(temp);
                }
                items = destination;
                break;
            default:
                Errors.fail();
                return null;
        }

        KeySelector over = new KeySelector((byte) 9);
        Iterable found = FutureUtils.filterByQuery(items, query, over);

        // Example: items [photo p1, video v1, photo p2] under PHOTOS become [p1, p2]; if both pass
        // the query and p2's id is excluded, the result is [p1]. The returned list is always a new
        // one.
        ArrayList filteredDestination = new ArrayList();
        for (Object a : found) {
            Object temp = a;
            if (!excluded_IDs.contains(((CaptureHistory) temp).id)) filteredDestination.add(temp);
        }
        return filteredDestination;
    }
}
