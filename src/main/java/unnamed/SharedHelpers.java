package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.window.BackEvent;

import com.zenrevan.lenscast.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public abstract class SharedHelpers {
    public static SharedHandler sharedHandler = null;

    /**
     * The getClass calls throw NullPointerException for a null request or null options, so no
     * failure is built in that case. Both branches check the same two references.
     */
    public static final RequestFailure newFailure(ImageRequest imageRequest, Throwable th) {
        // Null checks on the request and its options; the failure image itself stays null.
        if (th instanceof MissingDataException) {
            imageRequest.getClass();
            RequestOptions options = imageRequest.options;
            options.getClass();
            options.getClass();
        } else {
            imageRequest.options.getClass();
        }
        return new RequestFailure(null, imageRequest, th);
    }

    /**
     * getFrameTimeMillis is only called on SDK 36 or newer; older releases report a frame time of
     * 0.
     */
    public static final NavigationEvent toBackEventCompat(BackEvent backEvent) {
        return new NavigationEvent(backEvent.getSwipeEdge(), backEvent.getProgress(), backEvent.getTouchX(), backEvent.getTouchY(), Build.VERSION.SDK_INT >= 36 ? backEvent.getFrameTimeMillis() : 0L);
    }

    /**
     * Finds a dispatcher owner and remembers a DispatcherHolder for it. It keeps one coroutine
     * scope and builds a BackScope from that scope and an OwnerKey. It then runs three effects: a
     * side effect carrying onBack, a launched effect that follows enabled, and a disposable effect
     * that ties the holder to the scope.
     */
    public static final void installBackHandler(boolean enabled, SuspendFunction2 onBack, Composer composer, int i) {
        // dirty holds change flags for each parameter. For enabled, 4 means changed and 2 means
        // unchanged; for onBack, 32 means changed and 16 means unchanged. Flags the caller already
        // set in i are kept as given.
        int dirty;
        composer.startRestartGroup(-642000585);
        if ((i & 6) == 0) {
            dirty = (composer.changed(enabled) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changedInstance(onBack) ? 32 : 16;
        }
        // The second argument is false only when dirty & 19 equals 18, meaning both parameters are
        // unchanged and bit 0 is clear. For example, if enabled changed, dirty is 4 | 16 = 20, and
        // 20 & 19 = 16, so the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // Holds either a NavigationOwner or a BackOwner.
            Object owner = (NavigationOwner) composer.consume(NavigationLocals.LOCAL_OWNER);
            // With no owner from the composition local, the search climbs from the current view.
            // It checks each view's navigation owner tag and moves to the disjoint parent,
            // stopping at the first NavigationOwner or when the parent is not a View.
            if (owner == null) {
                composer.startReplaceGroup(950836184);
                View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
                view.getClass();
                while (true) {
                    if (view != null) {
                        Object tag = view.getTag(R.id.view_tree_navigation_event_dispatcher_owner);
                        if (!(tag instanceof NavigationOwner)) {
                            tag = null;
                        }
                        NavigationOwner navigationOwner = (NavigationOwner) tag;
                        if (navigationOwner == null) {
                            ViewParent disjointParent = CommonUtilsKt.getDisjointParent(view);
                            if (!(disjointParent instanceof View)) {
                                disjointParent = null;
                            }
                            view = (View) disjointParent;
                            continue;
                        }
                        owner = navigationOwner;
                    } else {
                        owner = null;
                    }
                    composer.end(false);
                    break;
                }
            } else {
                composer.startReplaceGroup(950834231);
                composer.end(false);
            }
            // Falls back to a back-press owner in this order: the DefaultConfig.DEFAULT local,
            // then the view-tree tag, then the Context chain.
            if (owner == null) {
                composer.startReplaceGroup(1512740606);
                owner = (BackOwner) composer.consume(DefaultConfig.DEFAULT);
                if (owner == null) {
                    composer.startReplaceGroup(1208426157);
                    View view2 = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
                    view2.getClass();
                    while (true) {
                        if (view2 == null) {
                            owner = null;
                            break;
                        }
                        Object tag2 = view2.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
                        BackOwner backOwner = (BackOwner) (!(tag2 instanceof BackOwner) ? null : tag2);
                        if (backOwner != null) {
                            owner = backOwner;
                            break;
                        }
                        ViewParent disjointParent2 = CommonUtilsKt.getDisjointParent(view2);
                        if (!(disjointParent2 instanceof View)) {
                            disjointParent2 = null;
                        }
                        view2 = (View) disjointParent2;
                    }
                } else {
                    composer.startReplaceGroup(1208423708);
                }
                composer.end(false);
                if (owner == null) {
                    composer.startReplaceGroup(1208428160);
                    // Unwraps base contexts while they are ContextWrappers. A Context that is not
                    // a ContextWrapper ends the search with null, even if it implements BackOwner.
                    Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
                    while (true) {
                        if (context instanceof ContextWrapper) {
                            if (!(context instanceof BackOwner)) {
                                context = ((ContextWrapper) context).getBaseContext();
                                continue;
                            }
                        } else {
                            context = null;
                        }
                        owner = (BackOwner) context;
                        break;
                    }
                } else {
                    composer.startReplaceGroup(1208423789);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(1512737723);
            }
            composer.end(false);
            if (owner == null) {
                CoroutineErrors.fail("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.");
                return;
            }
            // The holder is rebuilt only when the owner changes. It holds the dispatcher matching
            // the owner's type and null for the other.
            boolean f = composer.changed(owner);
            Object holderValue = composer.rememberedValue();
            EmptyKey emptyKey = ComposerDefaults.EMPTY;
            if (f || holderValue == emptyKey) {
                holderValue = new DispatcherHolder(owner instanceof NavigationOwner ? ((NavigationOwner) owner).getDispatcher() : null, owner instanceof BackOwner ? ((BackOwner) owner).getBackDispatcher() : null);
                composer.updateRememberedValue(holderValue);
            }
            DispatcherHolder dispatcherHolder = (DispatcherHolder) holderValue;
            // The scope is remembered without keys, so it is created once and reused on later
            // passes.
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == emptyKey) {
                scopeValue = EffectHelper.createScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            // The BackScope is rebuilt when the holder or this call's compoundKeyHash changes.
            long j = composer.compoundKeyHash;
            boolean e = composer.changed(dispatcherHolder) | composer.changed(j);
            Object backScopeValue = composer.rememberedValue();
            if (e || backScopeValue == emptyKey) {
                backScopeValue = new BackScope(scope, new OwnerKey(j, owner));
                composer.updateRememberedValue(backScopeValue);
            }
            BackScope backScope = (BackScope) backScopeValue;
            composer.startReplaceGroup(-348514256);
            // The provider is rebuilt when the BackScope or the onBack instance changes;
            // sideEffect runs it after each successful composition.
            boolean h = composer.changedInstance(backScope) | composer.changedInstance(onBack);
            Object providerValue = composer.rememberedValue();
            if (h || providerValue == emptyKey) {
                providerValue = new HandlerProvider(backScope, onBack, (byte) 3);
                composer.updateRememberedValue(providerValue);
            }
            EffectHelper.sideEffect((ValueSource) providerValue, composer);
            Boolean valueOf = Boolean.valueOf(enabled);
            boolean h2 = composer.changedInstance(backScope);
            // enabledBits keeps only the flags for enabled; a value of 4 (changed) forces a new
            // KeyedBlock. launchedEffect is keyed on enabled and backScope, so a change in either
            // restarts the block.
            int enabledBits = dirty & 14;
            boolean z2 = h2 | (enabledBits == 4);
            Object enabledBlock = composer.rememberedValue();
            if (z2 || enabledBlock == emptyKey) {
                enabledBlock = new KeyedBlock((byte) 2, backScope, enabled);
                composer.updateRememberedValue(enabledBlock);
            }
            RoomTransactionUtils.launchedEffect(valueOf, backScope, null, (ComposeFunction1) enabledBlock, composer, enabledBits);
            // The effect is keyed on the holder and the BackScope, so a change in either disposes
            // the old effect before the new DispatchingLambda runs.
            boolean z3 = composer.changedInstance(dispatcherHolder) | composer.changedInstance(backScope);
            Object disposeBlock = composer.rememberedValue();
            if (z3 || disposeBlock == emptyKey) {
                disposeBlock = new DispatchingLambda(dispatcherHolder, backScope, (byte) 25);
                composer.updateRememberedValue(disposeBlock);
            }
            EffectHelper.disposableEffect(dispatcherHolder, backScope, (ComposeFunction1) disposeBlock, composer);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        // A returned restart scope re-invokes this method with the same arguments when it
        // recomposes.
        ScopeUpdate t = composer.endRestartGroup();
        if (t != null) {
            t.updateBlock = new BackHandlerUpdate(enabled, onBack, i);
        }
    }

    /**
     * Splits the packed radius into its x half (high 32 bits) and y half (low 32 bits) and repacks
     * the raw bits. The result is used for all four corners, so x 8f and y 4f give every corner an
     * 8 by 4 radius.
     */
    public static final RoundRect roundedCornerShape(float left, float top, float right, float bottom, long radius) {
        float radiusX = Float.intBitsToFloat((int) (radius >> 32));
        float radiusY = Float.intBitsToFloat((int) (radius & 0xffffffffL));
        long corner = (long) Float.floatToRawIntBits(radiusX) << 32
                | Float.floatToRawIntBits(radiusY) & 0xffffffffL;
        return new RoundRect(left, top, right, bottom, corner, corner, corner, corner);
    }

    /**
     * For each reference, reads the first slot of its group when the group has one, that is, when
     * the slot start lies before the next group's data index. If that slot holds a ScopeUpdate,
     * its owner becomes layerAttribute. An empty list does nothing.
     */
    public static void applyLayerAttribute(NodeTable nodeTable, List list, LayerAttribute layerAttribute) {
        if (!list.isEmpty()) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                int c = nodeTable.anchorIndex((LayoutRef) list.get(i));
                int q = nodeTable.groupAddress(c);
                int start = nodeTable.slotStart(nodeTable.groups, q);
                Object f = start < nodeTable.dataIndex(nodeTable.groups, nodeTable.groupAddress(c + 1)) ? nodeTable.slots[nodeTable.slotAddress(start)] : ComposerDefaults.EMPTY;
                if (!(f instanceof ScopeUpdate)) {
                    f = null;
                }
                ScopeUpdate scopeUpdate = (ScopeUpdate) f;
                if (scopeUpdate != null) {
                    scopeUpdate.owner = layerAttribute;
                }
            }
        }
    }

    /**
     * Returns the index of the first '\n' at or after i, or the length if there is none. For
     * "ab\ncd", i = 0 gives 2 and i = 3 gives 5.
     */
    public static final int findLineEnd(CharSequence charSequence, int i) {
        int length = charSequence.length();
        while (i < length) {
            if (charSequence.charAt(i) == '\n') {
                return i;
            }
            i++;
        }
        return charSequence.length();
    }

    /**
     * Returns the index just after the nearest '\n' strictly before i, or 0. For "ab\ncd", i = 5
     * gives 3, and i = 2 gives 0 because the newline is at index 2, not before it.
     */
    public static final int findLineStart(CharSequence charSequence, int i) {
        while (i > 0) {
            if (charSequence.charAt(i - 1) == '\n') {
                return i;
            }
            i--;
        }
        return 0;
    }

    /**
     * Returns one size per root child, in child order. Lookahead sizes are used when
     * isLookaheadNode is true for the root, measured sizes otherwise. The casts require a
     * LayoutHost and a NodeList backed by a StepList.
     */
    public static final ArrayList collectChildSizes(NodeTree nodeTree) {
        nodeTree.getClass();
        ComposeApplier root = ((LayoutHost) nodeTree).getRoot();
        boolean lookahead = isLookaheadNode(root);
        List children = root.getChildren();
        NodeList nodeList = (NodeList) children;
        StepList stepList = (StepList) nodeList.backing;
        ArrayList arrayList = new ArrayList(stepList.size);
        int i = stepList.size;
        for (int i2 = 0; i2 < i; i2++) {
            ComposeApplier composeApplier = (ComposeApplier) nodeList.get(i2);
            arrayList.add(lookahead ? composeApplier.lookaheadSize() : composeApplier.measuredSize());
        }
        return arrayList;
    }

    /**
     * Returns false only when the version data and its number are both present and the code is 1;
     * otherwise returns true.
     */
    public static final boolean hasMinorVersion(SettingsStore settingsStore) {
        MinorVersion minorVersion;
        VersionData versionData = settingsStore.versionData;
        VersionNumber versionNumber;
        if (versionData != null && (versionNumber = versionData.versionNumber) != null) {
            minorVersion = new MinorVersion(versionNumber.code);
        } else {
            minorVersion = null;
        }
        return !(minorVersion != null && minorVersion.value == 1);
    }

    /**
     * Calls the action stored under ACTION_KEY with an empty list and, if it returns true, returns
     * the first element it added. A missing holder or action, or a false result, gives null. An
     * action that returns true must add an element, or get(0) throws.
     */
    public static final AlignmentProvider findCustomEvent(CustomEventSource customEventSource) {
        ArrayList arrayList = new ArrayList();
        EventKey eventKey = EventKeys.ACTION_KEY;
        Object value = customEventSource.config.getOrNull(eventKey);
        EventHolder eventHolder = (EventHolder) (value == null ? null : value);
        if (eventHolder != null) {
            ComposeFunction1 action = (ComposeFunction1) eventHolder.action;
            if (action != null && ((Boolean) action.invoke(arrayList)).booleanValue()) {
                return (AlignmentProvider) arrayList.get(0);
            }
        }
        return null;
    }

    /**
     * An idle node defers to its parent, so the answer comes from the nearest ancestor that is not
     * idle. An idle node with no parent is reported through failUnexpected.
     */
    public static final boolean isLookaheadNode(ComposeApplier composeApplier) {
        LayoutState layoutState = composeApplier.layoutDelegate.state;
        switch (layoutState) {
            case Idle:
                ComposeApplier parent = composeApplier.getParent();
                if (parent != null) {
                    return isLookaheadNode(parent);
                }
                CoroutineErrors.failUnexpected("no parent for idle node");
                return false;
            case LookaheadMeasuring:
            case LookaheadLayingOut:
                return true;
            case Measuring:
            case LayingOut:
                return false;
            default:
                Errors.unexpectedValue();
                return false;
        }
    }

    /**
     * Returns true when the top-left radius has identical x and y bits and all four corners hold
     * that packed value. The comparison is on raw bits, so 0f and -0f differ.
     */
    public static final boolean isUniformCornerRadius(RoundRect roundRect) {
        long j = roundRect.topLeftRadius;
        return (j >>> 32) == (j & 4294967295L) && j == roundRect.topRightRadius && j == roundRect.bottomRightRadius && j == roundRect.bottomLeftRadius;
    }

    /**
     * Multiplies alpha by f, so alpha 0.8 with f 0.5 gives 0.4. NaN or any f of 1 or more returns
     * the color unchanged.
     */
    public static final long scaleColorAlpha(long j, float f) {
        return (Float.isNaN(f) || f >= 1.0f) ? j : ColorToken.withAlpha(j, ColorToken.alpha(j) * f);
    }

    /**
     * An explicit recoveryResult takes priority: true resets to monitoring and false continues in
     * cooldown. Otherwise an error keeps recovering until attempts exceeds maxAttempts, then
     * fails. With no error, earlier attempts reset to monitoring, and zero attempts continue with
     * no watch state.
     */
    public static RecoveryState createRecoveryState(String error, int attempts, int maxAttempts, Boolean recoveryResult) {
        if (recoveryResult != null) {
            if (recoveryResult.booleanValue()) {
                return new RecoveryState(RecoveryAction.RESET, WatchState.MONITORING, 0L, null, 28);
            }
            return new RecoveryState(RecoveryAction.CONTINUE, WatchState.COOLDOWN, 0L, null, 28);
        }
        if (error != null) {
            // attempts equal to maxAttempts still recovers; only exceeding it fails.
            if (attempts > maxAttempts) {
                return new RecoveryState(RecoveryAction.FAIL, WatchState.FAILED, 0L, null, 28);
            }
            // Attempts 1 to 5 wait 2000, 4000, 8000, 16000 and 32000 ms. Attempt 6 computes 64000
            // and attempt 7 onward computes 128000 (shift held at 6); both are clamped to 60000.
            int shift = attempts - 1;
            // Exponential backoff starting at 2 s, capped at 60 s.
            long delay = (1L << (shift > 6 ? 6 : shift)) * 2000L;
            // The level is soft for attempts up to 2, medium for 3 and 4, and hard from 5 on.
            return new RecoveryState(RecoveryAction.RECOVER, WatchState.RECOVERING, delay > 60000L ? 60000L : delay, attempts <= 2 ? RecoveryLevel.SOFT : attempts <= 4 ? RecoveryLevel.MEDIUM : RecoveryLevel.HARD, 16);
        }
        if (attempts > 0) {
            return new RecoveryState(RecoveryAction.RESET, WatchState.MONITORING, 0L, null, 12);
        }
        return new RecoveryState(RecoveryAction.CONTINUE, null, 0L, null, 28);
    }

    /**
     * Column indexes are looked up once before the loop, and id and seq are narrowed from long to
     * int. The cursor is left open for the caller.
     */
    public static final List readIdPathRows(final CursorReader cursorReader) {
        final int idColumn = CursorUtils.columnIndex(cursorReader, "id");
        final int seqColumn = CursorUtils.columnIndex(cursorReader, "seq");
        final int fromColumn = CursorUtils.columnIndex(cursorReader, "from");
        final int toColumn = CursorUtils.columnIndex(cursorReader, "to");
        MutableActionList rows = ArrayUtils.newListBuilder();
        while (cursorReader.step()) {
            rows.add(new IdPathRow(cursorReader.getText(fromColumn), cursorReader.getText(toColumn), (int) cursorReader.getLong(idColumn), (int) cursorReader.getLong(seqColumn)));
        }
        return ByteListUtils.copyOf(ArrayUtils.build(rows));
    }

    /**
     * Returns the index's column names and ASC/DESC orders, or null when the result lacks seqno,
     * cid, name or desc.
     */
    public static final IndexInfo readIndexInfo(DatabaseConnection databaseConnection, final String str, final boolean z) {
        CursorReader cursor = databaseConnection.prepare("PRAGMA index_xinfo(`" + str + "`)");
        IndexInfo indexInfo = null;
        try {
            final int seqnoColumn = CursorUtils.columnIndex(cursor, "seqno");
            final int cidColumn = CursorUtils.columnIndex(cursor, "cid");
            final int nameColumn = CursorUtils.columnIndex(cursor, "name");
            final int descColumn = CursorUtils.columnIndex(cursor, "desc");
            if (seqnoColumn != -1 && cidColumn != -1 && nameColumn != -1 && descColumn != -1) {
                LinkedHashMap columns = new LinkedHashMap();
                LinkedHashMap orders = new LinkedHashMap();
                while (cursor.step()) {
                    // Negative cid rows are the rowid and expression entries of index_xinfo, so
                    // only table columns are kept.
                    if ((int) cursor.getLong(cidColumn) >= 0) {
                        int seqno = (int) cursor.getLong(seqnoColumn);
                        String name = cursor.getText(nameColumn);
                        // Any positive desc value counts as descending.
                        String order = cursor.getLong(descColumn) > 0L ? "DESC" : "ASC";
                        columns.put(seqno, name);
                        orders.put(seqno, order);
                    }
                }
                Iterable sortedColumns = ByteListUtils.sortedWith((Iterable) columns.entrySet(), new SortOrder((byte) 26));
                ArrayList columnNames = new ArrayList(CollectionUtils.collectionSizeOrDefault(sortedColumns, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedColumns) {
                    columnNames.add((String) entry.getValue());
                }
                List list = ByteListUtils.toList(columnNames);
                Iterable sortedOrders = ByteListUtils.sortedWith((Iterable) orders.entrySet(), new SortOrder((byte) 27));
                ArrayList orderNames = new ArrayList(CollectionUtils.collectionSizeOrDefault(sortedOrders, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedOrders) {
                    orderNames.add((String) entry.getValue());
                }
                List list2 = ByteListUtils.toList(orderNames);
                indexInfo = new IndexInfo(str, z, list, list2);
            }
        } catch (Throwable th) {
            // On failure the cursor is closed with the throwable attached before it propagates;
            // the normal path closes it without a cause.
            try {
                throw th;
            } finally {
                CloseableUtils.closeFinally(cursor, th);
            }
        }
        CloseableUtils.closeFinally(cursor, null);
        return indexInfo;
    }

    /**
     * Returns the sentinel -9223372036854775807 unless every check passes. The checks are: the
     * header int has bit 23 clear, bits 8 to 20 equal to i2 and bit 5 set; the next byte is at
     * least 7; at least 7 bytes remain after it; and the following byte has bit 4 set.
     */
    public static long parseTimestamp(VorbisBitReader vorbisBitReader, int i, int i2) {
        vorbisBitReader.setPosition(i);
        if (vorbisBitReader.bytesLeft() >= 5) {
            int header = vorbisBitReader.readInt();
            if ((8388608 & header) == 0 && (header & 2096896) >> 8 == i2 && (header & 32) != 0 && vorbisBitReader.readUnsignedByte() >= 7 && vorbisBitReader.bytesLeft() >= 7
                    && (vorbisBitReader.readUnsignedByte() & 16) == 16) {
                byte[] bArr = new byte[6];
                vorbisBitReader.readBytes(bArr, 0, 6);
                // Packs 8 + 8 + 8 + 8 + 1 bits into a 33-bit value. For example, bytes 00 00 00 01
                // 80 give (1 << 1) | (0x80 >> 7) = 3.
                return (bArr[0] & 0xffL) << 25 | (bArr[1] & 0xffL) << 17 | (bArr[2] & 0xffL) << 9 | (bArr[3] & 0xffL) << 1
                        | (bArr[4] & 0xffL) >> 7;
            }
        }
        return -9223372036854775807L;
    }

    /**
     * More than one pending change reports both full texts from offset 0 with false. A single
     * change reports only its slices with z, unless both of its ranges are collapsed. No changes
     * records nothing.
     */
    public static final void reportSizeChange(ChangeSink changeSink, NodeSnapshot nodeSnapshot, NodeSnapshot nodeSnapshot2, PreferenceStore preferenceStore, boolean z) {
        StepList stepList = (StepList) preferenceStore.changes;
        int i = stepList.size;
        if (i > 1) {
            changeSink.add(new SizeChange(0, nodeSnapshot.text.toString(), nodeSnapshot2.text.toString(), nodeSnapshot.selection, nodeSnapshot2.selection, 0L, false, 32));
            return;
        }
        if (i == 1) {
            Segment segment = (Segment) stepList.content[0];
            long range = GeometryUtils.packRange(segment.start, segment.end);
            Segment segment2 = (Segment) ((StepList) preferenceStore.changes).content[0];
            long originalRange = GeometryUtils.packRange(segment2.originalStart, segment2.originalEnd);
            if (!TextRanges.isCollapsed(range) || !TextRanges.isCollapsed(originalRange)) {
                changeSink.add(new SizeChange(TextRanges.getStart(range), GeometryUtils.textIn(range, nodeSnapshot), GeometryUtils.textIn(originalRange, nodeSnapshot2), nodeSnapshot.selection, nodeSnapshot2.selection, 0L, z, 32));
            }
        }
    }

    /**
     * Scans the map in iteration order and returns the holder of the first node whose semanticsId
     * equals i, or null if none matches.
     */
    public static final NodeHolder findHolderByNodeId(HolderHost holderHost, final int i) {
        Iterator it = ((Iterable) holderHost.getLayoutNodeToHolder().entrySet()).iterator();
        Object obj;
        do {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
        } while (((ComposeApplier) ((Map.Entry) obj).getKey()).semanticsId != i);
        Map.Entry entry = (Map.Entry) obj;
        if (entry != null) {
            return (NodeHolder) entry.getValue();
        }
        return null;
    }

    public static final RectCopy toRectCopy(Frame2 frame2) {
        return new RectCopy(frame2.left, frame2.top, frame2.right, frame2.bottom);
    }

    /**
     * Codes 2, 4 and any other unlisted value return null.
     */
    public static final String getWidgetClassName(int i) {
        if (i == 0) {
            return "android.widget.Button";
        }
        if (i == 1) {
            return "android.widget.CheckBox";
        }
        if (i == 3) {
            return "android.widget.RadioButton";
        }
        if (i == 5) {
            return "android.widget.ImageView";
        }
        if (i == 6) {
            return "android.widget.Spinner";
        }
        if (i == 7) {
            return "android.widget.NumberPicker";
        }
        return null;
    }

    public void reset() {
    }
}
