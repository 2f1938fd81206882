/*
 * Exposes a DataSource as a Source by holding it in a final field.
 */
package unnamed;

public final class SourceWrapper implements Source {
    public final DataSource source;

    public SourceWrapper(DataSource source) {
        this.source = source;
    }
}
