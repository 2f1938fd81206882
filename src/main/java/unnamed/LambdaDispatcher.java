/*
 * Runs one of thirty single-argument behaviours, chosen by a kind byte fixed at construction,
 * behind one callback type. Each constructor stores up to three captured values in captured1,
 * captured2 and captured3. The placement depends on the constructor, so the same field holds
 * different roles for different kinds. invoke reads those fields into locals, switches on the
 * kind, and casts both the captured values and the argument to the types that branch expects. Most
 * branches return the shared unit value. Kinds 0, 11, 19 and 28 return a disposal handle, kind 20
 * returns a traversal action, and kind 23 returns a Boolean or null.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.textclassifier.TextClassification;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.navigation.compose.DialogNavigator;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.automation.AutomationViewModel;
import com.zenrevan.lenscast.automation.schedule.AutomationActionSpec;
import com.zenrevan.lenscast.capture.model.CaptureHistory;
import com.zenrevan.lenscast.companion.model.CompanionDevice;
import com.zenrevan.lenscast.gallery.GalleryViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Single-argument callback whose behaviour is selected by {@link #kind}; the three captured
 * values are interpreted differently for each kind.
 */
public final class LambdaDispatcher implements ComposeFunction1 {
    /**
     * Selects the branch of invoke. The constructors at 43, 718, 725 and 739 fix it at 11, 14, 12
     * and 17, and the other constructors take it from the caller. Any value outside 0–28 falls
     * through to the default branch.
     */
    public final byte kind;
    /**
     * Each captured field's meaning depends on kind. For example, the constructor at 753 puts its
     * first argument in captured3, its second in captured1 and its third in captured2.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    /**
     * Kind 11 captures a controller, an entry and a lifecycle owner, so that invoke can attach the
     * entry when the disposable scope starts.
     */
    public LambdaDispatcher(HostController controller, HostEntry entry, LifecycleSource owner) {
        kind = 11;
        this.captured1 = controller;
        captured2 = entry;
        captured3 = owner;
    }

