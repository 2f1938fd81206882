/*
 * Declares buffer access, callback registration, flushing, timestamping and release operations.
 */
package unnamed;

public interface CodecBuffers {

    Object getInputBuffer();
    Object getOutputBuffer();
    void setCallback(CodecCallback callback);
    void flush();
    void setTimestamp(long timestamp);

    void release();
}
