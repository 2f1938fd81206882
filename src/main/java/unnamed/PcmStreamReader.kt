/*
 * Reads raw PCM bytes of two bytes per sample from a stream and emits them through a collector as
 * 40 ms chunks. Bytes pile up in pending, each whole chunk is emitted by offset into that array,
 * and the leftover tail is kept for the next read. At end of stream the remaining whole frames go
 * out as one shorter final chunk. run sets every size field before reading.
 */
package unnamed

import java.io.InputStream
import kotlin.coroutines.coroutineContext

class PcmStreamReader(private val sampleRate: Int?, private val channels: Int?, private val stream: InputStream, private val track: MediaItemBuilder) {
        private var buffer = ByteArray(0)
        private var pending = ByteArray(0)
        /** Bytes per interleaved frame (channels × 2 bytes). */
        private var frameBytes = 1
        /** One 40ms chunk in frames (1920 at 48 kHz). */
        private var chunkFrames = 1
        /** One 40ms chunk in bytes (chunkFrames × frameBytes). */
        private var chunkSize = 1

        suspend fun run(collector: ValueCollector) {
            // A missing or non-positive rate falls back to 48000 Hz; channels likewise fall back
            // to mono.
            val rate: Int = if (sampleRate != null && sampleRate > 0) sampleRate else 48000

            val channelCount: Int = if (channels != null && channels > 0) channels else 1
            frameBytes = channelCount shl 1
            // Example: 44100 Hz stereo gives 1764 frames, frameBytes 4 and chunkSize 7056.
            chunkFrames = (rate * 40L / 1000L).toInt().coerceAtLeast(1)
            chunkSize = chunkFrames * frameBytes
            // The read buffer holds at least 8192 bytes even when a chunk is smaller.
            buffer = ByteArray(chunkSize.coerceAtLeast(8192))
            pending = ByteArray(0)

            while (CollectionUtils.isActive(coroutineContext)) {
                val read: Int = stream.read(buffer)
                if (read < 0) {
                    /* Emit the remaining whole frames as a final chunk */
                    val remaining: Int = pending.size - (pending.size % frameBytes)
                    if (remaining > 0) {
                        collector.emit(MediaItemBuilder.buildChunk(0, remaining, rate, channelCount, pending))
                    }
                    return
                }
                // A zero-byte read retries without touching pending.
                if (read == 0) continue
                pending = pending + buffer.copyOf(read)

                var offset = 0
                while (pending.size - offset >= chunkSize) {
                    collector.emit(MediaItemBuilder.buildChunk(offset, chunkSize, rate, channelCount, pending))
                    offset += chunkSize
                }
                if (offset > 0) {
                    // The unused tail moves to the front once, after all whole chunks went out.
                    pending = pending.copyOfRange(offset, pending.size)
                }
            }
        }
    }
