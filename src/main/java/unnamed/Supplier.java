/*
 * Redeclares ValueSource's get so that it returns the type parameter T.
 */
package unnamed;

/** Kotlin's Function0 with get() as its invoke: gives a value each time it is asked. */
public interface Supplier<T> extends ValueSource {
    @Override
    T get();
}
