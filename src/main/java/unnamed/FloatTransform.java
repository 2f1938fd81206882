/*
 * Callback that takes a float array and one float amount and returns nothing.
 */
package unnamed;

public interface FloatTransform
{
    void apply(final float[] values, final float amount);
}
