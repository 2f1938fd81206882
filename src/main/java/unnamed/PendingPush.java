/*
 * Bundles an encoded payload with the push config it was built under and its topic and urgency
 * values.
 */
package unnamed;

/** One encoded push payload waiting in WebPushSender's single slot, with the config it was built under. */
public final class PendingPush {
    public final byte[] payload;
    public final PushConfig config;
    public final String topic;
    public final String urgency;

    public PendingPush(byte[] payload, PushConfig config, String topic, String urgency) {
        this.payload = payload;
        this.config = config;
        this.topic = topic;
        this.urgency = urgency;
    }
}
