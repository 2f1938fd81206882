/*
 * Runs one of many no-argument actions, chosen by variant, against the receiver given at
 * construction. It returns q67.INSTANCE unless the action yields its own value: a content capture
 * wrapper, the moveFocus result, a counter value, StreamStats, the NsdDiscoveryActions result or
 * the StateReader value. Most view-model cases read the state flow, then cancel the job stored on
 * the view model before launching and storing its replacement. State writes go through
 * compareAndSet loops that reread and retry when a race is lost. The two StreamWatchdog helpers
 * hold the watchdog's lock for their whole check and action.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.zenrevan.lenscast.companion.console.DeviceConsoleViewModel;
import com.zenrevan.lenscast.companion.ui.AddDeviceViewModel;
import com.zenrevan.lenscast.companion.ui.DevicesViewModel;
import com.zenrevan.lenscast.gallery.GalleryViewModel;
import com.zenrevan.lenscast.streaming.HeartbeatReceiver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Variants 0 to 25 of WatchdogTask, moved here until the classes they reach compile (companion
 * view models, NSD discovery, compose focus internals, HeartbeatController/StreamWatchdog fields).
 * Not in the build.
 *
 * Bound no-argument callable shared by several call sites; {@link #variant} selects
 * which action runs against the bound receiver.
 */
public final class WatchdogTask2 extends SuspendLambdaBase implements ValueSource {
    /**
     * Fixed per instance and switched on by get. Any value other than 0 to 25 and 27, including
     * 26, reaches the default branch and throws.
     */
    public final byte variant;

