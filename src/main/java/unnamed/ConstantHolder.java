/*
 * Holds one shared counter, created once with an initial value of zero.
 */
package unnamed;

public abstract class ConstantHolder {
    public static final RefCounter initialState = Coroutines.newCounter(0);
}
