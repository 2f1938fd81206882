/*
 * Callback that forwards its stored token, settings store and font spec to ListFactory.show with
 * the given composer, returning q67.a.
 */
package unnamed;

public final class ResetInvoker implements wl2 {
   public final long token;
   public final SettingsStore scope;
   public final FontFamilySpec callback;
   public final short flags;

   public ResetInvoker(long token, SettingsStore scope, FontFamilySpec callback, int flags) {
      this.token = token;
      this.scope = scope;
      this.callback = callback;
      this.flags = (short)flags;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      qo2 composer = (qo2)first;
      ((Integer)second).getClass();
      // The stored flags, narrowed to short in the constructor, get their lowest bit set before
      // normalizing.
      int adjustedFlags = Bits.normalize(this.flags | 1);
      ListFactory.show(this.token, this.scope, this.callback, composer, adjustedFlags);
      return q67.a;
   }
}
