/*
 * Subclasses return the boundary after or before the given offset.
 */
package unnamed;

/** Text boundaries around an offset (CharacterBreakIterator). */
public abstract class TextSegmenter {
    public abstract int following(int offset);

    public abstract int preceding(int offset);
}
