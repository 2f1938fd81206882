/*
 * Forwards to ColumnLayout.columnMeasurePolicy with the same arguments, so these call sites get
 * the same HorizontalBias translation.
 */
package unnamed;

/** Column's measure policy as the rule editor's cards and screen call it. */
public final class Columns {
    private Columns() {
    }

    public static ColumnPolicy measurePolicy(Object verticalArrangement, Object horizontalAlignment, Composer composer, int changed) {
        return ColumnLayout.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
