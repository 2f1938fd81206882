/*
 * Marker interface that extends CompatInterface and declares nothing itself.
 */
package unnamed;

public interface DirectiveSink extends CompatInterface {
}
