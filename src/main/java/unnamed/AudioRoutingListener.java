/*
 * Receives audio routing change callbacks and hands each one, with the owner and the routing
 * object, to a RoutingChangeTask run on the shared executor.
 */
package unnamed;

import android.media.AudioRouting;

public final class AudioRoutingListener implements AudioRouting.OnRoutingChangedListener {
    public final NodeReference owner;

    public AudioRoutingListener(NodeReference feedbackSender) {
        owner = feedbackSender;
    }

    @Override
    public final void onRoutingChanged(AudioRouting audioRouting) {
        // Changes that arrive while the owner's routingListener is null are dropped without
        // scheduling a task.
        if ((AudioRoutingListener) owner.routingListener == null) {
            return;
        } else {
            Coroutines.executor().execute(new RoutingChangeTask(owner, audioRouting));
        }
    }
}
