/*
 * Holds one track's position within a fragment's samples and writes each sample's encryption data
 * to the track output. reset clears the per-fragment counters. getEncryptionInfo chooses between
 * the fragment's cached encryption entry and the track's table. getSampleFlags and
 * writeSampleEncryption both depend on that choice. advanceSample steps the sample, subsample and
 * run counters, using the fragment's run lengths when the encrypted flag is set.
 */
package unnamed;

public final class SampleEncryptionWriter
{
    public final FragmentState fragmentState;
    public final VorbisBitReader header;
    public final VorbisBitReader scratch;
    public final VorbisBitReader keyBuffer;
    public final TrackOutput sink;
    public TrackFragment trackEncryption;
    public Fragment fragment;
    public androidx.media3.common.b format;
    public androidx.media3.common.b drmFormat;
    public boolean encrypted;
    public int sampleIndex;
    public int runIndex;
    public int subsampleIndex;
    public int flags;
    
    public SampleEncryptionWriter(final TrackOutput sink, final TrackFragment trackFragment, final Fragment fragment, final androidx.media3.common.b format) {
        this.sink = sink;
        this.fragmentState = new FragmentState();
        this.scratch = new VorbisBitReader();
        this.header = new VorbisBitReader(1);
        this.keyBuffer = new VorbisBitReader();
        this.format = format;
        // A format that carries DRM init data is also kept as drmFormat, and the sink's format is
        // not set here.
        if (Flows.hasDrmInitData(format.p)) {
            this.drmFormat = format;
        }
        this.trackEncryption = trackFragment;
        this.fragment = fragment;
        if (this.drmFormat == null) {
            sink.setFormat(this.format);
        }
        // Zeroes every counter so the first sample starts at index 0 of run 0.
        this.reset();
    }
    
    public final void reset() {
        this.fragmentState.sampleCount = 0;
        this.fragmentState.baseOffset = 0L;
        this.fragmentState.sampleEncryptionPresent = false;
        this.fragmentState.subsampleEncryption = false;
        this.fragmentState.dirty = false;
        this.fragmentState.cachedEncryption = null;
        this.sampleIndex = 0;
        this.runIndex = 0;
        this.subsampleIndex = 0;
        this.flags = 0;
        this.encrypted = false;
    }
    
    /**
     * Returns null while encrypted is false. Otherwise the fragment's cached entry takes priority
     * over the track's table, which is indexed by the fragment's trackEncryptionIndex. The result
     * is also null when the chosen entry is marked not encrypted.
     */
    public final TrackEncryptionInfo getEncryptionInfo() {
        if (!this.encrypted) {
            return null;
        }
        final Fragment fragment = this.fragmentState.fragment;
        final String deviceInfo = SystemInfo2.DEVICE_INFO;
        final int trackEncryptionIndex = fragment.trackEncryptionIndex;
        final TrackEncryptionInfo cachedEncryption = this.fragmentState.cachedEncryption;
        TrackEncryptionInfo trackEncryptionInfo;
        if (cachedEncryption != null) {
            trackEncryptionInfo = cachedEncryption;
        }
        else {
            final TrackEncryptionInfo[] trackEncryptions = this.trackEncryption.track.trackEncryptions;
            trackEncryptionInfo = ((trackEncryptions == null) ? null : trackEncryptions[trackEncryptionIndex]);
        }
        if (trackEncryptionInfo == null || !trackEncryptionInfo.encrypted) {
            return null;
        }
        return trackEncryptionInfo;
    }
    
    /**
     * The encrypted flag picks the source of the flags: the track's sampleFlags array, or 1 or 0
     * from the fragment's per-sample booleans. Bit 30 (0x40000000) is then added whenever
     * getEncryptionInfo returns an entry.
     */
    public final int getSampleFlags() {
        int n;
        if (!this.encrypted) {
            n = this.trackEncryption.sampleFlags[this.sampleIndex];
        }
        else {
            n = (this.fragmentState.sampleIsEncrypted[this.sampleIndex] ? 1 : 0);
        }
        if (this.getEncryptionInfo() != null) {
            n |= 0x40000000;
        }
        return n;
    }
    
    /**
     * Returns true only while the current run continues. Example: runLengths[0] = 3; on the third
     * call subsampleIndex reaches 3, so runIndex becomes 1, subsampleIndex resets and the call
     * returns false.
     */
    public final boolean advanceSample() {
        ++this.sampleIndex;
        if (!this.encrypted) {
            return false;
        }
        ++this.subsampleIndex;
        if (this.subsampleIndex == this.fragmentState.runLengths[this.runIndex]) {
            ++this.runIndex;
            this.subsampleIndex = 0;
            return false;
        }
        return true;
    }
    
