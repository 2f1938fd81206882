/*
 * An EnabledCheck whose isEnabled answer is fixed at false.
 */
package unnamed;

public final class AlwaysFalseCheck implements EnabledCheck {
   @Override
   public boolean isEnabled() {
      return false;
   }
}
