/*
 * Static Compose helpers. P and materializeModifier pass a modifier to another class's
 * materialization and cast the result to ModifierChain. renderAppState reads the current Context
 * from the composer and gives storageUsageCard a callback that opens the storage screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.storage.StorageManager;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Compose helpers under the name the gallery's parts give them: P materializes a node's modifier. */
public final class MediaUtils3 {
    private MediaUtils3() {
    }

    /** materializeModifier: resolves composed modifiers and composition locals for a node. */
    public static ModifierChain P(yj0 composer, Object modifier) {
        return (ModifierChain) rm3.P(composer, modifier);
    }

    /** materializeModifier, as the gallery content calls it with its composer. */
    public static ModifierChain materializeModifier(Composer composer, Object modifier) {
        return (ModifierChain) unnamed.ui.ModifierView.of(androidx.compose.ui.ComposedModifierKt.materializeModifier(composer.composer,
                unnamed.ui.ModifierView.unwrap(modifier)));
    }

    /**
     * The gallery's storage card (CaptureUtils2.storageUsageCard): the captures' bytes of the total;
     * its free-space button opens Android's own screen for freeing up storage.
     */
    public static void renderAppState(com.zenrevan.lenscast.streaming.model.StorageInfoDto storage, Composer composer, int changed) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Function0 onFreeSpace = () -> {
            // FLAG_ACTIVITY_NEW_TASK is needed because the composition's Context need not be an
            // Activity, and starting an activity from any other Context requires it.
            context.startActivity(new Intent(StorageManager.ACTION_MANAGE_STORAGE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return Unit.INSTANCE;
        };
        // The changed flags passed on are always 0; the caller's changed value is not forwarded.
        CaptureUtils2.storageUsageCard(storage, onFreeSpace, composer, 0);
    }
}
