/*
 * Records where a scope was used: in measuring, in layout, or not at all.
 */
package unnamed;

public enum ScopeUsage {
   InMeasureBlock,
   InLayoutBlock,
   NotUsed;
}
