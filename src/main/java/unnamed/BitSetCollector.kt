/*
 * Emits every entry of the snapshot's words, then one index for each set bit of lowBits, then of
 * highBits, each counted up from baseBit.
 */
package unnamed

class BitSetCollector(val source: BitSetSnapshot) : suspend (FlowIterator) -> Unit {
    override suspend fun invoke(collector: FlowIterator) {
        source.words?.forEach { word -> collector.emit(word) }
        val low = source.lowBits
        if (low != 0L) {
            for (bit in 0 until Long.SIZE_BITS) {
                if (low and (1L shl bit) != 0L) {
                    collector.emit(source.baseBit + bit)
                }
            }
        }
        val high = source.highBits
        if (high != 0L) {
            for (bit in 0 until Long.SIZE_BITS) {
                if (high and (1L shl bit) != 0L) {
                    // highBits holds the next 64 indexes, so with baseBit 128 its bit 0 emits 192.
                    collector.emit(source.baseBit + Long.SIZE_BITS + bit)
                }
            }
        }
    }
}
