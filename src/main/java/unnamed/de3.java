/*
 * Callers read the value only through getValue; implementations decide when it is computed.
 */
package unnamed;

/** Kotlin's Lazy: a value computed on first use. */
public interface de3 {
    Object getValue();
}
