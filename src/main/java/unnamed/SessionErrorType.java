/*
 * Two kinds of session error: one where the surface needs a reset, and an unknown one.
 */
package unnamed;

public enum SessionErrorType {
	SESSION_ERROR_SURFACE_NEEDS_RESET,
	SESSION_ERROR_UNKNOWN;
}
