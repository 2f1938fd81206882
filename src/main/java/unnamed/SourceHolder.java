/*
 * Wraps one SourceRef; getClass() throws NullPointerException when it is null.
 */
package unnamed;

public final class SourceHolder {
    public final SourceRef source;
    public SourceHolder(SourceRef source) {
        source.getClass();
        this.source = source;
    }
}
