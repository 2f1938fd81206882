/*
 * Forwards composable content to the activity-compose setContent, with no parent composition.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import kotlin.jvm.functions.Function2;

/** androidx.activity.compose setContent: hosts composable content as the activity's view. */
public final class ContentHost {
    private ContentHost() {
    }

    @SuppressWarnings("unchecked")
    public static void setContent(ComponentActivity activity, Function2 content) {
        // The content is passed on untyped, and its arity is not checked here.
        ComponentActivityKt.setContent(activity, null, content);
    }
}
