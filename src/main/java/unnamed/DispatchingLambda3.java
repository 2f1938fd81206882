/*
 * Packs many small lambda bodies behind one ComposeFunction1 and chooses one by a byte. Each
 * invoke casts the two stored values and the argument to the types that case expects. Effect-style
 * cases return a disposer (DisposeAction or StaticDisposeResult) built from the same values. Most
 * other cases return UnitValue.INSTANCE, and a few return a computed value: a list of item
 * constraints, updated settings, or a match result. The instance holds no mutable state of its
 * own. Shared state lives in the captured objects (a navigation core's lifecycle owner, a push
 * controller's state, listener lists and handler registries), and the cases mutate it directly.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.navigation.compose.ComposeNavigator;

import com.zenrevan.lenscast.companion.ui.DevicesViewModel;
import com.zenrevan.lenscast.core.push.StoredPushSubscription;
import com.zenrevan.lenscast.data.StreamAuthSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.Job;

// The cases of DispatchingLambda other than 16 (a capture opening in the media viewer), moved here
// unchanged (same cases, same captured values); DispatchingLambda keeps case 16.
// Several merged lambda bodies; caseId selects which one runs.
public final class DispatchingLambda3 implements ComposeFunction1 {
    /**
     * Selects which case body runs in invoke. In every case, captured and receiver are cast to the
     * types that case expects.
     */
    public final byte caseId;
    /**
     * First stored value. Its type depends on caseId, and a mismatched type surfaces as a
     * ClassCastException when invoke runs.
     */
    public final Object captured;
    /**
     * Second stored value, usually the object the case acts on or forwards. The default case is
     * the only one that tests it for null.
     */
    public final Object receiver;

    /**
     * This constructor is fixed to case 15. Here receiver is the controller and captured is the
     * owner, the reverse of the general constructor's argument order.
     */
    public DispatchingLambda3(NavigationController navController, LifecycleHost lifecycleOwner) {
        this.caseId = 15;
        this.receiver = navController;
        this.captured = lifecycleOwner;
    }

    /**
     * Nothing is validated here. A caseId with no case of its own runs the default body when
     * invoked.
     */
    public DispatchingLambda3(Object captured, Object receiver, byte caseId) {
        this.caseId = caseId;
        this.captured = captured;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        byte caseId = this.caseId;
        // These are scratch locals. merged is written only by case 10, and accumulated stays null
        // and serves as the null return in cases 1, 13 and 25.
        boolean merged = false;
        Object accumulated = null;
        switch (caseId) {
            case 0: {
                LifecycleHost lifecycleOwner = (LifecycleHost)this.captured;
                DevicesViewModel model = (DevicesViewModel)receiver;
                EffectScope scope = (EffectScope)obj;
                // A fresh BooleanRef is made on each invocation, so each effect run gets its own
                // flag shared only with the observer created next.
                BooleanRef ref = new BooleanRef();
                LifecycleCallbackObserver observer = new LifecycleCallbackObserver(ref, model, (byte)1);
                // The observer is added here. The returned DisposeAction is built from the same
                // owner and observer.
                lifecycleOwner.getLifecycle().addObserver(observer);
                return new DisposeAction(lifecycleOwner, observer, (byte)2);
            }
            case 1: {
                LongReader reader = (LongReader)this.captured;
                DragAndDropListener listener = (DragAndDropListener)receiver;
                // Returns the listener only when the predicate accepts the event, and null
                // otherwise.
                return ((Boolean)reader.invoke((DragEventInfo)obj)).booleanValue() ? listener : accumulated;
            }
            case 2: {
                HandlerRegistry holder = (HandlerRegistry)this.captured;
                HandlerEntry item = (HandlerEntry)receiver;
                Throwable error = (Throwable)obj;
                // Completion handler: the entry is removed whether error is null or not.
                holder.handlers.remove(item);
                return UnitValue.INSTANCE;
            }
            case 3: {
                ObserverRegistry holder = (ObserverRegistry)this.captured;
                ObserverEntry item = (ObserverEntry)receiver;
                Throwable error = (Throwable)obj;
                // Like case 2, but the entry goes through the registry's unregister method rather
                // than direct removal from a collection, again ignoring the throwable.
                holder.unregister(item);
                return UnitValue.INSTANCE;
            }
            case 4: {
                CallbackScheduler holder = (CallbackScheduler)this.captured;
                ScheduledCallback runnable = (ScheduledCallback)receiver;
                Throwable error = (Throwable)obj;
                // The pending callback is removed on both normal completion and failure.
                holder.handler.removeCallbacks(runnable);
                return UnitValue.INSTANCE;
            }
            case 5: {
                ListenerState holder = (ListenerState)this.captured;
                StateListener item = (StateListener)receiver;
                EffectScope scope = (EffectScope)obj;
                // The listener is added and attached is set to true before the disposer is
                // returned.
                holder.listeners.add(item);
                MutableStateHolder state = holder.attached;
                Boolean flagValue = Boolean.TRUE;
                StateDelegate delegate = (StateDelegate)state;
                delegate.setValue(flagValue);
                // The disposer is built from the same holder and listener that were just added,
                // with mode 4.
                return new DisposeAction(holder, item, (byte)4);
            }
            case 6: {
                SpanLayoutProvider holder = (SpanLayoutProvider)this.captured;
                LineMeasurer factory = (LineMeasurer)receiver;
                // Maps each span in one line to an (item index, constraints) pair. Example:
                // firstItemIndex 4 with spans 2 and 1 gives index 4 at offset 0 width 2, then
                // index 5 at offset 2 width 1.
                LineConfiguration mapping = holder.lineConfiguration((Integer)obj);
                int start = mapping.firstItemIndex;
                List rows = mapping.spans;
                // The list is presized to the span count and gets one pair per span. A line with
                // no spans returns an empty list.
                ArrayList list = new ArrayList(rows.size());
                int size = rows.size();
                int offset = 0;
                for (int i = 0; i < size; i++) {
                    GridSpan span = (GridSpan)rows.get(i);
                    // The int cast keeps only the low 32 bits of packedValue as the span size.
                    int spanSize = (int)span.packedValue;
                    Integer pos = start;
                    start++;
                    // Constraints are requested with the running offset and this span's width. The
                    // returned long is wrapped unchanged in an InsetsReader.
                    long value = factory.childConstraints(offset, spanSize);
                    InsetsReader reader = new InsetsReader(value);
                    list.add(new Pair2(pos, reader));
                    // offset is the running total of the spans so far, so each item starts where
                    // the previous one ended.
                    offset += spanSize;
                }
                return list;
            }
            case 7: {
                LineMeasurer gridState = (LineMeasurer)this.captured;
                ItemMeasurer slotCollection = (ItemMeasurer)receiver;
                int index = (Integer)obj;
                // The span provider comes from the captured measurer, so the span lookup and the
                // constraints both read the same measurer's state.
                SpanLayoutProvider layout = gridState.spanProvider;
                int count = layout.slotsPerLine;
                int span = layout.spanOf(index);
                // The item is measured from slot 0 with its own span width, not at its position
                // within a line.
                return slotCollection.measure(index, 0, span, gridState.childConstraints(0, span), slotCollection.defaultKey);
            }
            case 8: {
                SavedStateHolder holder = (SavedStateHolder)this.captured;
                Object item = receiver;
                EffectScope scope = (EffectScope)obj;
                EventStream stream = holder.stream;
                // Emits the item when the effect starts. The disposer gets the same holder and
                // item.
                stream.emit(item);
                return new DisposeAction(holder, item, (byte)5);
            }
            case 9: {
                SaveRegistry param = (SaveRegistry)this.captured;
                ComposeState composeState = (ComposeState)receiver;
                Map map = (Map)obj;
                // A new holder is built from the registry, the restored map and the state on every
                // call. Nothing is cached here.
                return new SavedStateHolder(param, map, composeState);
            }
            case 10: {
                List list = (List)this.captured;
                BooleanRef ref = (BooleanRef)receiver;
                StreamAuthSettings settings = (StreamAuthSettings)obj;
                // getClass() is called only to throw NullPointerException early when obj is null.
                // The same idiom recurs in later cases.
                settings.getClass();
                // Every controller runs in list order, each on the previous one's output. An empty
                // list returns settings unchanged.
                Iterator iterator = list.iterator();
                // Example: with two pairs whose controllers each add an entry, updated carries
                // both additions, while settings still holds the original for the listener
                // comparison below.
                StreamAuthSettings updated = settings;
                while (iterator.hasNext()) {
                    updated = (StreamAuthSettings)((ControllerListenerPair)iterator.next()).controller.invoke(updated);
                }
                // merged becomes true as soon as any listener reports a difference between the
                // original and final settings. An empty list leaves it false.
                if (!list.isEmpty()) {
                    Iterator pairIterator = list.iterator();
                    while (pairIterator.hasNext()) {
                        if ((Boolean)((ControllerListenerPair)pairIterator.next()).listener.invoke(settings, updated)) {
                            merged = true;
                            break;
                        }
                    }
                }
                // Listeners always compare the original settings with the final result, not each
                // intermediate step. The flag goes out through the shared ref, and the updated
                // settings are the return value.
                ref.element = merged;
                return updated;
            }
            case 11: {
                String oldSuffix = (String)this.captured;
                String newSuffix = (String)receiver;
                StreamAuthSettings settings = (StreamAuthSettings)obj;
                settings.getClass();
                // Returns a copy built from settings, with newSuffix appended to its entries.
                return StreamAuthSettings.copyWith(settings, false, null, oldSuffix, ActionTypes.plus(settings.entries, newSuffix), 51);
            }
            case 12: {
                ChangeCollector container = (ChangeCollector)this.captured;
                ChangeDiff diff = (ChangeDiff)receiver;
                // Each change value is recorded together with its diff.
                container.entries.add(new ChangeEntry(obj, diff));
                return UnitValue.INSTANCE;
            }
            case 13: {
                FlowSource flowSource = (FlowSource)this.captured;
                NavigationCore navGraph = ((NavigationController)receiver).core;
                TouchState state = (TouchState)obj;
                state.getClass();
                TransitionSpec tracker = state.tracker;
                // Transition timings are reset to 0 before the target is chosen.
                tracker.enter = 0;
                tracker.exit = 0;
                // Only a DestinationGraph source walks its hierarchy. Any other flowSource just
                // gets the timing reset and returns UnitValue.
                if (flowSource instanceof DestinationGraph) {
                    int defaultId = FlowSource.DEFAULT_ID;
                    Iterator iterator = CommonUtilsKt.hierarchy(flowSource).iterator();
                    FlowSource destination;
                    FlowSource current;
                    // The walk stops at the first entry in the hierarchy of flowSource that equals
                    // the current destination's parent. On a match, nothing beyond the reset is
                    // changed.
                    do {
                        // No match found: fall back to the last node generated from the root
                        // graph.
                        if (!iterator.hasNext()) {
                            int rootId = DestinationGraph.ROOT_ID;
                            DestinationGraph root = navGraph.graph;
                            if (root != null) {
                                Iterator descendantsIterator = FlowUtils2.generate(root, new ParentSelector((byte)16)).iterator();
                                if (descendantsIterator.hasNext()) {
                                    Object lastNode = descendantsIterator.next();
                                    while (descendantsIterator.hasNext()) {
                                        lastNode = descendantsIterator.next();
                                    }
                                    // The last generated node's id becomes the active pointer and
                                    // dragging is switched on. The break leaves the do-while, so
                                    // execution reaches the UnitValue return below.
                                    state.activePointer = ((FlowSource)lastNode).info.id;
                                    state.isDragging = true;
                                    break;
                                }
                                // An empty sequence or a missing graph both end in an error call
                                // and return null.
                                CoroutineErrors.noSuchElement("Sequence is empty.");
                                return accumulated;
                            }
                            CoroutineErrors.illegalState("You must call setGraph() before calling getGraph()");
                            return accumulated;
                        }
                        destination = (FlowSource)iterator.next();
                        // The current destination is re-read at every step. When it is null, the
                        // loop compares the hierarchy entry against null.
                        current = navGraph.currentDestination();
                    } while (!Equality.areEqual(destination, current != null ? current.parent : null));
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                StateValue state = (StateValue)this.captured;
                ComposeNavigator navigator = (ComposeNavigator)receiver;
                EffectScope scope = (EffectScope)obj;
                // Nothing runs when the effect starts. Only a mode 6 disposer built from the state
                // and navigator is returned.
                return new DisposeAction(state, navigator, (byte)6);
            }
            case 15: {
                NavigationController navController = (NavigationController)receiver;
                LifecycleHost owner = (LifecycleHost)this.captured;
                EffectScope scope = (EffectScope)obj;
                navController.getClass();
                owner.getClass();
                NavigationCore navGraph = navController.core;
                // The core holds a single observer instance, so it is moved between owners here
                // rather than recreated.
                CameraLifecycleObserver observer = navGraph.lifecycleObserver;
                // Moves the shared observer only when the owner actually changes. It is removed
                // from the old lifecycle before being added to the new one, so it is not left on
                // both.
                if (!owner.equals(navGraph.lifecycleOwner)) {
                    LifecycleHost oldOwner = navGraph.lifecycleOwner;
                    if (oldOwner != null) {
                        LifecycleHandle oldLifecycle = oldOwner.getLifecycle();
                        if (oldLifecycle != null) {
                            oldLifecycle.removeObserver(observer);
                        }
                    }
                    navGraph.lifecycleOwner = owner;
                    LifecycleHandle lifecycle = owner.getLifecycle();
                    lifecycle.addObserver(observer);
                }
                // The same kind of disposer is returned whether or not the owner changed. Repeated
                // calls with an equal owner leave the observer registered only once.
                return new StaticDisposeResult((byte)2);
            }
            case 17: {
                CancellableJob job = (Job)this.captured;
                ResultSink channel = (ResultSink)receiver;
                EventPayload payload = (EventPayload)obj;
                // The job is cancelled first, and then the payload completes the channel.
                job.cancel(null);
                // The sink is narrowed to ResultChannel to call complete. A ResultSink of any
                // other class throws ClassCastException here.
                ResultChannel resultChannel = (ResultChannel)channel;
                resultChannel.complete(payload);
                return UnitValue.INSTANCE;
            }
            case 18: {
                LineNode settings = (LineNode)this.captured;
                ShapeSpec builder = (ShapeSpec)receiver;
                ShapeScope dp = (ShapeScope)obj;
                // rounded selects addDefault; otherwise add is called with an explicit trailing 0.
                if (settings.rounded) {
                    dp.getClass();
                    // Both coordinates go through toPxRounded: the first is 0, and the second is
                    // the line length converted to pixels.
                    ShapeScope.addDefault(dp, builder, CameraUtils.toPxRounded(0.0F, dp), CameraUtils.toPxRounded(settings.length, dp));
                } else {
                    dp.getClass();
                    dp.add(builder, CameraUtils.toPxRounded(0.0F, dp), CameraUtils.toPxRounded(settings.length, dp), 0.0F);
                }
                return UnitValue.INSTANCE;
            }
            case 19: {
                SizeSupplier trackedSize = (SizeSupplier)this.captured;
                PaddingSpec padding = (PaddingSpec)receiver;
                ContentDrawer scope = (ContentDrawer)obj;
                // The packed size holds the width's float bits in the high 32 bits and the
                // height's in the low 32 bits.
                long size = ((SizeValue)trackedSize.get()).packed;
                float trackWidth = Float.intBitsToFloat((int)(size >> 32));
                // A width of zero or less draws the content without any clip.
                if (trackWidth > 0.0F) {
                    float margin = scope.toPx(4.0F);
                    DrawContextHolder canvas = scope.drawContext;
                    TokenRepository receiverScope = canvas.context;
                    float start = scope.toPx(padding.start(scope.getLayoutDirection()));
                    float end = scope.toPx(padding.end(scope.getLayoutDirection()));
                    int trackInt = CaptureUtils.roundFloatToInt(trackWidth);
                    // The viewport is the container width (high 32 bits of the draw size) minus
                    // the start and end padding in pixels, rounded to an int.
                    int viewportInt = CaptureUtils.roundFloatToInt(Float.intBitsToFloat((int)(receiverScope.getSize() >> 32)) - start - end);
                    int direction = (scope.getLayoutDirection() != Direction.Ltr) ? 1 : -1;
                    // Bias is 0 for LTR and 2 for RTL
                    float centeredOffset = start + Math.round((1.0F + direction) * ((viewportInt - trackInt) / 2.0F)) + trackWidth / 2.0F;
                    // The clip covers the track plus a 4dp margin on each side, clamped to between
                    // 0 and the container width.
                    float left = centeredOffset - trackWidth / 2.0F - margin;
                    // Continuing the LTR example, with 4dp at 8px: left = 60 − 50 − 8 = 2 and
                    // right = 118, each clamped only if it passes an edge.
                    if (left < 0.0F) left = 0.0F;
                    float right = centeredOffset + trackWidth / 2.0F + margin;
                    float containerWidth = Float.intBitsToFloat((int)(receiverScope.getSize() >> 32));
                    if (right > containerWidth) right = containerWidth;
                    // Masking with 4294967295L keeps the low 32 bits, which carry the height's
                    // float bits.
                    float trackHeight = Float.intBitsToFloat((int)(size & 4294967295L));
                    // The vertical clip is centered on y = 0, extending half the track height
                    // above and below.
                    float top = -trackHeight / 2.0F;
                    float bottom = trackHeight / 2.0F;
                    TokenRepository clipScope = canvas.context;
                    // The draw size is read before drawing and handed to restore unchanged on both
                    // the normal and the exceptional path.
                    long layerSize = clipScope.getSize();
                    CanvasRecorder contentRecorder = clipScope.getCanvas();
                    // restore runs on both normal and exceptional exit, so every save is balanced.
                    contentRecorder.save();
                    try {
                        DispatchHolder holder = (DispatchHolder)clipScope.target;
                        // The rectangle goes to the target after save and before drawContent, so
                        // it applies only to the content drawn inside this save/restore pair.
                        holder.drawRect(left, top, right, bottom, 0);
                        scope.drawContent();
                        BackCallbackSupport.restore(clipScope, layerSize);
                    } catch (Throwable t) {
                        BackCallbackSupport.restore(clipScope, layerSize);
                        throw t;
                    }
                } else {
                    scope.drawContent();
                }
                return UnitValue.INSTANCE;
            }
            case 20: {
                PaddingNode paddingNode = (PaddingNode)this.captured;
                ShapeSpec builder = (ShapeSpec)receiver;
                ShapeScope dp = (ShapeScope)obj;
                // fillsBounds selects addDefault; otherwise add is called with an explicit
                // trailing 0.
                boolean edge = paddingNode.fillsBounds;
                // The local named paddingTop holds the node's paddingLeft, and paddingRight holds
                // that value in pixels. The node's own paddingTop supplies the second coordinate.
                float paddingTop = paddingNode.paddingLeft;
                float paddingRight;
                if (edge) {
                    dp.getClass();
                    paddingRight = CameraUtils.toPxRounded(paddingTop, dp);
                    ShapeScope.addDefault(dp, builder, paddingRight, CameraUtils.toPxRounded(paddingNode.paddingTop, dp));
                } else {
                    dp.add(builder, CameraUtils.toPxRounded(paddingTop, dp), CameraUtils.toPxRounded(paddingNode.paddingTop, dp), 0.0F);
                }
                return UnitValue.INSTANCE;
            }
            case 21: {
                BiCallback callback = (BiCallback)this.captured;
                ServiceHolder holder = (ServiceHolder)receiver;
                PrefetchHost host = (PrefetchHost)obj;
                Object parent = host.value;
                Object target = holder.getLayout().bounds;
                // Passes the host value and the layout bounds to the callback.
                callback.invoke(parent, target);
                return UnitValue.INSTANCE;
            }
            case 22: {
                StateValue stateVar = (MutableStateHolder)this.captured;
                ArrayList arrayList = (ArrayList)receiver;
                ShapeScope scope = (ShapeScope)obj;
                // A new mode 1 ListLambda over the captured list is built on each call.
                ListLambda action = new ListLambda(arrayList, (byte)1);
                // recording is true only while the list action runs. The state value is read after
                // recording ends.
                scope.recording = true;
                action.invoke(scope);
                scope.recording = false;
                // The value read is discarded. Only the read itself takes place.
                stateVar.getValue();
                return UnitValue.INSTANCE;
            }
            case 23: {
                ClockSource clock = (ClockSource)this.captured;
                ComposeFunction1 callback = (ComposeFunction1)receiver;
                LayoutResult result = (LayoutResult)obj;
                result.getClass();
                // Clock state is invalidated before the result is forwarded.
                clock.state.invalidate();
                // The callback receives the same result object that was passed in.
                callback.invoke(result);
                return UnitValue.INSTANCE;
            }
            case 24: {
                NodeReference ref = (NodeReference)this.captured;
                ModifierHolder holder = (ModifierHolder)receiver;
                MotionEvent event = (MotionEvent)obj;
                // getActionMasked strips the pointer index, so a secondary pointer going down is
                // not ACTION_DOWN and takes the forwarding branch.
                int action = event.getActionMasked();
                TouchCallback node = holder.parent;
                // Only ACTION_DOWN (0) sets the dispatch mode, based on the handler's result.
                // Later events are forwarded and their result is ignored.
                if (action == 0) {
                    if (node == null) {
                        Equality.throwUninitialized("onTouchEvent");
                        throw null;
                    }
                    boolean handled = ((Boolean)node.invoke(event)).booleanValue();
                    DispatchMode state = handled ? DispatchMode.Dispatching : DispatchMode.NotDispatching;
                    // The handler's answer to the down event decides the mode for the whole
                    // gesture, since later events leave ref.state as it is.
                    ref.state = state;
                } else {
                    if (node == null) {
                        Equality.throwUninitialized("onTouchEvent");
                        throw null;
                    }
                    node.invoke(event);
                }
                return UnitValue.INSTANCE;
            }
            case 25: {
                InteropHost residualCapture = (InteropHost)this.captured;
                PointerBinding listener = (PointerBinding)receiver;
                EffectScope scope = (EffectScope)obj;
                NodeReference parentRef = residualCapture.node;
                // With an existing node, the listener entry is attached directly. Otherwise a new
                // handler entry is registered with the dispatcher and attached to a freshly
                // created node. Both paths return the same kind of disposer.
                if (parentRef != null) {
                    NodeReference.attach(parentRef, listener.entry);
                    return new DisposeAction(residualCapture, listener, (byte)7);
                } else {
                    NodeFactory rememberNode = residualCapture.nodeFactory;
                    if (rememberNode == null) {
                        // With neither a node nor a factory, illegalState is called and null is
                        // returned instead of a disposer.
                        CoroutineErrors.illegalState("Unreachable");
                        return accumulated;
                    }
                    PointerDispatcher container = listener.dispatcher;
                    container.getClass();
                    PointerHandlerBlock block = new PointerHandlerBlock(container, null);
                    PointerHandlerEntry scopeWrapper = new PointerHandlerEntry(container, block);
                    // The new entry is added to the dispatcher's handlers before the node is
                    // created, so it is already registered when it is attached.
                    container.handlers.add(scopeWrapper);
                    NodeReference node = rememberNode.create();
                    NodeReference.attach(node, scopeWrapper);
                    return new DisposeAction(residualCapture, listener, (byte)7);
                }
            }
            case 26: {
                InputSession session = (InputSession)this.captured;
                InputHandler inputConnection = (InputHandler)receiver;
                EditorState request = (EditorState)obj;
                request.getClass();
                // The editor state and the input handler are handed to the session's service as
                // they are.
                session.service.startInput(request, inputConnection);
                return UnitValue.INSTANCE;
            }
            case 27: {
                StreamPushController pushController = (StreamPushController)this.captured;
                MutableRef currentState = (MutableRef)receiver;
                PushState state = (PushState)obj;
                state.getClass();
                // The state is applied only when the active token is the very instance captured in
                // currentState. Any other token, or none, drops the update.
                if (pushController.activeToken != null) {
                    Object stored = pushController.activeToken;
                    Object current = currentState.element;
                    // This is an identity comparison. An equal but distinct token object is still
                    // rejected.
                    if (stored == current) {
                        // The controller's state is stored before the listener runs, so the
                        // listener sees the controller already updated.
                        pushController.currentState = state;
                        pushController.stateListener.invoke(state);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 28: {
                String selection = (String)this.captured;
                OpenTarget device = (OpenTarget)receiver;
                StoredPushSubscription subscription = (StoredPushSubscription)obj;
                subscription.getClass();
                // The stored key must equal the trimmed selection, and the target must be the same
                // device instance.
                return Equality.areEqual(subscription.key, StringHelpers.trim(selection).toString()) && subscription.target() == device;
            }
            // Any caseId without its own case, including 16, lands here.
            default: {
                ValueSink writer = (ValueSink)this.captured;
                IndexedSet indexedSet = (IndexedSet)receiver;
                // The writer always receives obj first, before the optional set is updated.
                writer.write(obj);
                // indexedSet is optional, but writer must be non-null.
                if (indexedSet != null) {
                    indexedSet.add(obj);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
