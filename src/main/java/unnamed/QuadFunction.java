/*
 * Callback shape taking four untyped arguments and returning an untyped result.
 */
package unnamed;

public interface QuadFunction extends CompatInterface {
    Object invoke(Object a, Object b, Object c, Object d);
}
