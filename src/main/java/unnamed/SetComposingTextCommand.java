/*
 * Sets composing text in an editing buffer. The new text replaces the current composition, or the
 * selection when there is no composition, and is then marked as the new composition. The cursor is
 * moved relative to the text by newCursorPosition and kept within the buffer's length. Equality,
 * hashing and toString use the plain text and the cursor position.
 */
package unnamed;

public final class SetComposingTextCommand implements Listener {
   public final AnnotatedString composingText;
   public final int newCursorPosition;

   public SetComposingTextCommand(String text, int newCursorPosition) {
      super();
      // Only the plain text is given, so the annotated string carries no styles.
      this.composingText = new AnnotatedString(text);
      this.newCursorPosition = newCursorPosition;
   }

   @Override
   public final void onEvent(EditingBuffer buffer) {
      String text = this.composingText.text;
      int set = buffer.compositionStart;
      int n2;
      // A compositionStart of -1 means no composition is active, so the selection range is
      // replaced instead.
      if (set != -1) {
         buffer.replace(text, set, buffer.compositionEnd);
         // Empty text replaces the range but sets no new composition.
         if (text.length() > 0) {
            buffer.setComposition(set, text.length() + set);
         }
      } else {
         n2 = buffer.selectionStart;
         buffer.replace(text, n2, buffer.selectionEnd);
         if (text.length() > 0) {
            buffer.setComposition(n2, text.length() + n2);
         }
      }

      // The cursor is -1 unless the selection is collapsed
      int n = -1;
      if (buffer.selectionStart == buffer.selectionEnd) {
         n = buffer.selectionEnd;
      }

      // A positive position counts from the end of the text, a zero or negative one from its
      // start. With the selection collapsed at 7 and text "ab", position 1 gives 7 and position 0
      // gives 5.
      n += this.newCursorPosition;
      if (this.newCursorPosition > 0) {
         n += -1;
      } else {
         n -= text.length();
      }

      // Keeps the cursor within 0..length. A non-collapsed selection starts n at -1, so a position
      // of 0 or less always lands at 0.
      int coerceIn = MediaUtils2.coerceIn(n, 0, ((GapBuffer) buffer.gapBuffer).length());
      buffer.setSelection(coerceIn, coerceIn);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else {
         if (!(other instanceof SetComposingTextCommand)) {
            return false;
         } else {
            SetComposingTextCommand command = (SetComposingTextCommand) other;
            // Only the plain text is compared, not annotations, followed by the cursor position.
            if (!ComposeUtils.areEqual(this.composingText.text, command.composingText.text)) {
               return false;
            } else {
               int newCursorPosition = this.newCursorPosition;
               int newCursorPosition2 = command.newCursorPosition;
               if (newCursorPosition != newCursorPosition2) {
                  result = false;
               }
            }
            return result;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Text hash times 31 plus the position, so equal commands hash equally.
      return this.newCursorPosition + this.composingText.text.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SetComposingTextCommand(text='");
      builder.append(this.composingText.text);
      builder.append("', newCursorPosition=");
      return HelperUtils.appendIntChar(builder, this.newCursorPosition, ')');
   }
}
