/*
 * Implementations map two packed long values, a size and constraints, to one packed long result.
 */
package unnamed;

/** How content is scaled into its bounds: the packed scale factor for an intrinsic size and constraints (FixedScale). */
public interface ScaleStrategy {
    long scaleFactor(long intrinsicSize, long constraints);
}
