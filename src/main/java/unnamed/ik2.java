/*
 * Forwards colour building and Compose effect calls to the runtime, opening each yj0 to its
 * composer field and passing 0 as the changed bits. v wraps the composition's coroutine scope in
 * CompositionScope, whose remember callbacks cancel that scope. Those callbacks fire only if the
 * caller stores the object with remember, since v itself does not. b0 returns the activity-result
 * launcher wrapped in nj2.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.runtime.RememberObserver;

import androidx.compose.runtime.EffectsKt;
import unnamed.ui.CameraUi;

/** Colour values and effects as the camera, gallery and detection screens call them. */
public final class ik2 {
    private ik2() {
    }

    /** Color(argb int). */
    public static long c(int argb) {
        // CameraUi.color turns the packed argb value into a Compose colour, returned as a long.
        return CameraUi.color(argb);
    }

    /** Color(argb long). */
    public static long d(long argb) {
        return CameraUi.color(argb);
    }

    /** LaunchedEffect(key) { block }. */
    @SuppressWarnings("unchecked")
    public static void i(yj0 composer, yn1 block, Object key) {
        // The runtime starts block on first composition, cancels and relaunches it whenever key
        // changes, and cancels it when the call leaves the composition.
        EffectsKt.LaunchedEffect(key, block, composer.composer, 0);
    }

    /** LaunchedEffect(key1, key2) { block }. */
    @SuppressWarnings("unchecked")
    public static void j(Object key1, Object key2, yn1 block, yj0 composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer.composer, 0);
    }

    /** DisposableEffect(key) { effect }. */
    @SuppressWarnings("unchecked")
    public static void f(Object key, kn1 effect, yj0 composer) {
        // The effect runs on first composition and again after each key change. The previous run's
        // onDispose is called before the next run and when the call leaves.
        EffectsKt.DisposableEffect(key, effect, composer.composer, 0);
    }

    /** DisposableEffect(key1, key2) { effect }. */
    @SuppressWarnings("unchecked")
    public static void g(Object key1, Object key2, kn1 effect, yj0 composer) {
        EffectsKt.DisposableEffect(key1, key2, effect, composer.composer, 0);
    }

    /** rememberCoroutineScope's value: a scope of the composition, cancelled when it leaves. */
    public static CoroutineScope v(yj0 composer) {
        // EmptyCoroutineContext adds nothing, so the scope's context comes from the composer.
        return new CompositionScope(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer.composer));
    }

    static final class CompositionScope implements CoroutineScope, RememberObserver {
        final CoroutineScope scope;

        CompositionScope(CoroutineScope scope) {
            this.scope = scope;
        }

        @Override
        public CoroutineContext getCoroutineContext() {
            return scope.getCoroutineContext();
        }

        @Override
        public void onRemembered() {
        }

        /**
         * Cancelling on both forget and abandon stops coroutines launched in the scope, whether
         * the composition later dropped the object or never committed it.
         */
        @Override
        public void onForgotten() {
            CoroutineScopeKt.cancel(scope, null);
        }

        @Override
        public void onAbandoned() {
            CoroutineScopeKt.cancel(scope, null);
        }
    }

    /** rememberLauncherForActivityResult(contract, onResult). */
    @SuppressWarnings("unchecked")
    public static nj2 b0(m3 contract, kn1 onResult, yj0 composer, int changed) {
        // The runtime remembers the launcher and registers it with the activity's result registry;
        // it comes back wrapped in nj2.
        return new nj2(androidx.activity.compose.ActivityResultRegistryKt.rememberLauncherForActivityResult(contract,
                onResult, composer.composer, 0));
    }
}
