/*
 * Converts offsets and indices between an original and a transformed form, in both directions.
 */
package unnamed;

public interface IndexMapper {
    int toTransformedOffset(int value);

    int toOriginalOffset(int value);

    int toTransformedIndex(int value);

    int toOriginalIndex(int value);
}
