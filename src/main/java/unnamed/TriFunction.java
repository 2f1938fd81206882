/*
 * Three-argument function contract extending zn1; invoke returns one Object.
 */
package unnamed;

public interface TriFunction extends zn1 {
    Object invoke(Object first, Object second, Object third);
}
