/*
 * Checked exception that carries a message together with its underlying cause.
 */
package unnamed;

public final class CaptureException extends Exception {
   public CaptureException(String message, Throwable cause) {
      super(message, cause);
   }
}
