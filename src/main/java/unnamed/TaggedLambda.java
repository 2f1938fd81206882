/*
 * Single-argument function whose behavior is chosen by kind, with each case casting the argument
 * to a different type. Cases either return a value taken from the argument (ids, timestamps,
 * positions, strings) or perform a side effect and return UnitValue.INSTANCE. Kind 6 runs the
 * registered callbacks under a shared lock. Kinds 28 and above, and any negative kind, operate on
 * an attached ModifierNode's owner. A wrong argument type fails with a ClassCastException.
 */
package unnamed;

import android.util.Log;

import com.zenrevan.lenscast.capture.model.CaptureHistory;

import java.util.List;

public final class TaggedLambda implements ComposeFunction1 {
    public final byte kind;

    /**
     * Both arguments are ignored; this constructor always yields kind 21.
     */
    public TaggedLambda(int index, ScopeOwner owner) {
        this.kind = 21;
    }

    @Override
    public final Object invoke(Object o) {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                {
                    ContentScope scope = (ContentScope) o;
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    ((SizeCompanion) o).getClass();
                    // The argument is only checked for null; the result is always the packed
                    // default size.
                    long packed = PackedValues.pack(SizeCompanion.DEFAULT_SIZE);
                    return new PackedSize(packed);
                }
            case 2:
                {
                    CaptureHistory history = (CaptureHistory) o;
                    history.getClass();
                    // Cases 2 and 3 check for null explicitly; case 5 fails on the field access
                    // instead.
                    return history.id;
                }
            case 3:
                {
                    CaptureHistory history = (CaptureHistory) o;
                    history.getClass();
                    return history.timestamp;
                }
            case 4:
                {
                    Integer value = (Integer) o;
                    // Unboxing makes a null argument throw; otherwise the same Integer is
                    // returned.
                    value.intValue();
                    return value;
                }
            case 5:
                return ((CaptureHistory) o).timestamp;
            case 6:
                // Callbacks run in list order while the registry lock is held, so another thread
                // that needs that lock waits until every callback has returned.
                synchronized (CallbackRegistry.LOCK) {
                    List callbacks = CallbackRegistry.CALLBACKS;
                    int size = callbacks.size();
                    for (int index = 0; index < size; index++) {
                        ((ComposeFunction1) callbacks.get(index)).invoke(o);
                    }
                }
                return UnitValue.INSTANCE;
            case 7:
                {
                    SelectionSnapshot snapshot = (SelectionSnapshot) o;
                    int type = snapshot.descriptor.type;
                    boolean[] selected = snapshot.selected;
                    int length = selected.length;
                    int found = 0;
                    // Stops at the first set flag, e.g. {false, true} gives "sel=true", and an
                    // empty array gives "sel=false".
                    for (int index = 0; index < length; index++) {
                        if (selected[index]) {
                            found = 1;
                            break;
                        }
                    }
                    return "type=" + type + " sel=" + (found != 0) + " n=" + snapshot.count;
                }
            case 8:
                {
                    ((InputEvent) o).getClass();
                    return Boolean.TRUE;
                }
            case 9:
                // Cases 9 and 10 behave identically, setting flag 1 on the configuration.
                SemanticsHelpers.setFlag((SemanticsConfig) o, 1);
                return UnitValue.INSTANCE;
            case 10:
                SemanticsHelpers.setFlag((SemanticsConfig) o, 1);
                return UnitValue.INSTANCE;
            case 11:
                {
                    SemanticsCallback callback = (SemanticsCallback) o;
                    return UnitValue.INSTANCE;
                }
            case 12:
                ((CancellableJob) o).cancel(null);
                return UnitValue.INSTANCE;
            case 13:
                {
                    ((byte[]) o).getClass();
                    return Boolean.TRUE;
                }
            case 14:
                {
                    SemanticsCallback callback = (SemanticsCallback) o;
                    return UnitValue.INSTANCE;
                }
            case 15:
                {
                    List list = (List) o;
                    // Uses the first two list elements as (first, second); a list shorter than two
                    // throws an IndexOutOfBoundsException, and extra elements are ignored.
                    return new ListScrollPosition(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
                }
            case 16:
                {
                    ((Integer) o).getClass();
                    // Cases 16–18 check the Integer for null and then return a constant, ignoring
                    // its value.
                    return DefaultRtcConfig.EMPTY;
                }
            case 17:
                {
                    ((Integer) o).getClass();
                    return -1;
                }
            case 18:
                {
                    ((Integer) o).getClass();
                    return null;
                }
            case 19:
                {
                    SemanticsCallback callback = (SemanticsCallback) o;
                    return UnitValue.INSTANCE;
                }
            case 20:
                {
                    List list = (List) o;
                    return new GridScrollPosition(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
                }
            case 21:
                {
                    DrawContext context = (DrawContext) o;
                    return UnitValue.INSTANCE;
                }
            case 22:
                {
                    TextLayoutData layout = (TextLayoutData) o;
                    return UnitValue.INSTANCE;
                }
            case 23:
                {
                    List list = (List) o;
                    return UnitValue.INSTANCE;
                }
            case 24:
                {
                    FocusState state = (FocusState) o;
                    return UnitValue.INSTANCE;
                }
            case 25:
                {
                    KeyValuePair pair = (KeyValuePair) o;
                    pair.getClass();
                    String name = (String) pair.first;
                    String value = (String) pair.second;
                    value.getClass();
                    // The value must be non-null and is escaped; a null name is still
                    // concatenated, as the text "null".
                    return name + "=" + UrlEscaper.escape(value);
                }
            case 26:
                {
                    CaptureException error = (CaptureException) o;
                    error.getClass();
                    // Logs the failure with its stack trace and swallows it.
                    Log.e("LocalCaptureSource", "Photo capture failed", error);
                    return UnitValue.INSTANCE;
                }
            case 27:
                {
                    ((ControlsState) o).getClass();
                    // Returns a fresh default state that does not depend on the incoming state's
                    // contents.
                    return new ControlsState(0, null, null, null, null, null, null, 0.0F, 0, null, null, false, null, null, 0,
                            false, 262143);
                }
            case 28:
                {
                    ModifierNode node = (ModifierNode) o;
                    // Does nothing unless the node is attached and its owner is not released.
                    if (node.isAttached()) {
                        NodeOwner owner = node.owner;
                        if (!owner.released) {
                            ComposeFunction1 callback = node.config.callback();
                            // A non-null source only resets the owner. Without a callback,
                            // position, bounds and listener are cleared before the reset.
                            // Otherwise position and bounds are cleared, a dispatch runs, and only
                            // then is the callback installed as listener.
                            if (node.config.source() != null) {
                                owner.reset();
                            } else if (callback == null) {
                                owner.lastPosition = null;
                                owner.lastBounds = null;
                                owner.listener = null;
                                owner.reset();
                            } else {
                                owner.lastPosition = null;
                                owner.lastBounds = null;
                                owner.dispatch(node, 9223372034707292159L, 0L);
                                owner.listener = callback;
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    ModifierNode node = (ModifierNode) o;
                    Handle handle = null;
                    // Kinds 29 and above and negative kinds land here. A handle is started only if
                    // the node is attached, has a key, and the owner's map holds a handle for it;
                    // that key is first removed from the tracker.
                    if (node.isAttached()) {
                        HandleKey key = node.key;
                        if (key != null) {
                            NodeOwner owner = node.owner;
                            HandleMap handles = owner.handles;
                            if (handles != null) {
                                handle = (Handle) handles.get(key);
                            }
                            if (handle != null) {
                                KeyTracker tracker = owner.tracker;
                                if (tracker != null) {
                                    tracker.remove(key);
                                }
                                owner.attachHandle(handle);
                                handle.start();
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }

    /**
     * Stores kind as given; case values outside 0–28 fall to the default branch.
     */
    public TaggedLambda(byte kind) {
        this.kind = kind;
    }

    /**
     * The owner is not stored; only kind matters.
     */
    public TaggedLambda(Object owner, byte kind) {
        this.kind = kind;
    }
}