    /**
     * Returns the number of bytes sent to the sink, or 0 when the sample has no encryption info.
     */
    public final int writeSampleEncryption(final int sampleSize, final int clearHeaderSize) {
        final TrackEncryptionInfo encryptionInfo = this.getEncryptionInfo();
        if (encryptionInfo == null) {
            return 0;
        }
        final byte[] constantIv = encryptionInfo.constantIv;
        final int perSampleIvSize = encryptionInfo.perSampleIvSize;
        VorbisBitReader keyBuffer;
        int length;
        // A non-zero per-sample IV size means the IV is read from the fragment's encryption data.
        // Otherwise the constant IV is loaded into keyBuffer and its length is used.
        if (perSampleIvSize != 0) {
            keyBuffer = this.fragmentState.sampleEncryptionData;
            length = perSampleIvSize;
        }
        else {
            final byte[] array = constantIv;
            final String deviceInfo = SystemInfo2.DEVICE_INFO;
            keyBuffer = this.keyBuffer;
            length = array.length;
            keyBuffer.setData(length, array);
        }
        final FragmentState fragmentState = this.fragmentState;
        final boolean subsampleEncryption = fragmentState.subsampleEncryption && fragmentState.subsampleFlags[this.sampleIndex];
        // A subsample map must follow when the sample has its own subsample entries or when a
        // clear header has to be counted.
        final int hasSubsamples = (subsampleEncryption || clearHeaderSize != 0) ? 1 : 0;
        final VorbisBitReader header = this.header;
        // The signal byte holds the IV length in its low bits and sets 0x80 when a subsample map
        // follows. Example: an 8-byte IV with a map gives 0x88.
        header.data[0] = (byte)(length | (hasSubsamples != 0 ? 128 : 0));
        header.setPosition(0);
        this.sink.sendBytes(header, 1, 1);
        this.sink.sendBytes(keyBuffer, length, 1);
        if (hasSubsamples == 0) {
            return length + 1;
        }
        if (!subsampleEncryption) {
            // Builds a map with one subsample: a 2-byte count of 1, 2 clear bytes of which only
            // the low byte carries clearHeaderSize, and 4 encrypted bytes equal to sampleSize.
            // Example: 5 and 1000 give 00 01 00 05 00 00 03 E8.
            final VorbisBitReader scratch = this.scratch;
            scratch.ensureCapacity(8);
            final byte[] data = scratch.data;
            data[0] = 0;
            data[1] = 1;
            data[2] = 0;
            data[3] = (byte)(clearHeaderSize & 0xFF);
            data[4] = (byte)(sampleSize >> 24 & 0xFF);
            data[5] = (byte)(sampleSize >> 16 & 0xFF);
            data[6] = (byte)(sampleSize >> 8 & 0xFF);
            data[7] = (byte)(sampleSize & 0xFF);
            this.sink.sendBytes(scratch, 8, 1);
            // 1 signal byte plus the IV plus the 8-byte map.
            return length + 9;
        }
        final VorbisBitReader sampleEncryptionData = this.fragmentState.sampleEncryptionData;
        VorbisBitReader keyBuffer2 = sampleEncryptionData;
        final int unsignedShort = sampleEncryptionData.readUnsignedShort();
        // Steps back over the count just read, so the count is sent as part of the map.
        sampleEncryptionData.skipBytes(-2);
        // Each entry is 6 bytes: 2 clear and 4 encrypted. Example: 2 subsamples give 2 + 12 = 14
        // bytes.
        final int subsampleDataLength = 2 + unsignedShort * 6;
        if (clearHeaderSize != 0) {
            final VorbisBitReader scratch2 = this.scratch;
            scratch2.ensureCapacity(subsampleDataLength);
            final byte[] data2 = scratch2.data;
            sampleEncryptionData.readBytes(data2, 0, subsampleDataLength);
            // Adds the clear header to the first entry's clear byte count. Example: 0x0010 plus 5
            // becomes 0x0015.
            final int clearDataSize = ((data2[2] & 0xFF) << 8 | (data2[3] & 0xFF)) + clearHeaderSize;
            data2[2] = (byte)(clearDataSize >> 8 & 0xFF);
            data2[3] = (byte)(clearDataSize & 0xFF);
            // The patched copy in scratch is sent in place of the original data.
            keyBuffer2 = scratch2;
        }
        this.sink.sendBytes(keyBuffer2, subsampleDataLength, 1);
        return length + 1 + subsampleDataLength;
    }
}
