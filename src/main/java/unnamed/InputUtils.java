/*
 * Decides whether a pointer input should be treated as touch-like. It returns true unless some
 * change whose i value is not 2 comes from an event that is from neither the 8194 nor the 1048584
 * source; an empty change collection gives true.
 */
package unnamed;

import android.view.InputEvent;

import java.util.Collection;
import java.util.Iterator;

public abstract class InputUtils {
   public static final UnsupportedHelper defaultValue = ActionTypes.defaultHelper;

   // 8194 is a mouse source, 1048584 a touchpad source.
   public static final boolean isTouchInput(SelectionInput input) {
      Iterable changes = (Iterable)input.changes;
      changes.getClass();
      boolean isCollection = changes instanceof Collection;
      boolean result = true;
      if (!isCollection || !((Collection)changes).isEmpty()) {
         Iterator iterator = changes.iterator();

         while (iterator.hasNext()) {
            // Changes with i equal to 2 never affect the result. A null event matches neither
            // source, so any other change then yields false, and the first failing change ends the
            // loop.
            if (((lv4)iterator.next()).i != 2) {
               InputEvent event = input.getEvent();
               boolean fromSecondarySource = false;
               if (event == null || !event.isFromSource(8194)) {
                  event = input.getEvent();
                  boolean matches = fromSecondarySource;
                  if (event != null) {
                     matches = fromSecondarySource;
                     if (event.isFromSource(1048584)) {
                        matches = true;
                     }
                  }

                  if (!matches) {
                     result = false;
                     break;
                  }
               }
            }
         }
      }

      return result;
   }
}
