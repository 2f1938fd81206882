/*
 * writeFrame sends one message as chunks of at most maxChunkSize bytes. The first chunk gets a
 * header whose form is chosen from the per-csid HeaderState in streamStates (last timestamp,
 * delta, length, typeId, extended flag), and later chunks get one-byte continuation headers.
 * writeMedium and writeInt write the big-endian 3- and 4-byte header fields. Deltas are computed
 * against the timestamp stored for the csid, so frames on one csid should be written in timestamp
 * order, and the returned count covers headers and payload bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

// Writes messages as chunked frames per chunk stream id, picking the most compact header form
// and adding extended timestamps when needed.
public final class FrameWriter2 {
    public final OutputStream out;
    public final HashMap<Integer, HeaderState> streamStates;
    /**
     * Read again for every chunk, so a change applies from the next chunk onward; it starts at
     * 128.
     */
    public short maxChunkSize;

    public FrameWriter2(OutputStream out) {
        this.out = out;
        this.maxChunkSize = 128;
        this.streamStates = new HashMap<>();
    }

    /**
     * Writes the low 24 bits most significant first, e.g. 0x012345 as 01 23 45; higher bits are
     * dropped.
     */
    public static void writeMedium(OutputStream out, int v) throws IOException {
        out.write((v >> 16) & 0xFF);
        out.write((v >> 8) & 0xFF);
        out.write(v & 0xFF);
    }

    public static void writeInt(OutputStream out, int v) throws IOException {
        out.write((v >> 24) & 0xFF);
        out.write((v >> 16) & 0xFF);
        out.write((v >> 8) & 0xFF);
        out.write(v & 0xFF);
    }

    public final int writeFrame(int csid, int timestamp, int typeId, int streamId, byte[] payload) {
        try {
            // The basic header is one byte with the format in the top two bits and csid in the low
            // six, so only 2..63 fit; other values are logged and nothing is written.
            if (!(2 <= csid && csid < 64)) {
                n51.d("csid " + csid + " outside the single-byte basic-header range");
                return 0;
            }
            HashMap<Integer, HeaderState> states = this.streamStates;
            Integer key = csid;
            Object state = states.get(key);
            // length -1 marks a csid with no previous frame, which forces the full header below.
            if (state == null) {
                HeaderState hs = new HeaderState();
                hs.delta = -1;
                hs.length = -1;
                hs.typeId = -1;
                states.put(key, hs);
                state = hs;
            }
            HeaderState s = (HeaderState) state;
            boolean fullType = s.length == -1;
            // A timestamp lower than the stored one gives a negative delta, which is clamped to 0;
            // e.g. 90 after 100 gives delta 0.
            int normalizedDelta = fullType ? 0 : timestamp - s.timestamp;
            if (normalizedDelta < 0) {
                normalizedDelta = 0;
            }
            // A value of 0xFFFFFF or more does not fit the 24-bit field, so the field carries
            // 0xFFFFFF and the real value follows as 4 extra bytes.
            boolean extTs = (fullType && timestamp >= 0x00FFFFFF) || (!fullType && normalizedDelta >= 0x00FFFFFF);
            // Continuation chunks repeat this value as the extended timestamp: the absolute time
            // for a full header, otherwise the delta.
            int headerTimestamp = fullType ? timestamp : normalizedDelta;
            int offset = 0;
            boolean firstChunk = true;
            int written = 0;
            // The firstChunk test makes an empty payload still produce one header with a
            // zero-length body.
            while (offset < payload.length || firstChunk) {
                // e.g. 300 bytes with chunk size 128 give chunks of 128, 128 and 44, with one full
                // header followed by two one-byte headers.
                int chunkLen = Math.min(payload.length - offset, this.maxChunkSize);
                if (firstChunk) {
                    int len = payload.length;
                    if (fullType) {
                        // fmt 00
                        out.write(csid);
                        writeMedium(out, timestamp >= 0x00FFFFFF ? 0x00FFFFFF : timestamp);
                        writeMedium(out, len);
                        out.write(typeId);
                        // The stream id is written least significant byte first, unlike the other
                        // big-endian fields.
                        out.write(streamId & 0xFF);
                        out.write((streamId >> 8) & 0xFF);
                        out.write((streamId >> 16) & 0xFF);
                        out.write((streamId >> 24) & 0xFF);
                        if (extTs) {
                            writeInt(out, timestamp);
                            written += 4;
                        }
                        // 12 = 1 basic byte + 3 timestamp + 3 length + 1 type + 4 stream id.
                        written += 12;
                        s.timestamp = timestamp;
                        // Resetting delta to -1 stops the next frame from using the repeat form
                        // until a delta has been recorded.
                        s.delta = -1;
                    } else if (s.length == len && s.typeId == typeId && s.delta == normalizedDelta && !extTs) {
                        // fmt 11 - repeat delta
                        out.write(0xC0 | csid);
                        written += 1;
                        // s.extended still holds the previous frame's flag here because it is only
                        // updated after the header is written.
                        if (s.extended) {
                            writeInt(out, normalizedDelta);
                            written += 4;
                        }
                        s.timestamp += normalizedDelta;
                    } else if (s.length == len && s.typeId == typeId) {
                        // fmt 10 - re-base delta
                        out.write(0x80 | csid);
                        int delta = normalizedDelta >= 0x00FFFFFF ? 0x00FFFFFF : normalizedDelta;
                        writeMedium(out, delta);
                        // 4 = 1 basic byte + 3 delta bytes.
                        written += 4;
                        if (extTs) {
                            writeInt(out, normalizedDelta);
                            written += 4;
                        }
                        s.timestamp += normalizedDelta;
                        s.delta = normalizedDelta;
                    } else {
                        // fmt 01
                        out.write(0x40 | csid);
                        int delta = normalizedDelta >= 0x00FFFFFF ? 0x00FFFFFF : normalizedDelta;
                        writeMedium(out, delta);
                        writeMedium(out, len);
                        out.write(typeId);
                        // 8 = 1 basic byte + 3 delta + 3 length + 1 type.
                        written += 8;
                        if (extTs) {
                            writeInt(out, normalizedDelta);
                            written += 4;
                        }
                        s.timestamp += normalizedDelta;
                        s.delta = normalizedDelta;
                    }
                    // Recorded after the header so the next frame on this csid compares against
                    // this one.
                    s.length = len;
                    s.typeId = typeId;
                    s.extended = extTs;
                } else {
                    // fmt 11 - continuation
                    out.write(0xC0 | csid);
                    // The continuation header is just the csid with both format bits set.
                    written += 1;
                    if (s.extended) {
                        writeInt(out, headerTimestamp);
                        written += 4;
                    }
                }
                out.write(payload, offset, chunkLen);
                written += chunkLen;
                offset += chunkLen;
                firstChunk = false;
            }
            // The stream is flushed once per frame, after all chunks have been written.
            out.flush();
            return written;
        } catch (Throwable e) {
            // An IOException from the stream reaches callers unchecked, which is why writeFrame
            // declares no throws clause.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
