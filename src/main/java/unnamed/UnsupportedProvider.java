/*
 * A plain subclass with only a no-argument constructor, so it carries no message.
 */
package unnamed;

/**
 * Thrown where a `when` over a closed set of cases meets a value it has no branch for.
 */
public final class UnsupportedProvider extends kotlin.NoWhenBranchMatchedException {
    public UnsupportedProvider() {
    }
}
