/*
 * Evaluates a comparison on a ValuePair and returns the outcome as a boxed Boolean; mode 0 tests
 * first < second, and any other mode tests whether first is above zero.
 */
package unnamed;

public final class ComparisonCondition implements ValueProvider {
   public final byte mode;
   public final ValuePair pair;

   public ComparisonCondition(ValuePair pair, byte mode) {
      this.mode = mode;
      this.pair = pair;
   }

   @Override
   public final Object invoke() {
      byte mode = this.mode;
      boolean result = false;
      ValuePair pair = this.pair;
      switch (mode) {
         case 0:
            if (pair.first.floatValue() < pair.second.floatValue()) {
               result = true;
            }

            return result;
         // The second value is ignored here: first 0.5 gives true, first 0 or -1 gives false.
         default:
            if (pair.first.floatValue() > 0.0F) {
               result = true;
            }

            return result;
      }
   }
}
