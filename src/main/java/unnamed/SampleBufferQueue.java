/*
 * Queues sample bytes in a linked list of nodes. Each node covers a byte range backed by a
 * 65536-byte segment from a shared, synchronized allocator pool. preallocate gives the write node
 * a segment and links a fresh node after it. The copy helpers walk the list from any node to read
 * a byte range across node boundaries. readSampleData uses them to parse the optional encryption
 * and supplemental-data prefixes. discardTo returns fully read segments to the pool.
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class SampleBufferQueue {
    public final BufferAllocator allocator;
    /**
     * Oldest node still holding data; discardTo advances it and frees everything before it.
     */
    public BufferNode readChunk;
    /**
     * Must never point before readChunk; discardTo pulls it forward when freeing overtakes it.
     */
    public BufferNode lastReadChunk;
    /**
     * Node that preallocate fills with a segment when it has none.
     */
    public BufferNode writeChunk;
    public long readPosition;
    /**
     * Reusable scratch reader for header fields; readSampleData resets it to the size each field
     * needs.
     */
    public final ByteArrayReader headerScratch;

    public SampleBufferQueue(BufferAllocator allocator) {
        this.allocator = allocator;
        ByteArrayReader reader = new ByteArrayReader(32);
        this.headerScratch = reader;
        // A single empty node starting at position 0 serves as read, last-read and write node, so
        // the list is never empty.
        BufferNode node = new BufferNode(0L);
        this.readChunk = node;
        this.lastReadChunk = node;
        this.writeChunk = node;
    }

    public final void discardTo(long position) {
        // A position of -1 means there is nothing to discard.
        if (position == -1) {
            return;
        }
        while (true) {
            BufferNode head = this.readChunk;
            // Stops at the first node whose range extends past position, because that node still
            // holds unread bytes. For example, with nodes ending at 65536 and 131072,
            // discardTo(70000) frees only the first.
            if (position < head.endPosition) {
                if (this.lastReadChunk.startPosition < head.startPosition) {
                    this.lastReadChunk = head;
                    return;
                }
                return;
            } else {
                BufferAllocator allocator = this.allocator;
                BufferSegment segment = (BufferSegment) head.segment;
                // Hand the segment back to the allocator's pool.
                synchronized (allocator) {
                    BufferSegment[] pool = (BufferSegment[]) allocator.pool;
                    int pooledCount = allocator.pooledCount;
                    allocator.pooledCount = pooledCount + 1;
                    pool[pooledCount] = segment;
                    // Returning a segment lowers the live count, and notifyAll wakes any thread
                    // waiting on the allocator.
                    allocator.allocatedCount--;
                    allocator.notifyAll();
                }
                BufferNode oldHead = this.readChunk;
                // Clearing segment and next on the freed node keeps it from holding the recycled
                // array or the rest of the list.
                oldHead.segment = null;
                BufferNode next = (BufferNode) oldHead.next;
                oldHead.next = null;
                this.readChunk = next;
            }
        }
    }

    public final int preallocate(int requested) {
        BufferSegment segment;
        BufferNode writeNode = this.writeChunk;
        // A segment is attached only when the write node has none, so repeated calls before
        // writing reuse the same segment.
        if (writeNode.segment == null) {
            BufferAllocator allocator = this.allocator;
            synchronized (allocator) {
                allocator.allocatedCount++;
                int pooledCount = allocator.pooledCount;
                // Reuses the most recently pooled segment and nulls its pool slot, so the pool no
                // longer keeps a reference to a segment in use.
                if (pooledCount > 0) {
                    BufferSegment[] pool = (BufferSegment[]) allocator.pool;
                    int last = pooledCount - 1;
                    allocator.pooledCount = last;
                    segment = pool[last];
                    ((BufferSegment[]) allocator.pool)[allocator.pooledCount] = null;
                } else {
                    BufferSegment newSegment = new BufferSegment(0, new byte[65536]);
                    BufferSegment[] currentPool = (BufferSegment[]) allocator.pool;
                    int allocatedCount = allocator.allocatedCount;
                    // The pool array doubles once more segments are live than it can hold, so
                    // discardTo always has a slot to return each one to.
                    if (allocatedCount > currentPool.length) {
                        allocator.pool = (BufferSegment[]) Arrays.copyOf(currentPool, currentPool.length * 2);
                    }
                    segment = newSegment;
                }
            }
            // The next node starts where the write node ends, which keeps node ranges contiguous.
            BufferNode newNode = new BufferNode(this.writeChunk.endPosition);
            writeNode.segment = segment;
            writeNode.next = newNode;
        }
        // The result is capped by the bytes between readPosition and the write node's end, so a
        // request larger than that room is cut down.
        return Math.min(requested, (int) (this.writeChunk.endPosition - this.readPosition));
    }

    /**
     * Copies remaining bytes starting at absolute position pos. It returns the node where copying
     * stopped, so callers can chain reads without walking from the head again.
     */
    public static BufferNode copyToArray(BufferNode node, long pos, byte[] out, int remaining) {
        BufferNode current = node;
        long position = pos;
        // Skips nodes that end at or before pos; the caller must pass a node at or before pos.
        while (position >= current.endPosition) {
            current = (BufferNode) current.next;
        }
        int left = remaining;
        while (left > 0) {
            int available = (int) (current.endPosition - position);
            int amount = Math.min(left, available);
            BufferSegment segment = (BufferSegment) current.segment;
            System.arraycopy(segment.data, (int) (position - current.startPosition) + segment.offset, out, remaining - left, amount);
            left -= amount;
            position += amount;
            // Moves on when this node is used up. For example, at pos 65530 in a node ending at
            // 65536, a 10-byte read copies 6 bytes here and 4 from the next node's start.
            if (available == amount) {
                current = (BufferNode) current.next;
            }
        }
        return current;
    }

    /**
     * Same walk as copyToArray, but it appends to the buffer at its current position, so the
     * buffer needs remaining space for the full count.
     */
    public static BufferNode copyToBuffer(BufferNode node, long pos, ByteBuffer buffer, int remaining) {
        BufferNode current = node;
        long position = pos;
        while (position >= current.endPosition) {
            current = (BufferNode) current.next;
        }
        int left = remaining;
        while (left > 0) {
            int available = (int) (current.endPosition - position);
            int amount = Math.min(left, available);
            BufferSegment segment = (BufferSegment) current.segment;
            buffer.put(segment.data, (int) (position - current.startPosition) + segment.offset, amount);
            left -= amount;
            position += amount;
            if (available == amount) {
                current = (BufferNode) current.next;
            }
        }
        return current;
    }

    public static BufferNode readSampleData(BufferNode node, DecoderInputBuffer output, SampleHeader header, ByteArrayReader reader) {
        BufferNode supplementalNode;
        // Encrypted sample: a signal byte, the IV and an optional subsample layout precede the data.
        if (output.hasFlag(1073741824)) {
            long offset = header.offset;
            reader.reset(1);
            // The top bit of the signal byte flags subsample layout data, and the low seven bits
            // give the IV length.
            BufferNode signalNode = copyToArray(node, offset, reader.data, 1);
            long ivOffset = offset + 1;
            byte signalByte = reader.data[0];
            boolean hasSubsampleEncryptionInfo = (signalByte & 0x80) != 0;
            int ivSize = signalByte & 0x7f;
            CryptoInfoHolder localCryptoInfo = output.cryptoInfo;
            if (localCryptoInfo.iv == null) {
                localCryptoInfo.iv = new byte[16];
            } else {
                // Zeroing first means an IV shorter than the 16-byte array is padded with zeros at
                // the end.
                Arrays.fill(localCryptoInfo.iv, (byte) 0);
            }
            if (ivSize > localCryptoInfo.iv.length) {
                throw new IllegalStateException("Invalid IV size: " + ivSize);
            }
            node = copyToArray(signalNode, ivOffset, localCryptoInfo.iv, ivSize);
            long dataOffset = ivOffset + ivSize;
            int subsampleCount = 1;
            if (hasSubsampleEncryptionInfo) {
                reader.reset(2);
                node = copyToArray(node, dataOffset, reader.data, 2);
                dataOffset += 2;
                // The subsample count is a 2-byte unsigned value, so it ranges from 0 to 65535.
                subsampleCount = reader.readUnsignedShort();
            }
            int[] clearDataSizes = localCryptoInfo.clearSizes;
            // Existing size arrays are reused when they are long enough, so they may be longer
            // than subsampleCount.
            if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
                clearDataSizes = new int[subsampleCount];
            }
            int[] encryptedDataSizes = localCryptoInfo.encryptedSizes;
            if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
                encryptedDataSizes = new int[subsampleCount];
            }
            if (hasSubsampleEncryptionInfo) {
                // Each subsample entry takes 6 bytes: a 2-byte clear size followed by a 4-byte
                // encrypted size.
                int subsampleDataSize = subsampleCount * 6;
                reader.reset(subsampleDataSize);
                node = copyToArray(node, dataOffset, reader.data, subsampleDataSize);
                dataOffset += subsampleDataSize;
                reader.setPosition(0);
                for (int i = 0; i < subsampleCount; i++) {
                    clearDataSizes[i] = reader.readUnsignedShort();
                    encryptedDataSizes[i] = reader.readInt();
                }
            } else {
                clearDataSizes[0] = 0;
                // Without a layout, the whole rest of the sample is one encrypted subsample. For
                // example, an 8-byte IV uses 9 prefix bytes, so a 1000-byte sample gets 991
                // encrypted bytes.
                encryptedDataSizes[0] = header.size - ((int) (dataOffset - header.offset));
            }
            CryptoData cryptoData = (CryptoData) header.cryptoParams;
            int sdkInt = Util.SDK_INT;
            byte[] key = cryptoData.key;
            byte[] iv = localCryptoInfo.iv;
            int mode = cryptoData.mode;
            int encryptedBlocks = cryptoData.encryptedBlocks;
            int clearBlocks = cryptoData.clearBlocks;
            localCryptoInfo.numSubSamples = subsampleCount;
            localCryptoInfo.clearSizes = clearDataSizes;
            localCryptoInfo.encryptedSizes = encryptedDataSizes;
            localCryptoInfo.key = key;
            localCryptoInfo.iv = iv;
            localCryptoInfo.mode = mode;
            localCryptoInfo.encryptedBlocks = encryptedBlocks;
            localCryptoInfo.clearBlocks = clearBlocks;
            // The same values go into both the holder and the platform CryptoInfo, so the two stay
            // in step.
            MediaCodec.CryptoInfo cryptoInfoV16 = localCryptoInfo.cryptoInfo;
            cryptoInfoV16.numSubSamples = subsampleCount;
            cryptoInfoV16.numBytesOfClearData = clearDataSizes;
            cryptoInfoV16.numBytesOfEncryptedData = encryptedDataSizes;
            cryptoInfoV16.key = key;
            cryptoInfoV16.iv = iv;
            cryptoInfoV16.mode = mode;
            // The encryption pattern is set only on API 24 and above.
            if (sdkInt >= 24) {
                Factory factoryV24 = localCryptoInfo.factory;
                ((MediaCodec.CryptoInfo.Pattern) factoryV24.pattern).set(encryptedBlocks, clearBlocks);
                ((MediaCodec.CryptoInfo) factoryV24.cryptoInfo).setPattern((MediaCodec.CryptoInfo.Pattern) factoryV24.pattern);
            }
            // Moves the header past the signal byte, IV and layout, so the following steps see
            // only the payload.
            long headerOffset = header.offset;
            int consumed = (int) (dataOffset - headerOffset);
            header.offset = headerOffset + consumed;
            header.size -= consumed;
        }
        // Sample with supplemental data: a 4-byte size, the sample data, then the supplemental bytes.
        if (output.hasFlag(268435456)) {
            reader.reset(4);
            BufferNode sizeNode = copyToArray(node, header.offset, reader.data, 4);
            int supplementalDataSize = reader.readInt();
            header.offset += 4;
            header.size -= 4;
            // The size must lie between 0 and the bytes left after the 4-byte field.
            if (supplementalDataSize < 0 || supplementalDataSize > header.size) {
                throw new IllegalStateException("Invalid sample data size: " + supplementalDataSize);
            }
            output.ensureSpaceForWrite(supplementalDataSize);
            // The first part goes into output.data, and everything after it is treated as
            // supplemental data.
            supplementalNode = copyToBuffer(sizeNode, header.offset, output.data, supplementalDataSize);
            header.offset += supplementalDataSize;
            int remainingSampleSize = header.size - supplementalDataSize;
            header.size = remainingSampleSize;
            ByteBuffer bufferV = output.supplementalData;
            // The supplemental buffer is replaced only when it is missing or too small; otherwise
            // it is cleared and reused.
            if (bufferV == null || bufferV.capacity() < remainingSampleSize) {
                output.supplementalData = ByteBuffer.allocate(remainingSampleSize);
            } else {
                ((Buffer) output.supplementalData).clear();
            }
            return copyToBuffer(supplementalNode, header.offset, output.supplementalData, header.size);
        }
        output.ensureSpaceForWrite(header.size);
        // Plain samples are copied whole into output.data after making room for header.size bytes.
        return copyToBuffer(node, header.offset, output.data, header.size);
    }
}
