/*
 * A ThreadFactory whose kind byte fixes the name, daemon flag and priority of every thread it
 * creates. A single factory instance always produces identically configured threads. A new Thread
 * inherits priority and daemon status from the creating thread, so only the settings made
 * explicitly here are guaranteed.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * Values 0 through 10 each have their own case. Any other value falls through to the default,
     * which names the thread WebhookNotifier and makes it a daemon.
     */
    public final byte kind;

    public NamedThreadFactory(byte b) {
        this.kind = b;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 10:
                Thread thread = new Thread(runnable, "WebPushSender");
                thread.setDaemon(true);
                return thread;
            case 0:
                Thread thread2 = new Thread(runnable, "FrameConvert");
                thread2.setDaemon(true);
                // Cases 0 and 1 are the only ones that raise priority, to 6, one above
                // Thread.NORM_PRIORITY. setPriority caps the value at the thread group's maximum.
                thread2.setPriority(6);
                return thread2;
            case 1:
                Thread thread3 = new Thread(runnable, "FrameAnalysis");
                thread3.setDaemon(true);
                thread3.setPriority(6);
                return thread3;
            case 2:
                Thread thread4 = new Thread(runnable, "CaptureHistoryIO");
                thread4.setDaemon(true);
                return thread4;
            case 3:
                Thread thread5 = new Thread(runnable, "MlDetection");
                thread5.setDaemon(true);
                return thread5;
            case 4:
                Thread thread6 = new Thread(runnable, "MqttAlertPublisher");
                thread6.setDaemon(true);
                return thread6;
            case 5:
                Thread thread7 = new Thread(runnable, "MqttTelemetry");
                thread7.setDaemon(true);
                return thread7;
            case 6:
                Thread thread8 = new Thread(runnable, "MqttPinger");
                thread8.setDaemon(true);
                return thread8;
            case 7:
                Thread thread9 = new Thread(runnable, "SoundClassification");
                thread9.setDaemon(true);
                return thread9;
            case 8:
                Thread thread10 = new Thread(runnable, "TalkbackCloseWatchdog");
                thread10.setDaemon(true);
                return thread10;
            // This is the only case without setDaemon. The thread inherits the creating thread's
            // daemon status, so when created from a non-daemon thread it can keep the JVM alive.
            case 9:
                return new Thread(runnable, "ExoPlayer:AudioTrackReleaseThread");
            default:
                Thread thread11 = new Thread(runnable, "WebhookNotifier");
                thread11.setDaemon(true);
                return thread11;
        }
    }
}
