/*
 * Queues listener events and runs them on the owner thread. enqueue snapshots the current
 * listeners into a task in pending. drain moves pending tasks to running and, unless an outer
 * drain is already looping, runs them in FIFO order, so events raised inside a listener run after
 * the current one instead of nesting. With a callback set, drain also posts message 1 at the front
 * of the handler queue. release marks the dispatcher released, flushes each holder's pending
 * events through callback, and clears the listeners.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ThreadBoundDispatcher {
    public final Thread ownerThread;
    public final ListenerNotifier callback;
    public final HandlerWrapper handler;
    public final CopyOnWriteArraySet listeners;
    public final Object lock;
    public final ArrayDeque pending;
    public final ArrayDeque running;
    public boolean released;
    /**
     * When true, enqueue, drain and release pass a same-thread test to IndexChecks.require.
     */
    public final boolean checkThread;

    public ThreadBoundDispatcher(CopyOnWriteArraySet listeners, Looper looper, Thread thread, HandlerFactory handlerFactory, ListenerNotifier listenerNotifier, boolean checkThread) {
        this.ownerThread = thread;
        this.listeners = listeners;
        this.callback = listenerNotifier;
        this.lock = new Object();
        this.running = new ArrayDeque();
        this.pending = new ArrayDeque();
        // A handler exists only when looper, factory and notifier are all given.
        this.handler = (looper == null || handlerFactory == null || listenerNotifier == null) ? null : handlerFactory.createHandler(looper, new HandlerCallback(this, (byte) 0));
        this.checkThread = checkThread;
    }

    public ThreadBoundDispatcher(Thread thread) {
        // No looper, handler or notifier, and the owner-thread check is on.
        this(new CopyOnWriteArraySet(), null, thread, null, null, true);
    }

    /**
     * Called from inside a running task, this only appends the event. The outer drain loop then
     * runs it.
     */
    public final void enqueueAndDrain(int i, EventAction eventAction) {
        enqueue(i, eventAction);
        drain();
    }

    public final void addListener(Object obj) {
        // Forces a NullPointerException for a null listener.
        obj.getClass();
        synchronized (this.lock) {
            // After release, new listeners are ignored without error.
            if (this.released) {
                return;
            }
            this.listeners.add(new ListenerHolder(obj));
        }
    }

    public final void release() {
        if (this.checkThread) {
            IndexChecks.require(Thread.currentThread() == this.ownerThread);
        }
        synchronized (this.lock) {
            this.released = true;
        }
        CopyOnWriteArraySet copyOnWriteArraySet = this.listeners;
        Iterator it = copyOnWriteArraySet.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            ListenerNotifier listenerNotifier = this.callback;
            listenerHolder.released = true;
            // Only holders flagged pending are flushed, each with a snapshot of its event set.
            // Without a callback nothing is dispatched, but holders are still marked released and
            // the set is cleared.
            if (listenerNotifier != null && listenerHolder.pending) {
                listenerHolder.pending = false;
                listenerNotifier.dispatch(listenerHolder.listener, listenerHolder.eventSet.snapshot());
            }
        }
        copyOnWriteArraySet.clear();
    }

    public final void drain() {
        if (this.checkThread) {
            IndexChecks.require(Thread.currentThread() == this.ownerThread);
        }
        ArrayDeque arrayDeque = this.pending;
        if (arrayDeque.isEmpty()) {
            return;
        }
        if (this.callback != null) {
            HandlerWrapper handlerWrapper = this.handler;
            // A callback implies a handler here. getClass makes a missing handler fail at once
            // with NullPointerException.
            handlerWrapper.getClass();
            Handler handler = handlerWrapper.handler;
            // hasMessages keeps at most one message 1 queued. sendMessageAtFrontOfQueue puts it
            // ahead of other messages.
            if (!handler.hasMessages(1)) {
                MessageWrapper messageWrapperObtainMessage = handlerWrapper.obtainMessage(1);
                Message message = messageWrapperObtainMessage.message;
                message.getClass();
                handler.sendMessageAtFrontOfQueue(message);
                messageWrapperObtainMessage.dispatch();
            }
        }
        // Recorded before the add. A non-empty running deque means an outer drain is mid-loop.
        // Example: task A calls enqueueAndDrain(B), running becomes [A, B], the inner drain
        // returns, and the outer loop removes A and then runs B.
        boolean zIsEmpty = this.running.isEmpty();
        this.running.addAll(arrayDeque);
        arrayDeque.clear();
        if (zIsEmpty) {
            while (!this.running.isEmpty()) {
                ((Runnable) this.running.peekFirst()).run();
                this.running.removeFirst();
            }
        }
    }

    public final void enqueue(int i, EventAction eventAction) {
        if (this.checkThread) {
            IndexChecks.require(Thread.currentThread() == this.ownerThread);
        }
        // The listeners are copied now. A listener added after this call does not get the event,
        // and one removed after it still does.
        this.pending.add(new ActivityResultTask((byte) 3, i, new CopyOnWriteArraySet(this.listeners), eventAction));
    }
}
