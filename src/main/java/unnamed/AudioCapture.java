/*
 * Runs a microphone reader thread between start and stop, with running as the shared on/off flag.
 * start is guarded, so repeated calls reuse the capture; the format comes from prepare in the
 * superclass and the microphone from createSource. The reader hands copies of every filled buffer
 * to onSample and encoderInput, read afresh on each pass, so either can be swapped while it runs.
 * When the reader ends on its own, it calls stop to release the microphone.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

/**
 * The live microphone capture of StreamingManager: start(config) opens the microphone in the
 * config's format and reads 16-bit PCM on its own thread, handing each buffer to onSample (web
 * audio, level meter) and to the encoded stream's AAC encoder (encoderInput); stop() ends it. It is also the RTSP output's audio source provider.
 */
public final class AudioCapture extends AudioSourceProvider {
    public final Context context;
    public final AtomicBoolean running = new AtomicBoolean(false);
    public volatile Function1 onSample;
    /** The encoded stream's AAC encoder, fed every buffer too while it runs; null for none. */
    public volatile AudioEncoderConfig encoderInput;
    private volatile AudioSource source;
    private volatile Thread reader;

    public AudioCapture(Context context) {
        this.context = context;
    }

    /** True when the capture runs (already or now). */
    public final synchronized boolean start(AudioParams config) {
        if (this.running.get()) {
            return true;
        }
        prepare(config);
        if (!this.ready.get()) {
            Log.w("AudioStreamingManager", "Microphone format not supported: " + config);
            return false;
        }
        AudioSource opened = createSource();
        if (opened == null) {
            return false;
        }
        this.source = opened;
        // running is set before the thread starts, so the loop's first check passes.
        this.running.set(true);
        Thread thread = new Thread(() -> readLoop(opened), "AudioStreamingManager");
        this.reader = thread;
        thread.start();
        Log.d("AudioStreamingManager", "Live audio capture started: " + opened.format.sampleRate + " Hz, " + opened.format.channels + " ch");
        return true;
    }

    public final synchronized void stop() {
        // getAndSet makes stop idempotent: only the call that flips running from true does the
        // teardown.
        if (!this.running.getAndSet(false)) {
            return;
        }
        Thread thread = this.reader;
        // Clearing reader first tells the reader thread's finally block not to call stop a second
        // time.
        this.reader = null;
        if (thread != null) {
            thread.interrupt();
        }
        AudioSource opened = this.source;
        this.source = null;
        if (opened != null) {
            opened.close();
        }
        Log.d("AudioStreamingManager", "Live audio capture stopped");
    }

    private void readLoop(AudioSource opened) {
        // -16 is THREAD_PRIORITY_AUDIO, so the reader keeps pace with the recorder.
        android.os.Process.setThreadPriority(-16);
        byte[] buffer = new byte[opened.bufferSize];
        try {
            while (!Thread.currentThread().isInterrupted() && this.running.get()) {
                // Read mode 0 is AudioRecord.READ_BLOCKING, so the call waits for data; a zero
                // count simply loops again.
                int read = opened.record.read(buffer, 0, buffer.length, 0);
                if (read > 0) {
                    Function1 listener = this.onSample;
                    if (listener != null) {
                        // Copied, because the buffer is reused on the next read.
                        listener.invoke(Arrays.copyOf(buffer, read));
                    }
                    AudioEncoderConfig encoder = this.encoderInput;
                    if (encoder != null) {
                        encoder.encode(Arrays.copyOf(buffer, read));
                    }
                } else if (read < 0) {
                    // A negative count is an AudioRecord error code; the finally block then stops
                    // the capture.
                    Log.w("AudioStreamingManager", "AudioRecord read error: " + read);
                    return;
                }
            }
        } catch (Exception e) {
            // A failure after stop() is the expected end of teardown.
            if (this.running.get()) {
                Log.e("AudioStreamingManager", "Audio reader failed", e);
            }
        } finally {
            synchronized (this) {
                // Only the thread still registered as reader calls stop; Java monitors are
                // reentrant, so stop's own lock is taken again without blocking.
                if (this.reader == Thread.currentThread()) {
                    stop();
                }
            }
        }
    }
}
