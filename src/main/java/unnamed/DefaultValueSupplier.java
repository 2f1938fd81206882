/*
 * Every instance returns the same static NodeKey as its default value, whatever delegate it was
 * built with.
 */
package unnamed;

/**
 * Node that hands out a shared default value.
 */
public final class DefaultValueSupplier extends NodeBase implements HasDefaultValue {
   public static final NodeKey defaultValue = new NodeKey((byte)13);
   public final SupplierDelegate delegate;

   public DefaultValueSupplier(SupplierDelegate delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object getDefaultValue() {
      return defaultValue;
   }
}
