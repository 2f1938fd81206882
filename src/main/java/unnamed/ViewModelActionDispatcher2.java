/*
 * Routes one argument to one of many unrelated UI actions, picked by the byte fixed at
 * construction. The actions cover press cancellation on a clickable node, label and item lookups
 * for automation actions and conditions, and JSON decoding of triggers and condition modes. They
 * also cover an image size check, device search and removal, and gallery query, filter and event
 * handling. State lives in the receivers, not here. The cases that change UI state use a
 * compare-and-set retry loop on a StateHolder. Device removal rewrites the stored roster under the
 * store's monitor before it clears the secret, the connection and the UI row.
 */
package unnamed;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.automation.AutomationViewModel;
import com.zenrevan.lenscast.automation.schedule.AutomationTriggerKind;
import com.zenrevan.lenscast.automation.schedule.ConditionMode;
import com.zenrevan.lenscast.companion.model.CompanionDevice;
import com.zenrevan.lenscast.companion.ui.AddDeviceViewModel;
import com.zenrevan.lenscast.companion.ui.DevicesViewModel;
import com.zenrevan.lenscast.gallery.GalleryFilter;
import com.zenrevan.lenscast.gallery.GalleryViewModel;
import com.squareup.moshi.JsonAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Single entry point for many small UI callbacks: actionKind (0 to 28) picks the branch, and any
 * other value reports the argument as a Throwable. Each branch casts this.receiver and the
 * argument to its own types, so pairing a kind with the wrong receiver fails with
 * ClassCastException.
 * ViewModelActionDispatcher's kind 0 and kinds 13 to 28 and its default, moved unchanged out of it
 * (its add-device kinds 1 to 12 are built there) until the types they cast to build.
 */
final class ViewModelActionDispatcher2 extends SuspendLambdaBase implements ComposeFunction1 {
    /**
     * Fixed at construction, so one instance always runs the same branch.
     */
    public final byte actionKind;

    ViewModelActionDispatcher2(int i, Object seed, Class owner, String lambdaName, String descriptor, int flags, byte actionKind) {
        super(i, seed, owner, lambdaName, descriptor, flags);
        this.actionKind = actionKind;
    }

