/*
 * Registers notification channels with the system NotificationManager. createChannels calls create
 * once for the stream-resume channel, reading its name and description from string resources.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.zenrevan.lenscast.R;

/**
 * The app's notification channels. {@link #create} registers one channel (Android 8+; a channel
 * that already exists is kept as the user set it); {@link #createChannels} registers the app's
 * channels at startup so they can be set up before the first notification.
 */
public final class NotificationChannels {

    public NotificationChannels() {
    }

    /** Registers the app's channels: the stream-resume prompt (FsiResumeController). */
    public final void createChannels(Context context) {
        // fsi_resume_channel is the id a notification must name to be posted on this channel.
        create(context, "fsi_resume_channel", context.getString(R.string.fsi_resume_channel_name), 4,
                context.getString(R.string.fsi_resume_channel_description));
    }

    /** Registers channel id with its user-visible name, importance (NotificationManager.IMPORTANCE_*) and description. */
    public static void create(Context context, String id, String name, int importance, String description) {
        // Channels exist only from API 26, so older devices skip the call.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // With no NotificationManager available, nothing is registered and no error is raised.
        if (manager == null) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        // A null description leaves the channel with no description set.
        if (description != null) {
            channel.setDescription(description);
        }
        manager.createNotificationChannel(channel);
    }
}
