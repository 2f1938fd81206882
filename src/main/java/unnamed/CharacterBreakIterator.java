/*
 * Finds user-perceived character boundaries by wrapping a character BreakIterator. The text is
 * converted to a String once, at construction, and following and preceding return the nearest
 * boundary after or before an offset.
 */
package unnamed;

import java.text.BreakIterator;

/**
 * Implementation of {@link TextSegmenter} using a character {@link BreakIterator}.
 */
public final class CharacterBreakIterator extends TextSegmenter {

    public final BreakIterator breakIterator;

    public CharacterBreakIterator(CharSequence text) {
        breakIterator = BreakIterator.getCharacterInstance();
        breakIterator.setText(text.toString());
    }

    @Override
    public final int following(int offset) {
        return breakIterator.following(offset);
    }

    @Override
    public final int preceding(int offset) {
        return breakIterator.preceding(offset);
    }
}