    @Override
    public final Object invoke(Object captured) {
        byte kind = actionKind;
        // Shared fallback string id returned by the action and condition label lookups (kinds 13
        // and 15) when a key has no entry.
        int unknownLabel = R.string.automation_action_unknown;
        // Read only by kind 21, as the result when the byte array passes every check.
        boolean accepted = true;
        switch (kind) {
            case 0:
                {
                    // Enabling delegates to the node. Disabling cancels every outstanding press,
                    // then drops all press bookkeeping, so no stale press survives a later
                    // re-enable.
                    boolean enabled = (Boolean) captured;
                    ClickableNode node = (ClickableNode) this.receiver;
                    SlotSet pressedKeys = node.pressedKeys;
                    // Enabling leaves pressedKeys and currentPress as they are.
                    if (enabled) {
                        node.enable();
                    } else {
                        // Cancel tasks are launched only when an interaction source exists. The
                        // clearing below runs either way.
                        if (node.interactionSource != null) {
                            Object[] elements = pressedKeys.elements;
                            long[] metadata = pressedKeys.metadata;
                            // The final metadata word is never scanned as a group: with 3 words,
                            // lastGroup is 1, so groups 0 and 1 give 8 + 7 = 15 slots, elements 0
                            // to 14.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    // Only visit groups that hold at least one occupied slot
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Groups before the last give 8, because ~(negative) >>>
                                        // 31 is 0. The last group (group == lastGroup) gives ~0
                                        // >>> 31 = 1, so only 7 slots are read there.
                                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // A control byte below 128 marks an occupied slot. Its
                                            // element sits at group * 8 + slot, e.g. group 2, slot
                                            // 3 is index 19.
                                            if ((0xffL & word) < 128L) {
                                                PressRecord press = (PressRecord) elements[(group << 3) + slot];
                                                // One cancel task per stored press, created with
                                                // kind 0; the current press below uses kind 1.
                                                CoroutineLauncher.launch(node.getCoroutineScope(), null, null, new PressCancelTask(node, press, null, (byte) 0), 3);
                                            }
                                            // Moves the next slot's control byte into the low
                                            // byte; the sign bits an arithmetic shift fills in
                                            // from the top never reach that byte within one group.
                                            word >>= 8;
                                        }
                                        // A short count only happens on the last group, so the
                                        // scan ends there.
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    // Ends the scan after the last group, even when that group had
                                    // no occupied slot.
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                            // The current press is cancelled separately because it is held outside
                            // pressedKeys.
                            PressRecord current = node.currentPress;
                            // Read after the slot scan; when it is null, only stored presses get
                            // cancel tasks.
                            if (current != null) {
                                CoroutineLauncher.launch(node.getCoroutineScope(), null, null, new PressCancelTask(node, current, null, (byte) 1), 3);
                            }
                        }
                        // Clearing has to come after the cancel tasks are created, because they
                        // capture the PressRecord objects read from this set.
                        pressedKeys.clear();
                        node.currentPress = null;
                        // Called last, once pressedKeys and currentPress are both empty.
                        node.disposeInteractions();
                    }
                    return UnitValue.INSTANCE;
                }
            case 13:
                {
                    String key = (String) captured;
                    // The getClass() calls here and in the later kinds act as null checks: a null
                    // argument or receiver throws NullPointerException before any lookup.
                    key.getClass();
                    ((ActionLabelProvider) this.receiver).getClass();
                    // Keys missing from the map fall back to the shared unknown-action label.
                    Integer label = (Integer) AutomationViewModel.actionLabelMap.get(key);
                    return label != null ? label.intValue() : unknownLabel;
                }
            case 14:
                {
                    String value = (String) captured;
                    value.getClass();
                    ((CameraDescriptor) this.receiver).getClass();
                    ActionDefinition feature = ActionParser.parse(value);
                    DescriptorItem item;
                    // The fallback item covers two cases: a value that fails to parse, and a
                    // parsed type with no mapped item.
                    if (feature != null) {
                        String type = feature.type;
                        // The map is keyed by the parsed type, not the raw value, so two values
                        // that parse to the same type share an item.
                        item = (DescriptorItem) CameraDescriptor.actionItems.get(type);
                        if (item != null) {
                            return item;
                        }
                    }
                    item = CameraDescriptor.fallbackItem;
                    return item;
                }
            case 15:
                {
                    String key = (String) captured;
                    key.getClass();
                    ((ActionLabelProvider) this.receiver).getClass();
                    // Same fallback as kind 13, but looked up in the condition map.
                    Integer label = (Integer) AutomationViewModel.conditionLabelMap.get(key);
                    return label != null ? label.intValue() : unknownLabel;
                }
            case 16:
                {
                    String value = (String) captured;
                    value.getClass();
                    ((CameraDescriptor) this.receiver).getClass();
                    ParsedCameraAction condition = ConditionParser.parse(value);
                    DescriptorItem item;
                    if (condition != null) {
                        String type = condition.type;
                        // Condition counterpart of kind 14, with the same fallback item for
                        // unparsable or unmapped values.
                        item = (DescriptorItem) CameraDescriptor.conditionItems.get(type);
                        if (item != null) {
                            return item;
                        }
                    }
                    item = CameraDescriptor.fallbackItem;
                    return item;
                }
            case 17:
                {
                    String key = (String) captured;
                    key.getClass();
                    ((ActionLabelProvider) this.receiver).getClass();
                    // Unlike kinds 13 and 15, no fallback is applied here; the result is whatever
                    // describe() returns.
                    return ActionLabelProvider.describe(key);
                }
            case 18:
                {
                    String key = (String) captured;
                    key.getClass();
                    ((CameraDescriptor) this.receiver).getClass();
                    return CameraDescriptor.findItem(key);
                }
            case 19:
                {
                    // Kinds 19 and 20 do not null-check the string; it goes straight to
                    // decodeOrNull.
                    String json = (String) captured;
                    ((ScheduleLookup) this.receiver).getClass();
                    // An undecodable or null result yields the type's default, so callers never
                    // see null.
                    AutomationTriggerKind trigger = (AutomationTriggerKind) JsonDecoding.decodeOrNull(json,
                            AutomationTriggerKind.adapterType());
                    return trigger == null ? AutomationTriggerKind.defaultValue() : trigger;
                }
            case 20:
                {
                    String json = (String) captured;
                    ((TriggerLookup) this.receiver).getClass();
                    ConditionMode condition = (ConditionMode) JsonDecoding.decodeOrNull(json,
                            ConditionMode.adapterType());
                    // Same decode-or-default rule as kind 19.
                    return condition == null ? ConditionMode.defaultValue() : condition;
                }
            case 21:
                {
                    // Null or empty data is rejected. The encoded size is ceil(n / 3) * 4: 30000
                    // bytes give 40000 and pass, while 30001 bytes give 10001 * 4 = 40004 and
                    // fail.
                    byte[] data = (byte[]) captured;
                    ((ImageSizeValidator) this.receiver).getClass();
                    // Base64-encoded length must not exceed 40000 characters
                    return data == null || data.length == 0 || (data.length + 2) / 3 << 2 > 40000 ? false : accepted;
                }
            case 22:
                {
                    String query = (String) captured;
                    // The query is stored only in the ready state. In any other state the update
                    // is a no-op.
                    StateHolder uiState = ((DevicesViewModel) this.receiver).uiState;
                    Object expected;
                    DevicesUiState updated;
                    do {
                        Object value;
                        // The loop retries when another writer replaced the state between
                        // getValue() and compareAndSet(), recomputing from the newer value, so no
                        // concurrent update is lost.
                        expected = value = uiState.getValue();
                        updated = (DevicesUiState) value;
                        // A state that is not ready passes through unchanged, so compareAndSet
                        // swaps it for itself.
                        if (updated instanceof ReadyState) {
                            updated = ReadyState.copy((ReadyState) updated, null, query, false, 5);
                        }
                    } while (!uiState.compareAndSet(expected, updated));
                    return UnitValue.INSTANCE;
                }
            case 23:
                {
                    String id = (String) captured;
                    id.getClass();
                    DevicesViewModel viewModel = (DevicesViewModel) this.receiver;
                    viewModel.getClass();
                    // The device is looked up before removal so its name is still available for
                    // the removal event.
                    CompanionDevice device = viewModel.store.findById(id);
                    CompanionDeviceStore store = viewModel.store;
                    // The roster is read, filtered and persisted under the store's monitor, so
                    // concurrent removals cannot interleave with each other.
                    synchronized (store) {
                        // Loaded inside the monitor, so the removal works on the roster as it
                        // stands under this lock.
                        List devices = store.loadDevices();
                        search: {
                            // The first scan only checks that the id is present. If it is absent,
                            // the cache and storage are left untouched.
                            if (!devices.isEmpty()) {
                                Iterator iterator = devices.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break search;
                                    }
                                } while (!Equality.areEqual(((CompanionDevice) iterator.next()).id, id));
                                ArrayList remaining = new ArrayList<>();
                                // A second iterator is needed because the first one stopped at the
                                // matching id partway through the list.
                                Iterator remainingIterator = devices.iterator();
                                while (remainingIterator.hasNext()) {
                                    Object candidate = remainingIterator.next();
                                    // Every entry with the id is dropped, not just the first: [a,
                                    // b, a] minus a leaves [b].
                                    if (!Equality.areEqual(((CompanionDevice) candidate).id, id)) {
                                        remaining.add(candidate);
                                    }
                                }
                                // The cache is replaced before writing. A failed write is only
                                // logged, so memory and storage can differ until the next
                                // successful write.
                                store.cache = remaining;
                                // The JSON written is the same list that was just set as the
                                // cache, serialized by the adapter taken from the lazy holder.
                                Persistence.writeOrLog(store.storage, ((JsonAdapter) store.adapterLazy.getValue()).toJson(remaining),
                                        "Failed to persist companion roster");
                            }
                        }
                    }
                    // The secret and the connection are cleared even when the id was not in the
                    // roster.
                    viewModel.secretStore.delete(id);
                    viewModel.connections.disconnect(id);
                    StateHolder uiState = viewModel.uiState;
                    Object expected;
                    DevicesUiState updated;
                    do {
                        Object value;
                        expected = value = uiState.getValue();
                        updated = (DevicesUiState) value;
                        if (updated instanceof ReadyState) {
                            ReadyState ready = (ReadyState) updated;
                            // Rows are compared by the id of the device they hold, the same id
                            // used for the roster.
                            Iterable rows = ready.rows;
                            ArrayList kept = new ArrayList<>();
                            for (Object row : rows) {
                                if (!Equality.areEqual(((DeviceEntry) row).device.id, id)) {
                                    kept.add(row);
                                }
                            }
                            // Removing the last row moves the screen to the empty state rather
                            // than leaving a ready state with no rows.
                            if (kept.isEmpty()) {
                                // Removing the last remaining row replaces the ready state with
                                // the shared empty instance.
                                updated = DevicesUiStateEmpty.INSTANCE;
                            } else {
                                updated = ReadyState.copy(ready, kept, null, false, 6);
                            }
                        }
                    } while (!uiState.compareAndSet(expected, updated));
                    // No event is sent for an id that was not found.
                    if (device != null) {
                        // The event goes out only after the roster, secret, connection and UI
                        // state have all been updated.
                        viewModel.events.send(new DeviceRemovedEvent(device.name));
                    }
                    return UnitValue.INSTANCE;
                }
            case 24:
                {
                    CompanionDevice device = (CompanionDevice) captured;
                    device.getClass();
                    return ((DeviceMapper) this.receiver).map(device);
                }
            case 25:
                {
                    String query = (String) captured;
                    query.getClass();
                    GalleryViewModel viewModel = (GalleryViewModel) this.receiver;
                    viewModel.getClass();
                    StateHolder searchQuery = viewModel.searchQuery;
                    searchQuery.getClass();
                    // The query is stored as given, including an empty string; no filtering
                    // happens here.
                    searchQuery.setState(null, query);
                    return UnitValue.INSTANCE;
                }
            case 26:
                {
                    GalleryFilter filter = (GalleryFilter) captured;
                    filter.getClass();
                    ((GalleryViewModel) this.receiver).setFilter(filter);
                    return UnitValue.INSTANCE;
                }
            case 27:
                {
                    List events = (List) captured;
                    events.getClass();
                    GalleryEventHandler eventHandler = (GalleryEventHandler) this.receiver;
                    eventHandler.getClass();
                    for (GalleryEvent event : (List<GalleryEvent>) events) {
                        // Item batches are handled inline. Per-item events each get their own
                        // coroutine, launched with StartMode.UNDISPATCHED, while the list is
                        // walked in order.
                        if (event instanceof ItemsPayload) {
                            // handleItems runs on the caller's thread before the next event is
                            // looked at.
                            eventHandler.handleItems(((ItemsPayload) event).items);
                            continue;
                        }
                        // An event that is neither ItemsPayload nor GalleryItemEvent is skipped
                        // without error.
                        if (event instanceof GalleryItemEvent) {
                            // Each launch gets a CoroutineTask of kind 3 that holds one event.
                            CoroutineLauncher.launch(eventHandler.scope, null, StartMode.UNDISPATCHED, new CoroutineTask((GalleryItemEvent) event, null, (byte) 3), 1);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            case 28:
                {
                    ((Set) captured).getClass();
                    LockedRegistry registry = (LockedRegistry) this.receiver;
                    ReentrantLock lock = registry.lock;
                    // The values are copied under the lock and walked outside it, so the lock is
                    // not held while each listener is reached.
                    lock.lock();
                    Iterable snapshot;
                    try {
                        snapshot = CollectionOps.toList((Iterable) registry.entries.values());
                    } finally {
                        lock.unlock();
                    }
                    Iterator iterator = snapshot.iterator();
                    if (iterator.hasNext()) {
                        ((RegistryListener) iterator.next()).getClass();
                        throw null;
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    // Kinds 1 to 12 reach this branch as well, so they also need a Throwable
                    // argument and an ErrorReporter2 receiver.
                    Throwable error = (Throwable) captured;
                    ((ErrorReporter2) this.receiver).report(error);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
