/*
 * Models AMF0 values as a sealed hierarchy and converts lists of them to and from the bytes of
 * RTMP command payloads. Each value is a one-byte type marker followed by its body, and objects
 * recurse into their properties. Numbers are 8-byte big-endian doubles, which is the default byte
 * order of both DataOutputStream and ByteBuffer.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer

/** An AMF0 value, as RTMP command messages (type 20) carry them. */
sealed class AmfValue

data class AmfString(val value: String) : AmfValue()

data class AmfNumber(val value: Double) : AmfValue()

data class AmfBoolean(val value: Boolean) : AmfValue()

object AmfNull : AmfValue()

/** An AMF0 object: its properties in order, each a Pair2 of name and AmfValue. */
data class AmfObject(val properties: List<Pair2>) : AmfValue() {
    fun field(name: String): AmfValue? = properties.firstOrNull { it.first == name }?.second as AmfValue?

    operator fun get(name: String): AmfValue? = field(name)
}

/** AMF0 encoding (numbers, booleans, strings, null, objects) and decoding of a command's values. */
object AmfEncoder {
    fun encode(values: List<AmfValue>): ByteArray {
        val bytes = ByteArrayOutputStream()
        val out = DataOutputStream(bytes)
        values.forEach { write(out, it) }
        return bytes.toByteArray()
    }

    private fun write(out: DataOutputStream, value: AmfValue) {
        when (value) {
            is AmfNumber -> { out.writeByte(0); out.writeDouble(value.value) }
            is AmfBoolean -> { out.writeByte(1); out.writeByte(if (value.value) 1 else 0) }
            is AmfString -> { out.writeByte(2); writeName(out, value.value) }
            is AmfObject -> {
                // Example: an object holding the single property a = 1.0 encodes to 16 bytes.
                // These are marker 3, a 2-byte length of 1, the byte "a", marker 0 with 8 bytes of
                // double, then the 3-byte end 00 00 09.
                out.writeByte(3)
                for (property in value.properties) {
                    writeName(out, property.first as String)
                    write(out, property.second as AmfValue)
                }
                // the empty name and the object-end marker
                out.writeShort(0); out.writeByte(9)
            }
            AmfNull -> out.writeByte(5)
        }
    }

    private fun writeName(out: DataOutputStream, text: String) {
        val utf8 = text.toByteArray(Charsets.UTF_8)
        // The length is an unsigned 16-bit count of UTF-8 bytes, not characters. encode always
        // uses this short form for strings and never marker 12.
        out.writeShort(utf8.size)
        out.write(utf8)
    }

    /** Decodes the values up to the end of the payload; undefined reads as null, arrays as objects. */
    fun decode(payload: ByteArray): List<AmfValue> {
        val buffer = ByteBuffer.wrap(payload)
        val values = ArrayList<AmfValue>()
        // read returns null for an unrecognised marker, which stops decoding and keeps the values
        // read so far. A truncated value throws BufferUnderflowException instead.
        while (buffer.hasRemaining()) values.add(read(buffer) ?: break)
        return values
    }

    private fun read(buffer: ByteBuffer): AmfValue? {
        return when (buffer.get().toInt()) {
            0 -> AmfNumber(buffer.double)
            1 -> AmfBoolean(buffer.get().toInt() != 0)
            2 -> AmfString(readName(buffer, buffer.short.toInt() and 0xffff))
            3 -> AmfObject(readProperties(buffer))
            5, 6 -> AmfNull
            // ECMA array: a count, then properties as in an object
            8 -> { buffer.int; AmfObject(readProperties(buffer)) }
            // Marker 10 becomes an object keyed by index ("0", "1" and so on), and an unknown
            // nested marker inside it reads as AmfNull.
            10 -> AmfObject(List(buffer.int) { Pair2(it.toString(), read(buffer) ?: AmfNull) })
            12 -> AmfString(readName(buffer, buffer.int))
            else -> null
        }
    }

    private fun readProperties(buffer: ByteBuffer): List<Pair2> {
        val properties = ArrayList<Pair2>()
        // Three bytes is the size of the end sequence: an empty name plus marker 9. With fewer
        // left, the loop stops without finding it, and an empty name followed by anything but 9 is
        // kept as an ordinary property.
        while (buffer.remaining() >= 3) {
            val name = readName(buffer, buffer.short.toInt() and 0xffff)
            if (name.isEmpty() && buffer.get(buffer.position()).toInt() == 9) {
                buffer.get()
                break
            }
            properties.add(Pair2(name, read(buffer) ?: AmfNull))
        }
        return properties
    }

    private fun readName(buffer: ByteBuffer, length: Int): String {
        val bytes = ByteArray(length)
        buffer.get(bytes)
        return String(bytes, Charsets.UTF_8)
    }
}
