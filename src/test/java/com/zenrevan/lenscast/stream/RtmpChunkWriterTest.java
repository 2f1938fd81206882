/*
 * Feeds four frames on chunk stream 6 through one FrameWriter2 and checks the bytes and the
 * returned counts, which show the RTMP header format each frame gets as its timestamp, length and
 * type repeat or change.
 */
package com.zenrevan.lenscast.stream;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

import unnamed.FrameWriter2;

/** RTMP chunking: full header first, then 128-byte chunks with 1-byte continuation headers. */
public class RtmpChunkWriterTest {
    @Test
    public void splitsIntoChunksAndCompactsRepeatedHeaders() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FrameWriter2 writer = new FrameWriter2(out);

        // 314 = 12-byte fmt 0 header + 300 body bytes + 2 one-byte continuation headers, because
        // 300 bytes split into chunks of 128, 128 and 44; the return value is the count of bytes
        // written.
        assertEquals(314, writer.writeFrame(6, 1000, 9, 1, new byte[300]));
        byte[] bytes = out.toByteArray();
        assertEquals(314, bytes.length);
        assertEquals(6, bytes[0]);                   // fmt 0 on csid 6
        assertEquals(9, bytes[7]);                   // message type
        assertEquals((byte) 0xC6, bytes[12 + 128]);  // continuation header after 128 bytes

        // Same length and type 40 ms later: fmt 2 (delta only), then fmt 3 for the same delta.
        out.reset();
        assertEquals(4 + 300 + 2, writer.writeFrame(6, 1040, 9, 1, new byte[300]));
        assertEquals((byte) 0x86, out.toByteArray()[0]);
        out.reset();
        assertEquals(1 + 300 + 2, writer.writeFrame(6, 1080, 9, 1, new byte[300]));
        assertEquals((byte) 0xC6, out.toByteArray()[0]);
        // Another type: fmt 1 with delta, length and type (8 header bytes).
        assertEquals(8 + 10, writer.writeFrame(6, 1100, 8, 1, new byte[10]));
    }
}
