/*
 * Draws the held text through CaptureUi.captureText with the composer taken from the passed object
 * and a changed mask of 0. Both kinds draw the same way, because b reads only text.
 */
package unnamed;

import unnamed.ui.CaptureUi;

/**
 * A button's text on the capture screen (CaptureSettingsContent kind 0): kind 0 the recording's start
 * action, kind 1 the start time.
 */
public final class TextContent implements yl2 {
    public final String text;
    public final byte kind;

    public TextContent(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object b(Object scope, Object composer, Object changed) {
        CaptureUi.captureText(text, ((qo2) composer).composer, 0);
        return q67.a;
    }
}
