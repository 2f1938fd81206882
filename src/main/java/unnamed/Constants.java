/*
 * Holds one shared default IndexedLambda, built once when the interface initializes.
 */
package unnamed;

public interface Constants {
    IndexedLambda DEFAULT_CONFIG = new IndexedLambda((byte) 27);
}
