/*
 * Handles a websocket carrying talkback audio: frames whose opcode maps to case 1 carry audio
 * bytes for the manager's uplink, and a 16 kHz mono PCM AudioTrack is started when bytes arrive
 * while the uplink is not active. An empty byte frame, the text stop, a close or an I/O error
 * stops the uplink. onOpen starts a daemon keep-alive thread that onClose interrupts.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.CharacterCodingException;

public final class WsAudioListener extends WebSocketHandler {
    public final WsMediaRoutes holder;
    public Thread keepAliveThread;

    public WsAudioListener(WsMediaRoutes observerRegistry, HttpSession session) {
        super(session);
        holder = observerRegistry;
    }

    @Override
    public final void onClose(CloseInfo closeInfo) {
        closeInfo.getClass();
        Thread thread = keepAliveThread;
        // The thread exists only after onOpen, hence the null check; clearing the field keeps a
        // repeated close from interrupting it again.
        if (thread != null) {
            thread.interrupt();
        }
        keepAliveThread = null;
        holder.manager.stopUplink();
    }

    @Override
    public final void onException(IOException iOException) {
        CoreUtils.log("WS talkback error: ", iOException.getMessage(), "WsMediaRoutes");
        holder.manager.stopUplink();
    }

    @Override
    public final void onMessage(SocketFrame frame) {
        FrameOpCode opCode = frame.opCode;
        // A null opcode maps to -1 and is ignored, like any opcode without a case.
        int kind = opCode == null ? -1 : FrameOpCodeSwitchMap.$SwitchMap$unnamed$FrameOpCode[opCode.ordinal()];
        switch (kind) {
            case 1:
                byte[] bArr = frame.payload;
                if (bArr != null) {
                    // An empty payload acts as a stop signal, not as audio.
                    if (bArr.length == 0) {
                        holder.manager.stopUplink();
                        return;
                    }
                    // An active uplink just takes the bytes; otherwise a playback track is built
                    // and started first.
                    if (holder.manager.state instanceof UplinkActive) {
                        holder.manager.writeUplink(bArr);
                        return;
                    }
                    try {
                        // Usage 1 is USAGE_MEDIA and content type 1 is CONTENT_TYPE_SPEECH;
                        // encoding 2 is 16-bit PCM and mask 4 is mono output at 16000 Hz, with the
                        // minimum buffer size for those settings.
                        AudioTrack.Builder bufferSizeInBytes = new AudioTrack.Builder()
                                .setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(1).build())
                                .setAudioFormat(new AudioFormat.Builder()
                                        .setEncoding(2)
                                        .setSampleRate(16000)
                                        .setChannelMask(4)
                                        .build())
                                .setBufferSizeInBytes(AudioTrack.getMinBufferSize(16000, 4, 2));
                        // Transfer mode 1 is MODE_STREAM, so audio is written in pieces after play
                        // starts.
                        AudioTrack track = bufferSizeInBytes.setTransferMode(1).build();
                        track.play();
                        holder.manager.audioTrack = track;
                        // State becomes UplinkActive only after play succeeds, so a failed start
                        // leaves the state unchanged and the next audio frame tries again.
                        holder.manager.state = UplinkActive.INSTANCE;
                    } catch (Exception e) {
                        Log.w("AudioStreamingManager", "Uplink stream start failed", e);
                        try {
                            // Any track the manager holds is released and cleared, with release
                            // errors swallowed, so no partly started track stays referenced.
                            AudioTrack audioTrack = holder.manager.audioTrack;
                            if (audioTrack != null) {
                                audioTrack.release();
                            }
                        } catch (Throwable th) {
                            // Release failures are ignored
                        }
                        holder.manager.audioTrack = null;
                    }
                    holder.manager.writeUplink(bArr);
                    return;
                }
                return;
            case 2:
                String text = frame.textPayload;
                if (text == null) {
                    try {
                        // Keeps the checked exception declared for the catch below
                        if (false) {
                            throw (CharacterCodingException) null;
                        }
                        // The decoded text is cached in the frame so later reads skip decoding.
                        text = new String(frame.payload, SocketFrame.TEXT_CHARSET);
                        frame.textPayload = text;
                    } catch (CharacterCodingException e2) {
                        throw new RuntimeException("Undetected CharacterCodingException", e2);
                    }
                }
                // Only the exact text stop ends the uplink; any other text is ignored.
                if (text.equals("stop")) {
                    holder.manager.stopUplink();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onOpen() {
        Thread thread = new Thread(new KeepAliveTask(this, holder), "ws-keepalive");
        // As a daemon, the keep-alive thread does not keep the process from exiting.
        thread.setDaemon(true);
        thread.start();
        this.keepAliveThread = thread;
    }
}
