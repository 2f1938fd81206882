/*
 * Runs one long-lived server-sent-event stream per call, chosen by the kind byte fixed at
 * construction. apply blocks the calling thread until the stream is over. Kind 26 hands a fresh
 * channel to a SuspendTaskContinuation2 and runs it to completion. Kind 27 polls the status
 * through a StatusTask on the IO dispatcher and writes each result to the connection. Checked
 * exceptions are rethrown unwrapped through a generic cast.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * The web server's two server-sent event streams, for one client each: ObjectHandler's kinds 26
 * (the detection-event stream: a channel for the new events, then SuspendTaskContinuation2's body 9
 * until it ends) and 27 (the status stream: the status as an "event: status" about once a second,
 * for at most 30 minutes). target is the StatusServer,
 * apply's argument the client's SseConnection; apply returns when the stream ends.
 */
public final class ObjectHandler2 {
    public final byte kind;
    public final Object target;

    public ObjectHandler2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Object apply(Object obj) {
        try {
            switch (this.kind) {
                case 26: {
                    StatusServer server = (StatusServer) this.target;
                    SseConnection stream = (SseConnection) obj;
                    // A capacity of Integer.MAX_VALUE is the unlimited channel in
                    // kotlinx.coroutines, so senders never suspend and the SUSPEND policy never
                    // takes effect.
                    Channel channel = ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null);
                    // runBlocking with an empty context runs the continuation on this thread, so
                    // apply returns only after that body finishes.
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SuspendTaskContinuation2(server, stream, channel, null, (byte) 9));
                    return UnitValue.INSTANCE;
                }
                case 27: {
                    StatusServer server = (StatusServer) this.target;
                    SseConnection stream = (SseConnection) obj;
                    // Push a status event about once a second for at most 30 minutes.
                    while (stream.isOpen() && System.currentTimeMillis() - stream.connectedAt < 1800000L) {
                        String status = null;
                        // A failed status query is swallowed. That round sends nothing and the
                        // loop goes on.
                        try {
                            StatusTask task = new StatusTask(server, null, (byte) 1);
                            // The cast expects the task to produce a String or null; any other
                            // type throws ClassCastException, which the catch below also swallows.
                            status = (String) BuildersKt.runBlocking(Dispatchers.getIO(), task);
                        } catch (Exception e) {}
                        if (status != null) {
                            // Uses the server-sent events text format; the blank line ends the
                            // event.
                            stream.send(1000L, "event: status\ndata: " + status + "\n\n");
                        }
                        // Waits out the rest of the second in 100 ms slices, so a closed stream
                        // ends the loop within about 100 ms, not a full second.
                        long until = System.currentTimeMillis() + 1000L;
                        while (stream.isOpen() && System.currentTimeMillis() < until) {
                            // Nothing in this loop catches an interrupt, so an interrupt ends the
                            // whole stream and not just this wait.
                            Thread.sleep(100L);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                default:
                    throw new IllegalArgumentException("No stream for kind " + this.kind);
            }
        } catch (Throwable thrown) {
            // Sleep interruption and I/O errors leave through here as they are.
            throw rethrowUnchecked(thrown);
        }
    }

    /** Rethrows checked exceptions without declaring them. */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged and
        // the declared return is never reached.
        throw (T) thrown;
    }
}
