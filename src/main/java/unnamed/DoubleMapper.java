/*
 * Single-method function mapping one double to another, usable as a lambda target.
 */
package unnamed;

public interface DoubleMapper {
    double map(double v);
}
