package unnamed;

import kotlin.Unit;

/**
 * switching_field selects one of many small callbacks and fixes what context and the argument must
 * be. A mismatched pair fails with ClassCastException. Case 1 (the devices list opening a device) is
 * here; the other cases are in CallbackDispatcher2.
 */
public final class CallbackDispatcher implements ComposeFunction1 {
   public final byte switching_field;
   public final Object context;

   public CallbackDispatcher(Object context, byte switching_field) {
      this.switching_field = switching_field;
      this.context = context;
   }

   public CallbackDispatcher(Object context, Object extra, byte switching_field) {
      this.switching_field = switching_field;
      this.context = context;
   }

   @Override
   public final Object invoke(Object object) {
      switch (this.switching_field) {
         case 1: {
            RouteNavigator navigator = (RouteNavigator)this.context;
            String device = (String)object;
            // getClass() throws NullPointerException on a null device before navigating.
            device.getClass();
            RouteNavigator.navigate(navigator, "camera?device=".concat(device));
            return Unit.INSTANCE;
         }
         default:
            // The other cases are in CallbackDispatcher2.
            throw new IllegalArgumentException("CallbackDispatcher case " + this.switching_field + " is in CallbackDispatcher2");
      }
   }
}
