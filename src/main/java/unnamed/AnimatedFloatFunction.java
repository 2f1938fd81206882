/*
 * Runs one step of a drag or fling on one of three targets and returns how much of delta was
 * consumed. switching_field picks the case and fixes which classes target and context must be, so
 * a mismatched pair fails with ClassCastException. Cases 0 and default push the new position into
 * the AnimatedValueSink context, while case 1 scrolls through the DecayCalculator instead.
 */
package unnamed;

public final class AnimatedFloatFunction implements Target {
   public final byte switching_field;
   public final Object target;
   public final Object context;

   public AnimatedFloatFunction(Object target, Object context, byte switching_field) {
      this.switching_field = switching_field;
      this.target = target;
      this.context = context;
   }

   @Override
   public final float step(float delta) {
      float currentValue = 0.0f;
      switch (this.switching_field) {
         case 0: {
            AnimationHost animationHost = (AnimationHost)this.target;
            float newOffset = animationHost.controller.newOffsetForDelta(delta);
            float consumed = newOffset - ((AnimatableState)animationHost.controller.animatable).getFloatValue();
            BackCallbackSupport.update((AnimatedValueSink)this.context, newOffset);
            return consumed;
         }
         case 1: {
            ZoneLayout zoneLayout = (ZoneLayout)this.target;
            // A nonzero step after the fling has stopped aborts the animation by throwing, but a
            // zero delta passes through.
            if (Math.abs(delta) != 0.0f && !(Boolean)zoneLayout.flingActive.invoke()) {
               throw new AnimationCancelledException("The fling animation was cancelled", (byte) 0);
            }
            return zoneLayout.reverseConsumed(zoneLayout.toFloat(((DecayCalculator)this.context).scrollBy(2, zoneLayout.toOffset(zoneLayout.reverseDelta(delta)))));
         }
         default: {
            TextOverflowSpec textOverflowSpec = (TextOverflowSpec)this.target;
            PlayerController playerController = textOverflowSpec.state;
            // A NaN current value counts as 0 for the start position.
            if (!Float.isNaN(((AnimatableState)playerController.animatable).getFloatValue())) {
               currentValue = ((AnimatableState)playerController.animatable).getFloatValue();
            }
            // Example: value 10, delta 5 and anchors 0 to 12 give clamped 12 and consumed 2, so
            // any overshoot past an anchor is not consumed.
            float clamped = MathUtils.clamp(currentValue + delta, playerController.anchors().minPosition(), playerController.anchors().maxPosition());
            float consumed = clamped - ((AnimatableState)playerController.animatable).getFloatValue();
            BackCallbackSupport.update((AnimatedValueSink)this.context, clamped);
            return consumed;
         }
      }
   }
}
