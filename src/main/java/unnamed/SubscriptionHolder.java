/*
 * On subscribe, calls the factory with EffectHelper.scope and stores the result; release disposes
 * it and clears the field.
 */
package unnamed;

public final class SubscriptionHolder implements ScopeObserver {
   public final ComposeFunction1 factory;
   public DisposableResult subscription;

   public SubscriptionHolder(ComposeFunction1 factory) {
      this.factory = factory;
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void release() {
      DisposableResult current = this.subscription;
      if (current != null) {
         current.dispose();
      }

      this.subscription = null;
   }

   @Override
   public final void subscribe() {
      // A second subscribe without a release replaces the stored result without disposing the
      // earlier one.
      this.subscription = (DisposableResult)this.factory.invoke(EffectHelper.scope);
   }
}
