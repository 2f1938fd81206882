/*
 * Renders a single icon action when invoked as a three-argument composable lambda, and never reads
 * the scope argument. Its label comes from a string resource, and a click builds a GalleryActions
 * of kind 1 over the view model and calls a on it.
 */
package unnamed;

import androidx.compose.runtime.State;
import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.gallery.GalleryViewModel;

import java.util.List;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ChecklistKt;
import kotlin.jvm.functions.Function3;

/**
 * The gallery top bar's actions (GalleryScreenContent kind 1; fd2 kind 3 hands on here): Choose
 * items, which starts selection mode (GalleryActions 1), enabled while there is a capture to choose.
 */
public final class GalleryChooseAction implements Function3<Object, Object, Object, Object> {
    public final GalleryViewModel viewModel;
    public final State captures;

    public GalleryChooseAction(GalleryViewModel viewModel, State captures) {
        this.viewModel = viewModel;
        this.captures = captures;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        yj0 composer = (yj0) composerArg;
        // captures is read on every invocation, so an empty list shows the icon disabled and the
        // next non-empty value enables it.
        unnamed.ui.PartsKit.iconAction(ChecklistKt.getChecklist(Icons.Filled.INSTANCE), t53.v(R.string.gallery_choose_items_hint, composer),
                !((List) this.captures.getValue()).isEmpty(), () -> new GalleryActions(this.viewModel, (byte) 1).a(), composer.composer, 0);
        return x65.a;
    }
}
