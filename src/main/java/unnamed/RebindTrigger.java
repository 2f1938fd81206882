/*
 * Four rebind causes, with ENTRIES wrapping values() in declaration order.
 */
package unnamed;

public enum RebindTrigger {
    RebindCheck,
    RebindIfFree,
    ActivityResumed,
    ActivityStopping;

    private static final EnumEntries ENTRIES = new EnumConstantList(values());
}
