/*
 * Holds a mode, a pairing form and a test step as an immutable value whose equality, hash and text
 * form cover all three fields. The constructor rejects any null argument, so equals and hashCode
 * never meet a null field.
 */
package unnamed;

public final class TestingKey implements DeviceAddState {
   public final DeviceAddress mode;
   public final PairingForm form;
   public final TestStep step;

   public TestingKey(DeviceAddress mode, PairingForm form, TestStep step) {
      mode.getClass();
      form.getClass();
      step.getClass();
      this.mode = mode;
      this.form = form;
      this.step = step;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TestingKey)) {
         return false;
      } else {
         TestingKey key = (TestingKey) other;
         // Mode and step are compared by reference, and form through Equality.areEqual.
         if (this.mode != key.mode) {
            return false;
         } else if (!Equality.areEqual(this.form, key.form)) {
            return false;
         } else {
            return this.step == key.step;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the fields 31-based in the order mode, form, step: ((mode * 31) + form) * 31 +
      // step.
      return this.step.hashCode() + (this.form.hashCode() + this.mode.hashCode() * 31) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Testing(mode=");
      builder.append(this.mode);
      builder.append(", form=");
      builder.append(this.form);
      builder.append(", step=");
      builder.append(this.step);
      builder.append(")");
      return builder.toString();
   }
}
