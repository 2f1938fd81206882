package unnamed;

import android.content.Context;
import android.util.Log;

import com.zenrevan.lenscast.automation.schedule.AutomationActionSpec;
import com.zenrevan.lenscast.automation.schedule.AutomationRule;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

/**
 * A single function object whose behavior depends on mode. Each mode casts p0 to its own type, so
 * an argument of the wrong type throws ClassCastException.
 */
public final class ActionDispatcher2 implements ComposeFunction1 {
    public final byte mode;

    public ActionDispatcher2(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p0) {
        try {
            // Case order does not matter here. Modes 12 and 13 share a body. Any mode not listed
            // falls to default, which expects a Long.
            switch (this.mode) {
                case 0: {
                    ScreenViewModel it = (ScreenViewModel)p0;
                    ScreenViewModels.reset(it);
                    Unit obj = Unit.INSTANCE;
                    return obj;
                }
                case 1 : {
                    return (ForwardedValue)p0;
                }
                case 2 : {
                    String url = (String)p0;
                    URLConnection connection = new URL(url).openConnection();
                    // Only http and https URLs give an HttpURLConnection. Other schemes fail this
                    // cast.
                    HttpURLConnection httpConnection = (HttpURLConnection)connection;
                    // Timeouts are in milliseconds: 30 s to connect and 60 s to read. The
                    // connection is returned before it connects.
                    httpConnection.setConnectTimeout(30000);
                    httpConnection.setReadTimeout(60000);
                    httpConnection.setRequestProperty("User-Agent", "LensCast");
                    httpConnection.setInstanceFollowRedirects(true);
                    return httpConnection;
                }
                case 3 : {
                    Map it = (Map)p0;
                    // Only the exact strings "true" and "false" map to a Boolean. A missing key,
                    // other letter case or any other text gives null.
                    String string = (String)it.get("enabled");
                    Boolean result = null;
                    if (Equality.areEqual(string, "true")) {
                        result = true;
                    } else if (Equality.areEqual(string, "false")) {
                        result = false;
                    }
                    return result;
                }
                case 4 : {
                    AutomationActionSpec it = (AutomationActionSpec)p0;
                    return it.type;
                }
                case 5 : {
                    // The argument must be an Exception. Any other Throwable fails the cast.
                    Throwable t = (Exception) p0;
                    CoreUtils.log("Automation capture failed: ", t.getMessage(), "AutomationActionExecutor");
                    return Unit.INSTANCE;
                }
                case 6: {
                    AutomationRule rule = (AutomationRule)p0;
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
                    ScreenViewModels.navigate(viewModel, 0);
                    return Unit.INSTANCE;
                }
                case 8: {
                    NodeScope coroutineScope = (NodeScope)p0;
                    ScopeKt.clear(coroutineScope);
                    return Unit.INSTANCE;
                }
                case 10: {
                    AlignmentProvider state = (AlignmentProvider)p0;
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
                    Context context = (Context)LocalValues.current(scopeImpl, contextKey);
                    DeviceStyle style;
                    // Devices that report the leanback feature get the TV style. All other devices
                    // get the phone style.
                    if (context.getPackageManager().hasSystemFeature("android.software.leanback")) {
                        style = TvDeviceStyle.INSTANCE;
                    } else {
                        DeviceStyles.Companion.getClass();
                        style = PhoneDeviceStyle.INSTANCE;
                    }
                    return style;
                }
                case 15: {
                    long nanos = ((Long)p0).longValue();
                    return nanos;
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
                case 17: {
                    Boolean value = (Boolean)p0;
                    return Unit.INSTANCE;
                }
                case 20: {
                    SessionDemand it = (SessionDemand)p0;
                    // The decrement stops at 0, so extra releases never make the count negative.
                    return SessionDemand.copy(it, false, Math.max(0, it.exclusiveSessionRefCount - 1), 0, false, null, 29);
                }
                case 21: {
                    WorkerTask worker = (WorkerTask)p0;
                    return worker.getClass().getSimpleName();
                }
                case 22: {
                    WorkerTask worker = (WorkerTask)p0;
                    return worker.getClass().getSimpleName();
                }
                case 23: {
                    CaptureException throwable = (CaptureException)p0;
                    // getClass() throws on a null argument before anything is logged.
                    throwable.getClass();
                    Log.e("CameraViewModel", "Capture failed", throwable);
                    return Unit.INSTANCE;
                }
                case 24: {
                    StreamEngine engine = (StreamEngine)p0;
                    return true;
                }
                case 25: {
                    CaptureException throwable = (CaptureException)p0;
                    throwable.getClass();
                    Log.e("CaptureWebHandler", "Web capture failed", throwable);
                    return Unit.INSTANCE;
                }
                case 26: {
                    ScreenViewModel viewModel = (ScreenViewModel)p0;
                    return Unit.INSTANCE;
                }
                case 27: {
                    NodeState state = (NodeState)p0;
                    InteractionNode interactionNode = (InteractionNode)state;
                    // Re-enables the node and invalidates it, then always returns false.
                    interactionNode.disabled = false;
                    IndexChecks.invalidate(interactionNode);
                    return false;
                }
                case 28 : {
                    ScreenViewModel viewModel = (ScreenViewModel)p0;
                    ScreenViewModels.select(viewModel, 1);
                    return Unit.INSTANCE;
                }
                default: {
                    Long value = (Long)p0;
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping it, including checked exceptions
            // such as IOException from openConnection. sneakyThrow never returns, so this throw
            // only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from opening a connection) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
