/*
 * Runs one of two coroutine bodies picked by mode, with the same fields holding different types in
 * each mode. Mode 0 launches two coroutines in its scope: a CaptureWatchCoroutine over the first
 * spec, list, queue and navigator, and an AnimateCoroutine over the second spec. Mode 1 runs a
 * single back-stack sync pass. It hands each visible entry to the navigator and prunes the scatter
 * map down to the held entry's id. invoke always goes through create, so each run works on a fresh
 * copy.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.compose.ComposeNavigator;

import java.util.Iterator;
import java.util.List;

public final class BackStackSyncEffect extends AbstractSuspendLambda implements SuspendFunction2 {
    /**
     * Only 0 and 1 are ever set, and every non-zero value takes the default branch.
     */
    public final byte mode;
    /**
     * The type depends on the mode: an AnimationSpec in mode 0 and a NavController in mode 1. Each
     * branch casts it back.
     */
    public final Object entry;
    public final Object state;
    public final StateValue visible;
    public final Object navigator;
    public final Object entries;
    /**
     * In mode 0 this stays null until create stores the coroutine scope here. In mode 1 it holds
     * the FrameCallback from the constructor, and create never replaces it.
     */
    public Object scope;

    public BackStackSyncEffect(FrameCallback frameCallback, NavController navController, NavBackStackEntry navBackStackEntry, ScatterMap scatterMap, StateValue stateValue, ComposeNavigator composeNavigator, Continuation continuation) {
        super(2, continuation);
        this.mode = (byte) 1;
        this.scope = frameCallback;
        this.entry = navController;
        this.entries = navBackStackEntry;
        this.state = scatterMap;
        this.visible = stateValue;
        this.navigator = composeNavigator;
    }

    public BackStackSyncEffect(AnimationSpec animationSpec, List list, TransitionQueue transitionQueue, BackStackNavigator backStackNavigator, AnimationSpec animationSpec2, Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.entry = animationSpec;
        this.state = list;
        this.visible = transitionQueue;
        this.navigator = backStackNavigator;
        this.entries = animationSpec2;
    }

    /**
     * Copies the captured values into a new instance of the same mode. Only mode 0 keeps the
     * argument, as its scope. Mode 1 drops the argument and keeps the frame callback.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte b = this.mode;
        Object obj2 = this.navigator;
        Object obj3 = this.state;
        Object obj4 = this.entries;
        Object obj5 = this.entry;
        switch (b) {
            case 0:
                BackStackSyncEffect backStackSyncEffect = new BackStackSyncEffect((AnimationSpec) obj5, (List) obj3, (TransitionQueue) this.visible, (BackStackNavigator) obj2, (AnimationSpec) obj4, continuation);
                backStackSyncEffect.scope = obj;
                return backStackSyncEffect;
            default:
                return new BackStackSyncEffect((FrameCallback) this.scope, (NavController) obj5, (NavBackStackEntry) obj4, (ScatterMap) obj3, this.visible, (ComposeNavigator) obj2, continuation);
        }
    }

    /**
     * Builds a copy through create, runs its body directly with Unit and returns Unit, ignoring
     * what the body returns. Both branches are identical.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (b) {
            case 0:
                ((BackStackSyncEffect) create(coroutineScope2, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((BackStackSyncEffect) create(coroutineScope2, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.state;
        Object obj3 = this.navigator;
        StateValue stateValue = this.visible;
        Object obj4 = this.entries;
        Object obj5 = this.entry;
        int i = 0;
        switch (b) {
            case 0:
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
                AnimationSpec animationSpec = (AnimationSpec) obj5;
                List list = (List) obj2;
                TransitionQueue transitionQueue = (TransitionQueue) stateValue;
                BackStackNavigator backStackNavigator = (BackStackNavigator) obj3;
                AnimationSpec animationSpec2 = (AnimationSpec) obj4;
                // The launches need a Job in the scope's context. Without one, the method calls
                // MappingFunction.throwClassCast and returns null instead of Unit.
                if (coroutineScope2.getCoroutineContext().get(ContextKey.JOB) != null) {
                    CoroutineBuilders.launch(coroutineScope2, null, null, new CaptureWatchCoroutine(animationSpec, list, transitionQueue, backStackNavigator, null), 3);
                    CoroutineBuilders.launch(coroutineScope2, null, null, new AnimateCoroutine(animationSpec2, null, (byte) 1), 3);
                    return unit;
                }
                MappingFunction.throwClassCast();
                return null;
            default:
                ResultKt.throwOnFailure(obj);
                FrameCallback frameCallback = (FrameCallback) this.scope;
                Object currentKey = frameCallback.store.currentKey();
                MutableStateHolder stateHolder = frameCallback.state;
                // Syncs only when the frame callback's current key equals the held entry, and
                // either the controller's back stack flow holds null or the held entry is the one
                // passed at construction. Otherwise nothing changes.
                if (Equality.areEqual(currentKey, ((StateDelegate) stateHolder).getValue())
                        && (((NavBackStackEntry) ((NavController) obj5).navState.backStackFlow.getValue()) == null
                        || Equality.areEqual(((StateDelegate) stateHolder).getValue(), (NavBackStackEntry) obj4))) {
                    // Each entry in the visible list is handed, in order, to
                    // composeNavigator.b().c.
                    Iterable iterable = (Iterable) stateValue.getValue();
                    ComposeNavigator composeNavigator = (ComposeNavigator) obj3;
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        composeNavigator.b().c((NavBackStackEntry) it.next());
                    }
                    ScatterMap scatterMap = (ScatterMap) obj2;
                    long[] jArr = scatterMap.control;
                    // The last control word is never scanned, so an array of fewer than two words
                    // prunes nothing. With three words, only words 0 and 1 are scanned.
                    int lastIndex = jArr.length - 2;
                    if (lastIndex >= 0) {
                        // Walk the control words and drop every entry whose key is not the current entry's id
                        while (true) {
                            long j = jArr[i];
                            // A word whose masked test equals the full mask is skipped. In any
                            // other word, each low byte under 128 marks a slot whose key is
                            // checked.
                            if ((~j << 7 & j & -9187201950435737472L) != -9187201950435737472L) {
                                // Eight slots are read per word except in the final scanned word.
                                // For i below lastIndex the shifted value is 0, giving 8. At i
                                // equal to lastIndex, ~0 shifted gives 1, so only 7 slots are
                                // read.
                                int i3 = 8 - ((~(i - lastIndex)) >>> 31);
                                for (int i4 = 0; i4 < i3; i4++) {
                                    if ((j & 255) < 128) {
                                        // The slot index is the word number times eight plus the
                                        // byte position. For example, word 2, byte 5 gives slot
                                        // 21, which indexes both keys and values.
                                        int i5 = (i << 3) + i4;
                                        Object obj6 = scatterMap.keys[i5];
                                        float value = scatterMap.values[i5];
                                        if (!Equality.areEqual((String) obj6, ((NavBackStackEntry) ((StateDelegate) stateHolder).getValue()).id)) {
                                            scatterMap.size--;
                                            long[] jArr2 = scatterMap.control;
                                            int i6 = scatterMap.mask;
                                            int i7 = i5 >> 3;
                                            int i8 = (i5 & 7) << 3;
                                            // Removal lowers size, writes 254 into the slot's
                                            // byte, and stores the updated word both at its own
                                            // index and at a second index derived from the slot
                                            // and mask. The key is then cleared.
                                            jArr2[(((i5 - 7) & i6) + (i6 & 7)) >> 3] = jArr2[i7] = (jArr2[i7] & ~(255L << i8)) | (254L << i8);
                                            scatterMap.keys[i5] = null;
                                        }
                                    }
                                    j >>= 8;
                                }
                                // Fewer than eight slots means this was the last scanned word, so
                                // the walk ends here.
                                if (i3 != 8) {
                                    return unit;
                                }
                            }
                            if (i == lastIndex) {
                                return unit;
                            }
                            i++;
                        }
                    }
                }
                return unit;
        }
    }
}
