/*
 * Final, empty subclass of StateBase that adds no fields or behaviour.
 */
package unnamed;

public final class DefaultCameraState extends StateBase {
}
