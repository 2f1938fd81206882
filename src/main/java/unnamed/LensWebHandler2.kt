/*
 * Holds eight untyped fields whose meaning depends on which constructor built the object, and
 * groups the methods that read them under those meanings. The byte constructor sets up one of
 * three groups: camera-runtime bookkeeping (a lock, a shutdown result, a camera-info cache and a
 * set of bound owner keys), Compose state, or the maps, sets and lists that updateItems uses to
 * place lazy-layout items. The scope constructor sets up a capture countdown that setTimer and
 * cancelTimer drive. The last constructor feeds startStream with session, lens, capture, encoder,
 * limit and network settings. Each method casts fields to the types its own role needs, so a
 * method called on an object built for another role fails with ClassCastException.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.util.Log

import androidx.camera.lifecycle.LifecycleCamera

import com.zenrevan.lenscast.core.push.StoredPushSubscription
import com.zenrevan.lenscast.streaming.model.LensSelectRequest
import com.zenrevan.lenscast.streaming.model.SuccessResponse
import com.zenrevan.lenscast.streaming.model.TapFocusRequest
import com.zenrevan.lenscast.streaming.model.TorchRequest
import com.zenrevan.lenscast.streaming.model.UnifiedPushRegisterResponseDto
import com.zenrevan.lenscast.streaming.model.ZoomRequest
import com.zenrevan.lenscast.streaming.web.UnifiedPushWebHandler.RegisterRequest
import com.squareup.moshi.JsonAdapter

import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Each constructor gives these fields their own role.
// Moved out of LensWebHandler.kt (which keeps the automation conditions role); these roles wait
// on the camera, compose and push classes they name.
class LensWebHandler2 : PresenceCallback {
    /**
     * Per role, lock holds the monitor object for camera locking, the item-info KeyMap, the
     * timer's CoroutineScope, a name, or the CameraConfigs.
     */
    @JvmField
    val lock: Any?

    @JvmField
    var provider: Any? = null

    /**
     * Per role, state holds the result of the last shutdown, the KeySet of keys that have info but
     * no current item, the timer's completion producer, or the LensSettings.
     */
    @JvmField
    var state: Any? = null

    /**
     * Per role, camera holds the CameraRuntime once attach sets it, the old leading item list, the
     * timer's ChannelHolder, or the CaptureSettings.
     */
    @JvmField
    var camera: Any? = null

    /**
     * Per role, cameraProvider holds the camera repository that bindToLifecycle and unbindAll
     * read, the old trailing item list, the timer state cell, or the EncoderSettings.
     */
    @JvmField
    var cameraProvider: Any? = null

    /**
     * Per role, context holds the Context given to attach, the new leading item list, the same
     * timer cell as cameraProvider, the label map that labelFor reads, or the StreamLimits.
     */
    @JvmField
    var context: Any? = null

    /**
     * Because this is a val, its meaning is fixed per object: the camera-info cache keyed by
     * camera id and extension, the new trailing item list, the shared timer flow, or the
     * NetworkSettings.
     */
    @JvmField
    val cameraInfos: Any?

    @JvmField
    var job: Any? = null

    /**
     * Variant 4 lays out the camera-runtime fields, variant 7 compose state cells, and any other
     * value the item-layout maps and lists.
     */
    constructor(variant: Byte) {
        when (variant.toInt()) {
            4 -> {
                lock = Any()
                // state starts as DoneFuture.EMPTY, the same value shutdown returns when no
                // runtime is attached.
                state = DoneFuture.EMPTY
                // getCameraInfo fills the cameraInfos cache and shutdown clears it. job collects
                // the owner keys that bindToLifecycle records, and unbindAll hands that set to the
                // repository.
                cameraInfos = HashMap<Any?, Any?>()
                job = HashSet<Any?>()
            }
            7 -> {
                // The starting values are false for lock, state, cameraProvider and cameraInfos,
                // 1.0f for provider and camera, PackedPoint.ZERO for context, and
                // PackedExtent.UNSPECIFIED for job.
                val no = java.lang.Boolean.FALSE
                lock = androidx.compose.runtime.e.e(no)
                provider = androidx.compose.runtime.e.a(1.0f)
                state = androidx.compose.runtime.e.e(no)
                camera = androidx.compose.runtime.e.a(1.0f)
                cameraProvider = androidx.compose.runtime.e.e(no)
                val point = PackedPoint.ZERO
                context = androidx.compose.runtime.e.e(PackedPoint(point))
                cameraInfos = androidx.compose.runtime.e.e(no)
                val extent = PackedExtent.UNSPECIFIED
                job = androidx.compose.runtime.e.e(PackedExtent(extent))
            }
            else -> {
                // In the layout role, lock is the item-info map and state the key set. camera and
                // cameraProvider are the old leading and trailing lists, and context and
                // cameraInfos the new leading and trailing lists. job is the list that
                // pendingDuration reads. provider stays null until updateItems stores an item
                // provider in it.
                lock = KeyMap()
                state = KeySet()
                camera = ArrayList<Any?>()
                cameraProvider = ArrayList<Any?>()
                context = ArrayList<Any?>()
                cameraInfos = ArrayList<Any?>()
                job = ArrayList<Any?>()
            }
        }
    }


    constructor(scope: CoroutineScope?, callback: Producer?, completion: Producer?, defaults: Int) {
        // Bit 4 of defaults replaces completion with the no-op producer.
        val finish = if ((defaults and 4) != 0) NoOpProducers.NONE else completion
        val channel = ChannelHolder(2, null, 4)
        // setTimer launches countdowns in this scope, and the timer flow below is shared in it.
        // job stays null until the first countdown is launched.
        lock = scope
        provider = callback
        state = finish
        camera = channel
        // The timer starts idle. setTimer replaces the value with a CountdownTick, and cancelTimer
        // puts IdleTimer back.
        val timerState = StateCells.of(IdleTimer.INSTANCE)
        cameraProvider = timerState
        // cameraProvider and context share one state cell. cameraInfos is a flow shared from it in
        // scope.
        context = timerState
        cameraInfos = Utilities.share(TimerFlow(timerState, 5), scope, StartPolicy.DEFAULT, null)
    }

    constructor(
        name: String?,
        description: String?,
        stateMap: LinkedHashMap<Any?, Any?>?,
        cameraMap: LinkedHashMap<Any?, Any?>?,
        providerMap: LinkedHashMap<Any?, Any?>?,
        labels: LinkedHashMap<Any?, Any?>?,
        infoMap: LinkedHashMap<Any?, Any?>?,
        jobMap: LinkedHashMap<Any?, Any?>?
    ) {
        // The arguments are stored as given, not copied, so later changes to the maps show
        // through. labelFor reads labels through context.
        lock = name
        provider = description
        state = stateMap
        camera = cameraMap
        cameraProvider = providerMap
        context = labels
        cameraInfos = infoMap
        job = jobMap
    }

    constructor(
        options: CameraConfigs?,
        sessions: SessionManager,
        lens: LensSettings,
        capture: CaptureSettings,
        encoder: EncoderSettings,
        limits: StreamLimits?,
        network: NetworkSettings
    ) {
        // In the stream role, startStream reads provider as the SessionManager and context as the
        // StreamLimits. It passes the remaining settings fields into StreamConfig.
        lock = options
        provider = sessions
        state = lens
        camera = capture
        cameraProvider = encoder
        context = limits
        cameraInfos = network
        // Each handler built this way gets its own StreamRegistry.
        job = StreamRegistry()
    }

    fun cancelTimer() {
        // With no countdown running, job is null, so the cancel is skipped and only the reset to
        // idle happens.
        val timerJob = job as Job?
        timerJob?.cancel(null)
        // Clearing the reference stops a later setTimer from cancelling an already cancelled job.
        job = null
        (cameraProvider as StateCell).value = IdleTimer.INSTANCE
    }

    fun checkKey(index: Int, key: Any?) {
        RemovedType.check((lock as KeyMap).get(key))
    }

    fun resolveExtension(chooser: CameraChooser): ExtensionConfig {
        val iterator = chooser.filters.iterator()
        while (iterator.hasNext()) {
            val filter = iterator.next() as CameraFilter
            if (filter.id() != CameraFilter.DEFAULT_ID) {
                val id = filter.id()
                synchronized(ExtensionRegistry.LOCK) {
                    val entry = ExtensionRegistry.ENTRIES.get(id) as ExtensionEntry?
                }
                context as Context
            }
        }
        return DefaultExtension.CONFIG
    }

    fun getCameraInfo(chooser: CameraChooser): CameraInfoEntry {
        // The trace section opened here is closed in the finally, so it ends even when selection
        // or the cache throws.
        Trace.beginSection(TraceLabels.tag("CX:getCameraInfo"))
        try {
            // attach must already have stored a runtime; a null camera fails this cast.
            val runtime = camera as CameraRuntime
            val details: CameraDetails = chooser.select(runtime.cameraRegistry.cameras()).details()
            val extension = resolveExtension(chooser)
            val id: String = details.cameraId()
            // The key combines the selected camera's id with the extension's filter id, so the
            // same camera under two extensions gets two cache entries.
            val key = CameraKeys.ofId(id, null, extension.filterId as FilterId)
            // One entry per camera id and extension filter is created and cached. Later calls with
            // the same key return that same instance.
            val entry = synchronized(lock!!) {
                var found = (cameraInfos as HashMap<Any?, Any?>).get(key)
                if (found == null) {
                    found = CameraInfoEntry(details, extension)
                    (cameraInfos as HashMap<Any?, Any?>).put(key, found)
                }
                found
            }
            return entry as CameraInfoEntry
        } finally {
            Trace.endSection()
        }
    }

    fun pendingDuration(): Long {
        val items = job as ArrayList<*>
        if (items.size > 0) {
            RemovedType.check(items.get(0))
            throw NullPointerException()
        }
        // With no pending items, the duration is 0.
        return 0L
    }

    fun attach(runtime: CameraRuntime?, context: Context?) {
        // The runtime, context and presence registration are changed together under the lock, the
        // same lock shutdown uses.
        synchronized(lock!!) {
            this.camera = runtime
            this.context = context
            if (runtime != null) {
                // Registration happens only when the runtime has a presence monitor. Passing null,
                // as shutdown does, only clears camera and context.
                val monitor = runtime.presenceMonitor
                if (monitor != null) {
                    val service: ScheduledExecutorService = ExecutorPool.main()
                    // Each call adds another registration for this handler. Only shutdown's
                    // removeAll takes this handler's entries out.
                    monitor.registrations.add(PresenceRegistration(this, service))
                    // Once registration is done, a sync runs on the main executor so current
                    // presence is delivered.
                    val sync = PresenceSync(monitor, this)
                    (service as MainExecutor).execute(sync)
                }
            }
        }
    }

    fun updateItems(
        startOffset: Int,
        endOffset: Int,
        items: ArrayList<LaneItem>,
        itemProvider: androidx.compose.foundation.lazy.layout.c?,
        density: LayoutDensity?,
        lookahead: Boolean,
        laneCount: Int,
        lookaheadDone: Boolean,
        layoutWidth: Int,
        layoutHeight: Int
    ) {
        // All six layout collections are read from fields up front. The scratch lists and the key
        // set are emptied at the end of a call that completes.
        val oldTrailing = cameraProvider as ArrayList<LaneItem>
        val oldLeading = camera as ArrayList<LaneItem>
        val activeKeys = state as KeySet
        val mapOwner = lock
        val itemInfo = mapOwner as KeyMap
        val newTrailing = cameraInfos as ArrayList<LaneItem>
        val newLeading = context as ArrayList<LaneItem>
        // The previous provider is kept for sorting the old lists. provider is then replaced, so
        // the next call treats this itemProvider as the previous one.
        val previousProvider = provider as androidx.compose.foundation.lazy.layout.c?
        provider = itemProvider
        for (index in 0 until items.size) {
            val item = items[index]
            val nodeCount = item.nodes().size
            for (nodeIndex in 0 until nodeCount) {
                (item.nodes()[nodeIndex] as ItemNode).parentData()
            }
        }
        // With no tracked item info, every remembered entry is cleared and no list work is done.
        if (itemInfo.isEmpty()) {
            clearItems()
            return
        }
        val firstItem = items.firstOrNull()
        firstItem?.index
        // This is true when lookahead is set or lookaheadDone is false. Animation is skipped only
        // for a non-lookahead pass after lookahead has finished.
        val animate = !(!lookahead && lookaheadDone)
        val mapKeys = itemInfo.keys
        val mapMetadata = itemInfo.metadata
        // The walk covers metadata words 0 through size minus 2, so the final word is never
        // scanned as a group. A metadata array with fewer than two words skips the walk entirely.
        val lastMapGroup = mapMetadata.size - 2
        if (lastMapGroup >= 0) {
            var group = 0
            // Walks the occupied slots of the packed control bytes.
            while (true) {
                var word = mapMetadata[group]
                // A group is skipped only when all eight of its bytes pass this mask test. Any
                // group holding a candidate slot is scanned.
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // This gives 8 slots for every group before the last and 7 for the last. For
                    // example, with lastMapGroup 3, groups 0 to 2 scan 8 slots and group 3 scans
                    // 7, then the loop stops.
                    val count = 8 - ((group - lastMapGroup).inv() ushr 31)
                    for (slot in 0 until count) {
                        if ((word and 0xffL) < 128L) {
                            // Bytes below 128 mark filled slots. The key index is group * 8 +
                            // slot, so group 2, slot 3 reads key 19.
                            activeKeys.add(mapKeys[(group shl 3) + slot])
                        }
                        // Shifting by eight moves the next slot's control byte into the low byte
                        // that the test above reads.
                        word = word shr 8
                    }
                    // Only the last group scans fewer than eight slots, so a count other than 8
                    // means the walk is finished.
                    if (count != 8) {
                        break
                    }
                }
                if (group == lastMapGroup) {
                    break
                }
                group++
            }
        }
        for (index in 0 until items.size) {
            val item = items[index]
            // After this loop, activeKeys holds only keys that have info but are not among the
            // current items.
            activeKeys.remove(item.key)
            val nodeCount = item.nodes().size
            for (nodeIndex in 0 until nodeCount) {
                (item.nodes()[nodeIndex] as ItemNode).parentData()
            }
            val key = item.key
            // Each current item's key is also removed from the item-info map, so itemInfo
            // afterwards keeps only entries for items that are no longer current.
            RemovedType.check((mapOwner as KeyMap).remove(key))
        }
        // There is one running offset per lane, all starting at 0, and advanceLanes grows them as
        // items are placed.
        val offsets = IntArray(laneCount)
        if (animate && previousProvider != null) {
            if (oldLeading.isNotEmpty()) {
                if (oldLeading.size > 1) {
                    // Old lists are sorted with the previous provider and new lists with
                    // itemProvider. Each list gets its own second argument: 2 and 0 for old
                    // leading and trailing, 3 and 1 for new leading and trailing. A list with one
                    // item is not sorted.
                    oldLeading.sortWith(ItemComparator(previousProvider, 2))
                }
                if (oldLeading.size > 0) {
                    val item = oldLeading[0]
                    advanceLanes(offsets, item)
                    val info = itemInfo.get(item.key)!!
                    RemovedType.check(info)
                    item.offset(0)
                    throw NullPointerException()
                }
                // Lane offsets restart at zero so each list is laid out from its own edge.
                Arrays.fill(offsets, 0, laneCount, 0)
            }
            if (oldTrailing.isNotEmpty()) {
                if (oldTrailing.size > 1) {
                    oldTrailing.sortWith(ItemComparator(previousProvider, 0))
                }
                if (oldTrailing.size > 0) {
                    val item = oldTrailing[0]
                    advanceLanes(offsets, item)
                    val info = itemInfo.get(item.key)!!
                    RemovedType.check(info)
                    item.offset(0)
                    throw NullPointerException()
                }
                Arrays.fill(offsets, 0, laneCount, 0)
            }
        }
        // The same slot walk, now over the key set's own keys and metadata, looks up the info of
        // each key left in the set.
        val setKeys = activeKeys.elements
        val setMetadata = activeKeys.metadata
        val lastSetGroup = setMetadata.size - 2
        if (lastSetGroup >= 0) {
            var group = 0
            while (true) {
                var word = setMetadata[group]
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val count = 8 - ((group - lastSetGroup).inv() ushr 31)
                    for (slot in 0 until count) {
                        if ((word and 0xffL) < 128L) {
                            RemovedType.check(itemInfo.get(setKeys[(group shl 3) + slot]))
                        }
                        word = word shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (group == lastSetGroup) {
                    break
                }
                group++
            }
        }
        if (newLeading.isNotEmpty()) {
            if (newLeading.size > 1) {
                newLeading.sortWith(ItemComparator(itemProvider, 3))
            }
            if (newLeading.size > 0) {
                val item = newLeading[0]
                val info = itemInfo.get(item.key)!!
                RemovedType.check(info)
                advanceLanes(offsets, item)
                if (lookahead) {
                    items.first().offset(0)
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Arrays.fill(offsets, 0, laneCount, 0)
        }
        if (newTrailing.isNotEmpty()) {
            if (newTrailing.size > 1) {
                newTrailing.sortWith(ItemComparator(itemProvider, 1))
            }
            if (newTrailing.size > 0) {
                val item = newTrailing[0]
                val info = itemInfo.get(item.key)!!
                RemovedType.check(info)
                advanceLanes(offsets, item)
                throw NullPointerException()
            }
        }
        // Leading items were sorted by the new provider. Reversing before inserting at index 0
        // puts them ahead of the current items in the order the sort produced.
        Collections.reverse(newLeading)
        items.addAll(0, newLeading)
        // Trailing items are appended after the current ones in their sorted order, with no
        // reversal.
        items.addAll(newTrailing)
        // The scratch lists and key set are emptied so the next call starts from nothing.
        oldLeading.clear()
        oldTrailing.clear()
        newLeading.clear()
        newTrailing.clear()
        activeKeys.clear()
    }

    /**
     * The mode is first turned into a setting, and the method then acts on the setting's type.
     * onDisabled is called only for OFF.
     */
    fun setTimer(mode: TimerMode, onDisabled: Producer) {
        val setting: TimerSetting
        if (mode == TimerMode.OFF) {
            setting = TimerOff.INSTANCE
        } else {
            // Both values are in milliseconds. The second one becomes whole seconds, so
            // TEN_SECONDS gives 10.
            val startDelay = when (mode) {
                // The OFF branch only makes this when exhaustive; inside this else it is never
                // taken.
                TimerMode.OFF -> 0L
                TimerMode.THREE_SECONDS -> 3000L
                TimerMode.TEN_SECONDS -> 10000L
            }
            val delay = when (mode) {
                TimerMode.OFF -> 0L
                TimerMode.THREE_SECONDS -> 3000L
                TimerMode.TEN_SECONDS -> 10000L
            }
            // THREE_SECONDS gives TimerDelay(3000, 3) and TEN_SECONDS gives TimerDelay(10000, 10).
            setting = TimerDelay(startDelay, (delay / 1000L).toInt())
        }
        // OFF cancels any countdown before calling onDisabled.
        if (setting is TimerOff) {
            cancelTimer()
            onDisabled.produce()
            return
        }
        if (setting is TimerDelay) {
            // Any running countdown is cancelled first, so at most one countdown job is held in
            // job.
            val timerJob = job as Job?
            timerJob?.cancel(null)
            (cameraProvider as StateCell).value = CountdownTick(setting.seconds)
            // The new job replaces the cancelled one, so cancelTimer reaches the latest countdown.
            // The launch needs the timer role's scope in lock.
            job = (lock as CoroutineScope).launch(
                block = TimerCountdown(this, setting, null) as (suspend CoroutineScope.() -> Unit)
            )
            return
        }
        throw NoWhenBranchMatchedException()
    }

    fun clearItems() {
        val map = lock as KeyMap
        if (map.isNotEmpty()) {
            val values = map.values
            val metadata = map.metadata
            // Runs the same slot walk as updateItems, but reads the map's values instead of its
            // keys.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                // Walks the occupied slots of the packed control bytes.
                while (true) {
                    var word = metadata[group]
                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val count = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until count) {
                            if ((word and 0xffL) < 128L) {
                                RemovedType.check(values[(group shl 3) + slot])
                                throw NullPointerException()
                            }
                            word = word shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
            map.clear()
        }
    }

    /**
     * Mode 0 turns concurrency off, 1 enables concurrent mode on each unit, and 2 enables dual
     * mode with units set non-concurrent.
     */
    fun setConcurrentMode(mode: Int) {
        // With no runtime attached, this does nothing. With a runtime but no coordinator holder,
        // it throws.
        val runtime = camera as CameraRuntime?
        if (runtime != null) {
            val holder = runtime.coordinatorHolder
            if (holder != null) {
                val coordinator = holder.coordinator as ConcurrencyCoordinator
                val group = synchronized(coordinator.lock) {
                    // Only concurrentEnabled is written under the coordinator lock. dualEnabled is
                    // set after it is released.
                    coordinator.concurrentEnabled = mode != 0
                    coordinator.activeCameras
                }
                // With no active camera group, dualEnabled and the units are left alone, and only
                // concurrentEnabled has changed.
                if (group != null) {
                    coordinator.dualEnabled = mode == 2
                    val iterator = group.units().iterator()
                    while (iterator.hasNext()) {
                        val unit = iterator.next() as CameraUnit
                        val concurrent = unit as? ConcurrentCameraUnit
                        if (concurrent != null) {
                            // Mode 0 leaves each unit's concurrent setting as it was and changes
                            // only the coordinator flags. Units that are not ConcurrentCameraUnit
                            // are skipped in every mode.
                            if (mode == 1) {
                                concurrent.setConcurrent(true)
                            } else if (mode == 2) {
                                concurrent.setConcurrent(false)
                            }
                        }
                    }
                }
                return
            }
            throw IllegalStateException("CameraX not initialized yet.")
        }
    }

    fun shutdown(blocking: Boolean): PendingResult {
        val release = ShutdownTask(this, 14)
        // Release work must run on the main thread. Off the main thread, this call blocks until it
        // has run.
        if (MainThread.isCurrent()) {
            release.run()
        } else {
            // The latch is handed to the posted task together with release, and the await below
            // waits on its count of one.
            val latch = CountDownLatch(1)
            // Handler.post returns false when the main looper is exiting, and that fails this
            // check with the message shown.
            Conditions.checkState(
                Handler(Looper.getMainLooper()).post(LatchedTask(release, latch, 28)),
                "Unable to post to main thread"
            )
            try {
                // The wait is capped at 30 s. Interruption is wrapped rather than swallowed.
                if (!latch.await(30000L, TimeUnit.MILLISECONDS)) {
                    // After a timeout the posted release can still run later on the main thread,
                    // but this call no longer waits for it.
                    throw IllegalStateException("Timeout to wait main thread execution")
                }
            } catch (e: InterruptedException) {
                throw InterruptedFailure(e)
            }
        }
        // The runtime is read only after release has run or the wait has ended, and camera is not
        // cleared until attach(null, null) at the end.
        val runtime = camera as CameraRuntime?
        val future: PendingResult
        if (runtime != null) {
            val monitor: PresenceMonitor = runtime.presenceMonitor
            // Presence callbacks for this handler are removed before the runtime shuts down, so
            // none arrive during teardown.
            monitor.registrations.removeAll(ListenerMatch(this, 20))
            future = (camera as CameraRuntime).shutdown()
        } else {
            // DoneFuture.EMPTY is returned instead, the same value that state holds before any
            // shutdown.
            future = DoneFuture.EMPTY
        }
        // The cached camera infos and bound keys are cleared under the same lock that
        // getCameraInfo uses. state holds the shutdown future.
        synchronized(lock!!) {
            provider = null
            state = future
            (cameraInfos as HashMap<*, *>).clear()
            (job as HashSet<*>).clear()
        }
        // attach is called outside the synchronized block and takes the lock itself.
        attach(null, null)
        return future
    }


    fun labelFor(key: LabelKey): String {
        // getValue throws NoSuchElementException for a key with no label.
        return (context as LinkedHashMap<Any?, Any?>).getValue(key) as String
    }

    suspend fun startStream(
        requestedName: String?,
        quality: Int,
        maxBitrate: Long,
        rotation: Rotation?,
        faceDetectionMode: FaceDetection?
    ): Any? {
        // Requires the stream role: provider must be the SessionManager and context the
        // StreamLimits.
        val manager = provider as SessionManager
        // Only the map lookup is locked. On a miss, the session is opened on the IO dispatcher
        // outside the lock.
        val cached = synchronized(manager.sessions) {
            manager.sessions.get(requestedName) as CameraSession?
        }
        val opened: Any? = cached ?: withContext(
            manager.dispatchers.io,
            DeferredCall(manager, requestedName, null, 5) as (suspend CoroutineScope.() -> Any?)
        )
        // A null session from either path fails this cast, so no StreamConfig is built without a
        // session.
        val session = opened as CameraSession
        val limits = context as StreamLimits
        // The settings fields are passed as nullable, but the limits must be present because their
        // lower and upper bounds are read here.
        val config = StreamConfig(
            requestedName,
            session,
            quality,
            maxBitrate,
            cameraProvider as EncoderSettings?,
            state as LensSettings?,
            rotation,
            camera as CaptureSettings?,
            cameraInfos as NetworkSettings?,
            faceDetectionMode,
            limits.lower,
            limits.upper
        )
        // coroutineScope suspends until StreamBlock and all its children finish. A failure in any
        // of them cancels the rest and is rethrown here.
        return coroutineScope(
            StreamBlock(this, requestedName, config, null) as (suspend CoroutineScope.() -> Any?)
        )
    }

    fun unbindAll() {
        Trace.beginSection(TraceLabels.tag("CX:unbindAll"))
        try {
            // This must run on the main thread. Concurrency is reset to mode 0 before all recorded
            // bindings are unbound.
            MainThread.check()
            // setConcurrentMode throws when a runtime is attached without a coordinator holder,
            // and it runs before anything is unbound.
            setConcurrentMode(0)
            val repository = cameraProvider as androidx.camera.lifecycle.a
            // job keeps its recorded owner keys after this call; only shutdown clears them.
            repository.k(job as HashSet<*>)
        } finally {
            Trace.endSection()
        }
    }

    companion object {
        @JvmStatic
        fun bindToLifecycle(
            owner: LensWebHandler2,
            lifecycleOwner: LifecycleHost?,
            chooser: CameraChooser,
            bundle: UseCaseBundle
        ): LifecycleCamera? {
            // The same DEFAULT configs fill both option slots of any adapter built below.
            val options = CameraConfigs.DEFAULT
            Trace.beginSection(TraceLabels.tag("CX:bindToLifecycle-internal"))
            try {
                // This must run on the main thread, and the trace section is ended in the finally
                // whatever happens below.
                MainThread.check()
                val runtime = owner.camera as CameraRuntime
                val unit: CameraUnit = chooser.select(runtime.cameraRegistry.cameras())
                // The selected unit is set active first, before the cached-camera lookup and the
                // conflict check.
                unit.setActive(true)
                val info = owner.getCameraInfo(chooser)
                // This key is paired below with the lifecycle owner's identityHashCode, so owners
                // are told apart by identity rather than by equals.
                val key = CameraKeys.ofInfo(info, null)
                val repository = owner.cameraProvider as androidx.camera.lifecycle.a
                // A cached camera is reused only for the same owner identity and camera key. If
                // its primary or secondary state is closed, it is removed from the repository and
                // a new one is built.
                var camera: LifecycleCamera? = synchronized(repository.a) {
                    var found = repository.b.get(OwnerKey(System.identityHashCode(lifecycleOwner), key)) as LifecycleCamera?
                    if (found != null) {
                        val adapter = found.H
                        // The camera counts as closed when its primary state is closed, or when a
                        // secondary exists and its state is closed. A missing secondary does not
                        // count as closed.
                        val closed = if (!adapter.primary.state.isClosed()) {
                            val secondary = adapter.secondary
                            secondary != null && secondary.state.isClosed()
                        } else {
                            true
                        }
                        if (closed) {
                            repository.l(found)
                            found = null
                        }
                    }
                    found
                }
                // Every camera in the repository is checked against every use case in the bundle,
                // including a cached camera just found.
                val cameras = (owner.cameraProvider as androidx.camera.lifecycle.a).d()
                for (useCase in bundle.useCases as List<BoundUseCase>) {
                    for (item in cameras) {
                        val other = item as LifecycleCamera
                        // A use case may be bound to only one lifecycle. Rebinding it to the same
                        // owner is allowed.
                        if (other.u(useCase) && other.r() != lifecycleOwner) {
                            throw IllegalStateException(
                                String.format("Use case %s already bound to a different lifecycle.", useCase)
                            )
                        }
                    }
                }
                if (camera == null) {
                    val targetRepository = owner.cameraProvider as androidx.camera.lifecycle.a
                    // A null config aborts with the same not-initialized error that
                    // setConcurrentMode raises for a missing holder.
                    val config = (owner.camera as CameraRuntime).config
                        ?: throw IllegalStateException("CameraX not initialized yet.")
                    val adapter = CameraAdapter(
                        unit,
                        null,
                        info,
                        null,
                        options,
                        options,
                        config.coordinator as ConcurrencyCoordinator,
                        config.surfaces as SurfaceRegistry,
                        config.adapterSettings as AdapterSettings
                    )
                    camera = targetRepository.b(
                        lifecycleOwner,
                        adapter,
                        (owner.camera as CameraRuntime).rules.value as CompatibilityRules
                    )
                }
                // The owner key is recorded only when use cases were bound, so unbindAll later
                // covers exactly those bindings.
                if (!bundle.useCases.isEmpty()) {
                    val targetRepository = owner.cameraProvider as androidx.camera.lifecycle.a
                    val holder = (owner.camera as CameraRuntime).coordinatorHolder
                        ?: throw IllegalStateException("CameraX not initialized yet.")
                    targetRepository.a(camera, bundle, holder.coordinator as ConcurrencyCoordinator)
                    (owner.job as HashSet<Any?>).add(OwnerKey(System.identityHashCode(lifecycleOwner), key))
                }
                return camera
            } finally {
                Trace.endSection()
            }
        }

        @JvmStatic
        fun advanceLanes(offsets: IntArray, item: LaneItem): Int {
            // Every lane from lane() up to lane() + span() - 1 grows by mainAxisSize + spacing.
            // The largest new offset is returned. For example, lane 1, span 2, offsets [0,10,20],
            // size 50 and spacing 4 give [0,64,74] and return 74.
            var lane = item.lane()
            val end = item.span() + lane
            var max = 0
            // A span of 0 leaves the offsets unchanged and returns 0. Because max starts at 0, the
            // result is never below 0, even when every updated offset is negative.
            while (lane < end) {
                val previous = offsets[lane]
                val size = item.mainAxisSize()
                val updated = item.spacing() + size + previous
                offsets[lane] = updated
                max = Math.max(max, updated)
                lane++
            }
            return max
        }
    }
}
