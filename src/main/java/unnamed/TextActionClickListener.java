/*
 * Menu click handler that launches the action behind a text classification: it wraps the
 * classification's intent in an activity PendingIntent keyed by the classified text, passes it to
 * Checker.start, and always reports the click as handled.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class TextActionClickListener implements MenuItem.OnMenuItemClickListener {
   public final Context context;
   public final TextClassification classification;

   public TextActionClickListener(Context context, TextClassification classification) {
      this.context = context;
      this.classification = classification;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      TextClassification result = this.classification;
      String text = result.getText();
      int requestCode;
      if(text != null) {
         // Equal texts give equal request codes, while different texts usually give different
         // ones; null text falls back to 0.
         requestCode = text.hashCode();
      } else {
         requestCode = 0;
      }

      Context activityContext = this.context;
      Intent intent = result.getIntent();
      PendingIntent pendingIntent = PendingIntent.getActivity(activityContext, requestCode, intent, 201326592);
      Checker.start(pendingIntent);
      return true;
   }
}
