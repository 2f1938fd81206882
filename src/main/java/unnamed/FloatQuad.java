/*
 * Gives four float values, read one at a time by position.
 */
package unnamed;

public interface FloatQuad {

    float first();

    float second();

    float third();

    float fourth();
}
