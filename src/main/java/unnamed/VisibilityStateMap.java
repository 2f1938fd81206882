/*
 * Declares an abstract class with no members, so it holds no state and is never instantiated
 * directly.
 */
package unnamed;

public abstract class VisibilityStateMap {
}
