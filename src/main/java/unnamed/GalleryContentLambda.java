/*
 * Composable body for a padded gallery screen, called by the composer with padding values and
 * change flags. It lays out a full-size column. The column holds a search bar while searchActive
 * holds false, then a filter bar and the application's app state, then an empty-state view or a
 * photo grid. The MutableState fields are read on each pass. Setters and click handlers are cached
 * in the composer's remembered slots and rebuilt only when the view model or other captured inputs
 * change.
 */
package unnamed;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.gallery.GalleryFilter;
import com.zenrevan.lenscast.gallery.GalleryViewModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;

public final class GalleryContentLambda implements TriFunction
{
    public final Function1 onPhotoClick;
    public final MainApplication application;
    public final MutableState3 filter;
    public final MutableState3 favorites;
    public final MutableState results;
    public final MutableState recentPhotos;
    public final MutableState3 searchActive;
    public final MutableState3 searchQuery;
    public final MutableState3 selectedIds;
    public final MutableState3 thumbnails;
    public final GalleryViewModel viewModel;
    public final GalleryStats navigator;
    public final List photos;
    
    /**
     * Only stores the captured view model, navigator, application, photo list, click callback and
     * states; nothing is read until invoke runs.
     */
    public GalleryContentLambda(final GalleryViewModel viewModel, final GalleryStats navigator, final MainApplication application, final List photos, final MutableState searchActive, final Function1 onPhotoClick, final MutableState searchQuery, final MutableState filter, final MutableState results, final MutableState recentPhotos, final MutableState selectedIds, final MutableState thumbnails, final MutableState favorites) {
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.application = application;
        this.photos = photos;
        this.searchActive = searchActive;
        this.onPhotoClick = onPhotoClick;
        this.searchQuery = searchQuery;
        this.filter = filter;
        this.results = results;
        this.recentPhotos = recentPhotos;
        this.selectedIds = selectedIds;
        this.thumbnails = thumbnails;
        this.favorites = favorites;
    }
    
