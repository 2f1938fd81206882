package unnamed;

/** Creates the running output of a push (the publisher) for its settings and target; onState gets its state changes. */
public interface OutputFactory {
    Object create(SourceState state, Object target, Object onState);
}
