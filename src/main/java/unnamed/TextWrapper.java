package unnamed;

import androidx.media3.common.ParserException;

/**
 * Parser exception that carries only a message.
 */
public final class TextWrapper extends ParserException {
    /**
     * @param message A description of the error.
     */
    public TextWrapper(String message) {
        // There is no cause, and every instance gets the same fixed arguments.
        super(message, null, false, 1);
    }
}
