/*
 * Launches MainActivity under Robolectric with the manifest's application class and checks that a
 * navigate_to extra reaches the activity's navigation events and is then removed from its intent.
 * The replay cache lets the test read an event emitted during setup without subscribing
 * beforehand.
 */
package com.zenrevan.lenscast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.AndroidKeyStoreProvider;

/** The app starts from its manifest: MainApplication, then MainActivity with a navigation extra. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsAndForwardsTheNavigationExtra() {
        // Registers a keystore provider before the activity is built, so any startup code that
        // asks for the Android keystore finds one.
        AndroidKeyStoreProvider.install();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("navigate_to", "gallery");
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        // navigationEvents keeps a replay cache, so the value emitted during setup can still be
        // read; index 0 is the first event.
        assertEquals("gallery", activity.navigationEvents.getReplayCache().get(0));
        // The extra is cleared after it is forwarded, so reading the intent again does not repeat
        // the navigation.
        assertNull(activity.getIntent().getStringExtra("navigate_to"));
    }
}
