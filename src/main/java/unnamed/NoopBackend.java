/*
 * Concrete BaseBackend that adds no members of its own.
 */
package unnamed;

public final class NoopBackend extends BaseBackend {
}
