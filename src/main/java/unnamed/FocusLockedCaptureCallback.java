/*
 * Filters captured frames on their 3A state: a frame whose capture result lacks metadata, whose
 * focus is neither locked nor passively focused, or whose white balance or exposure has not
 * converged is closed; a settled frame goes to the superclass's rejectCapture.
 */
package unnamed;

public final class FocusLockedCaptureCallback extends FrameQueue {
    public final void awaitFocusLocked(ImageProxy imageProxy) {
        CaptureMetadata metadata;
        FrameSource source = imageProxy.getCaptureResult();
        if (source instanceof CaptureResultFrame) {
            metadata = ((CaptureResultFrame) source).metadata;
        } else {
            metadata = null;
        }
        if (metadata == null ||
            (metadata.getFocusState() != FocusState.LOCKED_FOCUSED
             && metadata.getFocusState() != FocusState.PASSIVE_FOCUSED)
            || metadata.getWhiteBalanceState() != WhiteBalanceState.CONVERGED
            || metadata.getExposureState() != AutoExposureState.CONVERGED
        ) {
            ((MappingFunction) this.reporter).getClass();
            try {
                imageProxy.close();
            } catch (Throwable th) {
                // Close failures propagate as the original throwable, without wrapping.
                throw rethrowUnchecked(th);
            }
        } else {
            super.rejectCapture(imageProxy);
        }
    }

    @Override
    public final void rejectCapture(Object obj) {
        throw null;
    }

    public FocusLockedCaptureCallback(int i, MappingFunction reporter) {
        super(i, reporter);
    }

    /**
     * The cast to T is erased at runtime, so any throwable, checked or not, is thrown unchanged
     * while the compiler only sees an unchecked return type.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
