/*
 * Three lifecycle stages, in declaration order: configured, started, released.
 */
package unnamed;

public enum LifecycleState {
    CONFIGURED,
    STARTED,
    RELEASED
}
