package unnamed;

import com.zenrevan.lenscast.capture.model.CaptureHistory;

public final class CaptureLambda implements wl2 {
    public final int changed;
    public final ModifierTarget modifier;
    public final CaptureHistory sessionWithTakenAt;
    public final CapturePreviewViewModel viewModel;
    public final byte variant;

    public CaptureLambda(final CapturePreviewViewModel viewModel, final CaptureHistory sessionWithTakenAt, final ModifierTarget modifier, final int changed, final byte variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.sessionWithTakenAt = sessionWithTakenAt;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final byte variant = this.variant;
        final q67 a = q67.a;
        final int changed = this.changed;
        final ModifierTarget modifier = this.modifier;
        final CaptureHistory sessionWithTakenAt = this.sessionWithTakenAt;
        final CapturePreviewViewModel viewModel = this.viewModel;
        // flags starts at 1 so every branch sets bit 0 of changed before rv3.z, e.g. changed 6
        // becomes 7.
        int flags = 1;
        // variant 0 calls renderDescription, 1 calls renderThumbnail, any other value calls
        // renderVideoPlayer.
        switch (variant) {
            default: {
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                // Assigns flags rather than ORing it, with the same result as the other branches.
                flags = (changed | 0x1);
                viewModel.renderVideoPlayer(sessionWithTakenAt, modifier, composer, rv3.z(flags));
                return a;
            }
            case 1: {
                final Composer composer2 = (Composer)o;
                ((Integer)o2).getClass();
                viewModel.renderThumbnail(sessionWithTakenAt, modifier, composer2, rv3.z(flags | changed));
                return a;
            }
            case 0: {
                final Composer composer3 = (Composer)o;
                ((Integer)o2).getClass();
                viewModel.renderDescription(sessionWithTakenAt, modifier, composer3, rv3.z(flags | changed));
                return a;
            }
        }
    }
}
