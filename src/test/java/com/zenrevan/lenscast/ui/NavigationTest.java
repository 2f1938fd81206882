/*
 * Checks the main activity's handling of the "navigate_to" extra through the back dispatcher's
 * callback state rather than through screen content. No callback is enabled at the start route.
 * Delivering a new intent with the extra should enable one, and a back press should pop back and
 * disable it. Idling the main looper after each step lets navigation settle before the check.
 */
package com.zenrevan.lenscast.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.zenrevan.lenscast.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import standin.AndroidKeyStoreProvider;

/**
 * From the app's start at the camera screen, a "navigate_to" intent moves the navigation host to
 * that route (its back handler turns on: the camera screen lies under it), and back returns.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void navigateToExtraOpensTheRouteAndBackReturns() {
        AndroidKeyStoreProvider.install();
        // Compose's main-thread dispatcher outlives a test (see ScreenProbe.releaseUiDispatcher).
        ScreenProbe.INSTANCE.releaseUiDispatcher();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        // At the start route there is nothing to pop, so no back callback may be enabled.
        assertFalse(activity.getOnBackPressedDispatcher().hasEnabledCallbacks());

        // newIntent delivers the intent to the activity that is already running, the path taken
        // when the app is already open.
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("navigate_to", "gallery"));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getOnBackPressedDispatcher().hasEnabledCallbacks());

        // The enabled callback handles this back press, so it pops the route instead of finishing
        // the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.getOnBackPressedDispatcher().hasEnabledCallbacks());
        controller.pause().stop().destroy();
    }
}
