/*
 * Reacts to each event-set notification by its kind byte, which is fixed at construction. For
 * acting kinds it casts target to PlayerController and reapplies that controller's callback
 * groups. The contents of the notification never affect what is done.
 */
package unnamed;

/**
 * The PlayerController kinds (2 and up) of PlayerEventRelay's event-set callback, moved here
 * unchanged until PlayerController is built; PlayerEventRelay keeps the console's and the HLS rung's
 * kinds (0 and 1). Not in the build.
 */
public final class PlayerEventRelay2 implements rt4 {
    /**
     * Untyped, so one relay class can serve any owner. For a kind other than 0 or 1, the cast in d
     * throws ClassCastException unless the target is a PlayerController.
     */
    public final Object target;
    public final byte kind;

    public PlayerEventRelay2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void d(qt4 events) {
        // The console and rung controller ignore this event set. Any other kind reapplies all four
        // callback groups on every notification, whatever the events contain.
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                // Surface, audio, caption, then text are reapplied in this fixed order. If one
                // apply throws, the later ones are skipped for this notification.
                PlayerController controller = (PlayerController) this.target;
                controller.surfaceCallbacks.apply();
                controller.audioCallbacks.apply();
                controller.captionCallbacks.apply();
                controller.textCallbacks.apply();
                return;
        }
    }
}
