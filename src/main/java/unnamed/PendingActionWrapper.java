/*
 * Wraps a RemoteAction: producing a value sends its action intent through IndexChecks.sendIntent
 * and returns UnitValue.INSTANCE.
 */
package unnamed;

import android.app.RemoteAction;

public final class PendingActionWrapper implements ValueSource {
   public final RemoteAction action;

   public PendingActionWrapper(RemoteAction remoteaction) {
      action = remoteaction;
   }

   @Override
   public final Object produce() {
      IndexChecks.sendIntent(action.getActionIntent());
      return UnitValue.INSTANCE;
   }
}
