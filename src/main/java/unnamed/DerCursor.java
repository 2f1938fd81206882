/*
 * A mutable offset shared by reference, so a reader can return a value and move the position in
 * one call.
 */
package unnamed;

/**
 * Read position shared by successive DER reads (readDerInt32 advances it past each INTEGER).
 */
public final class DerCursor {
    public int offset;
}
