/*
 * Plays different roles depending on the constructor, and each method reads the fields as its own
 * role's types. With a FlowSource it holds samples in a PriorityQueue of OrderedEntry nodes keyed
 * by time, joins equal-time samples into the newest node, and delivers head nodes to the sink
 * whenever more than maxSize are held, recycling buffers and nodes through two ArrayDeque pools.
 * With no arguments, output, bufferPool and nodePool are parallel arrays of slots, weights and
 * flags whose live count is maxSize.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.PriorityQueue;

public final class SampleQueue {
    public Object bufferPool;
    public Object output;
    /**
     * Queue role: the node limit, with -1 for unbounded and 0 for pass-through. Array role: the
     * number of live slots.
     */
    public int maxSize;
    public Object nodePool;
    public Object sortedQueue;
    public Object lastNode;

    public SampleQueue() {
        this.output = new SlotEntry[32];
        this.bufferPool = new float[32];
        this.nodePool = new byte[32];
        ItemList emptyList = ItemLists.EMPTY;
        this.sortedQueue = new ItemList();
        this.lastNode = new ItemList();
    }

    /**
     * Copies fo's unread bytes into a pooled sample and queues it under its time; the sentinel
     * time or a maxSize of 0 sends fo straight to the sink.
     */
    public final void queueSample(long endTimeUs, AtomReader fo) {
        ArrayDeque nodes = (ArrayDeque)this.nodePool;
        PriorityQueue queue = (PriorityQueue)this.sortedQueue;
        if (endTimeUs != -9223372036854775807L) {
            if (this.maxSize != 0) {
                // When the queue is full, a time below the head's order is delivered at once
                // instead of being queued.
                if (this.maxSize != -1 && queue.size() >= this.maxSize) {
                    OrderedEntry oldest = (OrderedEntry)queue.peek();
                    String deviceInfo = SystemInfo2.deviceInfo;
                    if (endTimeUs < oldest.order) {
                        ((FlowSource)this.output).deliver(endTimeUs, fo);
                        return;
                    }
                }

                ArrayDeque buffers = (ArrayDeque)this.bufferPool;
                AtomReader sample;
                if (buffers.isEmpty()) {
                    sample = new AtomReader();
                } else {
                    sample = (AtomReader)buffers.pop();
                }

                sample.reset(fo.bytesLeft());
                System.arraycopy(fo.data, fo.position, sample.data, 0, sample.bytesLeft());
                OrderedEntry last = (OrderedEntry)this.lastNode;
                // Consecutive equal times share a node; e.g. two samples at 1000 go into one item
                // list and are delivered together.
                if (last != null && endTimeUs == last.order) {
                    last.items.add(sample);
                    return;
                }

                OrderedEntry entry;
                if (nodes.isEmpty()) {
                    entry = new OrderedEntry();
                } else {
                    entry = (OrderedEntry)nodes.pop();
                }

                ArrayList items = entry.items;
                Launcher.checkArgument(endTimeUs != -9223372036854775807L);
                Launcher.checkState(items.isEmpty());
                entry.order = endTimeUs;
                items.add(sample);
                queue.add(entry);
                this.lastNode = entry;
                // Trimming delivers the head node when this add went over the limit.
                if (this.maxSize != -1) {
                    this.trimTo(this.maxSize);
                }

                return;
            }
        }

        ((FlowSource)this.output).deliver(endTimeUs, fo);
    }

    public SampleQueue(int i) {
    }

    public SampleQueue(FlowSource b) {
        super();
        this.output = (Object)b;
        this.bufferPool = (Object)(new ArrayDeque<>());
        this.nodePool = (Object)(new ArrayDeque<>());
        this.sortedQueue = (Object)(new PriorityQueue<>());
        this.maxSize = -1;
    }

    /**
     * Posts only while the looper thread is alive; otherwise the runnable is dropped.
     */
    public final void postToLooper(Runnable runnable) {
        ViewHandler viewHandler = (ViewHandler)this.output;
        if (viewHandler.handler.getLooper().getThread().isAlive()) {
            viewHandler.post(runnable);
        }
    }

    /**
     * Matches an android-app URI built from the route against the lazy holder, with nodePool as
     * the argument map; returns null when there is no holder or no match.
     */
    public final DefaultMap findDeepLink(String deepLink) {
        deepLink.getClass();
        SynchronizedLazy lazyHolder = (SynchronizedLazy)this.lastNode;
        if (lazyHolder != null) {
            DeepLinkHolder nodeHolder = (DeepLinkHolder)lazyHolder.getValue();
            if (nodeHolder != null) {
                int defaultId = NavigationNode.defaultId;
                Uri uri = Uri.parse("android-app://androidx.navigation/" + deepLink);
                uri.getClass();
                Bundle args = nodeHolder.matchArguments(uri, (LinkedHashMap) this.nodePool);
                if (args != null) {
                    int deepLinkMatch = nodeHolder.countMatchingSegments(uri);
                    return new DefaultMap((NavigationNode) this.output, args, nodeHolder.exactMatch, deepLinkMatch, false);
                }
            }
        }

        return null;
    }

    public final void setMaxSize(int i) {
        Launcher.checkState(i >= 0);
        this.maxSize = i;
        this.trimTo(i);
    }

    /**
     * Shifts later entries of all three arrays left and clears the old last slot; e.g. with count
     * 3, removing index 0 moves entries 1 and 2 to 0 and 1. A slot that is absent changes nothing.
     */
    public final void removeFormat(SlotEntry slot) {
        int index = ByteUtils.indexOf((SlotEntry[]) this.output, slot);
        if (index >= 0) {
            SlotEntry[] entries = (SlotEntry[]) this.output;
            int next = index + 1;
            ByteUtils.copyElementsInto(index, next, this.maxSize, entries, entries);
            SlotEntry[] formats = (SlotEntry[]) this.output;
            int count = this.maxSize;
            formats[count - 1] = null;
            float[] weights = (float[]) this.bufferPool;
            System.arraycopy(weights, next, weights, index, count - next);
            byte[] flags = (byte[]) this.nodePool;
            ByteUtils.copyInto(flags, index, flags, next, this.maxSize);
            --this.maxSize;
        }
    }

    /**
     * The current selection lives in sortedQueue and must be a non-null Integer; the player is
     * told only when it changes.
     */
    public final void setSelection(Object id) {
        Object previous = this.sortedQueue;
        this.sortedQueue = id;
        if (!previous.equals(id)) {
            ExoPlayerImpl player = ((ExoPlayerHolder)this.nodePool).player;
            ((Integer) previous).getClass();
            int value = (Integer)id;
            player.verifyThread();
            player.internalPlayer.handler.obtainMessage(40, value, 0).sendToTarget();
            player.listeners.sendEvent(21, new ExoPlayerEvent(value, (byte) 1));
        }

    }

    /**
     * Delivers the samples of each head node in order, with that node's time, until at most size
     * nodes remain; buffers go back to the pool right after deliver, so a later sample may
     * overwrite them.
     */
    public final void trimTo(int size) {
        while(((PriorityQueue)this.sortedQueue).size() > size) {
            OrderedEntry oldestNode = (OrderedEntry) ((PriorityQueue)this.sortedQueue).poll();
            String deviceInfo = SystemInfo2.deviceInfo;
            int index = 0;

            while(index < oldestNode.items.size()) {
                ((FlowSource)this.output).deliver(oldestNode.order, (AtomReader)oldestNode.items.get(index));
                AtomReader sample = (AtomReader)oldestNode.items.get(index);
                ((ArrayDeque)this.bufferPool).push(sample);
                ++index;
            }

            oldestNode.items.clear();
            OrderedEntry last = (OrderedEntry)this.lastNode;
            // Without this, a later equal-time sample would join a node that is back in the pool.
            if (last != null && last.order == oldestNode.order) {
                this.lastNode = null;
            }

            ((ArrayDeque)this.nodePool).push(oldestNode);
        }

    }
}
