/*
 * Holds one nullable lux reading; the boxed Float is what lets the value be null when there is no
 * reading yet.
 */
package unnamed;

/** The light sensor's current reading (lux), which an illuminance condition's card shows; null while there is none. */
public final class IlluminanceState {
    public final Float lux;

    public IlluminanceState(Float lux) {
        this.lux = lux;
    }
}
