/*
 * Returns a value from a TimeSource that depends on kind. Kind 0 resets the source and returns
 * x65.a. Kind 1 wraps the source's elapsed value in an o23. Any other kind wraps the current
 * sample's value at 0, or a fixed constant when there is no sample.
 */
package unnamed;

public final class TimeSupplier implements in1 {
    public final byte kind;
    public final TimeSource source;

    public TimeSupplier(TimeSource source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object a() {
        byte kind = this.kind;
        TimeSource source = this.source;
        switch (kind) {
            case 0: {
                source.reset();
                return x65.a;
            }
            case 1: {
                long l = source.elapsed;
                return new o23(l);
            }
            default: {
                // The sample holder must be a cg4 whose value is a TimeSample or null, or the
                // casts throw.
                TimeSample sample = (TimeSample) (((cg4) source.sample).getValue());
                long l = sample != null ? sample.valueAt(0L) : 9205357640488583168L;
                return new o23(l);
            }
        }
    }
}
