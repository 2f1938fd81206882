/*
 * u makes a new xy1 holding the filled delete icon on every call.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;

/** The delete icon as the gallery's selection bar reads it. */
public final class g42 {
    private g42() {
    }

    public static xy1 u() {
        return new xy1(DeleteKt.getDelete(Icons.Filled.INSTANCE));
    }
}
