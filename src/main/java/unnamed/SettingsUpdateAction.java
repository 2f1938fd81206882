/*
 * Two-argument callback that redraws the settings content: it casts the first argument to
 * InjectManager, ignores the second, and calls SettingsContent.show with the stored settings and
 * callback.
 */
package unnamed;

public final class SettingsUpdateAction implements TwoArgFunction {
   public final SettingsStore settings;
   public final SettingsCallback callback;
   public final byte _stableFlag;

   public SettingsUpdateAction(SettingsStore settings, SettingsCallback callback, int stableFlag) {
      this.settings = settings;
      this.callback = callback;
      // Only the low 8 bits of stableFlag are kept.
      this._stableFlag = (byte)stableFlag;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      InjectManager manager = (InjectManager)composer;
      // Re-runs the content with the lowest changed bit forced on.
      int flags = ChangedFlags.update(this._stableFlag | 1);
      SettingsContent.show(this.settings, this.callback, manager, flags);
      return UnitValue.INSTANCE;
   }
}
