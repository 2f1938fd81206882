/*
 * Runs one of several single-argument actions chosen by a mode byte, casting the argument to the
 * type that mode expects, so a wrong type fails with ClassCastException. Modes that act only for
 * their effect return Unit.INSTANCE. The others return a value: the argument itself, a rule id, a
 * device style, an adjusted SessionDemand copy, a class's simple name, or a fixed boolean. Modes 2
 * to 5, 15, 17, 23, 25 and anything from 29 up throw IllegalArgumentException naming the mode.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;

/** ActionDispatcher2's modes that take screen, compose and session types, moved unchanged out of it until those build. */
final class ActionDispatcher22 {
    static Object invoke(byte mode, Object p0) {
        switch (mode) {
                case 0: {
                    ScreenViewModel it = (ScreenViewModel)p0;
                    ScreenViewModels.reset(it);
                    Unit obj = Unit.INSTANCE;
                    return obj;
                }
                case 1 : {
                    // Returns the argument itself, typed as ForwardedValue. Any other type throws
                    // at the cast.
                    return (ForwardedValue)p0;
                }
                case 6: {
                    AutomationRule rule = (AutomationRule)p0;
                    // An id already set is returned as is, so the generated form is used only for
                    // rules whose id is null.
                    String id = rule.id;
                    if (id != null) {
                        return id;
                    }
                    // A rule without an id gets "rule-" plus its hashCode. That id stays stable
                    // only while the rule's hashCode does.
                    int hash = rule.hashCode();
                    return ConfigUtils.withPrefix(hash, "rule-");
                }
                case 7 : {
                    ScreenViewModel viewModel = (ScreenViewModel)p0;
                    // Modes 7 and 18 both navigate with 0. Modes 16 and 28 differ only in the
                    // index passed to select, 0 or 1.
                    ScreenViewModels.navigate(viewModel, 0);
                    return Unit.INSTANCE;
                }
                case 8: {
                    NodeScope coroutineScope = (NodeScope)p0;
                    // Mode 8 clears the scope through ScopeKt, while mode 9 calls onRelease on it
                    // directly.
                    ScopeKt.clear(coroutineScope);
                    return Unit.INSTANCE;
                }
                case 10: {
                    AlignmentProvider state = (AlignmentProvider)p0;
                    // Modes 10, 12, 13 and 26 only cast and return Unit.INSTANCE. The cast still
                    // throws for an argument of another type.
                    return Unit.INSTANCE;
                }
                case 11: {
                    Resettable it = (Resettable)p0;
                    it.reset();
                    return Unit.INSTANCE;
                }
                case 12 :
                case 13: {
                    OverlayScope it = (OverlayScope)p0;
                    return Unit.INSTANCE;
                }
                case 14 : {
                    ProviderScope providerScope = (ProviderScope)p0;
                    LocalValueKey contextKey = AndroidLocals.localContext;
                    ProviderScopeImpl scopeImpl = (ProviderScopeImpl)providerScope;
                    // The Context is read from the provider scope's local context value. The check
                    // below needs it to be non-null.
                    Context context = (Context)LocalValues.current(scopeImpl, contextKey);
                    DeviceStyle style;
                    // Devices that report the leanback feature get the TV style. All other devices
                    // get the phone style.
                    if (context.getPackageManager().hasSystemFeature("android.software.leanback")) {
                        style = TvDeviceStyle.INSTANCE;
                    } else {
                        // The companion access has no effect on which style is returned.
                        DeviceStyles.Companion.getClass();
                        style = PhoneDeviceStyle.INSTANCE;
                    }
                    return style;
                }
                case 16: {
                    ScreenViewModel viewModel = (ScreenViewModel)p0;
                    ScreenViewModels.select(viewModel, 0);
                    return Unit.INSTANCE;
                }
                case 18: {
                    ScreenViewModel viewModel = (ScreenViewModel)p0;
                    ScreenViewModels.navigate(viewModel, 0);
                    return Unit.INSTANCE;
                }
                case 19: {
                    SessionDemand it = (SessionDemand)p0;
                    // Returns a copy with exclusiveSessionRefCount raised by one. The input itself
                    // is not changed.
                    return SessionDemand.copy(it, false, it.exclusiveSessionRefCount + 1, 0, false, null, 29);
                }
                case 9: {
                    NodeScope it = (NodeScope)p0;
                    it.onRelease();
                    return Unit.INSTANCE;
                }
                case 20: {
                    SessionDemand it = (SessionDemand)p0;
                    // The decrement stops at 0, so extra releases never make the count negative.
                    return SessionDemand.copy(it, false, Math.max(0, it.exclusiveSessionRefCount - 1), 0, false, null, 29);
                }
                case 21: {
                    WorkerTask worker = (WorkerTask)p0;
                    // Modes 21 and 22 both return the simple name of the runtime class of the
                    // task, not of the declared type.
                    return worker.getClass().getSimpleName();
                }
                case 22: {
                    WorkerTask worker = (WorkerTask)p0;
                    return worker.getClass().getSimpleName();
                }
                case 26: {
                    ScreenViewModel viewModel = (ScreenViewModel)p0;
                    return Unit.INSTANCE;
                }
                case 28 : {
                    ScreenViewModel viewModel = (ScreenViewModel)p0;
                    ScreenViewModels.select(viewModel, 1);
                    return Unit.INSTANCE;
                }
                case 24: {
                    StreamEngine engine = (StreamEngine)p0;
                    // Mode 24 always returns true, whatever the engine's state.
                    return true;
                }
                case 27: {
                    NodeState state = (NodeState)p0;
                    InteractionNode interactionNode = (InteractionNode)state;
                    // Re-enables the node and invalidates it, then always returns false.
                    interactionNode.disabled = false;
                    IndexChecks.invalidate(interactionNode);
                    return false;
                }
            default:
                throw new IllegalArgumentException("mode " + mode);
        }
    }
}
