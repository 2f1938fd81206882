/*
 * Interface extending zn1 that adds no members of its own.
 */
package unnamed;

public interface ExtendedSink extends zn1 {
}
