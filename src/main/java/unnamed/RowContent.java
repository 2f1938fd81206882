/*
 * A composable lambda for the rule card's icon buttons: invoke casts its composer argument to qo2,
 * passes the label resource through nw3.q, calls the matching AutomationCardUi icon function with
 * composer.composer, and returns q67.a.
 */
package unnamed;

import com.zenrevan.lenscast.R;
import kotlin.jvm.functions.Function2;
import unnamed.ui.AutomationCardUi;

/**
 * An icon button's content on the rule card: kind 0 its primary button's icon (delete in the
 * compact card, edit otherwise), kind 1 the overflow menu's icon.
 */
public final class RowContent implements Function2<Object, Object, Object> {
    public final byte kind;
    public final boolean compact;

    public RowContent(byte kind, boolean compact) {
        this.kind = kind;
        this.compact = compact;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        qo2 composer = (qo2) composerArg;
        // Any kind other than 0 falls to the overflow icon, not only 1.
        if (kind == 0) {
            int label = compact ? R.string.gallery_delete : R.string.automation_editor_edit_title;
            AutomationCardUi.editOrDeleteIcon(compact, nw3.q(label, composer), composer.composer, 0);
        } else {
            AutomationCardUi.moreIcon(nw3.q(R.string.camera_more_options_cd, composer), composer.composer, 0);
        }
        return q67.a;
    }
}
