/*
 * Two-argument function object returning the smaller int; INSTANCE hands arity 2 and the Math.min
 * descriptor to the base class.
 */
package unnamed;

public final class MinIntFunction extends SuspendLambdaBase implements SuspendFunction2 {
   public static final MinIntFunction INSTANCE = new MinIntFunction(2, Math.class, "min", "min(II)I", 1);

   @Override
   public final Object invoke(Object first, Object second) {
      return Math.min(((Number)first).intValue(), ((Number)second).intValue());
   }

   public MinIntFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
