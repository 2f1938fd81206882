package com.zenrevan.lenscast.gallery

import unnamed.BaseViewModel
import unnamed.CaptureType2
import unnamed.CombinedFlow
import unnamed.CoroutineBuilders
import unnamed.DefaultMap
import unnamed.DerivedFlow
import unnamed.Failure3
import unnamed.FlowKt
import unnamed.FlowUtils
import unnamed.GalleryFilterLambda
import unnamed.GalleryRepository
import unnamed.GalleryStartupBlock
import unnamed.MappedFlow
import unnamed.PairTransformLambda
import unnamed.SelectionState
import unnamed.SetOps
import unnamed.SharingPolicies
import unnamed.ViewModelScopes
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Exposes gallery items, filter, search and selection as state flows. flushOnClose decides whether
 * clearing the view model flushes the repository.
 */
class GalleryViewModel constructor(
    @JvmField val repository: GalleryRepository,
    private val flushOnClose: Boolean = true,
) : BaseViewModel() {
    private val items = repository.items()
    private val favorites = repository.favorites()
    private val settings = repository.settings()
    @JvmField
    val filterState = MutableStateFlow(GalleryFilter.ALL)
    private val filterFlow = FlowUtils.asStateFlow(this.filterState)
    private val searchQuery = MutableStateFlow("")

    @JvmField
    public val searchQueryFlow = FlowUtils.asStateFlow(this.searchQuery)

    /**
     * Recomputed whenever the items, filter, search query or library state emits, and starts at
     * DefaultMap.EMPTY until the first combined value arrives.
     */
    @JvmField
    public val visibleItems = FlowUtils.stateIn(
        FlowKt.combine(
            this.items,
            this.filterState,
            this.searchQuery,
            this.repository.libraryState(),
            GalleryFilterLambda(5, null)),
        ViewModelScopes.scopeOf(this),
        SharingPolicies.whileSubscribed(),
        DefaultMap.EMPTY)

    @JvmField
    public val itemCount = FlowUtils.stateIn(
        CombinedFlow(this.items, this.repository.libraryState(), PairTransformLambda(3, null, 0.toByte())),
        ViewModelScopes.scopeOf(this),
        SharingPolicies.whileSubscribed(),
        DefaultMap.EMPTY)
    @JvmField val selectionState = MutableStateFlow(SelectionState(3))

    @JvmField
    public val selectionMode = FlowUtils.stateIn(
        MappedFlow(this.selectionState, 3.toByte()),
        ViewModelScopes.scopeOf(this),
        SharingPolicies.whileSubscribed(),
        false)

    @JvmField
    public val selectionCount = FlowUtils.stateIn(
        MappedFlow(this.selectionState, 4.toByte()),
        ViewModelScopes.scopeOf(this),
        SharingPolicies.whileSubscribed(),
        Failure3.EMPTY)

    /**
     * Shared eagerly, unlike the flows above, so it collects from creation even without a
     * subscriber and holds null until its first emission.
     */
    @JvmField
    public val hasSelection = FlowUtils.stateIn(
        DerivedFlow(this.repository.libraryState(), 3.toByte()),
        ViewModelScopes.scopeOf(this),
        SharingPolicies.EAGERLY,
        null)

    /** Every capture of the history, newest first (the gallery's stats count them). */
    @JvmField
    public val captures = this.items

    /** The gallery screen's names for the visible items and the selected paths. */
    @JvmField
    public val filteredCaptures = this.visibleItems

    @JvmField
    public val selectedItems = this.selectionCount

    /** The deletion waiting for undo (its ids), null while none waits. */
    @JvmField
    public val pendingTrash = FlowUtils.stateIn(
        DerivedFlow(this.repository.libraryState(), 4.toByte()),
        ViewModelScopes.scopeOf(this),
        SharingPolicies.EAGERLY,
        null)

    /** False until the first load of the captures MediaStore holds has finished (GalleryRepository.load). */
    @JvmField
    public val contentState = repository.loaded

    /** The layout the gallery screen reads (its grid, ComposeSupport.HistoryGrid, has one: nothing sets it). */
    @JvmField
    public val displayMode = MutableStateFlow(false)

    private var loadJob: Job? = null

    private var saveJob: Job? = null

    @JvmField
    var isLoaded: Boolean = false

    init {
        // Background work bound to this view model's scope.
        CoroutineBuilders.launch(
            ViewModelScopes.scopeOf(this),
            null,
            null,
            GalleryStartupBlock(this, null, 0.toByte()),
            3)
        CoroutineBuilders.launch(
            ViewModelScopes.scopeOf(this),
            null,
            null,
            GalleryStartupBlock(this, null, 1.toByte()),
            3)
    }

    /**
     * When flushOnClose is false, the repository is not flushed on clear.
     */
    public override fun onCleared() {
        if (!this.flushOnClose) {
            return
        } else {
            this.repository.flush()
        }
    }

    public fun setFilter(filter: GalleryFilter) {
        this.filterState.value = filter
        // Only photo and video filters narrow the repository to one capture type.
        var captureType: CaptureType2?
        captureType = when (filter) {
            GalleryFilter.PHOTOS -> CaptureType2.PHOTO
            GalleryFilter.VIDEOS -> CaptureType2.VIDEO
            // Favorites and all both pass null, which removes any capture-type narrowing in the
            // repository.
            GalleryFilter.FAVORITES -> null
            GalleryFilter.ALL -> null
        }

        this.repository.filterByType(captureType)
    }

    /**
     * Deletes with undo: the captures leave the visible items at once, and their media goes when
     * the view model is cleared (flush), unless [undoDelete] brings them back first.
     */
    public fun addPendingPaths(paths: Set<String>) {
        this.repository.addPending(paths)
    }

    public fun undoDelete() {
        this.repository.restorePending()
    }

    public fun setSelectionMode(enabled: Boolean) {
        // The compare-and-set loop retries if another update lands first, so no change is lost.
        // Enabling keeps the current selection, and disabling replaces it with a fresh state.
        do {
            val state = this.selectionState
            val current = state.value
        } while (!state.compareAndSet(current, if (enabled) SelectionState.copyOf(current, null, 2) else SelectionState(2))
        )
    }

    public fun toggleSelection(path: String) {
        // Same retry loop. A path that is already selected is removed and any other path is added,
        // so two calls restore the original set.
        do {
            val state = this.selectionState
            val current = state.value
        } while (!state.compareAndSet(current, SelectionState.copyOf(current, if (current.selectedPaths.contains(path)) SetOps.minus(current.selectedPaths, path) else SetOps.plus(current.selectedPaths, path), 1))
        )
    }

    public fun setSearchQuery(query: String) {
        this.searchQuery.value = query
    }

    /** Turns over a capture's favourite flag (its card's favourite mark). */
    public fun toggleFavorite(id: String) {
        this.repository.toggleFavorite(id)
    }
}
