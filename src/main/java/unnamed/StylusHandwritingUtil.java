/*
 * Passes a flag straight to EditorInfo to turn stylus handwriting on or off for an editor.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public abstract class StylusHandwritingUtil {
   public static void setHandwritingEnabled(EditorInfo editorInfo, boolean enabled) {
      editorInfo.setStylusHandwritingEnabled(enabled);
   }
}
