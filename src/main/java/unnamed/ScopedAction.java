/*
 * Marker interface that adds no members to `CompatInterface`.
 */
package unnamed;

public interface ScopedAction extends CompatInterface {}
