/*
 * Implements kp5 while declaring no fields or methods of its own.
 */
package unnamed;

public final class EmptyStub implements kp5 {
}
