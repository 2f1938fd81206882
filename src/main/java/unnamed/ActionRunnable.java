/*
 * Runnable that forwards run() to a ScheduledAction; the mode byte only decides whether a null
 * action is tolerated.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final byte mode;
    public final ScheduledAction target;

    public ActionRunnable(ScheduledAction target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        byte b = this.mode;
        ScheduledAction action = this.target;
        // Modes 1 and 2 skip a null action; modes 0, 3 and any other value call execute directly,
        // so a null target there throws NullPointerException.
        switch (b) {
            case 0:
                action.execute();
                break;
            case 1:
                if (action != null) {
                    action.execute();
                    break;
                }
                break;
            case 2:
                if (action != null) {
                    action.execute();
                    break;
                }
                break;
            case 3:
                action.execute();
                break;
            default:
                action.execute();
                break;
        }
    }
}
