/*
 * Builds the app's MQTT CONNECT and PUBLISH packets and splits received bytes back into packets.
 * Both encoders lay out their variable header and payload in scratch ByteArrayOutputStreams
 * through writeUtf8String and writeShort, join them, and hand the result to buildPacket.
 * buildPacket adds the type byte and the variable-length remaining length. decodeMqttPacket reads
 * that same framing back, giving the type, flags and body of the first complete packet and how
 * many bytes it took. The class keeps no state, so calls can come in any order.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;

/**
 * The app's own MQTT 3.1.1 packets (CONNECT, PUBLISH) and the fixed-header parser that
 * MqttConnection uses; moved here from CodecUtils, which holds unrelated helpers.
 */
public final class MqttPackets {
    private MqttPackets() {
    }

    /**
     * Writes the low 16 bits big-endian and drops any higher bits. Example: 300 gives 0x01 0x2C.
     */
    public static void writeShort(ByteArrayOutputStream out, int v) {
        // The mask keeps only bits 8 to 15, so negative or oversized values still give exactly two
        // bytes; -1 gives 0xFF 0xFF.
        out.write(v >> 8 & 0xff);
        out.write(v & 0xff);
    }

    /**
     * Protocol level 4 follows the name. The will flag is always set and writeUtf8String
     * dereferences willTopic, so willTopic must be non-null. The will QoS bits stay 0. The payload
     * order is client id, will topic and will message, then username and password only when given,
     * matching their flags.
     */
    public static byte[] encodeConnectPacket(String clientId, int keepAliveSeconds, String username, String password, String willTopic, byte[] willPayload) throws IOException {
        // Will flag, clean session and will retain are always set
        int flags = 4 | 2 | 0x20 | (username != null ? 128 : 0) | (password != null ? 64 : 0);
        // This stream holds the whole variable header: 0x00 0x04 "MQTT", the level, the flags byte
        // and the keep-alive, 10 bytes in all. A keep-alive of 60 ends it with 0x00 0x3C.
        ByteArrayOutputStream protocolName = new ByteArrayOutputStream();
        writeUtf8String(protocolName, "MQTT");
        protocolName.write(4);
        protocolName.write(flags);
        writeShort(protocolName, keepAliveSeconds);

        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        writeUtf8String(payload, clientId);
        writeUtf8String(payload, willTopic);
        // The will message always gets its two-byte length, so a null willPayload is sent as an
        // empty will message (0x00 0x00) rather than leaving the field out.
        writeShort(payload, willPayload != null ? willPayload.length : 0);
        if (willPayload != null) {
            payload.write(willPayload);
        }
        // Username goes before password, the order a reader expects. The 128 and 64 flag bits
        // above come from the same null checks, so each field is present exactly when its flag is
        // set.
        if (username != null) {
            writeUtf8String(payload, username);
        }
        if (password != null) {
            writeUtf8String(payload, password);
        }
        // 16 puts the CONNECT packet type in the high nibble, with flags 0.
        return buildPacket(16, ArraysKt.plus(protocolName.toByteArray(), payload.toByteArray()));
    }

    public static byte[] buildPacket(int header, byte[] body) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byteArrayOutputStream.write(header);
        // Remaining length counts the body only, not the header byte or the length bytes that
        // follow it.
        int remainingLength = body.length;

        // Remaining length is written as a variable-length integer of up to four bytes
        if (remainingLength <= 268435455) {
            // Each byte carries seven bits, least significant group first, with the high bit set
            // on every byte but the last. Example: 321 is written as 0xC1 0x02, and an empty body
            // gives a single 0x00. 268435455 is the largest value four such bytes can hold.
            do {
                int digit = remainingLength % 128;
                remainingLength /= 128;
                if (remainingLength > 0) {
                    byteArrayOutputStream.write(digit | 128);
                } else {
                    byteArrayOutputStream.write(digit);
                }
            } while (remainingLength > 0);
            byteArrayOutputStream.write(body);
            return byteArrayOutputStream.toByteArray();
        }
        throw new IllegalArgumentException("Packet too large: " + remainingLength);
    }

    /**
     * 50 is PUBLISH (type 3) with the QoS 1 flags, and 51 adds the retain bit. QoS 1 is why the
     * message id follows the topic.
     */
    public static byte[] buildPublishPacket(String topic, byte[] payload, boolean retain, int messageId) throws IOException {
        int flags = retain ? 51 : 50;
        ByteArrayOutputStream variableHeader = new ByteArrayOutputStream();
        writeUtf8String(variableHeader, topic);
        writeShort(variableHeader, messageId);
        // The payload gets no length prefix; a reader finds its end from the remaining length.
        // Topic "a", message id 1 and a 2-byte payload give a 7-byte body and a 9-byte packet
        // starting 0x32 0x07.
        return buildPacket(flags, ArraysKt.plus(variableHeader.toByteArray(), payload));
    }

    /**
     * Parses one MQTT fixed header from the start of bytes. Returns null when bytes is empty or
     * does not yet hold the whole packet (length field cut short or body too short), so the caller
     * can wait for more data. The Integer in the pair is the number of bytes consumed.
     */
    public static Pair2 decodeMqttPacket(byte[] bytes) throws MalformedPacketException {
        if (bytes.length != 0) {
            // Byte 0 is the type-and-flags byte, so the length field starts at index 1. multiplier
            // takes the values 1, 128, 16384 and 2097152 for its four bytes.
            int index = 1;
            int remaining = 0;
            int multiplier = 1;
            while (index < bytes.length) {
                // A fifth length byte means all four allowed length bytes had the continuation bit
                // set.
                if (index > 4) {
                    throw new MalformedPacketException("Malformed remaining length");
                }
                byte digit = bytes[index];
                // Example: length bytes 0xC1 0x02 give 65 * 1 + 2 * 128 = 321, leaving index at 3.
                remaining += (digit & 0x7f) * multiplier;
                index++;
                if ((digit & 0x80) != 0) {
                    multiplier *= 128;
                    continue;
                }
                // Example: bytes 0x30 0x02 x y gives remaining 2, index 2 and end 4, so the body
                // is x y and 4 bytes are consumed.
                int end = remaining + index;
                if (bytes.length < end) {
                    return null;
                }
                byte header = bytes[0];
                byte[] body = ArraysKt.copyOfRange(bytes, index, end);
                // The high nibble of the first byte is the packet type and the low nibble holds
                // its flags.
                PacketHeader packet = new PacketHeader(body, (header & 0xf0) >> 4, header & 0xf);
                // The count covers the header byte, the length bytes and the body, so any bytes
                // beyond it belong to the next packet.
                Integer length = end;
                return new Pair2(packet, length);
            }
        }
        return null;
    }

    /**
     * The prefix counts UTF-8 bytes, not chars, so "é" gets a prefix of 2. A null str throws
     * NullPointerException.
     */
    public static void writeUtf8String(ByteArrayOutputStream out, String str) throws IOException {
        byte[] utf8 = str.getBytes(Charsets.UTF_8);
        writeShort(out, utf8.length);
        out.write(utf8);
    }
}
