/*
 * SourceState variant that carries one MeasureScope, fixed at construction.
 */
package unnamed;

public final class WrappedSource extends SourceState {
    public final MeasureScope source;

    public WrappedSource(MeasureScope measureScope) {
        this.source = measureScope;
    }
}
