/*
 * Holds one m74, created along with the holder and never replaced.
 */
package unnamed;

public final class StoreHolder {
    public final m74 store = new m74();
}
