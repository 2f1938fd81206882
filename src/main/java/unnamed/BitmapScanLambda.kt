/*
 * Walks the packed metadata words of the table as a resumable suspend lambda: invokeSuspend starts
 * at word 0, skips words with no occupied byte, and for each occupied slot sets the shared
 * cursor's index and passes the matching element to the consumer's emit. Before every emit it
 * copies all loop locals into its fields and sets resumed, so that when emit suspends, the next
 * invokeSuspend call reloads them and continues at the following slot. invoke runs each scan on a
 * fresh instance from create, so every call keeps its own loop state.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Walks the occupied slots of the table's packed metadata words and hands each element to the consumer.
class BitmapScanLambda(
    val source: BitmapTable,
    val start: ScanCursor,
    completion: Continuation<Any?>?
) : ContinuationImpl2(completion), (Any?, Any?) -> Any? {
    /**
     * These fields hold the loop state across a suspension; they are written just before each emit
     * and read back only on the resume path.
     */
    var table: BitmapTable? = null
    var words: LongArray? = null
    var lastIndex = 0
    var wordIndex = 0
    var wordEnd = 0
    var bitIndex = 0
    var word = 0L
    var resumed = false
    var consumer: Any? = null
    var cursor: ScanCursor? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val consumer = p1 as BitsConsumer
        return (create(p2 as Continuation<Any?>, consumer) as BitmapScanLambda).invokeSuspend(Unit)
    }

    /**
     * Only source, start and the consumer carry over; resumed stays false, so the first
     * invokeSuspend takes the start path.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        BitmapScanLambda(source, start, completion as Continuation<Any?>).also { it.consumer = value }

    override fun invokeSuspend(result: Any?): Any? {
        val resumed = this.resumed
        val consumer: BitsConsumer
        val table: BitmapTable
        val words: LongArray
        val lastIndex: Int
        val cursor: ScanCursor
        var wordIndex: Int
        if (resumed) {
            if (resumed) {
                // continue with the slot after the one that suspended
                var bitIndex = this.bitIndex
                val wordEnd = this.wordEnd
                var word = this.word
                wordIndex = this.wordIndex
                lastIndex = this.lastIndex
                words = this.words!!
                table = this.table!!
                cursor = this.cursor!!
                consumer = this.consumer as BitsConsumer
                CommonUtils.throwOnFailure(result)
                while (true) {
                    // The saved word still has the emitted slot in its low byte, so it is shifted
                    // first; e.g. after bitIndex 2 the next test is on bitIndex 3.
                    word = word shr 8
                    if (++bitIndex >= wordEnd) {
                        // Only a full word that is not the last one moves on into the main loop at
                        // the next word; after the seven-slot last word the scan ends.
                        if (wordEnd == 8 && wordIndex != lastIndex) {
                            wordIndex++
                            break
                        }
                        return Unit
                    }
                    if ((0xffL and word) < 128L) {
                        val slot = (wordIndex shl 3) + bitIndex
                        cursor.index = slot
                        val element = table.entries.elements[slot]
                        this.consumer = consumer
                        this.cursor = cursor
                        this.table = table
                        this.words = words
                        this.lastIndex = lastIndex
                        this.wordIndex = wordIndex
                        this.word = word
                        this.wordEnd = wordEnd
                        this.bitIndex = bitIndex
                        this.resumed = true
                        if (consumer.emit(this, element) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
            } else {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            CommonUtils.throwOnFailure(result)
            consumer = this.consumer as BitsConsumer
            table = source
            words = table.entries.metadata
            // The final word of the metadata array is never scanned, and an array of fewer than
            // two words emits nothing.
            lastIndex = words.size - 2
            if (lastIndex < 0) return Unit
            cursor = start
            wordIndex = 0
        }
        while (true) {
            var word = words[wordIndex]
            // skip words in which none of the eight slots is occupied
            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // the last word only has as many slots as are left
                val slotCount = 8 - ((wordIndex - lastIndex).inv() ushr 31)
                for (bitIndex in 0 until slotCount) {
                    // A byte below 128 marks an occupied slot; the low byte always belongs to
                    // bitIndex because the word shifts right by 8 after each test.
                    if ((0xffL and word) < 128L) {
                        val slot = (wordIndex shl 3) + bitIndex
                        cursor.index = slot
                        val element = table.entries.elements[slot]
                        this.consumer = consumer
                        this.cursor = cursor
                        this.table = table
                        this.words = words
                        this.lastIndex = lastIndex
                        this.wordIndex = wordIndex
                        this.word = word
                        this.wordEnd = slotCount
                        this.bitIndex = bitIndex
                        this.resumed = true
                        if (consumer.emit(this, element) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    word = word shr 8
                }
                // Only the last word has a count other than 8, so the scan ends once that word is
                // done.
                if (slotCount != 8) return Unit
            }
            if (wordIndex == lastIndex) return Unit
            wordIndex++
        }
    }
}
