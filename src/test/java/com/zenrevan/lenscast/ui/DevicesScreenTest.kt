/*
 * Checks that the devices screen starts with an empty roster and lists a device only after the top
 * bar's refresh re-reads the companion device store. The device is saved straight into the
 * application's store after the screen has shown "No devices yet", so the refresh is what makes it
 * appear. The expected card texts are computed with the same formatting the screen uses, and
 * clicking the card should open the device console.
 */
package com.zenrevan.lenscast.ui

import android.text.format.DateUtils
import com.zenrevan.lenscast.MainActivity
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.companion.model.CompanionDevice
import com.zenrevan.lenscast.ui.ScreenProbe.click
import com.zenrevan.lenscast.ui.ScreenProbe.find
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.AndroidKeyStoreProvider
import unnamed.CredentialType

/**
 * From the app's start, the "devices" route shows the companion roster through DevicesViewModel:
 * empty at first, and the top bar's refresh reads the roster again and lists the device saved since
 * in its card (address, last seen); a listed device opens its console ("camera?device=ID").
 */
@RunWith(RobolectricTestRunner::class)
class DevicesScreenTest {

    @Test
    fun devicesScreenShowsTheRosterRefreshReadsItAgainAndADeviceOpensItsConsole() {
        AndroidKeyStoreProvider.install()
        ScreenProbe.releaseUiDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Runs pending main-looper work from the activity's start before the route is opened.
        ShadowLooper.idleMainLooper()
        ScreenProbe.open(controller, "devices")
        assertNotNull(find(activity.window.decorView, "No devices yet"))

        // A last-seen time 3 hours and 1 minute ago. It is far enough in the past that minute
        // resolution gives a stable relative phrase.
        val seen = System.currentTimeMillis() - 3 * 3600_000L - 60_000L
        (activity.application as MainApplication).companionDeviceStore().saveDevice(
            CompanionDevice("cam1", "Porch camera", "127.0.0.1", 1, false, null, CredentialType.TOKEN, null, 0L, seen))
        // Without this refresh the screen keeps the empty roster it read when it opened.
        val refresh = find(activity.window.decorView, "Refresh")!!
        click(refresh)
        ShadowLooper.idleMainLooper()
        // The device's card: its address and when it was last seen.
        assertNotNull(find(activity.window.decorView, "127.0.0.1:1"))
        // The expected phrase comes from DateUtils with the same 60 000 ms minimum resolution, so
        // the test does not depend on the exact wording.
        assertNotNull(find(activity.window.decorView, "Last seen " + DateUtils.getRelativeTimeSpanString(seen, System.currentTimeMillis(), 60_000L)))
        click(find(activity.window.decorView, "Porch camera", clickable = true)!!)
        // "Quick capture" is a button on the device console, so its appearance shows the console
        // opened.
        assertNotNull(ScreenProbe.await(activity.window.decorView, "Quick capture"))
        controller.pause().stop().destroy()
        // Leaves no dispatch or frame pending for the next test (see ScreenProbe.releaseUiDispatcher).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }
}
