/*
 * Immutable holder: the boxed Float lets the screen tell no reading apart from a reading of zero
 * lux.
 */
package unnamed;

/** The light sensor's latest reading in lux (null while there is none), as the rule editor screen holds it. */
public final class SensorReading {
    public final Float lux;

    public SensorReading(Float lux) {
        this.lux = lux;
    }
}
