/*
 * Abstract base with no members of its own, extending BaseComponent unchanged.
 */
package unnamed;

public abstract class AbstractBaseComponent extends BaseComponent { }
