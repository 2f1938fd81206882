/*
 * Both members are created with the pipeline and are final, so readers always see the same mailbox
 * and registry.
 */
package unnamed;

/**
 * What the web server's live view reads (StreamingServerController.pipeline): the MJPEG mailbox
 * (VideoFrameHandler 2) and the web H.264 subscribers (VideoFrameHandler 0).
 */
public final class ServerPipeline {
    public final FrameMailbox frameBuffer = new FrameMailbox();
    public final SubscriberRegistry observers = new SubscriberRegistry();
}
