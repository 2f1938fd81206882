/*
 * Lets Java code call Kotlin coroutine builders by passing the defaults and lambdas that Kotlin
 * would fill in itself. The launch family fills in absent or masked arguments, then hands off to
 * BuildersKt.launch. withContext, stateIn, throwOnFailure and readOnly pass their arguments on
 * unchanged. The class also holds two screen content objects and a pass-through for the media
 * image composable.
 */
package unnamed;

import androidx.compose.ui.layout.ContentScale;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * kotlinx.coroutines builders: launch (with the $default mask: bit 1 leaves the context empty,
 * bit 2 starts DEFAULT), withContext, stateIn, asStateFlow.
 */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    @SuppressWarnings("unchecked")
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<?, ?, ?> block, int mask) {
        // A null context is treated like a set bit, so mask 0 with a null context still launches
        // with the empty context; mask 3 ignores both given arguments.
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        // The generic cast only changes the static type; block is not checked at this point.
        return BuildersKt.launch(scope, context, start, (Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?>) block);
    }

    /**
     * Both of these names run the same launch, with the same mask handling.
     */
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<?, ?, ?> block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    public static Job launchJob(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<?, ?, ?> block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    @SuppressWarnings("unchecked")
    public static Object withContext(CoroutineContext context, Function2<?, ?, ?> block, Continuation<?> continuation) {
        // Called from Java, this returns either the block's result or the coroutine suspended
        // marker, which the caller must pass back up through its own frame.
        return BuildersKt.withContext(context, (Function2<? super CoroutineScope, ? super Continuation<? super Object>, ?>) block, (Continuation<? super Object>) continuation);
    }

    public static StateFlow<Object> stateIn(Flow<?> flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return FlowUtils.stateIn(flow, scope, started, initialValue);
    }

    /** Result.throwOnFailure: rethrows the exception a failed resume carries. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static StateFlow<Object> readOnly(MutableStateFlow<?> flow) {
        return FlowUtils.asStateFlow(flow);
    }

    /** The capture screen's icon to clear the recording's start time (CaptureSettingsContent's icon button). */
    public static final Object iconContent = unnamed.ui.CaptureUi.clearStartIcon;

    /** The capture screen's stop button label (CaptureSettingsContent, while a recording runs): ComposeScreenLambda's kind 9. */
    public static final Object recordingButtonContent = ButtonRowScope.label(9);

    /** A companion device's media picture (CapturePreviewViewModel's renderers): MediaImage.show. */
    public static void mediaImage(String url, TokenRepository repository, boolean video, String fileName, ModifierTarget modifier,
            boolean thumbnail, ContentScale contentScale, Object reloadKey, Composer composer, int changed, int defaults) {
        // Every argument goes through unchanged and in the same order.
        MediaImage.show(url, repository, video, fileName, modifier, thumbnail, contentScale, reloadKey, composer, changed, defaults);
    }
}
