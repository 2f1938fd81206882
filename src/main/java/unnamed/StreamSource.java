/*
 * Exposes a primary stream and a secondary stream through two getters.
 */
package unnamed;

public interface StreamSource {
   PrimaryStream getFirstStream();

   SecondaryStream getSecondStream();
}