    /**
     * Casts the captured fields and arg as the current kind requires, so passing an argument of
     * the wrong type for the kind fails with a ClassCastException. Per-branch locals like target,
     * color, view and result start as null and are set only inside the branch that uses them.
     */
    @Override
    public final Object invoke(Object arg) {
        // Every throwable from any branch is rethrown unchanged through sneakyThrow, so checked
        // exceptions pass through without being declared on invoke.
        try {
            byte kind = this.kind;
            // Defaults to -1. Kind 14 flips it to +1 when scrolling is reversed, and kind 21 uses
            // it as the mirror factor for right-to-left layouts.
            float sign = -1.0F;
            float one = 1.0F;
            DragAndDropTarget target = null;
            ColorValue color = null;
            AndroidComposeView view = null;
            CompanionClient client = null;
            // Acts as a non-null marker for kinds 3, 15 and 20, which set it only when an optional
            // value exists. Kind 23 returns it while it is still null.
            Object result = null;
            // A constant true, read only by kind 20 when merging the accepted flag.
            boolean flag = true;
            boolean handled = false;
            UnitValue unit = UnitValue.INSTANCE;
            // The three fields are read once into locals, so each branch works on a stable
            // snapshot of the captured values.
            Object second = captured2;
            Object first = this.captured1;
            Object third = captured3;
            switch (kind) {
                case 0:
                    {
                        // Kind 0 adds an observer wrapping callback to the owner's lifecycle. The
                        // returned DisposeHandle carries onDispose, the owner and that observer,
                        // so the disposal step receives the exact observer that was registered.
                        LifecycleSource owner = (LifecycleSource) third;
                        ComposeFunction1 callback = (ComposeFunction1) first;
                        ComposeFunction0 onDispose = (ComposeFunction0) second;
                        DisposableScope scope = (DisposableScope) arg;
                        LifecycleObserverWrapper observer = new LifecycleObserverWrapper(callback, (byte) 0);
                        owner.getLifecycle().addObserver(observer);
                        return new DisposeHandle(onDispose, owner, observer, (byte) 0);
                    }
                case 1:
                    {
                        AtomicBoolean cancelled = (AtomicBoolean) third;
                        Executor executor = (Executor) second;
                        ComposeFunction1 callback = (ComposeFunction1) first;
                        String text = (String) arg;
                        // Calling getClass forces a NullPointerException on a null string before
                        // anything is scheduled.
                        text.getClass();
                        // Once the shared flag is set, later strings are dropped without reaching
                        // the executor. The runnable also receives the flag along with the
                        // callback and the text.
                        if (!cancelled.get()) {
                            executor.execute(new GuardedRunnable(cancelled, callback, text, (byte) 1));
                        }
                        return unit;
                    }
                case 2:
                    {
                        AtomicBoolean cancelled = (AtomicBoolean) third;
                        Executor executor = (Executor) first;
                        BitmapConsumer consumer = (BitmapConsumer) second;
                        Bitmap bitmap = (Bitmap) arg;
                        // As in kind 1, a null bitmap fails here, and nothing is posted to the
                        // executor after the flag is set.
                        bitmap.getClass();
                        if (!cancelled.get()) {
                            executor.execute(new GuardedRunnable(cancelled, consumer, bitmap, (byte) 2));
                        }
                        return unit;
                    }
                case 3:
                    {
                        // Kind 3 draws a wrapped Android view into the current draw scope's
                        // canvas.
                        AndroidViewHolderBase holder = (ViewFactoryHolder) third;
                        LayoutNodeRef layoutNode = (LayoutNodeRef) first;
                        View holderView = (ViewFactoryHolder) second;
                        DrawCanvas drawCanvas = ((DrawScopeRef) arg).getDrawContext().getCanvas();
                        // 8 is View.GONE: hidden views are not drawn
                        if (holder.view.getVisibility() != 8) {
                            // isDrawing is true only while this block runs. It is reset below on
                            // the normal path, whether or not the view was actually drawn.
                            holder.isDrawing = true;
                            AndroidComposeView owner = layoutNode.owner;
                            // result becomes non-null only when the layout node's owner passes
                            // isComposeView. Otherwise the draw step is skipped, but the drawing
                            // flag is still toggled.
                            if (OwnerChecks.isComposeView(owner)) {
                                view = owner;
                                result = view;
                            }
                            if (result != null) {
                                Canvas canvas = CanvasAdapters.nativeCanvas(drawCanvas);
                                // getClass throws a NullPointerException if the owner has no
                                // Android views handler, which happens before any drawing.
                                view.getAndroidViewsHandler$ui().getClass();
                                holderView.draw(canvas);
                            }
                            holder.isDrawing = false;
                        }
                        return unit;
                    }
                case 4:
                    {
                        // Kind 4 applies one animation frame to an offset state. previous holds
                        // the last animated value, so delta is the movement since the last frame.
                        // For example, previous 10 and current 25 give a delta of 15.
                        FloatRef previous = (FloatRef) third;
                        OffsetState state = (OffsetState) first;
                        FloatRef velocity = (FloatRef) second;
                        AnimationScopeRef animation = (AnimationScopeRef) arg;
                        float delta = ((Number) ((SnapshotStateValue) animation.valueState).getValue()).floatValue() - previous.element;
                        float before = state.offset.getFloatValue();
                        state.scrollTo(before + delta);
                        // consumed is what the state actually moved after scrollTo. If it moved
                        // only 14 of the 15, the gap of 1 exceeds 0.5 and the animation is
                        // cancelled.
                        float consumed = state.offset.getFloatValue() - before;
                        // previous is updated after scrolling, so the next frame's delta is
                        // measured from this frame's animated value, not from the state's offset.
                        previous.element = ((Number) ((SnapshotStateValue) animation.valueState).getValue()).floatValue();
                        // The latest animation velocity is copied out through the shared
                        // reference, so the caller can read it after the animation ends or is
                        // cancelled.
                        velocity.element = ((Number) animation.getVelocity()).floatValue();
                        // stop the animation once the scroll is no longer fully consumed
                        if (Math.abs(delta - consumed) > 0.5F) {
                            animation.cancelAnimation();
                        }
                        return unit;
                    }
                case 5:
                    {
                        // Kind 5 mirrors the focus state into focusedState on every change.
                        String text = (String) third;
                        MutableStateHolder focusedState = (MutableStateHolder) first;
                        MutableStateHolder textState = (MutableStateHolder) second;
                        FocusStateInfo focus = (FocusStateInfo) arg;
                        focus.getClass();
                        focusedState.setValue(focus.hasFocus());
                        // When focus is lost, the text state is reset to the captured text,
                        // discarding whatever was typed while focused.
                        if (!focus.hasFocus()) {
                            textState.setValue(text);
                        }
                        return unit;
                    }
                case 6:
                    {
                        // Kind 6 replaces one parameter of an automation action. The key comes
                        // from the parameter spec and the value from arg.
                        ComposeFunction1 onChange = (ComposeFunction1) first;
                        AutomationActionSpec spec = (AutomationActionSpec) third;
                        ParamSpec param = (ParamSpec) second;
                        String value = (String) arg;
                        ActionParams helper = AutomationViewModel.paramsHelper;
                        String key = param.key;
                        spec.getClass();
                        // The merged map and the existing type build a new AutomationActionSpec,
                        // and only that new spec is handed to onChange.
                        LinkedHashMap map = ActionParams.merge(key, value, spec.params);
                        String type = spec.type;
                        // A null type fails here with a NullPointerException, before onChange is
                        // called.
                        type.getClass();
                        onChange.invoke(new AutomationActionSpec(type, map));
                        return unit;
                    }
                case 7:
                    {
                        ComposeFunction1 onChange = (ComposeFunction1) first;
                        ParamSpec param = (ParamSpec) third;
                        StateValueReader sliderState = (MutableStateHolder) second;
                        // Kind 7 reacts to a toggle. true always reports "0". false reports the
                        // current slider value formatted for the parameter.
                        if ((Boolean) arg) {
                            onChange.invoke("0");
                        } else {
                            Float value = (Float) sliderState.getValue();
                            float floatValue;
                            if (value != null) {
                                floatValue = value;
                            } else {
                                Double defaultValue = param.defaultValue;
                                // The fallback is raised to at least 1. A default of 0.5 gives 1,
                                // a missing default gives 0 and then 1, and a default of 3.0 stays
                                // 3.0.
                                float fallback = (float) (defaultValue != null ? defaultValue.doubleValue() : 0.0);
                                floatValue = !(fallback < 1.0F) ? fallback : one;
                            }
                            onChange.invoke(SliderValues.formatSliderValue(param, floatValue));
                        }
                        return unit;
                    }
                case 8:
                    {
                        // Kind 8 stores every new text value but reports only text changes.
                        ComposeFunction1 onTextChange = (ComposeFunction1) first;
                        MutableStateHolder valueState = (MutableStateHolder) third;
                        MutableStateHolder textState = (MutableStateHolder) second;
                        TextValue textValue = (TextValue) arg;
                        valueState.setValue(textValue);
                        // The comparison runs before textState is overwritten, so it checks
                        // against the previous text. Moving it after the setValue would always
                        // find the texts equal and silence onTextChange. Selection-only changes
                        // therefore update valueState without calling onTextChange.
                        boolean unchanged = Equality.areEqual((String) textState.getValue(), textValue.annotatedText.text);
                        AnnotatedText annotated = textValue.annotatedText;
                        textState.setValue(annotated.text);
                        if (!unchanged) {
                            onTextChange.invoke(annotated.text);
                        }
                        return unit;
                    }
                case 9:
                    {
                        // Kind 9 does no work itself. It launches a coroutine in the captured
                        // scope, passing it the focus state, the mutable state and the requester.
                        CoroutineScopeRef scope = (CoroutineScopeRef) third;
                        MutableStateHolder state = (MutableStateHolder) first;
                        ViewRequester requester = (ViewRequester) second;
                        FocusStateInfo focus = (FocusStateInfo) arg;
                        Coroutines.launch(scope, null, null, new LaunchedBlock(focus, state, requester, null, (byte) 7), 3);
                        return unit;
                    }
                case 10:
                    {
                        // Kind 10 installs a semantics action carrying the captured label. Running
                        // that action invokes a ScopedAction built from the captured scope and
                        // requester.
                        String label = (String) third;
                        CoroutineScopeRef scope = (CoroutineScopeRef) first;
                        ViewRequester requester = (ViewRequester) second;
                        SemanticsReceiver semantics = (SemanticsReceiver) arg;
                        ScopedAction action = new ScopedAction(scope, requester, (byte) 16);
                        PropertyRef[] properties = SemanticsProps.properties;
                        semantics.set(SemanticsActions.labeledAction, new LabeledAction(label, action));
                        return unit;
                    }
                case 11:
                    {
                        HostController controller = (HostController) first;
                        HostEntry entry = (HostEntry) second;
                        // The disposable scope is only null-checked through getClass. The
                        // attachment itself depends only on the captured controller, entry and
                        // owner.
                        LifecycleSource owner = (LifecycleSource) third;
                        ((DisposableScope) arg).getClass();
                        controller.attach(entry, owner);
                        // The returned HostDisposer wraps the same controller, so disposal goes
                        // back to the object that performed the attach.
                        return new HostDisposer(controller, (byte) 8);
                    }
                case 12:
                    {
                        // Kind 12 sets semantics role 0 and an unlabeled primary action. The
                        // action's callback combines both functions with the captured state.
                        ComposeFunction0 primary = (ComposeFunction0) second;
                        ComposeFunction0 secondary = (ComposeFunction0) third;
                        MutableStateHolder state = (MutableStateHolder) first;
                        SemanticsReceiver semantics = (SemanticsReceiver) arg;
                        semantics.getClass();
                        SemanticsProps.setRole(semantics, 0);
                        ClickCallback callback = new ClickCallback(primary, secondary, state, (byte) 7);
                        semantics.set(SemanticsActions.primaryAction, new LabeledAction(null, callback));
                        return unit;
                    }
                case 13:
                    // The companion stream view model's creator moved to LambdaDispatcher2.
                    return new LambdaDispatcher2(third, first, second, kind).invoke(arg);
                case 14:
                    {
                        // Kind 14 handles one frame of a scroll animation given as a float delta,
                        // pushing it through the scroll logic and cancelling the job when it is
                        // not fully consumed.
                        ScrollConfig config = (ScrollConfig) third;
                        CancellableJob job = (CancellableJob) first;
                        ScrollContext scrollContext = (ScrollContext) second;
                        float floatValue = (Float) arg;
                        // sign is -1 normally and +1 when reverseDirection is set. The value is
                        // scaled by sign going in, and the consumed amount is multiplied by sign
                        // coming back, so both are compared in the same direction as arg.
                        if (config.reverseDirection) {
                            sign = 1.0F;
                        }
                        float scaled = sign * floatValue;
                        ScrollLogic logic = config.scrollLogic;
                        long offset = logic.reverseIfNeeded(logic.toOffset(scaled));
                        ScrollLogic contextLogic = scrollContext.logic;
                        // The offset is dispatched through the context's logic with its scroll
                        // source. The consumed offset is mapped back through reverseIfNeeded
                        // before being turned into a float.
                        float consumed = logic.toFloat(logic.reverseIfNeeded(contextLogic.dispatch(contextLogic.scrollSource, offset, 1))) * sign;
                        // A partially consumed delta stops the animation. For example, arg 10 with
                        // consumed 6 cancels the job with the message "(6.0 < 10.0)", while
                        // consumed 10 lets it continue.
                        if (Math.abs(consumed) < Math.abs(floatValue)) {
                            String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
                                    + floatValue + ")";
                            CancellationException e = new CancellationException(message);
                            // The cause is set explicitly to null here. A Throwable's cause can be
                            // initialised only once, so later attempts to set it on this exception
                            // will throw.
                            e.initCause(null);
                            job.cancel(e);
                        }
                        return unit;
                    }
                case 15:
                    {
                        // Kind 15 draws the text-field content when a layout result exists.
                        // Without one, nothing is drawn.
                        TextSelectionState state = (TextSelectionState) third;
                        long selection = ((TextValue) first).selection;
                        OffsetMapping mapping = (OffsetMapping) second;
                        DrawScopeRef drawScope = (DrawScopeRef) arg;
                        LayoutResultHolder layout = state.layoutResult();
                        if (layout != null) {
                            DrawCanvas drawCanvas = drawScope.getDrawContext().getCanvas();
                            long selectionRange = ((TextRangeValue) ((SnapshotStateValue) state.selectionRangeState).getValue()).packed;
                            long highlightRange = ((TextRangeValue) ((SnapshotStateValue) state.highlightRangeState).getValue()).packed;
                            TextLayoutData layoutData = layout.value;
                            PaintRef paint = state.paint;
                            long selectionColor = state.selectionColor;
                            // Only one range is painted, in priority order: the state's selection
                            // range, then its highlight range, then the selection stored in the
                            // text value. A collapsed range, where start equals end, is skipped.
                            if (!TextRangeValue.isCollapsed(selectionRange)) {
                                paint.setColor(selectionColor);
                                // Range ends are mapped from original to transformed offsets
                                // before building the path. If the mapping yields equal ends, no
                                // path is drawn.
                                int start = mapping.originalToTransformed(TextRangeValue.min(selectionRange));
                                int end = mapping.originalToTransformed(TextRangeValue.max(selectionRange));
                                if (start != end) {
                                    drawCanvas.drawPath(layoutData.getPathForRange(start, end), paint);
                                }
                            } else if (!TextRangeValue.isCollapsed(highlightRange)) {
                                // The highlight uses the text's own colour at a fifth of its
                                // alpha. For example, a fully opaque colour (alpha 1.0) becomes
                                // alpha 0.2.
                                long textColor = layoutData.input.style.getColor();
                                ColorValue colorValue = new ColorValue(textColor);
                                // 16 is the unspecified color
                                if (textColor != 16L) {
                                    color = colorValue;
                                    result = color;
                                }
                                long baseColor;
                                // result is non-null here only if the style colour was specified,
                                // because nothing earlier in this case assigns it. Otherwise the
                                // unspecified colour value is used as the base.
                                if (result != null) {
                                    baseColor = color.value;
                                } else {
                                    baseColor = ColorValue.UNSPECIFIED;
                                }
                                paint.setColor(ColorValue.withAlpha(baseColor, ColorValue.alpha(baseColor) * 0.2F));
                                int start = mapping.originalToTransformed(TextRangeValue.min(highlightRange));
                                int end = mapping.originalToTransformed(TextRangeValue.max(highlightRange));
                                if (start != end) {
                                    drawCanvas.drawPath(layoutData.getPathForRange(start, end), paint);
                                }
                            } else if (!TextRangeValue.isCollapsed(selection)) {
                                paint.setColor(selectionColor);
                                int start = mapping.originalToTransformed(TextRangeValue.min(selection));
                                int end = mapping.originalToTransformed(TextRangeValue.max(selection));
                                if (start != end) {
                                    drawCanvas.drawPath(layoutData.getPathForRange(start, end), paint);
                                }
                            }
                            // The text is painted after the range path, so glyphs sit on top of
                            // any selection or highlight.
                            TextPainter.paint(drawCanvas, layoutData);
                        }
                        return unit;
                    }
                case 16:
                    {
                        // Kind 16 completes a continuation from a completion callback. A null
                        // throwable means success.
                        DeferredResult deferred = (DeferredResult) third;
                        CompletableContinuation continuation = (CompletableContinuation) first;
                        ResultConsumer consumer = (ResultConsumer) second;
                        Throwable e = (Throwable) arg;
                        if (e != null) {
                            // A CancellationException cancels the continuation, while any other
                            // throwable completes it exceptionally, so the two outcomes stay
                            // distinct for the waiting code.
                            if (e instanceof CancellationException) {
                                continuation.cancel((CancellationException) e);
                            } else {
                                continuation.completeExceptionally(e);
                            }
                        } else {
                            // The completed value goes to the consumer before the continuation
                            // completes with unit. If the consumer throws, the continuation is not
                            // completed here.
                            consumer.invoke(deferred.getCompleted());
                            continuation.complete(unit);
                        }
                        return unit;
                    }
                case 17:
                    {
                        // Kind 17 mirrors kind 4, but it takes the consumed amount directly from
                        // scrollBy instead of comparing offsets before and after. The same 0.5
                        // tolerance decides cancellation.
                        FloatRef previous = (FloatRef) third;
                        ScrollScopeRef scrollScope = (ScrollScopeRef) first;
                        FloatRef velocity = (FloatRef) second;
                        AnimationScopeRef animation = (AnimationScopeRef) arg;
                        float delta = ((Number) ((SnapshotStateValue) animation.valueState).getValue()).floatValue() - previous.element;
                        float consumed = scrollScope.scrollBy(delta);
                        previous.element = ((Number) ((SnapshotStateValue) animation.valueState).getValue()).floatValue();
                        velocity.element = ((Number) animation.getVelocity()).floatValue();
                        if (Math.abs(delta - consumed) > 0.5F) {
                            animation.cancelAnimation();
                        }
                        return unit;
                    }
                case 18:
                    {
                        // Kind 18 fills a menu builder from the item list in list order. It
                        // handles three item types, and other item types are ignored.
                        ContextMenuItems menuItems = (ContextMenuItems) third;
                        Context context = (Context) first;
                        MenuState menuState = (MenuState) second;
                        MenuBuilder builder = (MenuBuilder) arg;
                        List items = menuItems.items;
                        int size = items.size();
                        for (int index = 0; index < size; index++) {
                            MenuItem item = (MenuItem) items.get(index);
                            if (item instanceof TextMenuItem) {
                                TextMenuItem textItem = (TextMenuItem) item;
                                MenuLabel label = new MenuLabel(textItem, (byte) 24);
                                ComposableLambda icon;
                                // An icon resource id of 0 means the item gets no icon slot.
                                if (textItem.iconResId == 0) {
                                    icon = null;
                                } else {
                                    IconContent content = new IconContent(textItem, (byte) 2);
                                    icon = new ComposableLambda(-1930700965, true, content);
                                }
                                MenuBuilder.addItem(builder, label, icon, new MenuClickHandler(textItem, menuState, (byte) 9), 6);
                            } else if (item instanceof ClassificationMenuItem) {
                                // Text-classification items are added only on API level 28 or
                                // higher and only when a context was captured. Otherwise they are
                                // silently left out of the menu.
                                if (Build.VERSION.SDK_INT >= 28) {
                                    ClassificationMenuItem classificationItem = (ClassificationMenuItem) item;
                                    if (context != null) {
                                        int actionIndex = classificationItem.actionIndex;
                                        TextClassification classification = classificationItem.classification;
                                        Drawable drawable = classificationItem.icon;
                                        // A negative actionIndex adds the classification itself as
                                        // the entry. A non-negative index picks that RemoteAction
                                        // from the classification's action list, so the index must
                                        // be within the list's bounds.
                                        if (actionIndex < 0) {
                                            ClassificationLabel label = new ClassificationLabel(classification);
                                            ComposableLambda icon;
                                            if (drawable != null) {
                                                IconContent content = new IconContent(drawable, (byte) 0);
                                                icon = new ComposableLambda(-1123224187, true, content);
                                            } else {
                                                icon = null;
                                            }
                                            MenuBuilder.addItem(builder, label, icon, new ClassificationClick(context, classification), 6);
                                        } else {
                                            RemoteAction action = (RemoteAction) classification.getActions().get(actionIndex);
                                            RemoteActionLabel label = new RemoteActionLabel(action);
                                            ComposableLambda icon;
                                            if (drawable != null) {
                                                IconContent content = new IconContent(drawable, (byte) 1);
                                                icon = new ComposableLambda(1106162332, true, content);
                                            } else {
                                                icon = null;
                                            }
                                            MenuBuilder.addItem(builder, label, icon, new RemoteActionClick(action), 6);
                                        }
                                    }
                                }
                            } else if (item instanceof SeparatorMenuItem) {
                                // Separators are appended directly to entries instead of going
                                // through addItem.
                                builder.entries.add(MenuEntries.separator);
                            }
                        }
                        return unit;
                    }
                case 19:
                    {
                        // Kind 19 adds the back-stack entry to the shared state list when the
                        // effect starts. The returned handle holds the navigator, the entry and
                        // the list for disposal.
                        SnapshotStateList list = (SnapshotStateList) third;
                        BackStackEntry entry = (BackStackEntry) first;
                        DialogNavigator navigator = (DialogNavigator) second;
                        DisposableScope scope = (DisposableScope) arg;
                        list.add(entry);
                        return new DisposeHandle(navigator, entry, list, (byte) 2);
                    }
                case 20:
                    {
                        // Kind 20 visits each drag-and-drop node at the start of a session. It
                        // offers the event to each node and records whether any node accepted it.
                        DragAndDropEvent event = (DragAndDropEvent) third;
                        DragAndDropNode rootNode = (DragAndDropNode) first;
                        BooleanRef anyAccepted = (BooleanRef) second;
                        DragAndDropNode node = (DragAndDropNode) arg;
                        TraversalAction action;
                        // Detached nodes are skipped along with their entire subtree, but the
                        // traversal continues elsewhere.
                        if (!node.isAttached) {
                            action = TraversalAction.SkipSubtreeAndContinueTraversal;
                        } else {
                            // A node entering a session must not still hold a target from an
                            // earlier session, and Errors.illegalState reports it if it does.
                            if (node.activeTarget != null) {
                                Errors.illegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                            }
                            ComposeFunction1 onStart = node.onStartTransfer;
                            if (onStart != null) {
                                // Both target and result stay null when the node has no start
                                // callback or the callback returns null. That null counts as
                                // declining the event.
                                target = (DragAndDropTarget) onStart.invoke(event);
                                result = target;
                            }
                            // activeTarget is overwritten even on decline, so a declining node
                            // ends up holding null.
                            node.activeTarget = target;
                            int accepted;
                            if (result != null) {
                                accepted = 1;
                            } else {
                                accepted = 0;
                            }
                            // Only accepting nodes are added to the owner's interested-target set.
                            if (accepted != 0) {
                                ((DragAndDropManagerImpl) NodeLookup.requireOwner(rootNode).getDragAndDropManager()).interestedTargets.add(node);
                            }
                            // The update acts as a logical OR. The flag stays false only while it
                            // was already false and this node declined, so once any node accepts
                            // it remains true.
                            anyAccepted.element = !anyAccepted.element && accepted == 0 ? false : flag;
                            action = TraversalAction.ContinueTraversal;
                        }
                        return action;
                    }
                case 21:
                    {
                        // Kind 21 places a draggable child at the anchored-drag offset.
                        LookaheadAware measureScope = (MeasureScopeImpl) third;
                        AnchoredDragNode node = (AnchoredDragNode) first;
                        PlaceableRef placeable = (PlaceableRef) second;
                        PlacementScopeRef placementScope = (PlacementScopeRef) arg;
                        boolean lookingAhead = measureScope.isLookingAhead();
                        AnchoredDragState state = node.state;
                        float offset;
                        // During lookahead the child is placed at the anchor position of the
                        // target value. Otherwise it is placed at the current animated offset.
                        if (lookingAhead) {
                            offset = state.getAnchors().positionOf(((ObservableState) node.state.targetValueState).getValue());
                        } else {
                            offset = ((FloatStateValue) state.offsetState).getFloatValue();
                        }
                        boolean lookingAheadNow = measureScope.isLookingAhead();
                        // A NaN offset, for example from a target value that has no anchor, throws
                        // an exception carrying the direction, the anchors and the value.
                        if (Float.isNaN(offset)) {
                            boolean reverse = node.reverseDirection;
                            DragAnchors anchors = node.state.getAnchors();
                            Object value = ((ObservableState) node.state.targetValueState).getValue();
                            throw new InvalidAnchorException(lookingAheadNow, reverse, anchors, value);
                        }
                        // horizontal offsets are mirrored in right-to-left layouts
                        float direction = NodeLookup.requireLayoutNode(node).layoutDirection != LayoutDirectionKind.Rtl || node.orientation != OrientationKind.Horizontal ? 1.0F : sign;
                        OrientationKind orientation = node.orientation;
                        // Only the axis matching the orientation moves. For example, a horizontal
                        // right-to-left offset of 30 gives x = -30 and y = 0, and a vertical
                        // offset of 30 gives x = 0 and y = 30.
                        float x = orientation == OrientationKind.Horizontal ? direction * offset : 0.0F;
                        float y = orientation != OrientationKind.Vertical ? 0.0F : offset;
                        // isPlacing is true only around the place call, and both coordinates are
                        // rounded to whole pixels first.
                        placementScope.isPlacing = true;
                        PlacementScopeRef.place(placementScope, placeable, MathUtils.roundToInt(x), MathUtils.roundToInt(y));
                        placementScope.isPlacing = false;
                        return unit;
                    }
                case 22:
                    {
                        // Kind 22 converts a packed drag velocity into a single component and
                        // delivers it to a listener or a settler.
                        VelocityTarget velocityTarget = (VelocityTarget) third;
                        DragNode dragNode = (DragNode) first;
                        OrientationKind orientation = (OrientationKind) second;
                        long velocity = ((VelocityValue) arg).packedValue;
                        long scaled;
                        // Reversed dragging negates both components before the relevant axis is
                        // extracted.
                        if (dragNode.reverseDirection) {
                            scaled = Velocities.times(velocity, -1.0F);
                        } else {
                            scaled = Velocities.times(velocity, 1.0F);
                        }
                        DragDefaultsValue defaults = DragDefaults.instance;
                        // packed velocity: x in the high 32 bits, y in the low 32 bits
                        float component = Float.intBitsToFloat((int) (orientation == OrientationKind.Vertical ? scaled & 0xffffffffL
                                : scaled >> 32));
                        // Variant 0 forwards the component to the listener's onVelocity. Every
                        // other variant calls settle with a null second argument.
                        switch (velocityTarget.variant) {
                            case 0:
                                {
                                    ((VelocityListener) velocityTarget.target).onVelocity.invoke(component);
                                    break;
                                }
                            default:
                                ((VelocitySettler) velocityTarget.target).settle(component, null);
                                break;
                        }
                        return unit;
                    }
                case 23:
                    {
                        // Kind 23 handles each candidate node of a focus search.
                        FocusTargetNode startNode = (FocusTargetNode) third;
                        FocusOwnerState ownerState = (FocusOwnerState) second;
                        ComposeFunction1 onFound = (ComposeFunction1) first;
                        FocusTargetNode candidate = (FocusTargetNode) arg;
                        // The starting node itself returns false without calling onFound.
                        if (!Equality.areEqual(candidate, startNode)) {
                            if (Equality.areEqual(candidate, ownerState.rootNode)) {
                                // Reaching the root reports a diagnostic and returns null instead
                                // of a Boolean. Any other candidate returns onFound's Boolean.
                                FocusDiagnostics.report("Focus search landed at the root.");
                                return result;
                            }
                            handled = (Boolean) onFound.invoke(candidate);
                        }
                        result = handled;
                        return result;
                    }
                case 24:
                    {
                        // Kind 24 handles a tap on a capture entry. In selection mode the tap
                        // toggles the entry's id. Otherwise it opens the entry by passing its id
                        // to onOpen.
                        GalleryViewModel model = (GalleryViewModel) third;
                        ComposeFunction1 onOpen = (ComposeFunction1) first;
                        StateValueReader selectionMode = (MutableStateHolder) second;
                        CaptureHistory history = (CaptureHistory) arg;
                        history.getClass();
                        boolean booleanValue = (Boolean) selectionMode.getValue();
                        String id = history.id;
                        if (booleanValue) {
                            model.toggleSelection(id);
                        } else {
                            onOpen.invoke(id);
                        }
                        return unit;
                    }
                case 25:
                    {
                        // Kind 25 does nothing unless the gate is enabled. When enabled, it first
                        // switches selection mode on if it is off, then toggles the entry's id, so
                        // the first such action both enters selection mode and selects the entry.
                        SelectionGate gate = (SelectionGate) third;
                        GalleryViewModel model = (GalleryViewModel) first;
                        StateValueReader selectionMode = (MutableStateHolder) second;
                        CaptureHistory history = (CaptureHistory) arg;
                        history.getClass();
                        if (gate.isEnabled()) {
                            if (!(Boolean) selectionMode.getValue()) {
                                model.setSelectionMode(true);
                            }
                            model.toggleSelection(history.id);
                        }
                        return unit;
                    }
                case 26:
                    {
                        // Kind 26 runs block against the layer scope with its draw context
                        // temporarily replaced by the target draw scope's density, direction,
                        // canvas, size and layer.
                        LayerDrawScope layerScope = (LayerDrawScope) third;
                        CanvasScopeRef canvasScope = layerScope.canvasScope;
                        DrawNodeRef node = (DrawNodeRef) second;
                        ComposeFunction1 block = (ComposeFunction1) first;
                        DrawScopeRef drawScope = (DrawScopeRef) arg;
                        // The previous current node is restored on every exit path, including
                        // failures while swapping the context, inside the block, or while
                        // restoring.
                        DrawNodeRef previousNode = layerScope.currentNode;
                        layerScope.currentNode = node;
                        DrawCanvas canvas;
                        DensityRef previousDensity;
                        LayoutDirectionKind previousDirection;
                        DrawCanvas previousCanvas;
                        long previousSize;
                        GraphicsLayerRef previousLayer;
                        Throwable e;
                        // borrow the target draw context, run the block, then restore the previous context
                        try {
                            DensityRef density = drawScope.getDrawContext().getDensity();
                            LayoutDirectionKind direction = drawScope.getDrawContext().getLayoutDirection();
                            canvas = drawScope.getDrawContext().getCanvas();
                            long size = drawScope.getDrawContext().getSize();
                            GraphicsLayerRef layer = (GraphicsLayerRef) drawScope.getDrawContext().graphicsLayer;
                            // All five previous context values are read before any setter runs, so
                            // the restore step puts back the original state rather than a partly
                            // overwritten one.
                            previousDensity = canvasScope.drawContext.getDensity();
                            previousDirection = canvasScope.drawContext.getLayoutDirection();
                            previousCanvas = canvasScope.drawContext.getCanvas();
                            previousSize = canvasScope.drawContext.getSize();
                            DrawContextState drawContext = canvasScope.drawContext;
                            previousLayer = (GraphicsLayerRef) drawContext.graphicsLayer;
                            drawContext.setDensity(density);
                            drawContext.setLayoutDirection(direction);
                            drawContext.setCanvas(canvas);
                            drawContext.setSize(size);
                            drawContext.graphicsLayer = layer;
                            // The canvas save is paired with a single restore on both the normal
                            // path and the failure path.
                            canvas.save();
                        } catch (Throwable e1) {
                            e = e1;
                            layerScope.currentNode = previousNode;
                            throw e;
                        }
                        // If block throws, the canvas and context are restored before rethrowing.
                        // The inner catch then catches that same rethrown error to reset
                        // currentNode before it propagates.
                        try {
                            block.invoke(layerScope);
                        } catch (Throwable e1) {
                            try {
                                canvas.restore();
                                DrawContextState drawContext = canvasScope.drawContext;
                                drawContext.setDensity(previousDensity);
                                drawContext.setLayoutDirection(previousDirection);
                                drawContext.setCanvas(previousCanvas);
                                drawContext.setSize(previousSize);
                                drawContext.graphicsLayer = previousLayer;
                                throw e1;
                            } catch (Throwable e2) {
                                e = e2;
                                layerScope.currentNode = previousNode;
                                throw e;
                            }
                        }
                        try {
                            canvas.restore();
                            DrawContextState drawContext = canvasScope.drawContext;
                            drawContext.setDensity(previousDensity);
                            drawContext.setLayoutDirection(previousDirection);
                            drawContext.setCanvas(previousCanvas);
                            drawContext.setSize(previousSize);
                            drawContext.graphicsLayer = previousLayer;
                        } catch (Throwable e1) {
                            e = e1;
                            layerScope.currentNode = previousNode;
                            throw e;
                        }
                        layerScope.currentNode = previousNode;
                        return unit;
                    }
                case 27:
                    {
                        // Kind 27 runs the service runner with the captured options and the host
                        // resolved from the context. It returns the Void argument, which can only
                        // be null.
                        ServiceRunner runner = (ServiceRunner) third;
                        ServiceOptions options = (ServiceOptions) first;
                        Context context = (Context) second;
                        Void nothing = (Void) arg;
                        runner.run(options, HostResolver.resolve(context));
                        return nothing;
                    }
                case 28:
                    {
                        // Kind 28 shares one ObjectRef between the observer and the returned
                        // handle, so state the observer stores in it is visible when the handle is
                        // disposed.
                        LifecycleSource owner = (LifecycleSource) third;
                        LifecycleStateSource stateSource = (LifecycleStateSource) second;
                        ComposeFunction1 callback = (ComposeFunction1) first;
                        DisposableScope scope = (DisposableScope) arg;
                        ObjectRef ref = new ObjectRef();
                        LifecycleObserverAdapter observer = new LifecycleObserverAdapter(stateSource, ref, callback);
                        owner.getLifecycle().addObserver(observer);
                        return new DisposeHandle(owner, observer, ref);
                    }
                default:
                    {
                        // The default branch collects the scope entries recorded for arg into a
                        // lazily created list, and only when arg is in the set.
                        Set set = (Set) third;
                        ObjectScopeMap scopeMap = (ObjectScopeMap) first;
                        ObjectRef collected = (ObjectRef) second;
                        if (set.contains(arg)) {
                            // A map value is either a single ScopeEntry or a ScatterSetRef of
                            // entries. Both kinds of value are appended to the same collected
                            // list.
                            Object entry = scopeMap.map.get(arg);
                            if (entry != null) {
                                if (entry instanceof ScatterSetRef) {
                                    ScatterSetRef scatterSet = (ScatterSetRef) entry;
                                    Object[] elements = scatterSet.elements;
                                    long[] metadata = scatterSet.metadata;
                                    // Metadata is scanned in 8-slot groups up to lastIndex. A
                                    // metadata array of length 1 gives -1, so nothing is scanned.
                                    int lastIndex = metadata.length - 2;
                                    if (lastIndex >= 0) {
                                        int groupIndex = 0;
                                        while (true) {
                                            long group = metadata[groupIndex];
                                            // skip metadata groups that hold no full slot
                                            if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                                                // Every group before the last scans 8 slots. When
                                                // groupIndex equals lastIndex, the difference is 0,
                                                // ~0 >>> 31 is 1, and only 7 slots are scanned.
                                                int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                                                for (int slot = 0; slot < slotCount; slot++) {
                                                    // a control byte below 0x80 marks a full slot
                                                    if ((0xffL & group) < 128L) {
                                                        // The element index is the group number times 8 plus
                                                        // the slot, matching one control byte per element.
                                                        ScopeEntry scopeEntry = (ScopeEntry) elements[(groupIndex << 3) + slot];
                                                        if (collected.element == null) {
                                                            collected.element = new ArrayList<>();
                                                        }
                                                        ((List) collected.element).add(scopeEntry);
                                                    }
                                                    group >>= 8;
                                                }
                                                // Only the last group scans fewer than 8 slots, so
                                                // this return ends the scan after it.
                                                if (slotCount != 8) {
                                                    return unit;
                                                }
                                            }
                                            if (groupIndex == lastIndex) {
                                                return unit;
                                            }
                                            groupIndex++;
                                        }
                                    }
                                } else {
                                    ScopeEntry scopeEntry = (ScopeEntry) entry;
                                    if (collected.element == null) {
                                        collected.element = new ArrayList<>();
                                    }
                                    ((List) collected.element).add(scopeEntry);
                                }
                            }
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kind 14 stores config in captured3, job in captured1 and the scroll context in captured2,
     * matching the casts in that branch.
     */
    public LambdaDispatcher(ScrollConfig config, ScrollAnimationState animationState, CancellableJob job, ScrollContext scrollContext) {
        kind = 14;
        captured3 = config;
        this.captured1 = job;
        captured2 = scrollContext;
    }

    /**
     * Kind 12 stores the primary function in captured2, the secondary function in captured3 and
     * the state in captured1.
     */
    public LambdaDispatcher(ComposeFunction0 primary, ComposeFunction0 secondary, MutableStateHolder state) {
        kind = 12;
        captured2 = primary;
        captured3 = secondary;
        this.captured1 = state;
    }

    /**
     * The function goes to captured1, value to captured3 and value1 to captured2, as branches such
     * as kinds 1 and 6 expect.
     */
    public LambdaDispatcher(ComposeFunction1 function, Object value, Object value1, byte kind) {
        this.kind = kind;
        captured1 = function;
        captured3 = value;
        captured2 = value1;
    }

    /**
     * Kind 17 stores previous in captured3, the scroll scope in captured1 and velocity in
     * captured2.
     */
    public LambdaDispatcher(FloatRef previous, ScrollScopeRef scrollScope, FloatRef velocity, AnimationSpecRef animationSpec) {
        kind = 17;
        captured3 = previous;
        this.captured1 = scrollScope;
        captured2 = velocity;
    }

    /**
     * Field placement is identical to the constructor at 732. Only the parameter order differs,
     * with the function last.
     */
    public LambdaDispatcher(Object value, Object value1, ComposeFunction1 function, byte kind) {
        this.kind = kind;
        captured3 = value;
        captured2 = value1;
        captured1 = function;
    }

    /**
     * The first value goes to captured3, the second to captured1 and the third to captured2. This
     * is the order kind 13 reverses when it delegates.
     */
    public LambdaDispatcher(Object value, Object value1, Object value2, byte kind) {
        this.kind = kind;
        captured3 = value;
        captured1 = value1;
        captured2 = value2;
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
