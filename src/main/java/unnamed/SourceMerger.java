/*
 * Value source that forwards reads to a single active source and falls back to the initial value
 * when none is set. Activation and deactivation are passed to every observer wrapper stored in
 * sources. Switching sources deactivates the previous source's wrapper and posts the rest of the
 * switch to the main thread.
 */
package unnamed;

import java.util.Map;

public final class SourceMerger extends ValueSource {
    public androidx.lifecycle.b activeSource;
    public final Object initialValue;
    public SafeIterableMap sources;
    public final Object startValue;
    public final Checks token;

    public SourceMerger(Object initialValue) {
        super();
        Checks s = new Checks((byte) 29);
        sources = new SafeIterableMap();
        this.initialValue = initialValue;
        this.token = s;
        this.startValue = initialValue;
    }

    @Override
    public final Object d() {
        // The active source is read on every call and nothing is cached, so a new source takes
        // effect immediately.
        androidx.lifecycle.b src = activeSource;
        if (src == null) {
            return initialValue;
        } else {
            Object rawValue = src.d();
            return rawValue;
        }
    }

    @Override
    public final void f() {
        MapIterator it = (MapIterator) sources.iterator();
        // Each wrapper is activated through its own source.
        while (it.hasNext()) {
            ObserverWrapper w = (ObserverWrapper) ((Map.Entry) it.next()).getValue();
            w.source.activate(w);
        }
    }

    @Override
    public final void g() {
        MapIterator it = (MapIterator) sources.iterator();
        while (it.hasNext()) {
            ObserverWrapper w = (ObserverWrapper) ((Map.Entry) it.next()).getValue();
            w.source.deactivate(w);
        }
    }

    public final void setSource(ValueSource source) {
        // This getClass call throws NullPointerException for a null source before any state
        // changes.
        source.getClass();
        androidx.lifecycle.b previousSource = activeSource;
        if (previousSource != null) {
            ObserverWrapper wrappedObserver = (ObserverWrapper) sources.c(previousSource);
            if (wrappedObserver != null) {
                wrappedObserver.source.deactivate(wrappedObserver);
            }
        }
        // The active source is swapped right away, while SourceTask finishes the switch later on
        // the main thread.
        activeSource = source;
        MainThread.post(new SourceTask(this, source, (byte) 27));
    }
}