    @Override
    public final Object invoke(final Object paddingArg, final Object composerArg, final Object changedArg) {
        final PaddingValues paddingValues = (PaddingValues)paddingArg;
        final Composer composer = (Composer)composerArg;
        int intValue = (int)changedArg;
        // Throws NullPointerException for a null padding before any composition work starts.
        paddingValues.getClass();
        // When the caller left the padding bits unset, this records 4 if the padding differs from
        // the last pass and 2 if it is the same.
        if ((intValue & 0x6) == 0x0) {
            intValue |= (composer.changed(paddingValues) ? 4 : 2);
        }
        // The body is skipped only when the masked flags equal 0x12. For example, flags 0 with new
        // padding become 4, and 4 & 0x13 is 0, so the body runs.
        if (composer.shouldExecute(intValue & 0x1, (intValue & 0x13) != 0x12)) {
            final ModifierChain modifier = FlowUtils.padding(SizeModifiers.fillMaxSize, paddingValues);
            final ColumnPolicy measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, CoroutineKey.startAlignment, composer, 0);
            final long keyHash = composer.compoundKeyHash;
            // Folds the 64-bit key hash into an int by XORing its high and low halves, so
            // 0x0000000100000002 becomes 3.
            final int hash = (int)(keyHash ^ keyHash >>> 32);
            final CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            final ModifierChain modifierChain = MediaUtils3.materializeModifier(composer, modifier);
            final MutableState3 searchActive = this.searchActive;
            UiNode.COMPANION.getClass();
            final NodeFactory factory = UiNodeCompanion.constructor;
            composer.startReusableNode();
            // Creates the layout node on first insertion and reuses the existing one on later
            // passes; the updaters below then apply the measure policy, locals, key hash and
            // modifier to it.
            if (composer.inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeCompanion.setMeasurePolicy, measurePolicy);
            Updater.set(composer, UiNodeCompanion.setCompositionLocalMap, localMap);
            Updater.setCompositeKeyHash(composer, hash, UiNodeCompanion.setCompositeKeyHash);
            Updater.applyUpdate(composer, UiNodeCompanion.applyOnAttach);
            Updater.set(composer, UiNodeCompanion.setModifier, modifierChain);
            // Both branches open a replace group that the shared end call below closes, so the
            // slot structure stays balanced whether or not the search bar is shown.
            if (!(boolean)searchActive.getValue()) {
                composer.startReplaceGroup(251901039);
                final String query = (String)this.searchQuery.getValue();
                final GalleryViewModel viewModel = this.viewModel;
                final boolean changed = composer.changedInstance(viewModel);
                // Each rememberedValue call reads the next slot in order, so the sequence of these
                // calls must stay the same on every pass. The setter reference is rebuilt when the
                // view model instance changes or the slot still holds EMPTY.
                Object searchSetter = composer.rememberedValue();
                if (changed || searchSetter == ComposerDefaults.EMPTY) {
                    final NalTypeReference reference = new NalTypeReference(1, viewModel, GalleryViewModel.class, "setSearchQuery", "setSearchQuery(Ljava/lang/String;)V", 0, (byte)2);
                    composer.updateRememberedValue(reference);
                    searchSetter = reference;
                }
                ComposeUtils.searchBar(query, (Function1)(KFunction)searchSetter, null, composer, 0);
            }
            else {
                composer.startReplaceGroup(244479453);
            }
            composer.end(false);
            final MutableState3 filter = this.filter;
            final GalleryFilter galleryFilter = (GalleryFilter)filter.getValue();
            final GalleryViewModel filterViewModel = this.viewModel;
            final boolean filterChanged = composer.changedInstance(filterViewModel);
            Object filterSetter = composer.rememberedValue();
            // Follows the same caching rule as the search setter, here for the filter setter that
            // goes to the filter bar along with the navigator.
            if (filterChanged || filterSetter == ComposerDefaults.EMPTY) {
                final NalTypeReference reference = new NalTypeReference(1, filterViewModel, GalleryViewModel.class, "setFilter", "setFilter(Lcom/acme/lenscast/gallery/GalleryFilter;)V", 0, (byte)3);
                composer.updateRememberedValue(reference);
                filterSetter = reference;
            }
            ComposeUtils.filterBar(galleryFilter, (Function1)(KFunction)filterSetter, this.navigator, composer, 0);
            MediaUtils3.renderAppState(this.application.getAppState(), composer, 0);
            // An empty results list shows the empty state, which is told whether recent photos
            // exist through isEmpty ^ true; otherwise the grid is built from the photos list.
            if (((List)this.results.getValue()).isEmpty()) {
                composer.startReplaceGroup(252349268);
                ComposeSupport.EmptyGalleryState((GalleryFilter)filter.getValue(), ((List)this.recentPhotos.getValue()).isEmpty() ^ true, composer, 0);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(252541282);
                final boolean booleanValue = (boolean)searchActive.getValue();
                final Set set = (Set)this.selectedIds.getValue();
                final boolean stateChanged = composer.changed(searchActive);
                final GalleryViewModel clickViewModel = this.viewModel;
                // Bitwise | keeps every changed call running, since each call also records its
                // input for the next comparison. The click handler is rebuilt if searchActive, the
                // view model or onPhotoClick changes.
                final boolean inputsChanged = stateChanged | composer.changedInstance(clickViewModel);
                final Function1 onPhotoClick = this.onPhotoClick;
                final boolean clickChanged = inputsChanged | composer.changed(onPhotoClick);
                Object clickHandler = composer.rememberedValue();
                if (clickChanged || clickHandler == ComposerDefaults.EMPTY) {
                    clickHandler = new TripleCaptureLambda(clickViewModel, onPhotoClick, searchActive, (byte)10);
                    composer.updateRememberedValue(clickHandler);
                }
                final boolean toggleStateChanged = composer.changed(searchActive);
                final GalleryViewModel toggleViewModel = this.viewModel;
                final boolean toggleChanged = toggleStateChanged | composer.changedInstance(toggleViewModel);
                Object toggleHandler = composer.rememberedValue();
                // The toggle handler is keyed on searchActive and the view model only.
                if (toggleChanged || toggleHandler == ComposerDefaults.EMPTY) {
                    toggleHandler = new PairCaptureLambda(toggleViewModel, searchActive, (byte)17);
                    composer.updateRememberedValue(toggleHandler);
                }
                final boolean actionChanged = composer.changedInstance(this.viewModel);
                Object actionHandler = composer.rememberedValue();
                // The action handler is keyed on the view model alone.
                if (actionChanged || actionHandler == ComposerDefaults.EMPTY) {
                    actionHandler = new GalleryViewModelLambda(this.viewModel, (byte)0);
                    composer.updateRememberedValue(actionHandler);
                }
                ComposeSupport.HistoryGrid(this.photos, booleanValue, set, (Function1)clickHandler, (Function1)toggleHandler, (Function1)actionHandler, (Map)this.thumbnails.getValue(), (Set)this.favorites.getValue(), composer, 0);
                composer.end(false);
            }
            // Closes the node opened by startReusableNode, after its child groups.
            composer.end(true);
        }
        else {
            // No relevant input changed, so the composer keeps the previous output of this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
