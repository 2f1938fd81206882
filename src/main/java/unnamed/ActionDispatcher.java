/*
 * Holds a receiver, a payload and a kind byte, and runs one of many small deferred actions when
 * a() is called. The actions include unregistering camera availability callbacks, passing a
 * payload to a Compose callback, updating state holders, launching coroutines, removing
 * accessibility listeners and cancelling work inside a database transaction. Each call casts
 * receiver and payload to the types that kind needs. Most branches return q67.a; the others return
 * a computed result such as a NamedService, a ProviderScope, bounds, a Boolean or the key-event
 * result.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AndroidComposeView;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.camera.CameraViewModel;
import com.zenrevan.lenscast.companion.console.DeviceConsoleViewModel;
import com.zenrevan.lenscast.companion.ui.AddDeviceViewModel;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.UUID;

public final class ActionDispatcher implements ValueSource {
    // Selects which action a() performs on receiver and payload.
    public final byte kind;
    /**
     * Target of the action; its expected type depends on kind, for example a Context for 28 or a
     * CameraManager for 21 and 23.
     */
    public final Object receiver;
    /**
     * Operand of the action, also cast per kind; for 7 it is a ValueSource whose result is stored,
     * and in the default branch it is a work UUID.
     */
    public final Object payload;

    /**
     * Stores the three values without checking them, so a receiver or payload of the wrong type
     * only fails, with ClassCastException, when a() runs.
     */
    public ActionDispatcher(Object receiver, Object payload, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final Object a() {
        // Any kind outside 0 to 28, including negative bytes, falls through to the default
        // work-cancellation branch.
        switch (this.kind) {
            case 28:
                Context context = (Context) this.receiver;
                CameraViewModel cameraViewModel = (CameraViewModel) this.payload;
                // requireNonNull throws NullPointerException if the app name string comes back
                // null; the view model is wrapped in a CameraViewModelCallback of kind 1.
                return new NamedService(context, Objects.requireNonNull(context.getString(R.string.app_name)), new CameraViewModelCallback(cameraViewModel, (byte) 1));
            case 27:
                ((ComposeFunction1) this.receiver).invoke(((PackedValue) this.payload).a);
                return q67.a;
            case 26:
                DeviceConsoleViewModel deviceConsoleViewModel = (DeviceConsoleViewModel) this.receiver;
                ((MutableStateHolder) this.payload).setValue(Boolean.FALSE);
                if (deviceConsoleViewModel != null) {
                    deviceConsoleViewModel.onDialogClosed();
                }
                return q67.a;
            case 25:
                ((ComposeFunction1) this.receiver).invoke(((InlineValue) this.payload).a);
                return q67.a;
            case 24:
                ActiveFlagOwner gate = (ActiveFlagOwner) this.receiver;
                ValueSource callback = (ValueSource) this.payload;
                // The callback runs only while the gate's d flag is set at call time; otherwise
                // this does nothing but still returns q67.a.
                if (gate.d) {
                    callback.a();
                }
                return q67.a;
            case 23:
                ((CameraManager) this.receiver).unregisterAvailabilityCallback((CameraAvailabilityCallback) this.payload);
                return q67.a;
            case 22:
                CameraSession cameraSession = (CameraSession) this.receiver;
                CameraAvailabilityCallback availabilityCallback = (CameraAvailabilityCallback) this.payload;
                // Unlike 21 and 23, which take the CameraManager directly, this reads the manager
                // from the session's H field.
                cameraSession.H.unregisterAvailabilityCallback(availabilityCallback);
                return q67.a;
            case 21:
                ((CameraManager) this.receiver).unregisterAvailabilityCallback((CameraAvailabilityListener) this.payload);
                return q67.a;
            case 20:
                CallbackNode callbackNode = (CallbackNode) this.receiver;
                CallbackEvent callbackEvent = (CallbackEvent) this.payload;
                callbackNode.v0.invoke(callbackEvent);
                return q67.a;
            case 19:
                StateProvider provider = (StateProvider) this.receiver;
                MutableStateHolder state = (MutableStateHolder) this.payload;
                // A new ProviderScope is built on each call, and the function is read from state
                // now, so a function stored after construction is the one that runs.
                ProviderScope scope = new ProviderScope(provider);
                ((ComposeFunction1) state.getValue()).invoke(scope);
                return scope;
            case 18:
                ValueSource boundsSource = (ValueSource) this.receiver;
                LayoutNodeRef coordinates = (LayoutNodeRef) this.payload;
                BoundsRect resolvedBounds = null;
                // Bounds supplied by boundsSource win; the layout fallback is used only when there
                // is no source or it yields null.
                if (boundsSource != null) {
                    BoundsRect providedBounds = (BoundsRect) boundsSource.a();
                    if (providedBounds != null) {
                        return providedBounds;
                    }
                }
                // Coordinates whose L0().s0 flag is false give null, so the result is null rather
                // than a rectangle.
                if (!coordinates.L0().s0) {
                    coordinates = null;
                }
                if (coordinates != null) {
                    // The rectangle starts at offset 0 and takes its size from coordinates.H.
                    resolvedBounds = RectFactory.f(0L, SizeConversions.L(coordinates.H));
                }
                return resolvedBounds;
            case 17:
                TextOverflowSpec androidScrollableContainer = (TextOverflowSpec) this.receiver;
                CoroutineScope async = (CoroutineScope) this.payload;
                // The sheet block is launched only if the c predicate accepts PartiallyExpanded,
                // but TRUE is returned either way.
                if (((Boolean) androidScrollableContainer.c.invoke(SheetPosition.PartiallyExpanded)).booleanValue()) {
                    CoroutineBuilders.E(async, null, null, new SheetLaunchBlock(androidScrollableContainer, null, (byte) 5), 3);
                }
                return Boolean.TRUE;
            case 16:
                CoroutineScope launchScope = (CoroutineScope) this.receiver;
                TorchStateHolder torchStateHolder = (TorchStateHolder) this.payload;
                // Always launches the torch block on the given scope and reports TRUE without
                // waiting for it.
                CoroutineBuilders.E(launchScope, null, null, new StateLaunchBlock(torchStateHolder, null, (byte) 0), 3);
                return Boolean.TRUE;
            case 15:
                AppTheme appTheme = (AppTheme) this.receiver;
                MutableStateHolder mutableState = (MutableStateHolder) this.payload;
                // The state is written only when b or c differs from the current theme, so an
                // equal theme leaves the state untouched.
                if (!RangeEquality.c(appTheme.b, ((AppTheme) mutableState.getValue()).b) || !Equality.m(appTheme.c, ((AppTheme) mutableState.getValue()).c)) {
                    mutableState.setValue(appTheme);
                }
                return q67.a;
            case 14:
                ConditionSource conditionSource = (ConditionSource) this.receiver;
                // The && short-circuits, so ConditionCheck.a() is evaluated only when the state
                // holds true; the receiver must also be a ConditionCheck or the cast fails.
                return Boolean.valueOf(((Boolean) ((MutableStateHolder) this.payload).getValue()).booleanValue() && ((ConditionCheck) conditionSource).a());
            case 13:
                RegistrationHandle handle = (RegistrationHandle) this.receiver;
                RegistryEntry tag = (RegistryEntry) this.payload;
                EntryRegistry registry = handle.a;
                // getClass() throws NullPointerException if the handle has no registry.
                registry.getClass();
                synchronized (registry.c) {
                    // f() runs only when this removal empties the set. With {A, B}, removing A
                    // leaves B and skips f; removing B then calls f; removing B again returns
                    // false, so f is not called a second time.
                    if (((LinkedHashSet) registry.e).remove(tag) && ((LinkedHashSet) registry.e).isEmpty()) {
                        registry.f();
                    }
                }
                return q67.a;
            case 12:
                return ((StringUtils2) this.receiver).f((String) this.payload);
            case 11:
                OutlineNode outlineNode = (OutlineNode) this.receiver;
                LayoutScope layoutScope = (LayoutScope) this.payload;
                // Recomputes B0 from w0, using the scope's size from i.n.N(), its layout direction
                // and the scope itself.
                outlineNode.B0 = outlineNode.w0.a(layoutScope.i.n.N(), layoutScope.getLayoutDirection(), layoutScope);
                return q67.a;
            case 10:
                ((ComposeFunction1) this.receiver).invoke(((BoxedValue) this.payload).a);
                return q67.a;
            case 9:
                ((ComposeFunction1) this.receiver).invoke((RuleDraft) this.payload);
                return q67.a;
            case 8:
                ((ValueCollector) this.receiver).g(this.payload);
                return q67.a;
            case 7:
                MutableRef ref = (MutableRef) this.receiver;
                // The payload source is evaluated now, so ref.i keeps the value as of this call,
                // not later values.
                ref.i = ((ValueSource) this.payload).a();
                return q67.a;
            case 6:
                // After a scroll, refreshes the accessibility bounds of the affected nodes.
                ScrollObservation pointerStateTracker = (ScrollObservation) this.receiver;
                AccessibilityBridge hit = (AccessibilityBridge) this.payload;
                // H holds the last horizontal value seen and L the last vertical one, despite the
                // local names.
                ScrollAxis horizontalRange = pointerStateTracker.M;
                ScrollAxis verticalRange = pointerStateTracker.Q;
                Float prevPointerPosX = pointerStateTracker.H;
                Float currentPointerPosX = pointerStateTracker.L;
                // Each offset is the axis's current value minus the stored one. For example, H =
                // 10 and a horizontal value of 25 give 15. An offset is 0 when its axis or its
                // stored value is missing.
                float pointerOffsetX = horizontalRange != null && prevPointerPosX != null ? ((Number) horizontalRange.a.a()).floatValue() - prevPointerPosX.floatValue() : 0.0f;
                float pointerOffsetY = verticalRange != null && currentPointerPosX != null ? ((Number) verticalRange.a.a()).floatValue() - currentPointerPosX.floatValue() : 0.0f;
                // When both offsets are zero nothing is refreshed, but the stored values below are
                // still updated.
                if (pointerOffsetX != 0.0f || pointerOffsetY != 0.0f) {
                    int nodeId = hit.A(pointerStateTracker.i);
                    AdjustedNode startEntry = (AdjustedNode) hit.s().b(hit.p0);
                    if (startEntry != null) {
                        // An IllegalStateException while computing bounds is swallowed, so a
                        // failed start update does not stop the end update or the invalidate.
                        try {
                            NodeInfoWrapper startInfo = hit.r0;
                            if (startInfo != null) {
                                Rect bounds = hit.k(startEntry);
                                startInfo.a.setBoundsInScreen(bounds);
                            }
                        } catch (IllegalStateException ignored) {}
                    }
                    AdjustedNode endEntry = (AdjustedNode) hit.s().b(hit.q0);
                    if (endEntry != null) {
                        try {
                            NodeInfoWrapper endInfo = hit.s0;
                            if (endInfo != null) {
                                Rect bounds = hit.k(endEntry);
                                endInfo.a.setBoundsInScreen(bounds);
                            }
                        } catch (IllegalStateException ignored) {}
                    }
                    // Invalidates L after both selection bounds are rewritten.
                    hit.L.invalidate();
                    AdjustedNode hovered = (AdjustedNode) hit.s().b(nodeId);
                    if (hovered != null) {
                        SemanticNode semanticsNode = hovered.a;
                        if (semanticsNode != null) {
                            ComposeApplier layoutNode = semanticsNode.c;
                            // Ranges are recorded under nodeId in u0 and v0, and w is called, only
                            // while the node is still attached to a layout node.
                            if (layoutNode != null) {
                                if (horizontalRange != null) {
                                    hit.u0.i(nodeId, horizontalRange);
                                }
                                if (verticalRange != null) {
                                    hit.v0.i(nodeId, verticalRange);
                                }
                                hit.w(layoutNode);
                            }
                        }
                    }
                }
                // Saving the current values on every call means the next call measures its offset
                // from here.
                if (horizontalRange != null) {
                    pointerStateTracker.H = (Float) horizontalRange.a.a();
                }
                if (verticalRange != null) {
                    pointerStateTracker.L = (Float) verticalRange.a.a();
                }
                return q67.a;
            case 5:
                return AndroidComposeView.f((AndroidComposeView) this.receiver, (KeyEvent) this.payload);
            case 4:
                ((AddDeviceViewModel) this.receiver).cancelPending();
                ((ValueSource) this.payload).a();
                return q67.a;
            case 3:
                ((ComposeFunction1) this.receiver).invoke((DeviceAddress) this.payload);
                return q67.a;
            case 2:
                ((ComposeFunction1) this.receiver).invoke((TokenInput) this.payload);
                return q67.a;
            case 1:
                ((CallbackDispatcher) this.receiver).invoke((CoroutineOwner) this.payload);
                return q67.a;
            case 0:
                AccessibilityStateWatcher listener = (AccessibilityStateWatcher) this.receiver;
                AccessibilityManager accessibilityManager = (AccessibilityManager) this.payload;
                // getClass() throws NullPointerException on a null listener before any removal
                // happens.
                listener.getClass();
                accessibilityManager.removeAccessibilityStateChangeListener(listener);
                // The touch-exploration listener L is removed only when it was set.
                TouchExplorationWatcher touchListener = listener.L;
                if (touchListener != null) {
                    accessibilityManager.removeTouchExplorationStateChangeListener(touchListener);
                }
                // The services listener M is removed through AccessibilityClient.k only on API 33
                // and above; below that M is left alone.
                if (Build.VERSION.SDK_INT >= 33) {
                    ServicesStateWatcher servicesListener = listener.M;
                    if (servicesListener != null) {
                        AccessibilityClient.k(accessibilityManager, EditorBoundsBuilder.g(servicesListener));
                    }
                }
                return q67.a;
            default:
                WorkCancellation cancellation = (WorkCancellation) this.receiver;
                UUID workId = (UUID) this.payload;
                WorkDatabaseHandle database = cancellation.c;
                database.getClass();
                // RunnableDispatcher kind 22 runs inside the database transaction, and
                // SchedulingHelper.b runs only after the transaction call returns.
                database.runInTransaction(new RunnableDispatcher(cancellation, workId, (byte) 22));
                SchedulingHelper.b(cancellation.b, cancellation.c, cancellation.e);
                return q67.a;
        }
    }
}
