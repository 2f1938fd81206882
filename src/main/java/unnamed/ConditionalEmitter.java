/*
 * Sends a sink either the condition's current value or an empty payload, depending on whether the
 * given value matches.
 */
package unnamed;

public final class ConditionalEmitter {
    public final Condition predicate;
    public final EventSink sink;

    public ConditionalEmitter(Condition predicate, EventSink sink) {
        super();
        this.predicate = predicate;
        this.sink = sink;
    }

    public final void emitValue(Object value) {
        Condition predicate = this.predicate;
        // A match sends currentValue(), not the value that was tested.
        EventPayload payload = predicate.matches(value) ? new ValuePayload(predicate.currentValue()) : NoPayload.INSTANCE;
        EventSinkImpl sinkImpl = (EventSinkImpl)this.sink;
        sinkImpl.getClass();
        sinkImpl.emit(payload);
    }
}
