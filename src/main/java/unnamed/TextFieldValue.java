/*
 * Holds text with a selection and an optional composition, each passed through
 * MediaUtils2.coerceRange with the length of text.n during construction. The copy, copyWithText
 * and secondary constructors all go through the main constructor, so this adjustment runs again
 * whenever the text changes. SAVER is built once in the static initializer from two codecs.
 */
package unnamed;

public final class TextFieldValue {

    public static final TextSaver SAVER;

    public final uf text;
    public final long selection;
    public final fy4 composition;

    public TextFieldValue(uf text, long selection, fy4 composition) {
        this.text = text;
        // The adjustment uses the length of the text given here, so a copy with shorter text
        // recomputes selection against the new length.
        this.selection = MediaUtils2.coerceRange(text.n.length(), selection);
        if (composition != null) {
            // A non-null composition is rebuilt as a new fy4 from the adjusted value, and null
            // stays null.
            long coerced = MediaUtils2.coerceRange(text.n.length(), composition.a);
            this.composition = new fy4(coerced);
        } else {
            this.composition = null;
        }
    }

    /**
     * A set mask bit keeps the original's part: 1 keeps text, 2 keeps selection, 4 keeps
     * composition, and composition becomes null when bit 4 is clear; e.g. mask 6 takes the new
     * text but the old selection and composition.
     */
    public static TextFieldValue copy(TextFieldValue value, uf text, long selection, int mask) {
        if ((mask & 1) != 0) {
            text = value.text;
        }
        if ((mask & 2) != 0) {
            selection = value.selection;
        }
        return new TextFieldValue(text, selection, (mask & 4) != 0 ? value.composition : null);
    }

    public static TextFieldValue copyWithText(TextFieldValue value, String str) {
        // Selection and composition are carried over but adjusted again against the new string's
        // length.
        return new TextFieldValue(new uf(str), value.selection, value.composition);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TextFieldValue)) {
            return false;
        } else {
            TextFieldValue textFieldValue = (TextFieldValue) other;
            return fy4.b(this.selection, textFieldValue.selection) && ComposeUtils.areEqual(this.composition, textFieldValue.composition) && ComposeUtils.areEqual(this.text, textFieldValue.text);
        }
    }

    @Override
    public int hashCode() {
        // The selection long is folded to int the same way as Long.hashCode.
        int hash = (this.text.hashCode() * 31) + (int) (this.selection ^ (this.selection >>> 32));
        fy4 textRange = this.composition;
        // Composition hashes through its single field a with the same fold, and null adds 0.
        return (hash * 31) + (textRange != null ? (int) ((textRange.a >>> 32) ^ textRange.a) : 0);
    }

    @Override
    public String toString() {
        return "TextFieldValue(text='" + this.text + "', selection=" + fy4.h(this.selection) + ", composition=" + this.composition + ')';
    }

    static {
        SettingsCodec settingsCodec = new SettingsCodec((byte) 20);
        ByteCodec byteCodec = new ByteCodec((byte) 9);
        // SAVER is created once, when the class initializes.
        SAVER = new TextSaver(settingsCodec, byteCodec, (byte) 14);
    }

    public TextFieldValue(long selection, String str, int mask) {
        // Mask bit 1 forces empty text and bit 2 uses fy4.b as the selection; composition is
        // always null.
        this(new uf((mask & 1) != 0 ? "" : str), (mask & 2) != 0 ? fy4.b : selection, null);
    }
}
