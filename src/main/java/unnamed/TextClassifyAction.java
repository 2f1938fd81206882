/*
 * Launches the activity intent of a text classification when invoked, by wrapping it in a
 * PendingIntent and sending that at once.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.textclassifier.TextClassification;
import kotlin.Unit;

public final class TextClassifyAction implements ValueSource {
    public final Context context;
    public final TextClassification classification;

    public TextClassifyAction(Context context, TextClassification textClassification) {
        this.context = context;
        classification = textClassification;
    }

    @Override
    public final Object get() {
        TextClassification textClassification = classification;
        String text = textClassification.getText();
        // The request code is the classified text's hash, or 0 when there is no text, so
        // classifications of the same text share one PendingIntent, whose extras the update flag
        // replaces.
        int requestCode = text != null ? text.hashCode() : 0;
        Intent intent = textClassification.getIntent();
        // 201326592 is FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT. The intent is built, null-checked
        // and then sent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, 201326592);
        IndexChecks.checkNotNull(pendingIntent);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            // The pending intent was cancelled; there is nothing to launch.
        }
        return Unit.INSTANCE;
    }
}
