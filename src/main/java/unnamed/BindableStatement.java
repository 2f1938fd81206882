package unnamed;

import java.io.Closeable;

/** A statement whose parameters are bound by index. */
public interface BindableStatement extends Closeable {

    void bindLong(int index, long value);

    void bindBlob(int index, byte[] value);

    /**
     * Binds a null value at the index, for a parameter that has no value.
     */
    void bindNull(int index);

    void bindText(int index, String value);

    void bindDouble(int index, double value);
}
