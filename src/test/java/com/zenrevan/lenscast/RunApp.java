/*
 * Runs the whole app for manual use rather than as a check. It first fills in device pieces
 * Robolectric lacks: a keystore provider, a media content provider, video and audio encoders, a
 * paced microphone source and WorkManager. Only then does it build MainActivity, and it then pumps
 * the paused main looper until the thread is interrupted. The order matters: everything the app
 * reaches for during startup must be registered before buildActivity.
 */
package com.zenrevan.lenscast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import android.media.MediaFormat;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowLooper;

import standin.AndroidKeyStoreProvider;
import standin.FileMediaProvider;
import standin.StandInAacEncoder;
import standin.ShadowYuvImageJpeg;
import standin.StandInH264Encoder;

/**
 * The README's start command: Robolectric (the app's host here) creates MainApplication and
 * MainActivity from the manifest, and this launcher keeps the main looper running so the app's
 * servers stay up on 127.0.0.1 until the process is stopped (Ctrl-C). Its name doesn't end in
 * Test, so `mvn test` runs it only when asked (-Dtest=RunApp).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = ShadowYuvImageJpeg.class)
public class RunApp {

    @Test
    public void run() throws InterruptedException {
        // Sends Android log output to stdout so the running app's logs appear in the console.
        ShadowLog.stream = System.out;
        // Installed first, before any app code can ask for the keystore.
        AndroidKeyStoreProvider.install();
        // The phone's MediaStore, where the gallery's captures go: a stand-in keeping them in files.
        Robolectric.setupContentProvider(FileMediaProvider.class, MediaStore.AUTHORITY);
        // The device's video encoder and JPEG compressor, which Robolectric lacks: stand-ins.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(
                1920 * 1080 * 3 / 2, 65536, new StandInH264Encoder()::process));
        // The AVC encoder above takes one 1080p 4:2:0 frame per input buffer: 1920 × 1080 × 3 / 2
        // = 3,110,400 bytes; the AAC encoder uses 16384-byte buffers on both sides.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC,
                new ShadowMediaCodec.CodecConfig(16384, 16384, new StandInAacEncoder()::process));
        // The microphone: silence in real time (Robolectric's default AudioRecord returns at once).
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // Sleeps for as long as size bytes would take to record at 2 bytes per sample
                    // and 44100 samples per second: 8820 bytes sleep 100 ms. The floor of 1 ms
                    // keeps tiny reads paced.
                    Thread.sleep(Math.max(1L, size * 1000L / (2 * 44100)));
                } catch (InterruptedException e) {
                    // Puts the interrupt flag back on the reading thread instead of swallowing it;
                    // the read still reports success.
                    Thread.currentThread().interrupt();
                }
                // Reports every requested byte as read without writing into data.
                return size;
            }
        });
        // WorkManager, which a phone starts from the library's own manifest entry (not merged here).
        androidx.work.WorkManager.initialize(org.robolectric.RuntimeEnvironment.getApplication(),
                new androidx.work.Configuration.Builder().build());
        // setup drives the activity through create, start and resume, so the app starts as it
        // would on launch.
        Robolectric.buildActivity(MainActivity.class).setup();
        System.out.println("LensCast is running; stop with Ctrl-C");
        // The loop ends only when this thread is interrupted; otherwise the process runs until it
        // is killed.
        while (!Thread.currentThread().isInterrupted()) {
            // Under PAUSED mode, main-thread tasks run only when the looper is idled, so this runs
            // whatever is due within the next 10 ms.
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            // A real sleep keeps the loop from spinning; it throws if the thread is interrupted,
            // which also ends the run.
            Thread.sleep(10);
        }
    }
}
