/*
 * Turns a header button's tap into a gallery action on the view model. a runs the action at once
 * and then returns x65.a.
 */
package unnamed;

import com.zenrevan.lenscast.gallery.GalleryViewModel;

/**
 * The gallery's selection header actions (GalleryScreenContent kind 1), in the order its bar takes
 * them: kind 1 leaves selection mode, 2 selects every shown capture, 3 clears the selection (the
 * view model's GalleryActions 0, 2 and 3).
 */
public final class tp1 implements in1 {
    public final GalleryViewModel viewModel;
    public final byte kind;

    public tp1(GalleryViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object a() {
        // Kind 1 is mapped to action 0, while 2 and 3 pass through unchanged, so kind 2 runs
        // GalleryActions kind 2. Each tap builds a fresh GalleryActions.
        new GalleryActions(this.viewModel, this.kind == 1 ? (byte) 0 : this.kind).a();
        return x65.a;
    }
}
