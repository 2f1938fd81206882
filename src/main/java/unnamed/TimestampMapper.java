package unnamed;

/**
 * A {@link Mapper} with two modes: mode 0 wraps the input together with a fresh sequence number
 * and the delegate, any other mode divides the input by one million before passing it to the
 * delegate.
 */
public final class TimestampMapper implements Mapper {
  public final byte type;
  public final Mapper delegate;

  public TimestampMapper(Mapper delegate, byte type) {
    this.type = type;
    this.delegate = delegate;
  }

  @Override
  public final Object apply(Object value) {
    switch (this.type) {
      case 0: {
        FrameData frame = (FrameData) value;
        long timestamp;
        // The counter is read and incremented under one lock, so each frame gets a distinct
        // number.
        synchronized (TimestampCounter.lock) {
          timestamp = TimestampCounter.next++;
        }
        return new TimestampedFrame(timestamp, frame, this.delegate);
      }
      default: {
        // Integer division truncates, e.g. 2,500,000,000 becomes 2500.
        long positionMs = ((Number) value).longValue() / 1000000L;
        return this.delegate.apply(positionMs);
      }
    }
  }
}
