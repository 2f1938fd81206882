/*
 * Collects notification fields in public members and flag bits in a bare Notification; build then
 * turns them into a platform notification on channelId. Fields and setFlag calls can come in any
 * order before build. build ORs the collected flags onto the result, so these bits are kept
 * whatever the builder itself sets.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * A notification as FsiResumeController builds it (fields set directly, flags by bit), handed to the
 * platform's Notification.Builder on the channel given.
 */
public final class NotificationBuilder {
    /** Longer texts are cut to this many characters. */
    private static final int MAX_TEXT_LENGTH = 5120;

    public final Context context;
    public final String channelId;
    /** Carries the small icon and the flag bits (Notification.FLAG_*). */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public boolean autoCancel;
    public String category;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitLength(CharSequence text) {
        // Null and texts of up to 5120 chars pass through unchanged; a 6000-char text gives its
        // first 5120.
        if (text == null || text.length() <= MAX_TEXT_LENGTH) {
            return text;
        }
        return text.subSequence(0, MAX_TEXT_LENGTH);
    }

    /**
     * Sets or clears only the bits in mask. Example: flags 0x10 with mask 0x02 and true gives
     * 0x12, and with mask 0x10 and false gives 0.
     */
    public void setFlag(int mask, boolean value) {
        if (value) {
            this.notification.flags |= mask;
        } else {
            this.notification.flags &= ~mask;
        }
    }

    public Notification build() {
        // Auto-cancel is on when either the autoCancel field or the FLAG_AUTO_CANCEL bit asks for
        // it.
        Notification.Builder builder = new Notification.Builder(this.context, this.channelId)
                .setSmallIcon(this.notification.icon)
                .setContentTitle(this.contentTitle)
                .setContentText(this.contentText)
                .setCategory(this.category)
                .setContentIntent(this.contentIntent)
                .setAutoCancel(this.autoCancel || (this.notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        if (this.fullScreenIntent != null) {
            // The FLAG_HIGH_PRIORITY bit becomes the highPriority argument; no full-screen intent
            // is set while the field is null.
            builder.setFullScreenIntent(this.fullScreenIntent, (this.notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0);
        }
        Notification built = builder.build();
        built.flags |= this.notification.flags;
        return built;
    }
}
