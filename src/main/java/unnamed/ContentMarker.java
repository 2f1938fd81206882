/*
 * Marker subtype of StreamSource that declares no members of its own.
 */
package unnamed;

public interface ContentMarker extends StreamSource {
}
