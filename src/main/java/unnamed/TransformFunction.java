/*
 * Adapts a value before or after handing it to a wrapped function, with the kind byte picking the
 * conversion. Booleans become fixed strings or a scan request, a float becomes an int, and strings
 * and longs pass through after a null check. Other kinds return or record the wrapped function's
 * result. Kinds that call next only for its effect return Unit.INSTANCE.
 */
package unnamed;

import com.zenrevan.lenscast.automation.AutomationViewModel;

public final class TransformFunction implements ComposeFunction1 {
   public final byte kind;
   public final ComposeFunction1 next;

   public TransformFunction(ComposeFunction1 next, byte kind) {
      this.kind = kind;
      this.next = next;
   }

   @Override
   public final Object invoke(Object value) {
      byte kind = this.kind;
      Object result = null;
      ComposeFunction1 next = this.next;
      switch (kind) {
         case 0:
            // False makes no call at all; only true requests DeviceAddress.SCAN.
            if ((Boolean) value) {
               next.invoke(DeviceAddress.SCAN);
            }

            return Unit.INSTANCE;
         case 1: {
            float floatValue = (Float) value;
            AutomationLookup catalog = AutomationViewModel.catalog;
            // The float goes through AutomationLookup.format and the text is parsed, so next
            // receives an Integer, not a Float.
            next.invoke(Integer.parseInt(AutomationLookup.format(floatValue)));
            return Unit.INSTANCE;
         }
         case 2:
            // False passes null rather than "false", unlike kinds 3 and 4.
            next.invoke(((Boolean) value).booleanValue() ? "true" : null);
            return Unit.INSTANCE;
         case 3:
            next.invoke(((Boolean) value).booleanValue() ? "true" : "false");
            return Unit.INSTANCE;
         case 4:
            next.invoke(((Boolean) value).booleanValue() ? "true" : "false");
            return Unit.INSTANCE;
         case 5:
            // True becomes "0"; false passes null.
            next.invoke(((Boolean) value).booleanValue() ? "0" : null);
            return Unit.INSTANCE;
         case 6: {
            String text = (String) value;
            // getClass throws a NullPointerException for a null string before next is called.
            text.getClass();
            next.invoke(text);
            return Unit.INSTANCE;
         }
         case 7: {
            String text = (String) value;
            text.getClass();
            next.invoke(text);
            return Unit.INSTANCE;
         }
         case 8:
            // Next maps the settings, and its result is wrapped by FlowUtils.wrap.
            return FlowUtils.wrap((CameraSettings) next.invoke((CameraSettings) value));
         case 9: {
            UiNode node = (UiNode) value;
            // Only a DefaultValueSupplier node is accepted; its delegate goes to next and the
            // Boolean answer is returned. Otherwise illegalState is reported, and null is returned
            // if that call comes back.
            if (node instanceof DefaultValueSupplier) {
               result = ((Boolean) next.invoke(((DefaultValueSupplier) node).delegate)).booleanValue();
            } else {
               CoroutineErrors.illegalState("Node is not a GestureNode instance");
            }

            return result;
         }
         case 10: {
            Frame frame = (Frame) value;
            frame.getClass();
            byte[] data = frame.data;
            Object label = next.invoke(data);
            int length = data.length;
            // Joins next's label to the byte count; a label "jpeg" with 16 bytes gives "jpeg:16".
            return label + ":" + length;
         }
         case 11: {
            SnapshotScope snapshot = (SnapshotScope) next.invoke((SnapshotSource) value);
            // openIds is a shared static that is replaced as a whole, so the read and the replace
            // happen under LOCK to keep concurrent additions from being lost.
            synchronized (SnapshotRegistry.LOCK) {
               SnapshotRegistry.openIds = SnapshotRegistry.openIds.plus(snapshot.getId());
            }

            return snapshot;
         }
         default: {
            // Any other kind expects a non-null Long and returns next's result unchanged.
            Long number = (Long) value;
            number.getClass();
            return next.invoke(number);
         }
      }
   }
}
