/*
 * Holds one sender's header state. buildHeader is synchronized, so concurrent callers each get a
 * distinct sequence number and the counts rise together. The volatile counts can be read without
 * the lock.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

/**
 * One RTP sender (RFC 3550): its SSRC, the next sequence number and the packet and octet counts
 * that RTCP sender reports carry.
 */
public final class RtpSession {
    /**
     * Masking with 0xffffffffL keeps the random int as an unsigned 32-bit value in the long.
     */
    public final long ssrc = ThreadLocalRandom.current().nextInt() & 0xffffffffL;
    public int sequence = ThreadLocalRandom.current().nextInt(0x10000);
    public volatile long packetCount;
    public volatile long octetCount;

    /**
     * The 12-byte header of the next packet: version 2, no padding, extension or CSRC, the marker
     * bit, payload type, sequence number, the low 32 bits of the timestamp and the SSRC. Counts
     * the packet and its payload octets.
     */
    public synchronized byte[] buildHeader(int payloadType, int payloadLength, long timestamp, boolean marker) {
        byte[] header = new byte[12];
        header[0] = (byte) 0x80;
        // For example, payload type 96 gives 0xE0 with the marker and 0x60 without it.
        header[1] = (byte) ((marker ? 0x80 : 0) | (payloadType & 0x7f));
        int seq = sequence;
        // Wraps from 65535 back to 0, so the sequence stays within 16 bits.
        sequence = (seq + 1) & 0xffff;
        header[2] = (byte) (seq >> 8);
        header[3] = (byte) seq;
        header[4] = (byte) (timestamp >> 24);
        header[5] = (byte) (timestamp >> 16);
        header[6] = (byte) (timestamp >> 8);
        header[7] = (byte) timestamp;
        header[8] = (byte) (ssrc >> 24);
        header[9] = (byte) (ssrc >> 16);
        header[10] = (byte) (ssrc >> 8);
        header[11] = (byte) ssrc;
        packetCount++;
        // Counts payload bytes only, not the 12 header bytes.
        octetCount += payloadLength;
        return header;
    }
}
