/*
 * Sizes and places text that may scroll sideways, as one link in a modifier chain. measure checks
 * the child's maximum intrinsic width against the incoming width. When the text does not fit, it
 * measures with relaxed constraints. It then reports a width no larger than the original one and
 * passes placement to a ScrollPlacement built from this modifier, the scope and the measured
 * layout. The four fields are set once in the constructor and drive equality, hashing and the
 * string form. Intrinsic sizes go to IntrinsicDefaults unchanged.
 */
package unnamed;

public final class HorizontalScrollLayoutModifier implements LayoutModifier {
   public final ScrollerPosition scrollerPosition;
   public final int cursorOffset;
   public final LayoutRequest transformedText;
   public final ValueSource textLayoutResultProvider;

   public HorizontalScrollLayoutModifier(
      ScrollerPosition scrollerPosition,
      int cursorOffset,
      LayoutRequest transformedText,
      ValueSource textLayoutResultProvider
   ) {
      this.scrollerPosition = scrollerPosition;
      this.cursorOffset = cursorOffset;
      this.transformedText = transformedText;
      this.textLayoutResultProvider = textLayoutResultProvider;
   }

   @Override
   public final boolean all(UnaryFunction predicate) {
      // The modifier counts as a single element, so the result is just the predicate applied to
      // this.
      return (Boolean) predicate.invoke(this);
   }

   @Override
   public final int minIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height) {
      return IntrinsicDefaults.minIntrinsicWidth(this, scope, measurable, height);
   }

   @Override
   public final MeasureResult measure(
      MeasureScope scope,
      Measurable measurable,
      long constraints
   ) {
      long originalConstraints;
      // Content wider than the available width is measured without a width limit so it can scroll.
      if (measurable.maxIntrinsicWidth(InsetsReader.heightOf(constraints)) < InsetsReader.widthOf(constraints)) {
         originalConstraints = constraints;
      } else {
         originalConstraints = constraints;
         // Only this branch rebuilds the constraints, via InsetsReader.constrain with 0 and
         // Integer.MAX_VALUE from originalConstraints. The test is strict, so an intrinsic width
         // exactly equal to the available width also lands here.
         constraints = InsetsReader.constrain(0, Integer.MAX_VALUE, 0, 0, 13, originalConstraints);
      }

      TextLayout layout = measurable.measureText(constraints);
      // The reported width never exceeds the original width: a 500-wide layout in a 300-wide slot
      // reports 300, while a 200-wide layout reports 200. The full layout still goes to
      // ScrollPlacement.
      int finalWidth = Math.min(layout.width, InsetsReader.widthOf(originalConstraints));
      return scope.layout(
         finalWidth,
         layout.height,
         Alignment.DEFAULT,
         new ScrollPlacement(this, scope, layout, finalWidth, (byte) 1)
      );
   }

   @Override
   public final int minIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int width) {
      return IntrinsicDefaults.minIntrinsicHeight(this, scope, measurable, width);
   }

   @Override
   public final int maxIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height) {
      return IntrinsicDefaults.maxIntrinsicWidth(this, scope, measurable, height);
   }

   @Override
   public final Object fold(BinaryFunction operation, Object initial) {
      // Folds over one element: operation runs once with initial and this.
      return operation.invoke(initial, this);
   }

   @Override
   public final int maxIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int width) {
      return IntrinsicDefaults.maxIntrinsicHeight(this, scope, measurable, width);
   }

   @Override
   public final ModifierChain then(ModifierChain other) {
      return CommonUtils.chain(this, other);
   }

   @Override
   public String toString() {
      return "HorizontalScrollLayoutModifier(scrollerPosition="
         + this.scrollerPosition
         + ", cursorOffset="
         + this.cursorOffset
         + ", transformedText="
         + this.transformedText
         + ", textLayoutResultProvider="
         + this.textLayoutResultProvider
         + ")";
   }

   @Override
   public int hashCode() {
      var result = this.scrollerPosition.hashCode();
      // Combines the four fields with multiplier 31 in declaration order, the same fields equals
      // compares.
      result = (result * 31 + this.cursorOffset) * 31;
      return (result + this.transformedText.hashCode()) * 31 + this.textLayoutResultProvider.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof HorizontalScrollLayoutModifier that) {
            // scrollerPosition is compared by identity and the other fields by value, so modifiers
            // holding distinct but equal positions are unequal.
            if (this.scrollerPosition != that.scrollerPosition) {
               return false;
            }

            if (this.cursorOffset != that.cursorOffset || !this.transformedText.equals(that.transformedText) || !Equality.equal(this.textLayoutResultProvider, that.textLayoutResultProvider)) {
               return false;
            }

            return true;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }
}
