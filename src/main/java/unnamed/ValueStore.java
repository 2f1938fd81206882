/*
 * Store contract that is also a one-argument function, adding reset and a keyed get.
 */
package unnamed;

public interface ValueStore extends StoreBase, OneArgFunction {
    void reset();

    Object get(Object key);
}
