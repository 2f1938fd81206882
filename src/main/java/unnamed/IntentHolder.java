/*
 * Interface for something that exposes an Intent and can be dismissed.
 */
package unnamed;

import android.content.Intent;

public interface IntentHolder {
    Intent getIntent();

    void dismiss();
}
