/*
 * Composable lambda object that forwards six captured values to vu3.a, with kind choosing between
 * a direct body and a recomposition call. The kind-0 body runs inside two replace groups, or skips
 * to the group end when the composer reports no work. The kind-1 body always calls vu3.a with
 * flags from updateChangedFlags.
 */
package unnamed;

public final class ComposeLambdaWrapper implements SuspendFunction2 {
   public final FontFamilySpec first;
   public final FontFamilySpec second;
   public final FontFamilySpec third;
   public final SettingsStore modifier;
   public final long startValue;
   public final long endValue;
   public final byte kind;

   public ComposeLambdaWrapper(FontFamilySpec first, FontFamilySpec second, FontFamilySpec third, SettingsStore modifier, long startValue, long endValue) {
      this.kind = 0;
      this.first = first;
      this.second = second;
      this.third = third;
      this.modifier = modifier;
      this.startValue = startValue;
      this.endValue = endValue;
   }

   /**
    * The changed argument is not stored; this constructor only selects kind 1.
    */
   public ComposeLambdaWrapper(FontFamilySpec first, FontFamilySpec second, FontFamilySpec third, SettingsStore modifier, long startValue, long endValue, int changed) {
      this.kind = 1;
      this.first = first;
      this.second = second;
      this.third = third;
      this.modifier = modifier;
      this.startValue = startValue;
      this.endValue = endValue;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // Bit 0 of changed, and whether the low two bits equal 2, decide if the body runs;
            // changed 2 gives shouldExecute(0, false).
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               composer.startReplaceGroup(-168956728);
               composer.startReplaceGroup(-942207887);
               vu3.a(this.second, this.first, this.third, this.modifier, this.startValue, this.endValue, composer, 0);
               // Each end closes one startReplaceGroup, innermost first; leaving one open would
               // unbalance the composer's groups.
               composer.end(false);
               composer.end(false);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            // The incoming changed value is unboxed but not used; updateChangedFlags(1) supplies
            // the flags instead.
            int changedFlags = RuntimeHelpers.updateChangedFlags(1);
            vu3.a(this.first, this.second, this.third, this.modifier, this.startValue, this.endValue, composer, changedFlags);
            return unit;
         }
      }
   }
}
