/*
 * Holds a fixed set of arguments as a two-argument callback that, when invoked with a composer and
 * a change value, forwards them to MediaHelper.ClickableBox and returns a fixed result object.
 */
package unnamed;

public final class DrawAction implements SuspendFunction2 {
   public final ModifierTarget                   source;
   public final float                       scale;
   public final FontFamilySpec                      paint;
   public final short               flags;

   public DrawAction(ModifierTarget source, float scale, FontFamilySpec paint, int flags) {
      this.source = source;
      this.scale = scale;
      this.paint = paint;
      this.flags = (short)flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      qo2 composer = (qo2)composerArg;
      ((Integer)changed).getClass();
      // Bit 0 is always forced on in the stored flags before Bits.updateFlags derives the value
      // passed on; the change argument is only cast and null-checked, never used.
      int updatedFlags = Bits.updateFlags(this.flags | 1);
      MediaHelper.ClickableBox(this.source, this.scale, this.paint, composer, updatedFlags);
      return q67.a;
   }
}
