/*
 * Groups unrelated static helpers behind an abstract contract: subclasses supply createIntent,
 * getSynchronousResult and parseResult, and the companion holds everything else. The helpers cover
 * several areas. They run focus traversal, including custom enter and exit hooks and requesting
 * and clearing focus. They build composables that pass a composer and dirty bits through restart
 * groups. They dispatch Room work, do little-endian and zlib byte I/O, parse ID3 and seek tables,
 * and check collections, casts and numbers. The focus functions call one another recursively and
 * share the focus owner's active target as state. Only two static fields are mutable:
 * sharedHolder, which nothing here reads, and MinLinesCache.last, written on a cache miss.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.navigation.NavControllerViewModel

import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.settings.SettingsViewModel
import com.zenrevan.lenscast.update.UpdateViewModel

import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Collections
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Instances carry no state of their own; each concrete subclass only has to implement the three
 * abstract members below.
 */
abstract class LensCastHelpers {

    abstract fun getSynchronousResult(context: Context, input: Serializable): ContractResult?

    abstract fun parseResult(intent: Intent?, resultCode: Int): Any?

    abstract fun createIntent(context: Context, input: Serializable): Intent

    companion object {
        @JvmField
        var sharedHolder: SharedHolder? = null

        @JvmField
        val PORT_RANGE = ValueRange(1024.0f, 65535.0f)

        @JvmField
        val QUALITY_RANGE = ValueRange(10.0f, 100.0f)

        @JvmField
        val ALT_PORT_RANGE = ValueRange(1024.0f, 65535.0f)

        @JvmField
        val AUDIO_BITRATE_RANGE = ValueRange(32.0f, 320.0f)

        @JvmField
        val STORAGE_QUOTA_RANGE = ValueRange(100.0f, 32768.0f)

        @JvmField
        val MAIN_CONTENT = ComposableLambda(990388445, false, LambdaBody(15))

        @JvmField
        val SECONDARY_CONTENT = ComposableLambda(1485352881, false, LambdaBody(16))

        @JvmField
        val CODE_ORDER = intArrayOf(13, 15, 14)

        @JvmField
        val FIRST_SAVER = StateSaver(MultiLambda(2), MultiFunction(21), 14)

        @JvmField
        val SECOND_SAVER = StateSaver(MultiLambda(3), MultiFunction(22), 14)

        @JvmField
        val THIRD_SAVER = StateSaver(MultiLambda(4), MultiFunction(23), 14)

        @JvmField
        val FOURTH_SAVER = StateSaver(MultiLambda(5), MultiFunction(24), 14)

        @JvmField
        val FIFTH_SAVER = StateSaver(MultiLambda(6), MultiFunction(25), 14)

        @JvmField
        val EMPTY_STACK_TRACE = emptyArray<StackTraceElement>()

        @JvmStatic
        fun resolveMinLinesCache(
            previous: MinLinesCache?,
            layoutDirection: LayoutDir,
            style: TextStyleSpec,
            density: DensityProvider,
            fontResolver: FontResolver
        ): MinLinesCache {
            if (previous != null && layoutDirection === previous.layoutDirection &&
                StyleUtils.resolveDefaults(style, layoutDirection) == previous.style &&
                density.density == previous.resolvedDensity.density && fontResolver === previous.fontResolver
            ) {
                return previous
            }
            val last = MinLinesCache.last
            // This fallback lets a caller with no previous cache, or a stale one, still reuse
            // whatever any other caller built most recently.
            if (last != null && layoutDirection === last.layoutDirection &&
                StyleUtils.resolveDefaults(style, layoutDirection) == last.style &&
                density.density == last.resolvedDensity.density && fontResolver === last.fontResolver
            ) {
                return last
            }
            val resolvedStyle = StyleUtils.resolveDefaults(style, layoutDirection)
            val densityValue = density.density
            val fontScale = density.fontScale
            // Only the density and font scale numbers are copied into a SimpleDensity, so the
            // cache keeps no reference to the caller's density provider.
            val resolvedDensity = SimpleDensity(densityValue, fontScale)
            val cache = MinLinesCache(layoutDirection, resolvedStyle, resolvedDensity, fontResolver)
            // Written only on a miss and without synchronization, so the slot simply holds
            // whichever cache was built last.
            MinLinesCache.last = cache
            return cache
        }

        @JvmStatic
        suspend fun coroutineContextFor(db: RoomDb, inTransaction: Boolean): CoroutineContext? {
            if (db.`inCompatibilityMode$room_runtime_release`()) {
                if (coroutineContext.get(TransactionMarker.KEY) == null) {
                    if (inTransaction) {
                        return db.`getTransactionContext$room_runtime_release`()
                    }
                    return db.getQueryContext()
                }
                Throwers.throwUnsupported()
                // This null is the result only if throwUnsupported returns instead of throwing.
                return null
            }
            return db.getCoroutineScope().coroutineContext
        }

        @JvmStatic
        fun unpackFloat(packed: Long): Float {
            return Float.fromBits((packed shr 32).toInt())
        }

        @JvmStatic
        fun navControllerViewModel(store: ViewModelRegistry): NavControllerViewModel? {
            val factory = NavViewModelFactory.FACTORY
            val extras = EmptyViewModelExtras.INSTANCE
            val lookup = ViewModelLookup(store, factory, extras)
            val modelClass = KotlinReflection.classOf(NavControllerViewModel::class.java)
            val qualifiedName = modelClass.qualifiedName()
            // Kotlin reports no qualified name for local and anonymous classes, so only then does
            // the lookup get skipped.
            if (qualifiedName != null) {
                return lookup.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as NavControllerViewModel
            }
            Fail.illegalArgument("Local and anonymous classes can not be ViewModels")
            return null
        }

        @JvmStatic
        fun lastIndex(list: List<*>): Int {
            return list.size - 1
        }

        @JvmStatic
        fun isFunctionOfArity(arity: Int, o: Any?): Boolean {
            return o is FnMarker && (when (o) {
                is FnWithArity -> o.arity()
                is Fn0 -> 0
                is Fn1 -> 1
                is Fn2 -> 2
                is Fn3 -> 3
                is Fn4 -> 4
                is Fn5 -> 5
                is Fn6 -> 6
                is Fn7 -> 7
                is Fn8 -> 8
                is Fn9 -> 9
                is Fn10 -> 10
                is Fn11 -> 11
                is Fn13 -> 13
                is Fn14 -> 14
                is Fn15 -> 15
                is Fn16 -> 16
                is Fn17 -> 17
                is Fn18 -> 18
                is Fn19 -> 19
                is Fn20 -> 20
                is Fn21 -> 21
                else -> -1
            }) == arity
        }

        @JvmStatic
        fun isSecondFlagSet(packed: Long): Boolean {
            return (packed and 2L) != 0L
        }

        @JvmStatic
        fun isFirstFlagSet(packed: Long): Boolean {
            return (packed and 1L) != 0L
        }

        @JvmStatic
        fun isOutermostLookaheadRoot(node: LayoutTreeNode): Boolean {
            if (node.lookaheadRoot != null) {
                val parent = node.parentNode()
                if (parent?.lookaheadRoot == null || node.layoutDelegate.detachedFromParentLookahead) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun singletonListOf(o: Any?): List<Any?> {
            return Collections.singletonList(o)
        }

        @JvmStatic
        fun listOfItems(vararg items: Any?): List<Any?> {
            if (items.isNotEmpty()) {
                return Arrays.asList(*items)
            }
            return EmptyImmutableList.INSTANCE
        }

        @JvmStatic
        fun relativePositionOf(scope: LookaheadContext, coordinates: LayoutCoords, source: LayoutCoords): Long {
            val lookaheadCoordinates = scope.toLookahead(coordinates)
            val lookaheadSource = scope.toLookahead(source)
            if (lookaheadCoordinates is LookaheadCoords) {
                return lookaheadCoordinates.localPositionOf(lookaheadSource, 0L, true)
            }
            if (lookaheadSource is LookaheadCoords) {
                // flips the sign of both packed coordinates
                return lookaheadSource.localPositionOf(lookaheadCoordinates, 0L, true) xor -0x7fffffff80000000L
            }
            return lookaheadCoordinates.localPositionOf(lookaheadCoordinates, 0L, true)
        }

        @JvmStatic
        fun arrayListOfItems(vararg items: Any?): ArrayList<Any?> {
            if (items.isEmpty()) {
                return ArrayList()
            }
            return ArrayList(ArrayCollection(items, true))
        }

        @JvmStatic
        fun compactList(list: List<Any?>): List<Any?> {
            when (list.size) {
                0 -> {
                    return EmptyImmutableList.INSTANCE
                }
                1 -> {
                    return singletonListOf(list[0])
                }
                else -> {
                    return list
                }
            }
        }

        @JvmStatic
        fun peekId3Metadata(input: ExtractorSource, parseData: Boolean): MetadataEntries? {
            // Without parseData the decoder still runs on the first tag, but with the NO_FRAMES
            // predicate in place of null.
            val predicate: FramePredicate? = if (parseData) null else Id3FrameDecoder.NO_FRAMES
            val scratch = ByteParser(10)
            var metadata: MetadataEntries? = null
            var peekedBytes = 0
            while (true) {
                try {
                    // Fewer than ten remaining bytes raise EOFException, which ends the scan
                    // normally rather than failing.
                    input.peekFully(scratch.data, 0, 10)
                } catch (e: EOFException) {
                    break
                }
                scratch.setPosition(0)
                // 4801587 is the "ID3" tag marker
                if (scratch.readUnsignedInt24() != 4801587) {
                    break
                }
                // Steps over the three header bytes between the marker and the size field so the
                // next read lands on the synchsafe length.
                scratch.skipBytes(3)
                val framesLength = scratch.readSynchSafeInt()
                val tagLength = framesLength + 10
                if (metadata == null) {
                    // The buffer must hold the header plus all frames, so the ten header bytes
                    // already peeked are copied in front before the frames are peeked after them.
                    // An EOF here is not caught and reaches the caller.
                    val tag = ByteArray(tagLength)
                    System.arraycopy(scratch.data, 0, tag, 0, 10)
                    input.peekFully(tag, 10, framesLength)
                    metadata = Id3FrameDecoder(predicate).decode(tagLength, tag)
                } else {
                    input.advancePeekPosition(framesLength)
                }
                peekedBytes += tagLength
            }
            // Resetting and then advancing by the summed tag lengths leaves the peek position just
            // past every tag, whichever branch each tag took.
            input.resetPeekPosition()
            input.advancePeekPosition(peekedBytes)
            // A tag that decodes to zero entries is reported as null, the same as having no tag.
            if (metadata != null && metadata.entries.size != 0) {
                return metadata
            }
            return null
        }

        @JvmStatic
        fun performBlocking(db: RoomDb, isReadOnly: Boolean, inTransaction: Boolean, block: Fn1): Any? {
            db.assertNotMainThread()
            db.assertNotSuspendingTransaction()
            return BlockingRunner.run(RoomBlockTask(db, isReadOnly, inTransaction, block, null))
        }

        @JvmStatic
        fun performCustomClearFocus(node: FocusableNode, direction: Int): CustomFocusResult? {
            return when (node.currentFocusState()) {
                FocusStatus.Active, FocusStatus.Inactive -> CustomFocusResult.None
                FocusStatus.Captured -> CustomFocusResult.Cancelled
                FocusStatus.ActiveParent -> {
                    var result: CustomFocusResult? = null
                    val child = FocusTraversal.activeChild(node)
                    if (child != null) {
                        val childResult = performCustomClearFocus(child, direction)
                        val none = CustomFocusResult.None
                        if (childResult != none) {
                            result = childResult
                        }
                        if (result == null) {
                            // The flag stops a re-entrant call from running this node's onExit
                            // twice; a nested call sees it set and gives None.
                            if (!node.isProcessingCustomExit) {
                                node.isProcessingCustomExit = true
                                try {
                                    val properties = node.fetchFocusProperties()
                                    val scope = EnterExitScope(direction)
                                    val focusOwner = NodeUtils.requireOwner(node).focusOwner as FocusCoordinator
                                    // Taking the active target before and after the hook is how a
                                    // redirect inside onExit is detected, since the hook itself
                                    // returns nothing.
                                    val before = focusOwner.activeTarget()
                                    properties.onExit.invoke(scope)
                                    val after = focusOwner.activeTarget()
                                    if (scope.isCanceled) {
                                        return CustomFocusResult.Cancelled
                                    }
                                    // Focus that stayed put, or ended with no active target, is
                                    // treated as no custom action.
                                    if (before === after || after == null) {
                                        return none
                                    }
                                    // When a redirect did happen but the redirect token is still
                                    // the default one, the move is reported as Cancelled rather
                                    // than Redirected.
                                    if (FocusRequestToken.REDIRECT_TARGET === FocusRequestToken.DEFAULT) {
                                        return CustomFocusResult.Cancelled
                                    }
                                    return CustomFocusResult.Redirected
                                } finally {
                                    // Reset in finally, so a throwing onExit still leaves the node
                                    // able to run its hook on the next call.
                                    node.isProcessingCustomExit = false
                                }
                            }
                            return none
                        }
                        return result
                    }
                    Fail.illegalArgument("ActiveParent with no focused child")
                    null
                }
            }
        }

        @JvmStatic
        fun performCustomEnter(node: FocusableNode, direction: Int): CustomFocusResult {
            if (!node.isProcessingCustomEnter) {
                node.isProcessingCustomEnter = true
                try {
                    val properties = node.fetchFocusProperties()
                    val scope = EnterExitScope(direction)
                    val focusOwner = NodeUtils.requireOwner(node).focusOwner as FocusCoordinator
                    val before = focusOwner.activeTarget()
                    properties.onEnter.invoke(scope)
                    val after = focusOwner.activeTarget()
                    if (scope.isCanceled) {
                        return CustomFocusResult.Cancelled
                    }
                    if (before !== after && after != null) {
                        if (FocusRequestToken.REDIRECT_TARGET === FocusRequestToken.DEFAULT) {
                            return CustomFocusResult.Cancelled
                        }
                        return CustomFocusResult.Redirected
                    }
                } finally {
                    node.isProcessingCustomEnter = false
                }
            }
            return CustomFocusResult.None
        }

        @JvmStatic
        fun performCustomRequestFocus(node: FocusableNode, direction: Int): CustomFocusResult? {
            return when (node.currentFocusState()) {
                FocusStatus.Active, FocusStatus.Captured -> CustomFocusResult.None
                FocusStatus.ActiveParent -> {
                    val child = FocusTraversal.activeChild(node)
                    if (child != null) {
                        // For an ActiveParent the exit path of the current focused child decides,
                        // not any enter hook on this node.
                        return performCustomClearFocus(child, direction)
                    }
                    Fail.illegalArgument("ActiveParent with no focused child")
                    null
                }
                FocusStatus.Inactive -> {
                    var result: CustomFocusResult? = null
                    if (!node.node.isAttached) {
                        ComposeChecks.illegalState("visitAncestors called on an unattached node")
                    }
                    // walk up the ancestors until the nearest focus target (kind bit 0x400)
                    var cursor = node.node.parent
                    var layout = NodeUtils.requireLayoutNode(node)
                    var found: ModifierNode? = null
                    // The labeled loop lets the search stop at once on the first focusable
                    // ancestor, from anywhere inside the nested modifier and delegate walks.
                    search@ while (layout != null) {
                        // A layout node whose head reports no focus bit anywhere in its chain is
                        // skipped whole, without visiting its modifiers one by one.
                        if (((layout.nodes.head as ModifierNode).aggregateChildKindSet and 0x400) != 0) {
                            while (cursor != null) {
                                if ((cursor.kindSet and 0x400) != 0) {
                                    var current: ModifierNode? = cursor
                                    var stack: NodeVector? = null
                                    while (current != null) {
                                        if (current is FocusableNode) {
                                            found = current
                                            break@search
                                        }
                                        // Among a node's delegates, a single one carrying the
                                        // focus bit is entered directly without allocating. Two or
                                        // more send every such delegate, the first included, onto
                                        // a stack created lazily with room for 16.
                                        if ((current.kindSet and 0x400) != 0 && current is DelegatingModifierNode) {
                                            var delegate = current.delegate
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    if (++count == 1) {
                                                        current = delegate
                                                    } else {
                                                        if (stack == null) {
                                                            stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                        }
                                                        if (current != null) {
                                                            stack.add(current)
                                                            current = null
                                                        }
                                                        stack.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        // Takes the next stacked node; once pop yields null, this
                                        // cursor's walk ends and the search moves to the cursor's
                                        // parent.
                                        current = NodeUtils.pop(stack)
                                    }
                                }
                                cursor = cursor.parent
                            }
                        }
                        layout = layout.parentNode()
                        // The parent layout's chain is walked from its tail through parent links,
                        // the same order used for the first layout.
                        cursor = layout?.nodes?.tail as TailNode?
                    }
                    val parent = found as FocusableNode?
                    if (parent == null) {
                        return CustomFocusResult.None
                    }
                    // Each ancestor state maps to an action. An Active ancestor runs its enter
                    // hook and a Captured one cancels. An ActiveParent recurses. An Inactive
                    // ancestor first resolves its own ancestors, and only when they give None does
                    // it run its own enter hook.
                    when (parent.currentFocusState()) {
                        FocusStatus.Active -> performCustomEnter(parent, direction)
                        FocusStatus.Captured -> CustomFocusResult.Cancelled
                        FocusStatus.ActiveParent -> performCustomRequestFocus(parent, direction)
                        FocusStatus.Inactive -> {
                            val parentResult = performCustomRequestFocus(parent, direction)
                            if (parentResult != CustomFocusResult.None) {
                                result = parentResult
                            }
                            if (result == null) {
                                return performCustomEnter(parent, direction)
                            }
                            result
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun performRequestFocus(target: FocusableNode): Boolean {
            val focusOwner = NodeUtils.requireOwner(target).focusOwner as FocusCoordinator
            val previous = focusOwner.activeTarget()
            val previousState = target.currentFocusState()
            // Asking for focus on the node that already has it only re-dispatches its current
            // state and succeeds.
            if (previous === target) {
                target.dispatchFocusCallbacks(previousState, previousState)
                return true
            }
            // The move goes ahead only when a settled previous holder exists, when target itself
            // has an update pending, or when a focus transaction is running. Otherwise, including
            // the case with no previous holder, the result is false.
            if (previous != null && !previous.isUpdatePending || target.isUpdatePending ||
                (NodeUtils.requireOwner(target).focusOwner as FocusCoordinator).transactions.hasOngoing()
            ) {
                val removePath: NodeVector?
                if (previous != null) {
                    // removePath is filled from the previous holder upward, so its last index is
                    // the outermost ancestor.
                    removePath = NodeVector(arrayOfNulls<FocusableNode>(16))
                    if (!previous.node.isAttached) {
                        ComposeChecks.illegalState("visitAncestors called on an unattached node")
                    }
                    // collect the focus targets above the previously focused node
                    var cursor = previous.node.parent
                    var layout = NodeUtils.requireLayoutNode(previous)
                    while (layout != null) {
                        if (((layout.nodes.head as ModifierNode).aggregateChildKindSet and 0x400) != 0) {
                            while (cursor != null) {
                                if ((cursor.kindSet and 0x400) != 0) {
                                    var current: ModifierNode? = cursor
                                    var stack: NodeVector? = null
                                    while (current != null) {
                                        if (current is FocusableNode) {
                                            removePath.add(current)
                                        } else if ((current.kindSet and 0x400) != 0 && current is DelegatingModifierNode) {
                                            var delegate = current.delegate
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    if (++count == 1) {
                                                        current = delegate
                                                    } else {
                                                        if (stack == null) {
                                                            stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                        }
                                                        if (current != null) {
                                                            stack.add(current)
                                                            current = null
                                                        }
                                                        stack.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        current = NodeUtils.pop(stack)
                                    }
                                }
                                cursor = cursor.parent
                            }
                        }
                        layout = layout.parentNode()
                        cursor = layout?.nodes?.tail as TailNode?
                    }
                } else {
                    removePath = null
                }
                var path = arrayOfNulls<Any>(16)
                if (!target.node.isAttached) {
                    ComposeChecks.illegalState("visitAncestors called on an unattached node")
                }
                // collect the focus targets above the requesting node that are not shared with the old path
                var cursor = target.node.parent
                var layout = NodeUtils.requireLayoutNode(target)
                // Becomes false if the previous holder turns out to be an ancestor of target. In
                // that case it is not cleared, because it stays on the new focus path as an
                // ActiveParent.
                var previousOutsidePath = true
                var pathSize = 0
                while (layout != null) {
                    if (((layout.nodes.head as ModifierNode).aggregateChildKindSet and 0x400) != 0) {
                        while (cursor != null) {
                            if ((cursor.kindSet and 0x400) != 0) {
                                var current: ModifierNode? = cursor
                                var stack: NodeVector? = null
                                while (current != null) {
                                    if (current is FocusableNode) {
                                        // A node found in both ancestor lists is taken out of
                                        // removePath and not added to path. Example: old holder
                                        // under A, then Root; target under C, then Root. Root is
                                        // shared, leaving removePath [A] and path [C].
                                        val removed = removePath?.remove(current)
                                        if (removed == null || !removed) {
                                            val newSize = pathSize + 1
                                            // The array grows to the larger of the needed size and
                                            // double the length; for example the 17th entry grows
                                            // 16 slots to 32.
                                            if (path.size < newSize) {
                                                val length = path.size
                                                val grown = arrayOfNulls<Any>(Math.max(newSize, length * 2))
                                                System.arraycopy(path, 0, grown, 0, length)
                                                path = grown
                                            }
                                            path[pathSize] = current
                                            pathSize = newSize
                                        }
                                        if (current === previous) {
                                            previousOutsidePath = false
                                        }
                                    } else if ((current.kindSet and 0x400) != 0 && current is DelegatingModifierNode) {
                                        var delegate = current.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x400) != 0) {
                                                if (++count == 1) {
                                                    current = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (current != null) {
                                                        stack.add(current)
                                                        current = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    current = NodeUtils.pop(stack)
                                }
                            }
                            cursor = cursor.parent
                        }
                    }
                    layout = layout.parentNode()
                    cursor = layout?.nodes?.tail as TailNode?
                }
                // The clear is not forced, so a Captured previous holder blocks the move and the
                // function falls through to false.
                if (!previousOutsidePath || previous == null || clearFocusState(previous, false)) {
                    NodeObservation.observeReads(target, FocusRefreshLambda(target, 4))
                    when (target.currentFocusState()) {
                        // Active and Captured targets keep their place; only ActiveParent and
                        // Inactive targets get installed as the active target.
                        FocusStatus.Active, FocusStatus.Captured -> {
                        }
                        FocusStatus.ActiveParent, FocusStatus.Inactive ->
                            (NodeUtils.requireOwner(target).focusOwner as FocusCoordinator).setActiveTarget(target)
                    }
                    if (previousOutsidePath && previous != null) {
                        previous.dispatchFocusCallbacks(FocusStatus.Active, FocusStatus.Inactive)
                    }
                    // Walks removePath from its outermost entry inward, turning each dropped
                    // ancestor from ActiveParent to Inactive. Any callback that steals focus ends
                    // the move with false.
                    if (removePath != null) {
                        var index = removePath.size - 1
                        val content = removePath.content
                        if (index < content.size) {
                            while (index >= 0) {
                                val ancestor = content[index] as FocusableNode
                                if (focusOwner.activeTarget() !== target) {
                                    return false
                                }
                                ancestor.dispatchFocusCallbacks(FocusStatus.ActiveParent, FocusStatus.Inactive)
                                index--
                            }
                        }
                    }
                    // Turns the count into the last index, so the path is also walked from the
                    // outermost new ancestor inward.
                    pathSize--
                    if (pathSize < path.size) {
                        while (pathSize >= 0) {
                            val ancestor = path[pathSize] as FocusableNode
                            if (focusOwner.activeTarget() !== target) {
                                return false
                            }
                            ancestor.dispatchFocusCallbacks(
                                if (ancestor === previous) FocusStatus.Active else FocusStatus.Inactive,
                                FocusStatus.ActiveParent
                            )
                            pathSize--
                        }
                    }
                    // The final callback gives target its Active state; success still needs target
                    // to be the active target after that callback returns.
                    if (focusOwner.activeTarget() === target) {
                        target.dispatchFocusCallbacks(previousState, FocusStatus.Active)
                        if (focusOwner.activeTarget() === target) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        suspend fun performSuspending(db: RoomDb, isReadOnly: Boolean, inTransaction: Boolean, block: Fn1): Any? {
            if (db.`inCompatibilityMode$room_runtime_release`() && db.isOpenInternal() && db.inTransaction()) {
                return db.`useConnection$room_runtime_release`(
                    isReadOnly,
                    CompatConnectionTask(inTransaction, isReadOnly, db, null, block, 1)
                )
            }
            val context = coroutineContextFor(db, inTransaction)
            return ContextSwitcher.withContext(context, RoomBlockTask(null, db, isReadOnly, inTransaction, block))
        }

        @JvmStatic
        fun rememberViewController(onChange: Fn0, composer: UiComposer, changed: Int): ViewController {
            val view = composer.consume(AndroidCompositionLocals_androidKt.f) as View
            val viewChanged = composer.changed(view)
            var stored = composer.rememberedValue()
            val empty = ComposerConstants.EMPTY
            if (viewChanged || stored === empty) {
                stored = ViewController(view, null, onChange)
                composer.updateRememberedValue(stored)
            }
            val controller = stored as ViewController
            val controllerChanged = composer.changedInstance(controller)
            var effect = composer.rememberedValue()
            // The disposer is remembered per controller instance, and disposableEffect is keyed on
            // the controller, so swapping in a new controller disposes the effect tied to the old
            // one.
            if (controllerChanged || effect === empty) {
                effect = ControllerDisposer(controller, 3)
                composer.updateRememberedValue(effect)
            }
            SideEffects.disposableEffect(controller, effect as Fn1, composer)
            return controller
        }

        @JvmStatic
        fun checkRangeIndexes(size: Int, toIndex: Int) {
            if (toIndex >= 0) {
                if (toIndex <= size) {
                    return
                }
                FramePredicate.indexOutOfBounds("toIndex (" + toIndex + ") is greater than size (" + size + ").")
                return
            }
            Fail.illegalArgument("fromIndex (0) is greater than toIndex (" + toIndex + ").")
        }

        @JvmStatic
        fun readLocal(map: LocalValueMap, local: androidx.compose.runtime.d): Any? {
            val stored = map.get(local)
            return ((if (stored == null) local.b() else stored) as LocalValueHolder).readValue(map)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readBytes(stream: InputStream, count: Int): ByteArray? {
            val bytes = ByteArray(count)
            var offset = 0
            while (offset < count) {
                val read = stream.read(bytes, offset, count - offset)
                if (read < 0) {
                    Fail.illegalState("Not enough bytes to read: " + count)
                    return null
                }
                offset += read
            }
            return bytes
        }

        @JvmStatic
        fun card(
            modifier: ModifierChain,
            shape: ShapeSpec,
            colors: CardColorSet,
            elevation: CardElevationSet?,
            content: ComposableLambda,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(1359693790)
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
                (if (composer.changed(shape)) 32 else 16) or (if (composer.changed(colors)) 256 else 128)
            val elevationBits: Int
            var resolvedElevation: CardElevationSet?
            if ((defaults and 8) == 0) {
                resolvedElevation = elevation
                elevationBits = if (composer.changed(elevation)) 2048 else 1024
            } else {
                resolvedElevation = elevation
                elevationBits = 1024
            }
            var flags = dirty or elevationBits or 0x6000
            if (composer.shouldExecute(flags and 1, (0x12493 and flags) != 74898)) {
                composer.startDefaults()
                // On a restart with valid defaults, the default block is skipped; the elevation
                // change bits are still cleared when the default applies, so the flags stay the
                // same as on the first pass.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 8) != 0) {
                        flags = flags and 0x1c00.inv()
                    }
                } else if ((defaults and 8) != 0) {
                    resolvedElevation = ComposeHelpers.defaultElevation(63)
                    // Masking with 0x1c00 clears the whole elevation bit group, 1024 + 2048 +
                    // 4096, because the value now comes from the default rather than the caller.
                    flags = flags and 0x1c00.inv()
                }
                composer.endDefaults()
                val containerColor = colors.containerColor
                val contentColor = colors.contentColor
                val elevationValue = resolvedElevation!!.elevation
                composer.startReplaceGroup(-1763481333)
                composer.startReplaceGroup(167751211)
                var stored = composer.rememberedValue()
                // The elevation state is created only while its slot is empty, so the surface
                // keeps using the elevation seen the first time this card composed at this
                // position.
                if (stored === ComposerConstants.EMPTY) {
                    stored = androidx.compose.runtime.e.e(DpValue(elevationValue))
                    composer.updateRememberedValue(stored)
                }
                val elevationState = stored as MutableValueState
                composer.endGroup(false)
                composer.endGroup(false)
                SurfaceLayout.surface(
                    modifier, shape, containerColor, contentColor, 0.0f, (elevationState.value as DpValue).value, null,
                    LambdaMemo.rememberLambda(-97109725, CardContentLambda(content, 0), composer),
                    composer,
                    ((flags and 0x70) or ((flags and 0xe) or 0xc00000)) or 0x180000,
                    16
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block keeps the resolved elevation and the original changed and
                // defaults values, so a recomposition of just this scope calls card again with the
                // same inputs.
                scope.updateBlock = CardRestart(modifier, shape, colors, resolvedElevation, content, changed, defaults)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun inflateBytes(stream: FileInputStream, compressedSize: Int, uncompressedSize: Int): ByteArray {
            val inflater = Inflater()
            try {
                val result = ByteArray(uncompressedSize)
                val input = ByteArray(2048)
                var totalBytesRead = 0
                var totalBytesInflated = 0
                // The loop also stops when the inflater needs a dictionary; that case then fails
                // one of the two checks below.
                while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < compressedSize) {
                    val read = stream.read(input)
                    if (read < 0) {
                        throw IllegalStateException(
                            "Invalid zip data. Stream ended after $totalBytesRead bytes. Expected $compressedSize bytes"
                        )
                    }
                    inflater.setInput(input, 0, read)
                    val remaining = uncompressedSize - totalBytesInflated
                    try {
                        totalBytesInflated += inflater.inflate(result, totalBytesInflated, remaining)
                        totalBytesRead += read
                    } catch (e: DataFormatException) {
                        throw IllegalStateException(e.message)
                    }
                }
                if (totalBytesRead != compressedSize) {
                    throw IllegalStateException(
                        "Didn't read enough bytes during decompression. expected=$compressedSize actual=$totalBytesRead"
                    )
                }
                if (!inflater.finished()) {
                    throw IllegalStateException("Inflater did not finish")
                }
                return result
            } finally {
                // end releases the inflater's native memory on every path, including the thrown
                // errors above.
                inflater.end()
            }
        }

        @JvmStatic
        fun layoutHost(content: ComposableLambda, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(441837433)
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                var stored = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (stored === empty) {
                    stored = HostMeasurePolicy()
                    composer.updateRememberedValue(stored)
                }
                val measurePolicy = stored as HostMeasurePolicy
                var factory = composer.rememberedValue()
                if (factory === empty) {
                    factory = UiNodeFactory.CONSTRUCTOR
                    composer.updateRememberedValue(factory)
                }
                val constructor = factory as Fn0
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                if (composer.inserting) {
                    composer.apply(MultiLambda(25), KeyHashSetters.SET_KEY_HASH)
                }
                NodeUpdater.set(composer, UiNodeSetters.SET_MEASURE_POLICY, measurePolicy)
                // The node group opened by startNode is still open here, so anything content emits
                // becomes a child of this node until endGroup(true) closes it.
                content.invoke(measurePolicy, composer, 48)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = LayoutHostRestart(content, changed, 0)
            }
        }

        @JvmStatic
        fun parseSeekTable(parser: ByteParser): SeekTableData {
            parser.skipBytes(1)
            val length = parser.readUnsignedInt24()
            // The end is worked out before reading any points so that the final skip lands there
            // however many points were read.
            val endPosition = parser.position.toLong() + length
            val pointCount = length / 18
            var sampleNumbers = LongArray(pointCount)
            var offsets = LongArray(pointCount)
            for (index in 0 until pointCount) {
                val sampleNumber = parser.readLong()
                // -1 marks a placeholder point; the table ends there
                if (sampleNumber == -1L) {
                    // Trimming both arrays to the index keeps them the same length and drops the
                    // unused tail.
                    sampleNumbers = sampleNumbers.copyOf(index)
                    offsets = offsets.copyOf(index)
                    break
                }
                sampleNumbers[index] = sampleNumber
                offsets[index] = parser.readLong()
                parser.skipBytes(2)
            }
            parser.skipBytes((endPosition - parser.position).toInt())
            return SeekTableData(8, sampleNumbers, offsets, false)
        }

        @JvmStatic
        fun controlledContent(modifier: ModifierChain, content: ComposableLambda, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(2064964257)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                controlledContentImpl(modifier, content, composer, ((dirty shl 3) and 0x380) or ((dirty and 0xe) or 0x30))
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ControlledContentRestart(modifier, content, changed, 0)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readUInt(stream: InputStream, byteCount: Int): Long {
            val bytes = readBytes(stream, byteCount)
            var value = 0L
            for (index in 0 until byteCount) {
                value += (bytes!![index].toInt() and 0xff).toLong() shl (index * 8)
            }
            return value
        }

        @JvmStatic
        fun controlledContentImpl(modifier: ModifierChain, content: ComposableLambda, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(771959668)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                // The second argument is always null here, so its bit pair records a change only
                // if the composer treats null as changed from the stored value.
                dirty = dirty or (if (composer.changedInstance(null)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                var stored = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (stored === empty) {
                    stored = androidx.compose.runtime.e.d(null, SnapshotPolicies.DEFAULT_POLICY)
                    composer.updateRememberedValue(stored)
                }
                val controllerState = stored as MutableValueState
                var callback = composer.rememberedValue()
                if (callback === empty) {
                    // The callback is remembered after the state it captures, so it keeps pointing
                    // at that same state object across recompositions.
                    callback = ControllerStateLambda(controllerState, 0)
                    composer.updateRememberedValue(callback)
                }
                val controller = rememberViewController(callback as Fn0, composer, 0)
                ComposeHelpers.provideLocal(
                    ControllerLocals.LOCAL_CONTROLLER.provides(controller),
                    LambdaMemo.rememberLambda(-291176396, ControlledContentLambda(modifier, controllerState, content, 1), composer),
                    composer,
                    56
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ControlledContentRestart(modifier, content, changed, 1)
            }
        }

        @JvmStatic
        fun saturatedToInt(value: Long): Int {
            if (value > 2147483647L) {
                return Int.MAX_VALUE
            }
            if (value < -2147483648L) {
                return Int.MIN_VALUE
            }
            return value.toInt()
        }

        @JvmStatic
        fun mutableListOfItems(vararg items: Any?): ArrayList<Any?> {
            if (items.isEmpty()) {
                return ArrayList()
            }
            return ArrayList(ArrayCollection(items, true))
        }

        @JvmStatic
        fun bytesToFrames(bytesPerFrame: Int, bytes: Long): Long {
            val frameSize = bytesPerFrame.toLong()
            // The check runs before dividing, so a zero frame size is rejected rather than
            // reaching the division.
            SharedUtils.checkArgument(frameSize > 0L, "bytesPerFrame must be greater than 0.")
            return bytes / frameSize
        }

        @JvmStatic
        fun intListOf(vararg values: Int): List<*> {
            if (values.isEmpty()) {
                return Collections.EMPTY_LIST
            }
            return IntArrayView(0, values.size, values)
        }

        @JvmStatic
        fun throwCastException(o: Any?, targetType: String) {
            val message = (if (o == null) "null" else o.javaClass.name) + " cannot be cast to " + targetType
            val e = ClassCastException(message)
            StackTraces.sanitize(e, LensCastHelpers::class.java.name)
            throw e
        }

        @JvmStatic
        fun asMutableCollection(o: Any?): MutableCollection<Any?> {
            if (o is ReadOnlyMarker && o !is MutableCollectionMarker) {
                throwCastException(o, "kotlin.collections.MutableCollection")
                throw NullPointerException()
            }
            try {
                return o as MutableCollection<Any?>
            } catch (e: ClassCastException) {
                // The failed cast's exception is passed through the same stack-trace step as
                // throwCastException before it is rethrown.
                StackTraces.sanitize(e, LensCastHelpers::class.java.name)
                throw e
            }
        }

        @JvmStatic
        fun throwCountOverflow() {
            throw ArithmeticException("Count overflow has happened.")
        }

        @JvmStatic
        fun asMutableMap(o: Any?): MutableMap<Any?, Any?> {
            if (o is ReadOnlyMarker && o !is MutableMapMarker) {
                throwCastException(o, "kotlin.collections.MutableMap")
                throw NullPointerException()
            }
            try {
                return o as MutableMap<Any?, Any?>
            } catch (e: ClassCastException) {
                StackTraces.sanitize(e, LensCastHelpers::class.java.name)
                throw e
            }
        }

        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        @JvmStatic
        fun checkFunctionArity(arity: Int, o: Any?) {
            if (o != null && !isFunctionOfArity(arity, o)) {
                throwCastException(o, "kotlin.jvm.functions.Function$arity")
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun toIntArray(collection: Collection<*>): IntArray {
            if (collection is IntArrayView) {
                return Arrays.copyOfRange(collection.array, collection.fromIndex, collection.toIndex)
            }
            val items = collection.toTypedArray()
            val length = items.size
            val result = IntArray(length)
            for (index in 0 until length) {
                result[index] = (items[index] as Number).toInt()
            }
            return result
        }

        @JvmStatic
        fun binarySearch(list: ArrayList<Any?>, key: Comparable<*>?): Int {
            val size = list.size
            checkRangeIndexes(list.size, size)
            var high = size - 1
            var low = 0
            while (low <= high) {
                // The unsigned shift halves the sum as if it had no sign, so the midpoint stays
                // correct even when low + high overflows Int.
                val mid = (low + high) ushr 1
                val comparison = ComparisonUtils.compareValues(list[mid] as Comparable<*>?, key)
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        @JvmStatic
        fun parseIntOrNull(s: String): Int? {
            var result: Long? = null
            parse@ do {
                if (s.isEmpty()) {
                    break@parse
                }
                val start = if (s[0] == '-') 1 else 0
                if (start == s.length) {
                    break@parse
                }
                var index = start + 1
                val first = s[start]
                val firstDigit: Int = if (first < '\u0080') CharDigits.DIGIT_VALUES[first.code].toInt() else -1
                if (firstDigit < 0 || firstDigit >= 10) {
                    break@parse
                }
                // accumulated as a negative number so that Long.MIN_VALUE stays representable
                var accumulator = -firstDigit.toLong()
                while (true) {
                    if (index >= s.length) {
                        // A negative number is already in its final sign, so "-2147483648" returns
                        // the accumulator directly and still fits.
                        if (start != 0) {
                            result = accumulator
                            break@parse
                        }
                        // A positive value equal to Long.MIN_VALUE in magnitude can't be negated,
                        // so that case gives null.
                        if (accumulator == Long.MIN_VALUE) {
                            break@parse
                        }
                        result = -accumulator
                        break@parse
                    }
                    val c = s[index]
                    index++
                    val digit: Int = if (c < '\u0080') CharDigits.DIGIT_VALUES[c.code].toInt() else -1
                    // The bound is Long.MIN_VALUE divided by 10, so any accumulator below it would
                    // overflow when multiplied by ten.
                    if (digit < 0 || digit >= 10 || accumulator < -922337203685477580L) {
                        break@parse
                    }
                    val scaled = accumulator * 10L
                    // This check makes sure subtracting the next digit cannot go below
                    // Long.MIN_VALUE.
                    if (scaled < Long.MIN_VALUE + digit) {
                        break@parse
                    }
                    accumulator = scaled - digit
                }
            } while (false)
            if (result != null && result == result.toInt().toLong()) {
                return result.toInt()
            }
            return null
        }

        @JvmStatic
        fun buildMap(builder: HashMapBuilder): HashMapBuilder {
            builder.checkIsMutable()
            builder.isReadOnly = true
            if (builder.entryCount > 0) {
                return builder
            }
            return HashMapBuilder.EMPTY
        }

        @JvmStatic
        fun updateLocalMap(values: Array<ProvidedLocalValue>, parentScope: LocalValueMap, previous: LocalValueMap): LocalValueMap {
            val empty = LocalValueMap.EMPTY
            val builder = LocalMapBuilder(empty)
            builder.backingMap = empty
            for (provided in values) {
                val local = provided.local
                if (provided.canOverride || !parentScope.containsKey(local)) {
                    builder.put(local, local.c(provided, previous.get(local)))
                }
            }
            return builder.build()
        }

        @JvmStatic
        fun checkedCast(value: Long): Int {
            val result = value.toInt()
            if (result.toLong() == value) {
                return result
            }
            Fail.illegalArgument(CommonUtils.lenientFormat("Out of range: %s", value))
            return 0
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeUInt(stream: OutputStream, value: Long, byteCount: Int) {
            val bytes = ByteArray(byteCount)
            for (index in 0 until byteCount) {
                bytes[index] = ((value shr (index * 8)) and 0xffL).toInt().toByte()
            }
            stream.write(bytes)
        }

        @JvmStatic
        fun clearFocusState(node: FocusableNode, forced: Boolean): Boolean {
            return when (node.currentFocusState()) {
                FocusStatus.Active, FocusStatus.Inactive -> true
                FocusStatus.Captured -> forced
                FocusStatus.ActiveParent -> {
                    val child = FocusTraversal.activeChild(node)
                    if (if (child != null) clearFocusState(child, forced) else true) {
                        node.dispatchFocusCallbacks(FocusStatus.ActiveParent, FocusStatus.Inactive)
                        true
                    } else {
                        false
                    }
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeUInt16(stream: ByteArrayOutputStream, value: Int) {
            writeUInt(stream, value.toLong(), 2)
        }

        @JvmStatic
        fun comparePacked(first: Long, second: Long): Int {
            val firstFlag = isFirstFlagSet(first)
            if (firstFlag != isFirstFlagSet(second)) {
                if (firstFlag) {
                    return -1
                }
                return 1
            }
            val sign = Math.signum(unpackFloat(first) - unpackFloat(second)).toInt()
            if (Math.min(unpackFloat(first), unpackFloat(second)) < 0.0f || isSecondFlagSet(first) == isSecondFlagSet(second)) {
                return sign
            }
            if (isSecondFlagSet(first)) {
                return -1
            }
            return 1
        }

        @JvmStatic
        @Throws(IOException::class)
        fun deflate(bytes: ByteArray): ByteArray {
            // Level 1 is the fastest deflate setting, favoring speed over output size.
            val deflater = Deflater(1)
            val stream = ByteArrayOutputStream()
            try {
                // use closes the deflating stream, which flushes the final compressed block; that
                // must happen before toByteArray or the output would be cut short.
                DeflaterOutputStream(stream, deflater).use {
                    it.write(bytes)
                }
            } finally {
                // end frees the deflater's native memory even if writing throws; closing the
                // wrapper stream does not free a deflater passed in by the caller.
                deflater.end()
            }
            return stream.toByteArray()
        }

        @JvmStatic
        fun containsPoint(bounds: RectBounds, x: Float, y: Float): Boolean {
            val left = bounds.left
            if (x <= bounds.right && left <= x) {
                val top = bounds.top
                if (y <= bounds.bottom && top <= y) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler? {
            if (Build.VERSION.SDK_INT >= 28) {
                return HandlerApi28.createAsync(looper)
            }
            try {
                return Handler::class.java
                    .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                    .newInstance(looper, null, true)
            } catch (e: IllegalAccessException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InvocationTargetException) {
                // A constructor that itself threw is unwrapped, so the caller sees the real
                // exception instead of the reflection wrapper.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                Throwers.throwUnchecked(cause)
                return null
            }
        }

        @JvmStatic
        fun combineStateCallbacks(callbacks: ArrayList<CameraDevice.StateCallback>): CameraDevice.StateCallback {
            if (callbacks.isEmpty()) {
                return NoOpStateCallback()
            }
            if (callbacks.size == 1) {
                return callbacks[0]
            }
            return CompositeStateCallback(callbacks)
        }

        @JvmStatic
        fun newMapBuilder(): HashMapBuilder {
            return HashMapBuilder(10)
        }

        @JvmStatic
        fun cornerShapeSet(topStart: TopCorner, topEnd: TopCorner, bottomEnd: BottomCorner, bottomStart: BottomCorner): CornerShapeSet {
            return CornerShapeSet(topStart, topEnd, bottomEnd, bottomStart)
        }

        @JvmStatic
        fun drawBehind(modifier: ModifierChain, onDraw: Fn1): ModifierChain {
            return modifier.then(DrawBehindElement(onDraw))
        }

        @JvmStatic
        fun drawWithCache(modifier: ModifierChain, onBuildDrawCache: Fn1): ModifierChain {
            return modifier.then(DrawWithCacheElement(onBuildDrawCache))
        }

        @JvmStatic
        fun drawWithContent(modifier: ModifierChain, onDraw: Fn1): ModifierChain {
            return modifier.then(DrawWithContentElement(onDraw))
        }

        @JvmStatic
        fun framesToNanos(sampleRate: Int, frames: Long): Long {
            val rate = sampleRate.toLong()
            SharedUtils.checkArgument(rate > 0L, "sampleRate must be greater than 0.")
            return 1000000000L * frames / rate
        }
    }
}
