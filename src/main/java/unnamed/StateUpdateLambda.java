/*
 * Callback for a walk over nodes that stores a chosen node into a shared ContentSource and returns
 * whether the walk should go on. Each kind decides which node is kept.
 */
package unnamed;

public final class StateUpdateLambda extends Lambda implements Function1 {
   public final ContentSource state;
   public final byte kind;

   public StateUpdateLambda(ContentSource state, byte kind) {
      super(1);
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      byte kind = this.kind;
      ContentSource source = this.state;
      switch (kind) {
         case 0:
            source.value = (TraversalNode) value;
            // Kind 0 overwrites on every call, so after several calls the last node seen stays
            // stored.
            return true;
         case 1:
            AttachableNode node = (AttachableNode) value;
            Object current = source.value;
            // Kind 1 keeps only the first attached node; once a value is stored, later nodes are
            // ignored, though it still returns true.
            if (current == null && node.isAttached) {
               source.value = node;
            }

            return true;
         default:
            InsetsConsumer consumer = (InsetsConsumer) value;
            boolean continueSearch;
            // Kind 2 stores the first consumer whose node is attached and returns false to stop
            // there; detached ones return true.
            if (((ModifierNode) consumer).node.isAttached) {
               source.value = consumer;
               continueSearch = false;
            } else {
               continueSearch = true;
            }

            return continueSearch;
      }
   }
}
