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
        // The text hash picks the request code, so different texts get separate PendingIntents;
        // null text uses 0.
        int requestCode = text != null ? text.hashCode() : 0;
        Intent intent = textClassification.getIntent();
        // 201326592 is FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT. The intent is only built and
        // null-checked here, never sent.
        IndexChecks.checkNotNull(PendingIntent.getActivity(context, requestCode, intent, 201326592));
        return Unit.INSTANCE;
    }
}
