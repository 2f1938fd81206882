package unnamed;

public final class CancelCallback implements Mapper {
  public final byte type;
  public final ControllerState job;
  public final Action callback;

  public CancelCallback(ControllerState job, Action callback, byte type) {
    this.type = type;
    this.job = job;
    this.callback = callback;
  }

  @Override
  public final Object apply(Object throwable) {
    byte t = this.type;
    UnitValue unit = UnitValue.INSTANCE;
    Action callback = this.callback;
    ControllerState job = this.job;
    // The throwable is cast but never used. The callback runs only once the job is no longer
    // running.
    Throwable t1 = (Throwable) throwable;
    switch (t) {
      // Every type value takes this branch.
      default:
        if (job.isRunning()) {
          return unit;
        }
        callback.invoke();
        return unit;
    }
  }
}
