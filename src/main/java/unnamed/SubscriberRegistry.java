/*
 * Two public fields and no methods.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The web H.264 subscribers (a CopyOnWriteArrayList of Subscriber) and the last parameter sets
 * seen (cachedValue, a ParameterSetState), which a new subscriber needs before the next keyframe.
 */
public final class SubscriberRegistry {
    public volatile Object cachedValue;
    /**
     * Iteration uses a snapshot, so adding or removing a subscriber during delivery never throws
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<Subscriber> observers = new CopyOnWriteArrayList<>();
}
