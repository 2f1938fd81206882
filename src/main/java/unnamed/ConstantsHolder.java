/*
 * Exposes the shared InstanceHolder singleton as a default for implementers.
 */
package unnamed;

public interface ConstantsHolder {

    InstanceHolder DEFAULT_INSTANCE = InstanceHolder.INSTANCE;
}
