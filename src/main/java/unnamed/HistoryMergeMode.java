/*
 * Three modes for merging history; $ENTRIES wraps values(), so it holds them in declaration order.
 */
package unnamed;

public enum HistoryMergeMode {
    MergeIfPossible,
    ClearHistory,
    NeverMerge;

    private static final EnumEntries $ENTRIES = new EnumConstantList(values());
}
