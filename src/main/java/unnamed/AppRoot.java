/*
 * Builds the app's root UI inside a Compose restart group. It reads the local context and restores
 * or creates the navigation controller through a saver whose restore side holds that context. It
 * keys an effect on MainActivity and the controller, then composes the host over fd2 with the
 * application. When composer.O returns false, composer.R runs instead. In both cases the restart
 * scope, when present, gets a jp0 holding the same changed value.
 */
package unnamed;

import android.content.Context;

import com.zenrevan.lenscast.MainActivity;
import com.zenrevan.lenscast.MainApplication;

import java.util.Arrays;

/**
 * The app's root composable, moved unchanged out of CameraUtils: a navigation controller kept
 * across configuration changes, the effect that follows the routes MainActivity is asked for, and
 * the navigation host over the app's graph (fd2 kind 4) in a shared-transition layout.
 */
public final class AppRoot {
    private AppRoot() {
    }

    public static final void appRoot(int changed, yj0 composer) {
        composer.Y(577676561);
        if (composer.O(changed & 1, changed != 0)) {
            // The empty input array means the saved value is never reset by key changes.
            dz2[] noInputs = new dz2[0];
            l61 localContext = AndroidCompositionLocals_androidKt.b;
            Context context = (Context) composer.j(localContext);
            Object[] inputs = Arrays.copyOf(noInputs, 0);
            jp0 saveBlock = new jp0((byte) 8);
            // The restore block needs the context, so the saver is rebuilt with it on every
            // composition.
            lr2 restoreBlock = new lr2(context, (byte) 2);
            r73 saver = new r73(saveBlock, restoreBlock, (byte) 14);
            boolean contextChanged = composer.h(context);
            Object rememberedInit = composer.L();
            sj0 empty = tj0.a;
            if (contextChanged || rememberedInit == empty) {
                // The initializer eq2 is remembered and rebuilt only when the context changed or
                // its slot is still empty.
                rememberedInit = new eq2(context, (byte) 1);
                composer.g0(rememberedInit);
            }
            oy2 navController = (oy2) w53.s(inputs, saver, (in1) rememberedInit, composer, 0, 4);
            Context currentContext = (Context) composer.j(localContext);
            Context applicationContext = currentContext.getApplicationContext();
            // getClass() throws NullPointerException on a null application context, so that
            // failure happens here. The cast then requires the application to be MainApplication.
            applicationContext.getClass();
            MainApplication application = (MainApplication) applicationContext;
            MainActivity activity;
            // activity is null when the local context is not MainActivity. The effect is keyed on
            // that value together with navController.
            if (currentContext instanceof MainActivity) {
                activity = (MainActivity) currentContext;
            } else {
                activity = null;
            }
            boolean keysChanged = composer.h(activity) | composer.h(navController);
            Object rememberedEffect = composer.L();
            if (keysChanged || rememberedEffect == empty) {
                // The effect object is rebuilt only when activity or navController changed, or on
                // first composition when the slot is empty.
                rememberedEffect = new xs2(activity, navController, null, (byte) 1);
                composer.g0(rememberedEffect);
            }
            ik2.i(composer, (yn1) rememberedEffect, x65.a);
            ab4.a(null, z62.N(2078901139, new fd2(navController, application, (byte) 4), composer), composer, 48);
        } else {
            composer.R();
        }
        so3 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new jp0(changed);
        }
    }
}
