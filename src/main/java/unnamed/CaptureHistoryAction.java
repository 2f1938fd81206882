/*
 * A no-argument callback bound to one context, one capture history and an action code. Code 0
 * shares that capture; any other code opens the capture in an app the user picks from a chooser.
 * It returns UnitValue.INSTANCE, except on the unsupported-kind branch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.capture.model.CaptureHistory;
import java.util.Collections;
import kotlin.jvm.functions.Function0;

public final class CaptureHistoryAction implements Function0 {
    public final byte actionType;
    public final Context context;
    public final CaptureHistory history;

    public CaptureHistoryAction(Context context, CaptureHistory captureHistory, byte actionType) {
        this.actionType = actionType;
        this.context = context;
        this.history = captureHistory;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        final CaptureHistory captureHistory = this.history;
        final Context context = this.context;
        // Only 0 selects sharing; every other byte value falls to the view branch.
        switch (this.actionType) {
            case 0:
                CaptureShareUtils.shareCaptures(context, Collections.singletonList(captureHistory));
                break;
            default:
                // Calling getClass on a null reference throws NullPointerException, so these two
                // calls reject a null context or history before any work.
                context.getClass();
                captureHistory.getClass();
                Uri shareUri = CaptureShareUtils.getShareUri(context, captureHistory);
                // With no URI for the capture, nothing is launched and the method still returns
                // unit.
                if (shareUri != null) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    MediaKind kind = captureHistory.type;
                    kind.getClass();
                    String mimeType;
                    // Photos are opened as JPEG and videos as MP4; any other kind goes to
                    // throwUnsupported.
                    switch (kind) {
                        case PHOTO:
                            mimeType = "image/jpeg";
                            break;
                        case VIDEO:
                            mimeType = "video/mp4";
                            break;
                        default:
                            CueBundleConverter.throwUnsupported();
                            return null;
                    }
                    intent.setDataAndType(shareUri, mimeType);
                    // On Android Intent, flag 1 grants the receiving app read access to the URI,
                    // and 268435456 starts the activity in a new task.
                    intent.addFlags(1);
                    intent.addFlags(268435456);
                    // The chooser title is a string resource formatted with the capture's file
                    // name.
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.gallery_open_chooser, captureHistory.fileName)));
                }
                break;
        }
        return unit;
    }
}
