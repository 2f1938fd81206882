/*
 * Runs one of many unrelated single-argument callbacks, chosen by the byte type fixed at
 * construction, and casts both the stored receiver and the argument to the types that case
 * expects. An instance always takes the same branch, so the receiver must match its type or the
 * cast fails. The branches cover lazy adapter creation, completion and error forwarding, event
 * copying and CSV row formatting, tree traversal decisions, two drag handlers for anchored pagers,
 * and disposal actions. Branches that only act return Unit.INSTANCE. Any type outside 0 to 28
 * falls to the default branch, which shows a dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;

import com.zenrevan.lenscast.capture.DetectionEvent;
import com.zenrevan.lenscast.capture.model.CaptureHistory;
import com.zenrevan.lenscast.capture.model.RecordingConfig;
import com.zenrevan.lenscast.streaming.model.DetectionEventDto;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

public final class MultiCaseCallback implements Invokable {
    public final byte type;
    public final Object receiver;

    /**
     * Selects branch 9, with the given command as the one marked current when commands are listed.
     */
    public MultiCaseCallback(EditCommand command, StateHolder holder) {
        this.type = 9;
        this.receiver = command;
    }

    public MultiCaseCallback(Object obj, byte type) {
        this.type = type;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        float f = 0.0f;
        PageAnchors pageAnchors = null;
        SnapAnchors snapAnchors = null;
        // z starts true and is the result for non-focus elements in case 8 and for a null store in
        // case 25.
        boolean z = true;
        switch (this.type) {
            case 0:
                HostContext hostContext = (HostContext) obj;
                ViewHost viewHost = (ViewHost) this.receiver;
                ViewAdapter adapter = viewHost.adapter;
                // The adapter is created on the first call and cached on the host, so later calls
                // return the same instance; the argument is not used.
                if (adapter == null) {
                    View view = viewHost.view;
                    ViewAdapter createdAdapter = new ViewAdapter(view);
                    viewHost.adapter = createdAdapter;
                    return createdAdapter;
                }
                return adapter;
            case 1:
                Throwable th = (Throwable) obj;
                CompletionSink sink = (CompletionSink) this.receiver;
                // A null throwable means normal completion, and a CancellationException maps to
                // cancel rather than fail.
                if (th != null) {
                    if (th instanceof CancellationException) {
                        sink.cancel();
                    } else {
                        sink.fail(th);
                    }
                } else {
                    sink.complete(null);
                }
                return Unit.INSTANCE;
            case 2:
                Throwable th2 = (Throwable) obj;
                StreamHandle streamHandle = (StreamHandle) this.receiver;
                Lazy lazy = streamHandle.resource;
                // The error is sent before the resource is closed.
                if (th2 != null) {
                    streamHandle.errorSink.send(new ErrorEvent(th2));
                }
                // Checking isInitialized avoids creating the lazy resource only to close it.
                if (lazy.isInitialized()) {
                    ((CloseableResource) lazy.getValue()).close();
                }
                return Unit.INSTANCE;
            case 3:
                DetectionEvent detectionEvent = (DetectionEvent) obj;
                CaptureHistory captureHistory = (CaptureHistory) this.receiver;
                String str = captureHistory.filePath;
                // A content:// URI ends in the numeric media store id
                Long mediaId = (str == null || !TextUtil.startsWith(str, "content://", false)) ? null : TextUtil.parseLongOrNull(10, TextSearch.substringAfterLast(str, '/', str));
                // Copies every event field unchanged except the media id and file name, which come
                // from the capture history.
                return new DetectionEvent(detectionEvent.id, detectionEvent.type, detectionEvent.label, detectionEvent.timestamp, detectionEvent.description, detectionEvent.objects, detectionEvent.zones, detectionEvent.tags, mediaId, captureHistory.fileName);
            case 4:
                DetectionEventDto detectionEventDto = (DetectionEventDto) obj;
                SimpleDateFormat simpleDateFormat = (SimpleDateFormat) this.receiver;
                String dtoFileName = detectionEventDto.fileName;
                // Builds the nine fields of one CSV row: the timestamp appears both formatted and
                // as raw millis, and zones, tags and objects are each joined with "; " so that
                // each list stays in a single column; a null file name becomes an empty field.
                String[] strArr = {detectionEventDto.id, detectionEventDto.type, detectionEventDto.label, simpleDateFormat.format(new Date(detectionEventDto.timestamp)), String.valueOf(detectionEventDto.timestamp), CollectionUtil.joinToString(detectionEventDto.zones, "; ", null, null, null, 62), CollectionUtil.joinToString(detectionEventDto.tags, "; ", null, null, null, 62), CollectionUtil.joinToString(detectionEventDto.objects, "; ", null, null, null, 62), dtoFileName == null ? "" : dtoFileName};
                // Joins the nine fields with commas into one row.
                return CollectionUtil.joinToString(ArrayUtil.listOf(strArr), ",", null, null, new TransformRouter((byte) 12), 30);
            case 5:
                // The HLS player's setup moved to HlsRungCallback (built on the served media3 HLS player).
                return new HlsRungCallback(((NodeReference) this.receiver).target, (byte) 5).invoke(obj);
            case 6:
                String str2 = (String) obj;
                SettingsSync settingsSync = (SettingsSync) this.receiver;
                CompanionApiClient client = settingsSync.client;
                // The coroutine is launched only when a client exists and sync is enabled;
                // otherwise the string is dropped and Unit is returned.
                if (client != null && settingsSync.enabled) {
                    Coroutines.launch(settingsSync.scope, null, null, new CaptureWatchCoroutine(settingsSync, client, str2, null, (byte) 6), 3);
                }
                return Unit.INSTANCE;
            case 7:
                TreeNode treeNode = (TreeNode) obj;
                TraversalOwner traversalOwner = (TraversalOwner) this.receiver;
                // Attached nodes are unregistered from the owner and have their registry and
                // pending state cleared before traversal continues into their children; for a
                // detached node the whole subtree is skipped.
                if (treeNode.node.attached) {
                    ObserverRegistry registry = treeNode.registry;
                    if (registry != null) {
                        registry.unregister(traversalOwner);
                    }
                    treeNode.registry = null;
                    treeNode.pendingState = null;
                    return TraversalAction.ContinueTraversal;
                }
                return TraversalAction.SkipSubtreeAndContinueTraversal;
            case 8:
                TreeElement treeElement = (TreeElement) obj;
                ZoomRunnable zoomRunnable = (ZoomRunnable) this.receiver;
                // Only focus elements are tested by the runnable; any other element yields true.
                if (treeElement instanceof FocusElement) {
                    z = ((Boolean) zoomRunnable.invoke(treeElement)).booleanValue();
                }
                return Boolean.valueOf(z);
            case 9:
                EditCommand command = (EditCommand) obj;
                EditCommand currentCommand = (EditCommand) this.receiver;
                // The current command is prefixed with " > " and all others with three spaces, so
                // a listing stays aligned and shows which command is current.
                String marker = currentCommand == command ? " > " : "   ";
                // Commit and composing commands print only the text length and cursor position,
                // never the text; an unrecognised subclass prints its simple name, or "{anonymous
                // EditCommand}" when that name is null.
                String description = command instanceof CommitTextCommand ? StringParts.join("CommitTextCommand(text.length=", ((CommitTextCommand) command).text.value.length(), ", newCursorPosition=", ((CommitTextCommand) command).newCursorPosition, ")") : command instanceof SetComposingTextCommand ? StringParts.join("SetComposingTextCommand(text.length=", ((SetComposingTextCommand) command).text.value.length(), ", newCursorPosition=", ((SetComposingTextCommand) command).newCursorPosition, ")") : command instanceof SetComposingRegionCommand ? command.toString() : command instanceof TextSpan ? command.toString() : command instanceof DeleteSurroundingTextInCodePointsCommand ? command.toString() : command instanceof SetSelectionCommand ? command.toString() : command instanceof FinishComposingTextCommand ? "FinishComposingTextCommand()" : command instanceof DeleteAllCommand ? "DeleteAllCommand()" : "Unknown EditCommand: ".concat(Objects.toString(ReflectionFactory.classOf(command.getClass()).getSimpleName(), "{anonymous EditCommand}"));
                return marker.concat(description);
            case 10:
                Density density = (Density) obj;
                StepList stepList = (StepList) this.receiver;
                Object[] objArr = stepList.items;
                int count = stepList.size;
                // Only the first size entries are released; slots beyond size in the backing array
                // are not touched.
                for (int i2 = 0; i2 < count; i2++) {
                    ((MeasureResult) objArr[i2]).release();
                }
                return Unit.INSTANCE;
            case 11:
                FontRequest fontRequest = (FontRequest) obj;
                CachingFontLoader cachingFontLoader = (CachingFontLoader) this.receiver;
                FontWeight fontWeight = fontRequest.weight;
                int style = fontRequest.style;
                int synthesis = fontRequest.synthesis;
                // Looks up a copy of the request whose first field is null while weight, style and
                // synthesis are kept, and returns the cached entry's value.
                return cachingFontLoader.loadCached(new FontRequest(null, fontWeight, style, synthesis)).value;
            case 12:
                ChannelConfig channelConfig = (ChannelConfig) this.receiver;
                Unit unit = Unit.INSTANCE;
                // The flag is a shared static, so emit runs at most once while it stays true,
                // however many instances reach this branch; later calls only return Unit.
                if (OnceFlags.fired.compareAndSet(false, true)) {
                    channelConfig.emit(unit);
                }
                return unit;
            case 13:
                DrawScopeHolder drawScopeHolder = (DrawScopeHolder) obj;
                DrawCallbackNode drawCallbackNode = (DrawCallbackNode) this.receiver;
                CanvasHandle canvas = drawScopeHolder.drawContext().canvas();
                BiInvokable onDraw = drawCallbackNode.onDraw;
                // The canvas and the current layer reach the draw callback only when one is set.
                if (onDraw != null) {
                    onDraw.invoke(canvas, (LayerInfo) drawScopeHolder.drawContext().layer);
                }
                return Unit.INSTANCE;
            case 14:
                SizeValue size = (SizeValue) obj;
                SizeObserverNode sizeObserverNode = (SizeObserverNode) this.receiver;
                // The node stores the new size before the listener is called, so the listener sees
                // the updated node.
                sizeObserverNode.updateSize(size);
                Invokable onSizeChanged = sizeObserverNode.onSizeChanged;
                if (onSizeChanged != null) {
                    onSizeChanged.invoke(size);
                }
                return Unit.INSTANCE;
            case 15:
                return new HlsRungCallback(this.receiver, (byte) 15).invoke(obj);
            case 16:
                LayoutEntry layoutEntry = (LayoutEntry) obj;
                BooleanRef booleanRef = (BooleanRef) this.receiver;
                // The first active entry stops the traversal and sets the shared flag to false; if
                // none is active the flag keeps its previous value.
                if (layoutEntry.active) {
                    booleanRef.element = false;
                    return TraversalAction.CancelTraversal;
                }
                return TraversalAction.ContinueTraversal;
            case 17:
                InputSession inputSession = (InputSession) obj;
                PointerEventState pointerEventState = (PointerEventState) this.receiver;
                InputConnection inputConnection = inputSession.connection;
                // The connection is closed and cleared, so a second call for the same session does
                // not close it again.
                if (inputConnection != null) {
                    inputSession.closeConnection(inputConnection);
                    inputSession.connection = null;
                }
                StepList stepList2 = pointerEventState.events;
                Object[] objArr2 = stepList2.items;
                int size2 = stepList2.size;
                int index = 0;
                // Linear search by equality; index ends as -1 when the session is not in the list.
                while (true) {
                    if (index >= size2) {
                        index = -1;
                        break;
                    }
                    if (Equality.areEqual((SessionRef) objArr2[index], inputSession)) {
                        break;
                    }
                    index++;
                }
                if (index >= 0) {
                    stepList2.removeAt(index);
                }
                // Whenever the list is empty afterwards, including when the session was not found,
                // the callback is told the state is idle.
                if (pointerEventState.events.size == 0) {
                    pointerEventState.callback.notifyIdle();
                }
                return Unit.INSTANCE;
            case 18:
                ((Integer) obj).intValue();
                return this.receiver;
            case 19:
                return ((PageItemLookup) this.receiver).lookup((Integer) obj);
            case 20:
                // The delta is negated on entry and the consumed amount is negated on return, so
                // the pager works in its own direction.
                float floatValue = -((Float) obj).floatValue();
                DragPager dragPager = (DragPager) this.receiver;
                // A delta toward a side the pager cannot move to consumes nothing, and 0 is
                // returned.
                if ((floatValue >= 0.0f || dragPager.canMoveBackward()) && (floatValue <= 0.0f || dragPager.canMoveForward())) {
                    // More than half a unit left pending on entry is reported, but the delta is
                    // still processed.
                    if (!(Math.abs(dragPager.pendingScroll) <= 0.5f)) {
                        Debug.reportError("entered drag with non-zero pending scroll");
                    }
                    float f2 = dragPager.pendingScroll + floatValue;
                    dragPager.pendingScroll = f2;
                    // Once the accumulated scroll exceeds half a unit it is rounded to whole units
                    // for the anchor shift; for example, a pending 2.7 shifts by 3.
                    if (Math.abs(f2) > 0.5f) {
                        float f3 = dragPager.pendingScroll;
                        int rounded = MathUtil.roundToInt(f3);
                        PageAnchors shiftedAnchors = ((PageAnchors) ((StateDelegate) dragPager.anchorsState).getValue()).shifted(rounded, !dragPager.reversed);
                        if (shiftedAnchors != null) {
                            PageAnchors lastAnchors = dragPager.lastAnchors;
                            // When earlier anchors exist they must shift as well; if that shift
                            // fails, the new anchors are dropped and the else branch below runs.
                            if (lastAnchors != null) {
                                PageAnchors lastShifted = lastAnchors.shifted(rounded, true);
                                if (lastShifted != null) {
                                    dragPager.lastAnchors = lastShifted;
                                    pageAnchors = shiftedAnchors;
                                }
                            } else {
                                pageAnchors = shiftedAnchors;
                            }
                        }
                        shiftedAnchors = pageAnchors;
                        if (shiftedAnchors != null) {
                            // The new anchors are applied, a change is signalled, and the delta is
                            // dispatched against them.
                            dragPager.applyAnchors(shiftedAnchors, dragPager.reversed, true);
                            dragPager.changeSignal.setValue(Unit.INSTANCE);
                            dragPager.dispatchDelta(f3 - dragPager.pendingScroll, shiftedAnchors);
                        } else {
                            // With no usable anchors, any running job is cancelled and the delta
                            // is dispatched against the current anchors.
                            ComposeApplier composeApplier = dragPager.job;
                            if (composeApplier != null) {
                                composeApplier.cancel();
                            }
                            dragPager.dispatchDelta(f3 - dragPager.pendingScroll, dragPager.currentAnchors());
                        }
                    }
                    // More than half a unit still pending counts as not consumed: for a delta of
                    // 10 with 3 left, 7 is consumed, -7 is returned and pendingScroll is reset to
                    // 0.
                    if (Math.abs(dragPager.pendingScroll) > 0.5f) {
                        f = floatValue - dragPager.pendingScroll;
                        dragPager.pendingScroll = 0.0f;
                    } else {
                        f = floatValue;
                    }
                } else {
                    f = 0.0f;
                }
                return -f;
            case 21:
                EffectScope effectScope = (EffectScope) obj;
                // The scope is not used; the returned action of mode 11 is bound to the overlay
                // state.
                return new DisposeAction((OverlayState) this.receiver, (byte) 11);
            case 22:
                EffectScope effectScope2 = (EffectScope) obj;
                MenuState menuState = (MenuState) this.receiver;
                return new DisposeAction(menuState, (byte) 13);
            case 23:
                Integer num2 = (Integer) obj;
                ItemProvider itemProvider = (ItemProvider) this.receiver;
                // The provider's own state is passed together with the requested index.
                return itemProvider.contentFor(num2, itemProvider.state);
            case 24:
                float floatValue2 = ((Float) obj).floatValue();
                TaskScope taskScope = (TaskScope) this.receiver;
                float f6 = -floatValue2;
                if ((f6 >= 0.0f || taskScope.canMoveBackward()) && (f6 <= 0.0f || taskScope.canMoveForward())) {
                    if (!(Math.abs(taskScope.pendingScroll) <= 0.5f)) {
                        Debug.reportError("entered drag with non-zero pending scroll");
                    }
                    // Same steps as case 20, except that the scope is marked as dragging before
                    // the delta is added and the shift is rounded with Math.round.
                    taskScope.dragging = true;
                    float f7 = taskScope.pendingScroll + f6;
                    taskScope.pendingScroll = f7;
                    if (Math.abs(f7) > 0.5f) {
                        float f8 = taskScope.pendingScroll;
                        int round = Math.round(f8);
                        SnapAnchors shiftedSnap = ((SnapAnchors) ((StateDelegate) taskScope.anchorsState).getValue()).shifted(round, !taskScope.reversed);
                        if (shiftedSnap != null) {
                            SnapAnchors lastSnap = taskScope.lastAnchors;
                            if (lastSnap != null) {
                                SnapAnchors lastSnapShifted = lastSnap.shifted(round, true);
                                if (lastSnapShifted != null) {
                                    taskScope.lastAnchors = lastSnapShifted;
                                    snapAnchors = shiftedSnap;
                                }
                            } else {
                                snapAnchors = shiftedSnap;
                            }
                        }
                        if (snapAnchors != null) {
                            taskScope.applyAnchors(snapAnchors, taskScope.reversed, true);
                            taskScope.changeSignal.setValue(Unit.INSTANCE);
                            taskScope.dispatchDelta(f8 - taskScope.pendingScroll, snapAnchors);
                        } else {
                            ComposeApplier composeApplier2 = taskScope.job;
                            if (composeApplier2 != null) {
                                composeApplier2.cancel();
                            }
                            taskScope.dispatchDelta(f8 - taskScope.pendingScroll, taskScope.currentAnchors());
                        }
                    }
                    if (!(Math.abs(taskScope.pendingScroll) <= 0.5f)) {
                        f6 -= taskScope.pendingScroll;
                        taskScope.pendingScroll = 0.0f;
                    }
                } else {
                    f6 = 0.0f;
                }
                return -f6;
            case 25:
                // A null store counts as containing every value; otherwise a membership test
                // decides.
                return Boolean.valueOf(((ParamStore) this.receiver) != null ? ((ParamStore) this.receiver).contains(obj) : z);
            case 26:
                Void ignored = (Void) obj;
                // The stored result is returned whatever the argument.
                return ((ResultBox) this.receiver).result;
            case 27:
                return ((IndexedLookup) this.receiver).valueAt((Integer) obj);
            case 28:
                RecordingConfig recordingConfig = (RecordingConfig) obj;
                StateHolder stateHolder = (StateHolder) this.receiver;
                // Checks the microphone permission against the config's audio flag, then passes
                // the config through unchanged.
                stateHolder.checkMicPermission("Recording video", recordingConfig.includeAudio);
                return recordingConfig;
            default:
                EffectScope effectScope3 = (EffectScope) obj;
                Dialog dialog = (AppDialog) this.receiver;
                // The dialog is shown at once, and the returned action of mode 14 is bound to that
                // dialog.
                dialog.show();
                return new DisposeAction(dialog, (byte) 14);
        }
    }
}
