/*
 * Static defaults, set once when the class is first initialized.
 */
package unnamed;

public abstract class Defaults2 {
    public static final long defaultTimeout;
    public static final ClockSource2 clockSource;

    static {
        clockSource = new ClockSource2((byte) 20);
        defaultTimeout = InsetsFactory.create(0, 0, 0, 0, 15);
    }
}
