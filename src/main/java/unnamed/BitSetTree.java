/*
 * One class whose type byte decides what delegate holds and what bits means. As a bit set (type 0)
 * each node keeps 64 bits in bits and chains a further node in delegate for higher indices, so an
 * index i of 64 or more is forwarded as i − 64, and shifts carry bit 63 across nodes. As an input
 * wrapper (type 6) it forwards reads to a BufferedExtractorInput and subtracts bits from the
 * reported positions and length, and extractor sink calls are forwarded to delegate. Other
 * constructors make it a header reader over a LineSource, a request-thread starter over a
 * synchronized list, or an orientation-aware offset accumulator.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BitSetTree implements ExtractorInputSource, ExtractorSink {

	/**
	 * Set by each constructor (0 for bit set nodes made by ensureChild, 1 header reader, 4 request
	 * list, 5, 6 input wrapper, 8 orientation); toString treats only 0 specially.
	 */
	public byte type;
	public Object delegate;
	/**
	 * Its meaning follows type: the 64 low bits of a bit set node, a count of started requests, a
	 * remaining header byte budget, an offset subtracted from input positions, or a packed pair of
	 * floats.
	 */
	public long bits;

	public BitSetTree(byte b) {
		this.type = b;
		// Type 4 gets the synchronized list used by processRequest; any other byte leaves delegate
		// null and bits zero, which is an empty bit set node.
		switch (b) {
		case 4:
			this.delegate = Collections.synchronizedList(new ArrayList());
			return;
		default:
			this.bits = 0;
		}
	}

	/**
	 * Adds delta to the stored packed offset and measures it: the full distance when there is no
	 * orientation, otherwise the absolute main-axis value. Once that is positive and reaches
	 * snapThreshold, it returns the part beyond the threshold; below it, it returns the constant
	 * at the end.
	 */
	public static long advanceWithSnap(BitSetTree source, long delta, float snapThreshold) {
		long accumulated = OffsetResult.plus(source.bits, delta);
		source.bits = accumulated;

		float distance;
		if ((Orientation) source.delegate == null) {
			distance = OffsetResult.distance(accumulated);
		} else {
			distance = Math.abs(source.extractFloat(accumulated));
		}

		if (distance > 0.0f && distance >= snapThreshold) {
			Orientation orientation = (Orientation) source.delegate;
			long current = source.bits;
			if (orientation == null) {
				long excess = OffsetResult.times(OffsetResult.div(current, OffsetResult.distance(current)), snapThreshold);
				return OffsetResult.minus(source.bits, excess);
			}

			// Moves the main-axis value toward zero by the threshold, keeping its sign: −30 with
			// threshold 20 gives −10, and 30 gives 10.
			float mainAxis = source.extractFloat(current) - Math.signum(source.extractFloat(source.bits)) * snapThreshold;
			long packed = source.bits;
			Orientation horizontal = Orientation.Horizontal;
			// Reads the cross axis from the low 32 bits when horizontal and from the high 32
			// otherwise, the opposite half from extractFloat.
			float crossAxis = Float.intBitsToFloat((int) ((Orientation) source.delegate == horizontal ? packed & 0xFFFFFFFFL : packed >> 32));

			if ((Orientation) source.delegate == horizontal) {
				// Repacks so that the main axis returns to the half it was read from and the cross
				// axis is kept unchanged.
				return (long) Float.floatToRawIntBits(mainAxis) << 32 | (long) Float.floatToRawIntBits(crossAxis) & 0xFFFFFFFFL;
			} else {
				return (long) Float.floatToRawIntBits(crossAxis) << 32 | (long) Float.floatToRawIntBits(mainAxis) & 0xFFFFFFFFL;
			}
		}

		return 9205357640488583168L;
	}

	@Override
	public final boolean readFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
		return ((BufferedExtractorInput) this.delegate).readFully(buffer, offset, length, allowEndOfInput);
	}

	@Override
	public final boolean peekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
		return ((BufferedExtractorInput) this.delegate).peekFully(buffer, offset, length, allowEndOfInput);
	}

	@Override
	public final long getPeekPosition() {
		// Positions and length are reported relative to the offset given to the constructor, which
		// was checked there not to exceed the input's position.
		return ((BufferedExtractorInput) this.delegate).getPeekPosition() - this.bits;
	}

	@Override
	public final void skipFully(int length) throws IOException {
		((BufferedExtractorInput) this.delegate).skipFully(length, false);
	}

	@Override
	public final void resetPeekPosition() {
		((BufferedExtractorInput) this.delegate).peekBufferPosition = 0;
	}

	@Override
	public final long getLength() {
		return ((BufferedExtractorInput) this.delegate).streamLength - this.bits;
	}

	@Override
	public final long getPosition() {
		return ((BufferedExtractorInput) this.delegate).position - this.bits;
	}

	@Override
	public final void advancePeekPosition(int length) throws IOException {
		((BufferedExtractorInput) this.delegate).advancePeekPosition(length, false);
	}

	@Override
	public final void peekFully(byte[] buffer, int offset, int length) throws IOException {
		((BufferedExtractorInput) this.delegate).peekFully(buffer, offset, length, false);
	}

	@Override
	public final void endTracks() {
		((ExtractorSink) this.delegate).endTracks();
	}

	public final void clearBit(int i) {
		if (i >= 64) {
			BitSetTree child = (BitSetTree) this.delegate;
			if (child != null) {
				child.clearBit(i - 64);
			}

		} else {
			this.bits &= ~(1L << i);
		}
	}

	/**
	 * Counts set bits with index below i across the chain: bits 0b1011 with i 2 gives
	 * bitCount(0b11 & 0b1011) = 2, and for i of 64 or more all of this node's bits are added to
	 * the child's count.
	 */
	public final int countBitsBelow(int i) {
		BitSetTree child = (BitSetTree) this.delegate;
		if (child == null) {
			long value = this.bits;
			return i >= 64 ? Long.bitCount(value) : Long.bitCount((1L << i) - 1 & value);
		} else {
			return i < 64 ? Long.bitCount((1L << i) - 1 & this.bits) : child.countBitsBelow(i - 64) + Long.bitCount(this.bits);
		}
	}

	public final void ensureChild() {
		if ((BitSetTree) this.delegate == null) {
			this.delegate = new BitSetTree((byte) 0);
		}
	}

	@Override
	public final TrackOutput track(int id, int type) {
		return ((ExtractorSink) this.delegate).track(id, type);
	}

	/**
	 * The counter is incremented before naming, so the first thread is #1, and the handler is in
	 * the list before its thread starts.
	 */
	public final void processRequest(ClientHandler handler) {
		this.bits += 1;
		Thread thread = new Thread(handler);
		thread.setDaemon(true);
		thread.setName("NanoHttpd Request Processor (#" + this.bits + ")");
		((List) this.delegate).add(handler);
		thread.start();
	}

	/**
	 * Reading an index of 64 or more creates empty child nodes as needed, so a read can lengthen
	 * the chain.
	 */
	public final boolean getBit(int i) {
		if (i >= 64) {
			this.ensureChild();
			return ((BitSetTree) this.delegate).getBit(i - 64);
		} else {
			return (this.bits & 1L << i) != 0L;
		}
	}

	@Override
	public final int read(byte[] buffer, int offset, int length) throws IOException {
		return ((BufferedExtractorInput) this.delegate).read(buffer, offset, length);
	}

	@Override
	public final void readFully(byte[] buffer, int offset, int length) throws IOException {
		((BufferedExtractorInput) this.delegate).readFully(buffer, offset, length, false);
	}

	/**
	 * Inserts value at index bit and moves every higher bit up one, the bit pushed out of 63 going
	 * into the child's index 0. Example: bits 0b101 with shiftInBit(1, true) keeps low part 0b1,
	 * moves 0b100 to 0b1000, giving 0b1001, then setting bit 1 gives 0b1011.
	 */
	public final void shiftInBit(int bit, boolean value) {
		if (bit >= 64) {
			this.ensureChild();
			((BitSetTree) this.delegate).shiftInBit(bit - 64, value);
			return;
		}

		// Read before the shift because the left shift discards bit 63.
		boolean highWasSet = (this.bits & 0x8000000000000000L) != 0L;
		long mask = (1L << bit) - 1;
		long shiftedHigh = (this.bits & ~mask) << 1;
		this.bits = (this.bits & mask) | shiftedHigh;

		if (value) {
			this.setBit(bit);
		} else {
			this.clearBit(bit);
		}

		// Propagates when there is a carry or a child already exists, since an existing child must
		// shift even when the carry is 0.
		if (highWasSet || this.delegate != null) {
			this.ensureChild();
			((BitSetTree) this.delegate).shiftInBit(0, highWasSet);
		}
	}

	@Override
	public final String toString() {
		switch (this.type) {
		case 0:
			if (this.delegate == null) {
				return Long.toBinaryString(this.bits);
			}

			// Child bits, which hold the higher indices, print first, separated by "xx";
			// Long.toBinaryString drops each node's leading zeros.
			return ((BitSetTree) this.delegate).toString() + "xx" + Long.toBinaryString(this.bits);
		default:
			return super.toString();
		}
	}

	@Override
	public final void seekMap(TimeSource seekMap) {
		((ExtractorSink) this.delegate).seekMap(new OffsetSeekMap(this, seekMap, seekMap));
	}

	public final float extractFloat(long bits) {
		int intVal;
		if ((Orientation) this.delegate == Orientation.Horizontal) {
			intVal = (int) (bits >> 32);
		} else {
			intVal = (int) (bits & 0xFFFFFFFFL);
		}

		return Float.intBitsToFloat(intVal);
	}

	public final Headers readHeaders() throws EOFException {
		SegmentTimeline builder = new SegmentTimeline((byte) 2);

		while (true) {
			// Each line is read within the remaining budget bits (262144 from the LineSource
			// constructor), and the budget shrinks by each line's length; an empty line ends the
			// block.
			String line = ((LineSource) this.delegate).readLine(this.bits);
			this.bits -= (long) line.length();
			if (line.length() == 0) {
				return CommonUtilsKt.buildHeaders(builder);
			}

			int colon = StringUtils.indexOf(line, ':', 1, 4);
			// When no colon is found, a line starting with ':' stores the text after it under an
			// empty name, and any other line is stored whole under an empty name.
			if (colon != -1) {
				String name = line.substring(0, colon);
				String value = line.substring(colon + 1);
				CommonUtilsKt.addHeader(builder, name, value);
			} else if (line.charAt(0) == ':') {
				CommonUtilsKt.addHeader(builder, "", line.substring(1));
			} else {
				CommonUtilsKt.addHeader(builder, "", line);
			}
		}
	}

	/**
	 * Removes bit i, returns whether it was set and moves every higher bit down one, refilling 63
	 * from the child's bit 0, which the child then shifts out. Example: bits 0b1011 with
	 * shiftOutBit(1) returns true, clears to 0b1001, moves 0b1000 down to 0b100, giving 0b101.
	 */
	public final boolean shiftOutBit(int i) {
		if (i >= 64) {
			this.ensureChild();
			return ((BitSetTree) this.delegate).shiftOutBit(i - 64);
		} else {
			long bitMask = 1L << i;
			long value = this.bits;
			boolean wasSet = (value & bitMask) != 0L;

			long cleared = value & ~bitMask;
			this.bits = cleared;
			long lowMask = bitMask - 1L;
			// Bit 0 of the rotated part is always zero (masked when i is above 0, just cleared
			// when i is 0), so rotating acts as an unsigned shift and leaves bit 63 clear for the
			// child's carry.
			long rotatedHigh = Long.rotateRight(cleared & ~lowMask, 1);
			this.bits = lowMask & cleared | rotatedHigh;
			BitSetTree child = (BitSetTree) this.delegate;
			if (child != null) {
				if (child.getBit(0)) {
					this.setBit(63);
				}

				((BitSetTree) this.delegate).shiftOutBit(0);
			}

			return wasSet;
		}
	}

	public final void clearAll() {
		this.bits = 0;
		BitSetTree child = (BitSetTree) this.delegate;
		if (child != null) {
			child.clearAll();
		}
	}

	public final void setBit(int i) {
		if (i >= 64) {
			this.ensureChild();
			((BitSetTree) this.delegate).setBit(i - 64);
		} else {
			this.bits |= 1L << i;
		}
	}

	public BitSetTree(Serializable serializable, long bits, byte b) {
		this.type = b;
		this.delegate = serializable;
		this.bits = bits;
	}

	public BitSetTree(Object obj, long j, byte b) {
		this.type = b;
		this.bits = j;
		this.delegate = obj;
	}

	/**
	 * Type 5 starts with bits −1, that is all 64 bits set.
	 */
	public BitSetTree(DefaultSpec defaultSpec) {
		this.type = 5;
		this.delegate = defaultSpec;
		bits = -1L;
	}

	public BitSetTree(LineSource source) {
		this.type = 1;
		this.delegate = source;
		this.bits = 262144;
	}

	public BitSetTree(BufferedExtractorInput source, long j) {
		this.type = 6;
		this.delegate = source;
		// Requires the offset not to exceed the current position, so getPosition starts at zero or
		// above.
		IndexChecks.checkArgument(source.position >= j);
		this.bits = j;
	}

	public BitSetTree(Orientation o) {
		this(o, 0, (byte) 8);
	}

}
