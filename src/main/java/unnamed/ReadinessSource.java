/*
 * Reports whether something is ready and exposes its current state object.
 */
package unnamed;

public interface ReadinessSource {
    boolean isReady();

    Object getState();
}
