/*
 * A single function object that runs one of many unrelated actions on the stored target and the
 * argument given to apply, with kind choosing the action. Each branch casts the target and the
 * argument to the types it expects, so a handler built with the wrong pairing fails with
 * ClassCastException when apply runs. Branches that have no result return UnitValue.INSTANCE. Any
 * throwable, checked ones included, leaves apply unchanged through rethrowUnchecked.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CancellationException;

/** One function object whose behaviour is selected by {@code kind}. */
public final class ObjectHandler implements ValueFunction {
    public final byte kind;
    public final Object target;

    public ObjectHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The second argument is ignored; only the target and the kind are kept.
     */
    public ObjectHandler(Object target, Object unused, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Records value as read in the observer's current scope while holding observer.lock, so
     * concurrent reads do not race on the scope map.
     */
    private Object observeRead(Object value) {
        ReadObserver observer = (ReadObserver) this.target;
        synchronized (observer.lock) {
            ScopeMap scopeMap = observer.scopeMap;
            // These getClass calls throw NullPointerException when the scope map or its current
            // scope is null, so a read outside any scope fails before anything is recorded.
            scopeMap.getClass();
            Object scope = scopeMap.currentScope;
            scope.getClass();
            int token = scopeMap.currentToken;
            ReadSet reads = scopeMap.currentReads;
            // The first read in a scope creates its ReadSet and stores it both as currentReads and
            // under the scope in scopeReads, so later reads in the same scope reuse it.
            if (reads == null) {
                reads = new ReadSet();
                scopeMap.currentReads = reads;
                scopeMap.scopeReads.set(scope, reads);
            }
            scopeMap.recordRead(value, token, scope, reads);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object apply(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    Dialog dialog = (AppDialog) this.target;
                    dialog.show();
                    // The shown dialog is returned wrapped in a KindedHandle tagged 12.
                    return new KindedHandle(dialog, (byte) 12);
                }
                case 1: {
                    CompletionSink sink = (CompletionSink) this.target;
                    sink.complete(null);
                    return UnitValue.INSTANCE;
                }
                case 2: {
                    // Builds a fresh NavigationController and, when a bundle is given, restores
                    // its saved navigation state from it; with a null bundle the controller is
                    // returned as created.
                    Context context = (Context) this.target;
                    Bundle bundle = (Bundle) obj;
                    NavigationController controller = CommonUtils.createNavigationController(context);
                    if (bundle != null) {
                        // The class loader is set before any reads so that nested bundles
                        // unmarshal with the controller's classes.
                        bundle.setClassLoader(controller.context.getClassLoader());
                    }
                    NavigationRuntime runtime = controller.runtime;
                    LinkedHashMap backStackStates = runtime.backStackStates;
                    if (bundle != null) {
                        Bundle navigatorState;
                        // A key that is present but holds null goes to throwMissing, as do the
                        // keys read below.
                        if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                            navigatorState = bundle.getBundle("android-support-nav:controller:navigatorState");
                            if (navigatorState == null) {
                                MissingValues.throwMissing("android-support-nav:controller:navigatorState");
                                throw null;
                            }
                        } else {
                            navigatorState = null;
                        }
                        runtime.navigatorState = navigatorState;
                        // An absent backStack key yields null rather than an empty array.
                        runtime.backStack = bundle.containsKey("android-support-nav:controller:backStack")
                                ? (Bundle[]) BundleLists.readList("android-support-nav:controller:backStack", bundle)
                                .toArray(new Bundle[0]) : null;
                        // Cleared before refilling, so the restore replaces any saved states
                        // rather than merging with them.
                        backStackStates.clear();
                        if (bundle.containsKey("android-support-nav:controller:backStackDestIds")
                                && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                            int[] destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds");
                            if (destIds == null) {
                                MissingValues.throwMissing("android-support-nav:controller:backStackDestIds");
                                throw null;
                            }
                            List ids = bundle.getStringArrayList("android-support-nav:controller:backStackIds");
                            if (ids == null) {
                                MissingValues.throwMissing("android-support-nav:controller:backStackIds");
                                throw null;
                            }
                            // destIds and ids are parallel lists: destIds [3, 7] with ids ["a",
                            // ""] map 3 to "a" and 7 to null, since an empty id stands for none.
                            // ids needs at least as many entries as destIds.
                            int index = 0;
                            for (int destId : destIds) {
                                runtime.backStackMap.put(destId,
                                        !ObjectUtils.areEqual(ids.get(index), "") ? (String) ids.get(index) : null);
                                index++;
                            }
                        }
                        if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                            ArrayList<String> stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates");
                            if (stateIds == null) {
                                MissingValues.throwMissing("android-support-nav:controller:backStackStates");
                                throw null;
                            }
                            int size = stateIds.size();
                            for (int i = 0; i < size; i++) {
                                String id = stateIds.get(i);
                                // State ids whose own list key is missing are skipped; otherwise
                                // each saved bundle becomes a SavedEntry, kept in list order.
                                if (bundle.containsKey("android-support-nav:controller:backStackStates:" + id)) {
                                    ArrayList list = BundleLists.readList("android-support-nav:controller:backStackStates:" + id,
                                            bundle);
                                    EntryDeque deque = new EntryDeque(list.size());
                                    int listSize = list.size();
                                    for (int j = 0; j < listSize; j++) {
                                        deque.addLast(new SavedEntry((Bundle) list.get(j)));
                                    }
                                    backStackStates.put(id, deque);
                                }
                            }
                        }
                    }
                    if (bundle != null) {
                        boolean handled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                        Boolean deepLinkHandled;
                        // The key is absent when both defaults are returned.
                        if (!handled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                            deepLinkHandled = null;
                        } else {
                            deepLinkHandled = handled;
                        }
                        // An absent key and a stored false both leave deepLinkHandled false.
                        controller.deepLinkHandled = deepLinkHandled != null ? deepLinkHandled.booleanValue() : false;
                    }
                    return controller;
                }
                case 3: {
                    NavigationController controller = (NavigationController) this.target;
                    String path = (String) obj;
                    // The path is appended to the viewer/ route, so "x" navigates to "viewer/x"; a
                    // null path throws from concat.
                    NavigationController.navigate(controller, "viewer/".concat(path));
                    return UnitValue.INSTANCE;
                }
                case 4: {
                    EntryResolver resolver = (EntryResolver) this.target;
                    BackStackEntry entry = (BackStackEntry) obj;
                    androidx.navigation.internal.c internal = entry.internal;
                    Destination destination = entry.destination;
                    if (destination == null) {
                        destination = null;
                    }
                    BackStackEntry result = null;
                    // A missing destination, or a null from resolve, gives a null result.
                    if (destination != null) {
                        internal.a();
                        Destination resolved = resolver.resolve(destination);
                        if (resolved != null) {
                            // When resolution lands on the same destination the original entry is
                            // reused; otherwise the entry factory builds a new entry from the
                            // resolved destination and resolved.addDefaultArguments(internal.a()).
                            result = resolved.equals(destination) ? entry
                                    : resolver.getEntryFactory().create(resolved, resolved.addDefaultArguments(internal.a()));
                        }
                    }
                    return result;
                }
                case 5: {
                    PageScrollHandler handler = (PageScrollHandler) this.target;
                    float delta = (Float) obj;
                    PageState state = handler.state;
                    // Converts the drag delta into whole pages: a pageSize of 400 and a delta of
                    // 800 give 2 pages, so from page 3 the target is coercePage(5). A pageSize of
                    // 0 moves zero pages instead of dividing by zero.
                    int pages = MathUtils.roundToInt(state.pageSize() != 0 ? delta / state.pageSize() : 0.0F);
                    int page = state.coercePage(state.currentPage() + pages);
                    state.targetPage.setIntValue(page);
                    return UnitValue.INSTANCE;
                }
                case 6:
                    ((ObjectConsumer) this.target).consume(obj);
                    return UnitValue.INSTANCE;
                case 7: {
                    CompositionScheduler scheduler = (CompositionScheduler) this.target;
                    Throwable cause = (Throwable) obj;
                    // The completed job's cause is wrapped so that the runner receives a
                    // cancellation that still carries it.
                    CancellationException cancellation = new CancellationException("Recomposer effect job completed");
                    cancellation.initCause(cause);
                    synchronized (scheduler.stateLock) {
                        TaskJob job = scheduler.runnerJob;
                        // With a running job, the state moves to ShuttingDown, the job is
                        // cancelled, and a completion callback is given the scheduler and the
                        // original cause. With no job, the wrapped cancellation is stored and the
                        // state moves straight to ShutDown.
                        if (job != null) {
                            scheduler.state.setValue(SchedulerState.ShuttingDown);
                            job.cancel(cancellation);
                            scheduler.workContinuation = null;
                            job.onCompletion(new KindedCallback(scheduler, cause, (byte) 8));
                        } else {
                            scheduler.closeCause = cancellation;
                            scheduler.state.setValue(SchedulerState.ShutDown);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 8:
                    ((ListenerHost) this.target).attach((Listener) obj);
                    return UnitValue.INSTANCE;
                case 9: {
                    PayloadHolder holder = (PayloadHolder) this.target;
                    holder.payload = (Payload) obj;
                    return UnitValue.INSTANCE;
                }
                case 10: {
                    DatabaseBase database = (DatabaseBase) this.target;
                    DatabaseConfig config = (DatabaseConfig) obj;
                    return database.createOpenHelper(config);
                }
                case 11: {
                    ScopedService service = (ScopedService) this.target;
                    ScopeUtils.cancelScope(service.scope, null);
                    return UnitValue.INSTANCE;
                }
                case 12: {
                    ValuePair pair = (ValuePair) this.target;
                    UiState state = (UiState) obj;
                    // Only the pair values replace fields of state: 2044 is 11111111100 in binary,
                    // its two cleared low bits match the two supplied arguments, and every
                    // placeholder sits at a set bit.
                    return UiState.copy(state, pair.firstValue(), pair.secondValue(), 0, 0, null, null, false, 0, 0, 0, null, 2044);
                }
                case 13: {
                    DisplayOption option = (DisplayOption) this.target;
                    UiState state = (UiState) obj;
                    // Likewise, 2015 clears only bit 5, the position of option.
                    return UiState.copy(state, 0, 0, 0, 0, null, option, false, 0, 0, 0, null, 2015);
                }
                case 14: {
                    LayoutSource source = (LayoutSource) this.target;
                    UiState state = (UiState) obj;
                    // 1023 clears only bit 10, the position of the LayoutSpec, which is taken from
                    // the provider when apply runs.
                    return UiState.copy(state, 0, 0, 0, 0, null, null, false, 0, 0, 0, (LayoutSpec) source.provider.get(), 1023);
                }
                case 15: {
                    ContentOption option = (ContentOption) this.target;
                    UiState state = (UiState) obj;
                    // 2031 clears only bit 4, the position of option.
                    return UiState.copy(state, 0, 0, 0, 0, option, null, false, 0, 0, 0, null, 2031);
                }
                case 16: {
                    ItemFilter filter = ((FilterOwner) this.target).filter;
                    // With no filter, every item passes.
                    return filter != null ? filter.test(obj) : true;
                }
                case 17: {
                    ScrollPosition position = (ScrollPosition) this.target;
                    float delta = (Float) obj;
                    IntState value = position.value;
                    // The leftover fraction from the previous step is added before clamping to the
                    // range 0 to maxValue. For example, value 10, remainder 0.3, delta 2.5 and max
                    // 100 give 12.8, so 3 is applied, the remainder becomes -0.2 and 2.5 is
                    // returned.
                    float proposed = value.getIntValue() + delta + position.remainder;
                    float clamped = RangeUtils.coerceIn(proposed, 0.0F, position.maxValue.getIntValue());
                    boolean withinRange = proposed == clamped;
                    float consumed = clamped - value.getIntValue();
                    int rounded = Math.round(consumed);
                    value.setIntValue(value.getIntValue() + rounded);
                    // Keep the fractional part for the next scroll step.
                    position.remainder = consumed - rounded;
                    // When clamped, only the movement actually made is reported: value 98,
                    // remainder 0, max 100 and delta 5 return 2.
                    return withinRange ? delta : consumed;
                }
                case 18: {
                    PointMapper mapper = (PointMapper) this.target;
                    PackedPoint point = (PackedPoint) obj;
                    long mapped = mapper.map(mapper.from, point.packed, mapper.to);
                    return new PackedPoint(mapped);
                }
                case 19: {
                    GestureNode node = (GestureNode) this.target;
                    PointerChange change = (PointerChange) obj;
                    long position = change.position;
                    SelectionController controller = (SelectionController) node.controller;
                    boolean handled = false;
                    // The selection only moves while the controller is active, its text is
                    // non-empty and a layout exists.
                    if (controller.isActive() && controller.currentValue().text.content.length() != 0) {
                        LayoutHolder holder = controller.layoutHolder;
                        if (holder != null && holder.getLayout() != null) {
                            node.updateSelection(controller.currentValue(), position, false, SelectionAdjustment.DEFAULT);
                            handled = true;
                        }
                    }
                    // The pointer change is consumed only when handled, and is left for other
                    // handlers otherwise.
                    if (handled) {
                        change.consume();
                    }
                    return UnitValue.INSTANCE;
                }
                case 20: {
                    ValueKey key = (ValueKey) this.target;
                    KeyedValues values = (KeyedValues) obj;
                    Long value = (Long) values.getValue(key);
                    // A missing value reads as 0.
                    return value != null ? value.longValue() : 0L;
                }
                case 21: {
                    Integer value = (Integer) this.target;
                    StyleSpec spec = (StyleSpec) obj;
                    // 131039 clears only bit 5, which matches value, the single argument applied
                    // to spec.
                    return StyleSpec.copy(spec, 0, null, null, null, null, value, 0.0F, 0, null, null, false, null, null, false,
                            131039);
                }
                case 22: {
                    ItemKey key = (ItemKey) this.target;
                    return ObjectUtils.areEqual(((KeyedItem) obj).key, key);
                }
                case 23: {
                    ItemCollector collector = (ItemCollector) this.target;
                    // Flagged items get flags 4 before being added; every item is added either
                    // way.
                    if (obj instanceof FlaggedItem) {
                        ((FlaggedItem) obj).setFlags(4);
                    }
                    collector.add(obj);
                    return UnitValue.INSTANCE;
                }
                case 24:
                    return observeRead(obj);
                case 25: {
                    ScopedWorker worker = (ScopedWorker) this.target;
                    ScopeUtils.cancelScope(worker.scope, null);
                    return UnitValue.INSTANCE;
                }
                case 28: {
                    PairCallback callback = (PairCallback) this.target;
                    // The raw value passes through the default converter's mapper before it
                    // reaches the callback, together with the state's current value.
                    ValueConverter converter = Converters.defaultConverter;
                    ChangeEvent event = (ChangeEvent) obj;
                    callback.invoke(((StateValue) event.state).getValue(), converter.mapper.map(event.rawValue));
                    return UnitValue.INSTANCE;
                }
                // Every kind without its own case, 26 and 27 included, writes the target bytes to
                // the stream; an IOException leaves through rethrowUnchecked.
                default: {
                    byte[] bytes = (byte[]) this.target;
                    OutputStream stream = (OutputStream) obj;
                    stream.write(bytes);
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // The original throwable propagates unchanged rather than wrapped, so callers see its
            // real type.
            throw rethrowUnchecked(thrown);
        }
    }

    /** Rethrows checked exceptions without declaring them. */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing at run time, so the throwable is thrown as it
        // is; the return type only lets callers write throw at the call site.
        throw (T) thrown;
    }
}
