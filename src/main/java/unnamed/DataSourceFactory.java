/*
 * Creates a ReadableConfig from a capture type and flags, with DEFAULT as a shared instance.
 */
package unnamed;

public interface DataSourceFactory {
    ReadableConfig create(CaptureType captureType, int flags);

    DefaultDataSourceFactory DEFAULT = new DefaultDataSourceFactory();
}
