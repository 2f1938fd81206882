/*
 * Lets callers stop a responder without knowing its type.
 */
package unnamed;

/** A running discovery responder (OnvifDeviceInfo.stopDiscovery closes it). */
public interface DiscoveryHandle {
    void close();
}
