/*
 * Two-argument callback that casts its first argument to qo2 and null-checks the second. It
 * renders PrimaryContent for mode 0 or SecondaryContent for any other mode, returning q67.a either
 * way.
 */
package unnamed;

public final class ModeDispatcher implements wl2 {
   public final byte mode;
   public final ModifierTarget target;

   public ModeDispatcher(ModifierTarget target, int unused, byte mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte mode = this.mode;
      q67 result = q67.a;
      ModifierTarget target = this.target;
      qo2 composer = (qo2)first;
      ((Integer)second).getClass();
      switch (mode) {
         case 0:
            PrimaryContent.render(target, composer, Bits.normalize(1));
            return result;
         default:
            SecondaryContent.render(target, composer, Bits.normalize(1));
            return result;
      }
   }
}
