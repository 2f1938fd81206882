package com.zenrevan.lenscast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import standin.AndroidKeyStoreProvider;

/**
 * The README's start command: Robolectric (the app's host here) creates MainApplication and
 * MainActivity from the manifest, and this launcher keeps the main looper running so the app's
 * servers stay up on 127.0.0.1 until the process is stopped (Ctrl-C). Its name doesn't end in
 * Test, so `mvn test` runs it only when asked (-Dtest=RunApp).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RunApp {

    @Test
    public void run() throws InterruptedException {
        ShadowLog.stream = System.out;
        AndroidKeyStoreProvider.install();
        Robolectric.buildActivity(MainActivity.class).setup();
        System.out.println("LensCast is running; stop with Ctrl-C");
        while (!Thread.currentThread().isInterrupted()) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }
}