    public WatchdogTask2(int arity, Object receiver, Class owner, String name, String signature, int flags, byte variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    /**
     * Holds streamWatchdog.lock across the check and the restart, so other code taking the same
     * lock cannot change the job and mode it reads in between.
     */
    private final Object ensureServerMode() {
        StreamWatchdog streamWatchdog = (StreamWatchdog) this.receiver;
        synchronized (streamWatchdog.lock) {
            ga3 job = streamWatchdog.watchJob;
            // The watch restarts only when no job is live or the mode is NONE; a live watch in
            // another mode is left as it is.
            if (job == null || !job.isActive() || streamWatchdog.mode == StreamState.NONE) {
                // cancelWatch runs even when the job is null or finished, so every restart goes
                // through cancel before startWatch(SERVER).
                streamWatchdog.cancelWatch();
                streamWatchdog.startWatch(StreamState.SERVER);
            }
        }
        // Both helpers return q67.INSTANCE, so get can return their result directly.
        return q67.INSTANCE;
    }

    /**
     * Takes the same lock as ensureServerMode, so a stop and a start never interleave.
     */
    private final Object stopServerWatch() {
        StreamWatchdog streamWatchdog = (StreamWatchdog) this.receiver;
        synchronized (streamWatchdog.lock) {
            // Only a SERVER-mode watch is stopped here; a watch in any other mode keeps running.
            if (streamWatchdog.mode == StreamState.SERVER) {
                // The job is cancelled before watching is dropped and the state is set to IDLE.
                streamWatchdog.cancelWatch();
                streamWatchdog.watching = false;
                streamWatchdog.setWatchState(WatchState.IDLE);
                Log.d("StreamWatchdog", "Server-liveness watch stopped");
            }
        }
        return q67.INSTANCE;
    }

    /**
     * Each case casts the receiver to its own type, so pairing a variant with the wrong receiver
     * throws ClassCastException.
     */
    @Override
    public final Object get() {
        // Variants group by receiver type: 0-4 AddDeviceViewModel, 5-6 NsdDiscoveryClient, 11
        // DevicesViewModel, 14-15 GalleryViewModel, 16-17 HeartbeatController, 18-19
        // StreamWatchdog, 22-25 CounterHolder and 27 StreamingManager.
        switch (this.variant) {
            case 0:
                AddDeviceViewModel addDeviceViewModel = (AddDeviceViewModel) this.receiver;
                // The state is read once, and the form and address below come from this same
                // snapshot.
                DeviceAddState deviceAddState = (DeviceAddState) addDeviceViewModel.state.getValue();
                // A retry is only possible from Error, Ready or Submitting, so the null branches
                // below are never taken.
                if (deviceAddState instanceof AddStateError ? true : deviceAddState instanceof AddStateReady ? true : deviceAddState instanceof AddStateSubmitting) {
                    PairingForm pairingForm = deviceAddState instanceof AddStateError ? ((AddStateError) deviceAddState).form : deviceAddState instanceof AddStateReady ? ((AddStateReady) deviceAddState).form : deviceAddState instanceof AddStateSubmitting ? ((AddStateSubmitting) deviceAddState).form : null;
                    DeviceAddress deviceAddress = deviceAddState instanceof AddStateError ? ((AddStateError) deviceAddState).address : deviceAddState instanceof AddStateReady ? ((AddStateReady) deviceAddState).address : deviceAddState instanceof AddStateSubmitting ? ((AddStateSubmitting) deviceAddState).address : null;
                    // The earlier connect job is cancelled first, so at most one attempt is
                    // launched from here at a time.
                    ga3 job2 = addDeviceViewModel.connectJob;
                    // With no earlier job, nothing is cancelled and the launch still happens.
                    if (job2 != null) {
                        job2.cancel(null);
                    }
                    // The token is cleared so the new attempt does not start with one from the
                    // previous try.
                    addDeviceViewModel.authToken = null;
                    // The new job is stored in connectJob, which case 1 also cancels, so a retry
                    // and a resolve replace each other.
                    addDeviceViewModel.connectJob = CoroutineBuilders.launchJob(addDeviceViewModel.scope, null, null, new AddDeviceJob(addDeviceViewModel, pairingForm, deviceAddress, null, (byte) 1), 3);
                }
                return q67.INSTANCE;
            case 1:
                AddDeviceViewModel addDeviceViewModel2 = (AddDeviceViewModel) this.receiver;
                pc6 mutableStateFlow = addDeviceViewModel2.state;
                // Read once and not rechecked; both the resolve job and the compareAndSet write
                // below act on this snapshot's form and address.
                Object value = mutableStateFlow.getValue();
                // Only a form still in Submitting is resolved; any other state leaves everything
                // unchanged.
                AddStateSubmitting addStateSubmitting = value instanceof AddStateSubmitting ? (AddStateSubmitting) value : null;
                if (addStateSubmitting != null) {
                    PairingForm pairingForm2 = addStateSubmitting.form;
                    // A null parse result takes the else branch and reports INVALID_INPUT instead
                    // of launching a job.
                    PairingInput pairingInput = ContextKey.INSTANCE.parse(pairingForm2);
                    if (pairingInput != null) {
                        ga3 job3 = addDeviceViewModel2.connectJob;
                        if (job3 != null) {
                            job3.cancel(null);
                        }
                        // Follows the same cancel-then-store pattern as case 0, with a
                        // ResolveDeviceJob built on the parsed input.
                        addDeviceViewModel2.connectJob = CoroutineBuilders.launchJob(addDeviceViewModel2.scope, null, null, new ResolveDeviceJob(pairingInput, addDeviceViewModel2, null, (byte) 0), 3);
                    } else {
                        // This replaces whatever value is current with Ready plus INVALID_INPUT,
                        // built from the Submitting snapshot read above. It retries until no
                        // concurrent write intervenes.
                        Object value2;
                        do {
                            value2 = mutableStateFlow.getValue();
                        } while (!mutableStateFlow.compareAndSet(value2, new AddStateReady(addStateSubmitting.address, pairingForm2, InputError.INVALID_INPUT)));
                    }
                }
                return q67.INSTANCE;
            case 2:
                // Cases 2 and 4 answer the pending decision with false and case 3 with true. With
                // no pending decision they do nothing.
                ga3 job4 = ((AddDeviceViewModel) this.receiver).tofuDecision;
                if (job4 != null) {
                    // complete is called whether or not an answer was already given, and
                    // tofuDecision itself is left in place.
                    job4.complete(Boolean.FALSE);
                }
                return q67.INSTANCE;
            case 3:
                ga3 job5 = ((AddDeviceViewModel) this.receiver).tofuDecision;
                if (job5 != null) {
                    job5.complete(Boolean.TRUE);
                }
                return q67.INSTANCE;
            case 4:
                ga3 job6 = ((AddDeviceViewModel) this.receiver).tofuDecision;
                if (job6 != null) {
                    job6.complete(Boolean.FALSE);
                }
                return q67.INSTANCE;
            case 5:
                // Cases 5 and 6 wrap the NsdDiscoveryClient in a new NsdDiscoveryActions with the
                // same variant number and return whatever its get returns.
                return new NsdDiscoveryActions((NsdDiscoveryClient) this.receiver, (byte) 5).get();
            case 6:
                return new NsdDiscoveryActions((NsdDiscoveryClient) this.receiver, (byte) 6).get();
            case 7:
                // The receiver must be a View, and this is the only case whose result depends on
                // the API level.
                View view = (View) this.receiver;
                Object wrapper = null;
                // Content capture needs API 29 or higher. Below that, or with no session, null is
                // returned.
                if (Build.VERSION.SDK_INT >= 30) {
                    // On API 30 and up, the view is prepared before its session is read; on 29,
                    // only the session read runs.
                    ViewCompatHelper.prepareContentCapture(view);
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentCaptureSession contentCaptureSession = ContentCaptureHelper.getSession(view);
                    if (contentCaptureSession != null) {
                        wrapper = new ContentCaptureWrapper(contentCaptureSession, view);
                    }
                }
                // Returns either null or the wrapper, never q67.INSTANCE.
                return wrapper;
            case 8:
                ((DeviceConsoleViewModel) this.receiver).refresh();
                return q67.INSTANCE;
            case 9:
                // Returns the reader's value unchanged.
                return ((StateReader) this.receiver).read();
            case 10:
                ((DevicesViewModel) this.receiver).refreshDevices();
                return q67.INSTANCE;
            case 11:
                DevicesViewModel devicesViewModel = (DevicesViewModel) this.receiver;
                pc6 mutableStateFlow3 = devicesViewModel.state;
                Object value3 = mutableStateFlow3.getValue();
                // Any state other than ReadyState gives null here, and the case returns at once.
                ReadyState readyState = value3 instanceof ReadyState ? (ReadyState) value3 : null;
                // Nothing happens unless the state is Ready and no capture-all is already running.
                if (readyState != null && !readyState.capturingAll) {
                    List<DeviceEntry> list = readyState.rows;
                    // Makes two passes: the first keeps rows whose state is ONLINE, and the second
                    // takes each row's device in the same order. Two ONLINE rows give a list of
                    // two devices.
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : list) {
                        if (((DeviceEntry) obj).state == DeviceState.ONLINE) {
                            arrayList.add(obj);
                        }
                    }
                    // The second list is presized from the filtered list.
                    ArrayList arrayList2 = new ArrayList(u01.sizeHint(arrayList, 10));
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        arrayList2.add(((DeviceEntry) it.next()).device);
                    }
                    // With no ONLINE rows, capturingAll stays false and no probe job starts.
                    if (!arrayList2.isEmpty()) {
                        Object value4;
                        DevicesUiState devicesUiState;
                        // Sets capturingAll to true on the current value, or writes the value back
                        // unchanged if it is no longer Ready. Setting the flag before the launch
                        // makes a second call return at the capturingAll check above.
                        do {
                            value4 = mutableStateFlow3.getValue();
                            devicesUiState = (DevicesUiState) value4;
                            if (devicesUiState instanceof ReadyState) {
                                devicesUiState = ReadyState.copy((ReadyState) devicesUiState, null, null, true, 3);
                            }
                        } while (!mutableStateFlow3.compareAndSet(value4, devicesUiState));
                        // The earlier probe job is cancelled before the new one replaces it.
                        ga3 job7 = devicesViewModel.probeJob;
                        if (job7 != null) {
                            job7.cancel(null);
                        }
                        // Uses the same AddDeviceJob class as case 0, here with variant 24, and
                        // hands it the device list collected above rather than the live rows.
                        devicesViewModel.probeJob = CoroutineBuilders.launchJob(devicesViewModel.scope, null, null, new AddDeviceJob(arrayList2, devicesViewModel, null, (byte) 24), 3);
                    }
                }
                return q67.INSTANCE;
            case 12:
                // Case 12 delivers focus states to pending effects, then clears the queued sets,
                // and returns q67.INSTANCE.
                NodeTraversal nodeTraversal = (NodeTraversal) this.receiver;
                // targetNodes is only checked for the active target, while eventNodes is the set
                // that every effect notification is drawn from.
                IndexedSet indexedSet = nodeTraversal.targetNodes;
                IndexedSet indexedSet2 = nodeTraversal.eventNodes;
                ch2 focusOwner = nodeTraversal.owner;
                // Read once to choose the branch; the reset check at the end calls activeTarget()
                // again.
                ChainNode activeTarget = focusOwner.activeTarget();
                // With no active target, every pending effect is told it is Inactive.
                if (activeTarget == null) {
                    // Scan the set's control bytes; a byte below 0x80 marks an occupied slot.
                    Object[] elements = indexedSet2.elements;
                    long[] metadata = indexedSet2.metadata;
                    // A metadata array shorter than 2 words makes length negative, and the scan
                    // does nothing.
                    int length = metadata.length - 2;
                    if (length >= 0) {
                        int i = 0;
                        while (true) {
                            // Each long holds 8 one-byte slot markers, lowest byte first.
                            long slots = metadata[i];
                            // A metadata word is skipped whole when every one of its control bytes
                            // marks an empty slot; any other word is walked byte by byte from the
                            // low end.
                            if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Every word yields 8 slots except the last, which yields 7: with
                                // length 3, words 0 to 2 give 8 and word 3 gives 7.
                                int i2 = 8 - ((~(i - length)) >>> 31);
                                for (int i3 = 0; i3 < i2; i3++) {
                                    // Element index is word times 8 plus byte position, so word 2,
                                    // byte 5 maps to elements[21].
                                    if ((255 & slots) < 128) {
                                        ((NodeEffect) elements[(i << 3) + i3]).onFocusStateChanged(nh2.Inactive);
                                    }
                                    // Moves the next slot's control byte into the low 8 bits.
                                    slots >>= 8;
                                }
                                // Fewer than 8 slots only happens on the last word, so this ends
                                // the scan early, just as the i == length check below does.
                                if (i2 != 8) {
                                    break;
                                }
                            }
                            // Words 0 to length are visited, since length is the last word index.
                            if (i == length) {
                                break;
                            }
                            i++;
                        }
                    }
                } else if (activeTarget.attached) {
                    if (indexedSet.contains(activeTarget)) {
                        // A target queued in targetNodes is invalidated before its state is read.
                        activeTarget.invalidateFocus();
                    }
                    // Read once, so every effect on the path is told the same state.
                    nh2 focusState = activeTarget.currentState();
                    if (!activeTarget.node.attached) {
                        Preconditions2.illegalState("visitAncestors called on an unattached node");
                    }
                    int i4 = 0;
                    ModifierNode2 modifierNode2 = activeTarget.node;
                    // The walk starts at the target's own node inside its layout node and climbs
                    // parents through that chain before moving to the next layout node up.
                    ComposeApplier composeApplier = FlowUtils.layoutNodeOf(activeTarget);
                    while (composeApplier != null) {
                        // A whole layout node is skipped unless its chain has one of the bits in
                        // 5120, which covers 1024 plus 4096.
                        if ((((ModifierNode2) composeApplier.nodes.tail).aggregateKinds & 5120) != 0) {
                            while (modifierNode2 != null) {
                                int i5 = modifierNode2.kinds;
                                // Nodes without either bit are skipped for notification but still
                                // climbed through.
                                if ((i5 & 5120) != 0) {
                                    // Nodes carrying the 1024 bit are counted, so only effects at
                                    // or below the first such node get the target's own state.
                                    // Deeper ancestors get ActiveParent.
                                    if ((i5 & 1024) != 0) {
                                        i4++;
                                    }
                                    // Only NodeEffect nodes still in eventNodes are notified, so
                                    // each effect is told at most once on this walk.
                                    if (modifierNode2 instanceof NodeEffect) {
                                        NodeEffect nodeEffect = (NodeEffect) modifierNode2;
                                        if (indexedSet2.contains(nodeEffect)) {
                                            // When the target carries 1024, the count is 1 on the
                                            // target and stays 1 until another 1024 node is
                                            // passed; effects from that node upward see 2 or more.
                                            if (i4 <= 1) {
                                                nodeEffect.onFocusStateChanged(focusState);
                                            } else {
                                                nodeEffect.onFocusStateChanged(nh2.ActiveParent);
                                            }
                                            // Removing the effect keeps the trailing Inactive pass
                                            // from overwriting the state just sent.
                                            indexedSet2.remove(nodeEffect);
                                        }
                                    }
                                }
                                // parent is followed within the current layout node's chain, and
                                // null ends the inner loop for this layout node.
                                modifierNode2 = modifierNode2.parent;
                            }
                        }
                        composeApplier = composeApplier.parentNode();
                        ModifierChain modifierChain;
                        // The walk moves to the parent layout node and restarts at the head of its
                        // modifier chain.
                        modifierNode2 = (composeApplier == null || (modifierChain = composeApplier.nodes) == null) ? null : (ChainHeadNode) modifierChain.head;
                    }
                    // Effects already handled on the ancestor walk were removed from the set, so
                    // only effects off the active target's path are set Inactive here.
                    Object[] elements2 = indexedSet2.elements;
                    long[] metadata2 = indexedSet2.metadata;
                    int length2 = metadata2.length - 2;
                    if (length2 >= 0) {
                        int i6 = 0;
                        while (true) {
                            long slots2 = metadata2[i6];
                            if ((((~slots2) << 7) & slots2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Same slot count as the scan above: 8 per word and 7 for the
                                // last.
                                int i7 = 8 - ((~(i6 - length2)) >>> 31);
                                for (int i8 = 0; i8 < i7; i8++) {
                                    if ((255 & slots2) < 128) {
                                        ((NodeEffect) elements2[(i6 << 3) + i8]).onFocusStateChanged(nh2.Inactive);
                                    }
                                    slots2 >>= 8;
                                }
                                if (i7 != 8) {
                                    break;
                                }
                            }
                            if (i6 == length2) {
                                break;
                            }
                            i6++;
                        }
                    }
                }
                // Checks activeTarget() again after the callbacks and resets the root when there
                // is none or the root reads Inactive. This runs after every branch.
                if (focusOwner.activeTarget() == null || focusOwner.root.currentState() == nh2.Inactive) {
                    focusOwner.resetRoot();
                }
                // Both sets are emptied and the flag dropped, so a later change can schedule a
                // fresh pass.
                indexedSet.clear();
                indexedSet2.clear();
                nodeTraversal.invalidationScheduled = false;
                return q67.INSTANCE;
            case 13:
                // Returns moveFocus's own result instead of q67.INSTANCE.
                return ((ViewHost) this.receiver).focusController.moveFocus(7);
            case 14:
                ((GalleryViewModel) this.receiver).repository.refresh();
                return q67.INSTANCE;
            case 15:
                GalleryViewModel galleryViewModel = (GalleryViewModel) this.receiver;
                // The error is cleared first, and loadJob is cancelled before its replacement is
                // stored.
                galleryViewModel.repository.clearError();
                ga3 job8 = galleryViewModel.loadJob;
                if (job8 != null) {
                    job8.cancel(null);
                }
                // The reload is cancelled and restarted with the count of items already held,
                // after clearing the error.
                galleryViewModel.loadJob = CoroutineBuilders.launchJob(ViewModelScopes.scopeOf(galleryViewModel), null, null, new GalleryLoadJob(galleryViewModel, ((List) galleryViewModel.items.getValue()).size(), null, (byte) 1), 3);
                return q67.INSTANCE;
            case 16:
                ((HeartbeatController) this.receiver).arm();
                return q67.INSTANCE;
            case 17:
                HeartbeatController heartbeatController = (HeartbeatController) this.receiver;
                // "alarm" is the Context.ALARM_SERVICE name.
                Object systemService = heartbeatController.context.getSystemService("alarm");
                // Without an AlarmManager the alarm cancel is skipped, but the state write and the
                // counter reset still run.
                AlarmManager alarmManager = systemService instanceof AlarmManager ? (AlarmManager) systemService : null;
                if (alarmManager != null) {
                    Context context2 = heartbeatController.context;
                    // Cancelling only matches an alarm set with an equal intent, meaning the same
                    // receiver and action, and request code 1.
                    Intent intent = new Intent(context2, (Class<?>) HeartbeatReceiver.class);
                    intent.setAction("com.zenrevan.lenscast.HEARTBEAT_ALARM");
                    PendingIntent broadcast = PendingIntent.getBroadcast(context2, 1, intent, 201326592);
                    // Dereferences broadcast, so a null from getBroadcast throws
                    // NullPointerException here, before cancel.
                    broadcast.getClass();
                    alarmManager.cancel(broadcast);
                }
                pc6 mutableStateFlow4 = heartbeatController.stateFlow;
                Object value5;
                // Rewrites the state with HeartbeatState.copyWith(value, false), rereading and
                // retrying whenever compareAndSet loses to another write.
                do {
                    value5 = mutableStateFlow4.getValue();
                } while (!mutableStateFlow4.compareAndSet(value5, HeartbeatState.copyWith((HeartbeatState) value5, false)));
                // missCounter is reset only after the state has been written.
                heartbeatController.missCounter.reset();
                Log.d("HeartbeatController", "Heartbeat disarmed");
                return q67.INSTANCE;
            case 18:
                // Cases 18 and 19 run the lock-holding helpers above and return their
                // q67.INSTANCE.
                return ensureServerMode();
            case 19:
                return stopServerWatch();
            case 20:
                ((DeviceConsoleViewModel) this.receiver).refresh();
                return q67.INSTANCE;
            case 21:
                // Runs the channel's onClosed through its static accessor and returns
                // q67.INSTANCE.
                ClosableChannel._access$onClosed((ClosableChannel) this.receiver);
                return q67.INSTANCE;
            case 22:
                // Cases 22 to 25 return the count before it is incremented: a count of 4 returns 4
                // and leaves 5.
                return ((CounterHolder) this.receiver).fourthCount++;
            case 23:
                // Variants map to counters as 23 firstCount, 24 secondCount, 25 thirdCount and 22
                // fourthCount, and each value is boxed for get's Object result.
                return ((CounterHolder) this.receiver).firstCount++;
            case 24:
                return ((CounterHolder) this.receiver).secondCount++;
            case 25:
                return ((CounterHolder) this.receiver).thirdCount++;
            case 27:
                StreamingManager streamingManager = (StreamingManager) this.receiver;
                // Each value is read on its own, so the stats may mix values from slightly
                // different moments.
                boolean started = streamingManager.started.get();
                boolean rtspRunning = streamingManager.rtspServer.running.get();
                boolean clockReady = ClockUtils.isReady();
                // The client list is cast to CopyOnWriteArrayList, so size reads the list as it is
                // at that moment.
                int size = ((CopyOnWriteArrayList) streamingManager.httpServer.sessionManager.registry.clients).size();
                boolean rtmpConnected = streamingManager.rtmpPusher.isConnected();
                boolean srtConnected = streamingManager.srtPusher.isConnected();
                // The six readings go into StreamStats in the order they were read.
                return new StreamStats(started, rtspRunning, clockReady, size, rtmpConnected, srtConnected);
            default:
                throw new IllegalStateException("No action for variant " + this.variant);
        }
    }
}
