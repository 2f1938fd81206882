/*
 * Holds a kind byte and two untyped slots, primary and secondary, and uses them to back many
 * unrelated roles: image reader delegation, span building, test alert dispatch, key eviction,
 * observer registration, text editing, zoom animation, file locking and future callbacks. Each
 * constructor sets the kind and fills the slots for one role. Every method then casts the slots to
 * the types that role stored, so a method called on a holder built for another role fails with a
 * ClassCastException. onSuccess and onFailure choose their branch by kind. The companion object
 * adds static helpers that don't touch any instance state.
 */
package unnamed

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.text.Spannable
import android.text.SpannableString
import android.util.ArrayMap
import android.util.Log
import android.util.Pair
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.widget.Toast
import com.zenrevan.lenscast.core.DetectionAlert
import com.zenrevan.lenscast.streaming.model.DetectionTestResponseDto
import com.squareup.moshi.JsonAdapter
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

class TaggedHolder : EquivalenceCheck, ResultCallback, TimestampSource, KeySetVisitor, ObservableValue,
    ImageReaderSource, Cancelable, ListSource {
    /**
     * Set once by the constructor. The first constructor uses it to choose the initial slot
     * contents, and onSuccess and onFailure branch on the values 1 and 5, with every other kind
     * taking their default branch.
     */
    val kind: Byte
    var primary: Any? = null
    var secondary: Any? = null

    constructor(kind: Byte) {
        this.kind = kind
        // Kinds not listed here fall to the else branch. That branch puts a 512-byte buffer in
        // primary and a data stream that wraps it in secondary, so anything written through
        // secondary ends up in primary.
        when (kind.toInt()) {
            10 -> {
                this.primary = SparseIntArray()
                this.secondary = SparseIntArray()
            }
            11 -> {
                this.primary = HashMap<Any?, Any?>()
            }
            16 -> {
                // Starts the zoom animation state at 0 with both times at Long.MIN_VALUE and not
                // running. applyZoomDelta later reads and replaces this state.
                this.secondary = AnimState(
                    VectorConverters.FLOAT_CONVERTER,
                    0.0f,
                    VectorConverters.FLOAT_CONVERTER.toVector.convert(0.0f) as AnimVector,
                    Long.MIN_VALUE,
                    Long.MIN_VALUE,
                    false
                )
            }
            17 -> {
                this.primary = EntryRegistry()
                this.secondary = HashMap<Any?, Any?>()
            }
            18 -> {
                this.primary = HashSet<Any?>()
            }
            22 -> {
                this.primary = PendingBuffer()
                this.secondary = PendingBuffer()
            }
            25 -> {
                this.primary = ItemPool()
                this.secondary = ItemPool()
            }
            27 -> {
                this.primary = ObjectVector(arrayOfNulls<LayoutTreeNode>(16))
            }
            else -> {
                val byteArrayOutputStream = ByteArrayOutputStream(512)
                this.primary = byteArrayOutputStream
                this.secondary = DataOutputStream(byteArrayOutputStream)
            }
        }
    }

    /**
     * Stores both slots exactly as passed and skips the kind-based setup; flag is never read.
     * fromStrings builds its kind 13 holder through this constructor.
     */
    constructor(kind: Byte, primary: Any?, secondary: Any?, flag: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(primary: Any?, secondary: Any?, kind: Byte) {
        this.kind = kind
        this.secondary = primary
        this.primary = secondary
    }

    /**
     * Leaves both slots null, so any method that casts them to a non-null type fails until they
     * are assigned.
     */
    constructor(kind: Byte, flag: Boolean) {
        this.kind = kind
    }

    /**
     * The lock path is the argument with ".lck" appended, so "cache" becomes "cache.lck". lockFile
     * opens it the first time it is called.
     */
    constructor(str: String) {
        this.kind = 7
        this.primary = "$str.lck"
    }

    /**
     * The AtomicState in secondary starts at 0, and cancel reads it before firing the signal.
     */
    constructor(signal: CancelSignal) {
        this.kind = 28
        this.primary = signal
        this.secondary = AtomicState(0)
    }

    /**
     * Every image reader method below delegates to this reader, and the acquire methods wrap what
     * it returns.
     */
    constructor(reader: PlatformImageReader) {
        this.kind = 26
        this.primary = reader
    }

    /**
     * isEquivalent and evictStaleEntries both use the extractor. The counter is a scratch table
     * that evictStaleEntries refills on every pass.
     */
    constructor(extractor: KeyExtractor) {
        this.kind = 15
        this.primary = extractor
        this.secondary = ObjectIntCounter()
    }

    /**
     * Kind 0. Secondary holds a lazily created value that sendTestAlert casts to a JSON adapter
     * and uses to encode its response.
     */
    constructor(provider: CoordinatorProvider) {
        this.kind = 0
        this.primary = provider
        this.secondary = LazyValue(LazyInitializer(23))
    }

    /**
     * Secondary holds state built from the policy, and getCurrentState reads it back.
     */
    constructor(node: LayoutTreeNode, textFieldState: LayoutPolicy) {
        this.kind = 12
        this.primary = node
        this.secondary = androidx.compose.runtime.e.e(textFieldState)
    }

    override fun getWidth(): Int {
        val reader = this.primary as PlatformImageReader
        return reader.getWidth()
    }

    override fun drain() {
        val reader = this.primary as PlatformImageReader
        reader.drain()
    }

    override fun close() {
        val reader = this.primary as PlatformImageReader
        reader.close()
    }

    fun getCurrentState(): LayoutPolicy {
        val state = this.secondary as SnapshotValue
        return state.getValue() as LayoutPolicy
    }

    override fun getHeight(): Int {
        val reader = this.primary as PlatformImageReader
        return reader.getHeight()
    }

    override fun getFormat(): Int {
        val reader = this.primary as PlatformImageReader
        return reader.getFormat()
    }

    override fun getCapacity(): Int {
        val reader = this.primary as PlatformImageReader
        return reader.getCapacity()
    }

    override fun getSurface(): Surface {
        val reader = this.primary as PlatformImageReader
        return reader.getSurface()
    }

    /**
     * Returns true without adding a span when bit 4 of the rasterizer flags is set. On the first
     * real call it creates the spannable, reusing the sequence when it is already Spannable. Later
     * calls add spans to that same object. The flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the
     * span does not grow when text is inserted at either end.
     */
    override fun applySpan(sequence: CharSequence, i: Int, i2: Int, rasterizer: GlyphRasterizer): Boolean {
        if ((rasterizer.flags and 4) > 0) {
            return true
        }
        if (this.primary as ModifiableSpannable? == null) {
            this.primary = ModifiableSpannable(
                if (sequence is Spannable)
                    sequence
                else
                    SpannableString(sequence)
            )
        }
        // The span factory has to be present even though the span is built directly.
        this.secondary as GlyphSpanFactory
        val glyphSpan = GlyphSpan(rasterizer)
        val spannable = this.primary as ModifiableSpannable
        spannable.setSpan(glyphSpan, i, i2, 33)
        return true
    }

    /**
     * Passes this holder into the relay together with the caller's listener, so the reader calls
     * the relay rather than the listener directly.
     */
    override fun addCallback(cy: ImageAvailableListener, executor: Executor) {
        val reader = this.primary as PlatformImageReader
        reader.addCallback(ImageListenerRelay(this, cy, 7), executor)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun sendTestAlert(): Any? {
        val jsonAdapter = this.secondary as LazyValue
        val coordinator = (this.primary as CoordinatorProvider).get() as DetectionCoordinator?
            ?: return (jsonAdapter.getValue() as JsonAdapter<Any>).d(
                DetectionTestResponseDto(success = false)
            )
        val detectionSettings = coordinator.settings
        val reasons = ArrayList<String>()
        val timestamp = (coordinator.clock.get() as Number).toLong()
        val modelId = coordinator.modelIdProvider.get() as Int?
        val channelId = runCatching {
            DetectionCoordinator.channelKeyOf((coordinator.channelProvider.get() as StreamChannel?)?.currentKey())
        }.getOrNull() as String?
        val alert = DetectionAlert(
            DetectionType.TEST,
            0.0,
            modelId = modelId,
            channelId = channelId,
            timestamp = timestamp
        )
        val dispatch = coordinator.webhookDispatcher
        // The webhook is always tried, using the URL parsed from settings. MQTT and push are tried
        // only when their providers return a non-null instance.
        val url = detectionSettings.webhookUrl.flow.getValue() as String
        if (dispatch.dispatch(alert, WebhookTargets.parse(url))) {
            reasons.add("webhook")
        }
        val mqttPublisher = coordinator.mqttProvider.get() as MqttPublisher?
        if (mqttPublisher != null && mqttPublisher.publish(alert)) {
            reasons.add("mqtt")
        }
        val pushSender = coordinator.pushProvider.get() as PushSender?
        if (pushSender != null && pushSender.send(alert, null, false)) {
            reasons.add("push")
        }
        // A local notification is attempted only when notifications are enabled in the settings.
        if (detectionSettings.notifyOnDetection.flow.getValue() as Boolean) {
            val notificationManager = coordinator.notifierProvider.get() as AlertNotifier?
            if (notificationManager != null && notificationManager.show(DetectionType.TEST, AlertLevel.DEFAULT, alert.channelId)) {
                reasons.add("notify")
            }
        }
        Log.d("DetectionCoordinator", "Test alert dispatched: $reasons")
        return (jsonAdapter.getValue() as JsonAdapter<Any>).d(
            DetectionTestResponseDto(reasons = reasons)
        )
    }

    // Keeps at most seven entries per extracted key; further ones are removed from the set.
    override fun evictStaleEntries(keySet: TrackedKeySet) {
        // The counter is cleared first so counts from an earlier pass don't carry into this one.
        val counter = this.secondary as ObjectIntCounter
        counter.clear()
        val table = keySet.table as LinkedKeyTable
        val keys = table.keys
        val links = table.links
        var i = table.head
        while (i != Int.MAX_VALUE) {
            // The next index sits in the 31 bits above bit 31 of the link, and Int.MAX_VALUE marks
            // the end of the list. The next index is read before any removal, so removing the
            // current key doesn't break the walk.
            val next = (links[i] shr 31 and 0x7fffffffL).toInt()
            val key = keys[i]
            val mapped = (this.primary as KeyExtractor).keyOf(key)
            val index = counter.indexOf(mapped)
            var count = if (index >= 0) counter.values[index] else 0
            // Once a key's count reaches 7 it is never incremented again, so every later entry
            // with that key is removed. For example, with nine entries that share a key, the first
            // seven are counted 1 to 7 and the eighth and ninth are removed.
            if (count == 7) {
                keySet.remove(key)
            } else {
                count++
                counter.put(count, mapped)
            }
            i = next
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun addListener(executor: Executor, observer: ValueObserver) {
        // Synchronizing on the map makes addListener and removeListener run one at a time. A
        // previous entry for the same observer is marked inactive before it is replaced, and the
        // task posted to the main executor receives both the old and the new entry.
        synchronized(this.secondary as HashMap<ValueObserver, ObserverEntry>) {
            val map = this.secondary as HashMap<ValueObserver, ObserverEntry>
            val existing = map[observer]
            existing?.active?.set(false)
            val newListener = ObserverEntry(executor, observer)
            map[observer] = newListener
            (CommonHelpers.mainExecutor() as MainThreadExecutor).execute(
                ObserverDispatchTask(this, existing, newListener, 22)
            )
        }
    }

    override fun cancel() {
        val state = this.secondary as AtomicState
        if (!state.compareAndSet(1, 1)) {
            val signal = this.primary as CancelSignal
            signal.fire()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeListener(observer: ValueObserver) {
        synchronized(this.secondary as HashMap<ValueObserver, ObserverEntry>) {
            val map = this.secondary as HashMap<ValueObserver, ObserverEntry>
            // An observer that isn't registered is a no-op. Otherwise the entry is deactivated
            // before the removal task is posted.
            val removed = map.remove(observer)
            if (removed != null) {
                removed.active.set(false)
                (CommonHelpers.mainExecutor() as MainThreadExecutor).execute(
                    ObserverRemovalTask(this, removed, 24)
                )
            }
        }
    }

    /**
     * Both acquire methods pass through wrapImage, which returns null when the reader has no
     * image.
     */
    override fun acquireNextImage(): ImageFrame? {
        return wrapImage((this.primary as PlatformImageReader).acquireNextImage())
    }

    override fun acquireLatestImage(): ImageFrame? {
        return wrapImage((this.primary as PlatformImageReader).acquireLatestImage())
    }

    /**
     * Primary holds the previous EditorValue and secondary holds the buffer the commands change.
     * The commands run in list order, and lastCmd tracks the command being applied so the error
     * message can point at it.
     */
    fun applyEditCommands(list: List<TextEditCommand>): EditorValue {
        var lastCmd: TextEditCommand? = null
        try {
            val iter = list.iterator()
            while (iter.hasNext()) {
                lastCmd = iter.next()
                lastCmd.applyTo(this.secondary as TextEditBuffer)
            }
        } catch (e: Exception) {
            // Any exception is rethrown as a RuntimeException. Its message records the buffer
            // length, composition and selection, followed by the command list as formatted with
            // lastCmd, and the original exception is kept as the cause.
            val editBuffer = this.secondary as TextEditBuffer
            val len = (editBuffer.buffer as GapTextBuffer).length()
            val composition = editBuffer.composition()
            val curSel = TextSpanRange.describe(
                RangePacking.pack(
                    (this.secondary as TextEditBuffer).selectionStart,
                    (this.secondary as TextEditBuffer).selectionEnd
                )
            )
            val msg = StringBuilder()
                .append("Error while applying EditCommand batch to buffer (")
                .append("length=").append(len)
                .append(", composition=").append(composition)
                .append(", selection=").append(curSel)
                .append("):")
                .append('\n')
                .also { sb ->
                    CollectionHelpers.joinTo(list, sb, EditCommandFormatter(lastCmd, this), 60)
                }
            throw RuntimeException(msg.toString(), e)
        }
        val editBuffer = this.secondary as TextEditBuffer
        val newText = StyledText((editBuffer.buffer as GapTextBuffer).toString())
        val newSelection = RangePacking.pack(
            (this.secondary as TextEditBuffer).selectionStart,
            (this.secondary as TextEditBuffer).selectionEnd
        )
        val range = TextSpanRange(newSelection)
        // If the previous value's selection is collapsed, the selection is repacked from the start
        // and end of newSelection. Otherwise the packed range from the buffer is used as is.
        val selection = if (TextSpanRange.isCollapsed((this.primary as EditorValue).selection)) {
            null
        } else {
            range
        }
        val finalSelection = selection?.packed ?: RangePacking.pack(
            TextSpanRange.startOf(newSelection),
            TextSpanRange.endOf(newSelection)
        )
        val result = EditorValue(
            newText,
            finalSelection,
            (this.secondary as TextEditBuffer).composition()
        )
        // The result is stored in primary so the next batch compares against this value.
        this.primary = result
        return result
    }

    /**
     * After a reset, every method that casts a slot to a non-null type throws until the slots are
     * set again.
     */
    fun reset() {
        this.primary = null
        this.secondary = null
    }

    /**
     * Two objects count as equivalent when their extracted keys are equal, even if the objects
     * themselves differ.
     */
    override fun isEquivalent(o1: Any?, o2: Any?): Boolean {
        val extractor = this.primary as KeyExtractor
        return ObjectChecks.areEqual(extractor.keyOf(o1), extractor.keyOf(o2))
    }

    /**
     * The base list comes from primary with a null query. A negative cursor returns that list
     * unchanged. Otherwise the matches for the token at the cursor are appended after the base
     * items.
     */
    override fun filterResults(query: Int?): List<Any> {
        val items = (this.primary as ListSource).filterResults(null)
        val handle = this.secondary as QueryCursor
        val cursor = handle.position
        if (cursor < 0) {
            return items
        }
        val matches = CommonHelpers.findMatches(handle, query, cursor, handle.tokenAt(handle.text, cursor))
        return CollectionHelpers.plus(items, matches)
    }

    /**
     * A null image passes through as null. The capture tag in secondary is consumed by this call
     * and then cleared, so only the first image after a tag is set carries it and later images get
     * TagBundle.EMPTY. Only the tag's first value, at index 0, is used.
     */
    fun wrapImage(imageProxy: ImageFrame?): TaggedImageFrame? {
        if (imageProxy == null) {
            return null
        }
        val tagBundle = if (this.secondary as CaptureTag? == null) {
            TagBundle.EMPTY
        } else {
            val captureTag = this.secondary as CaptureTag
            val pair = Pair(captureTag.key, captureTag.tagValues[0])
            val arrayMap = ArrayMap<String, Any?>()
            arrayMap[pair.first as String] = pair.second
            TagBundle(arrayMap)
        }
        this.secondary = null
        // The size comes from the proxy's own dimensions and the timestamp from the underlying
        // image.
        val size = Size(imageProxy.getWidth(), imageProxy.getHeight())
        val frameInfo = FrameInfoHolder(FrameInfo(null, tagBundle, imageProxy.getImage().getTimestamp()))
        return TaggedImageFrame(imageProxy, size, frameInfo)
    }

    /**
     * Deltas no larger than one density unit converted to pixels are ignored. The current zoom is
     * read with snapshot observation turned off so the read doesn't register a dependency, and the
     * finally block restores the observer even if a step throws.
     */
    fun applyZoomDelta(delta: Float, density: PixelDensity, scope: TaskScope) {
        if (delta <= density.toPixels(1.0f)) return
        val vCurrentThread = CoreFunctions.currentSnapshot()
        val invokeSnapshotObserver = vCurrentThread?.readObserver()
        val snapReadOnly = CoreFunctions.makeCurrentNonObservable(vCurrentThread)
        try {
            val currentZoomVal =
                (((this.secondary as AnimState).valueState as SnapshotValue).getValue() as Number).toFloat()
            // The previous job is cancelled first. A running animation is then continued from
            // currentZoomVal minus delta, while an idle one starts fresh at -delta. The new job is
            // kept in primary so the next call can cancel it.
            val job = this.primary as JobHandle?
            job?.cancel(null)
            val activeCtx = this.secondary as AnimState
            val newDelta = if (activeCtx.isRunning) {
                CoroutineCalls.copyAnimState(
                    activeCtx,
                    currentZoomVal - delta,
                    0.0f,
                    30
                )
            } else {
                AnimState(VectorConverters.FLOAT_CONVERTER, -delta, null, 60)
            }
            this.secondary = newDelta
            this.primary = CoroutineCalls.launch(
                scope,
                null,
                null,
                ScopedBlock(this, null, 10),
                3
            )
        } finally {
            CoreFunctions.restoreNonObservable(vCurrentThread, snapReadOnly, invokeSnapshotObserver)
        }
    }

    /**
     * Copies the live map into an unmodifiable map and caches it in secondary. Later changes to
     * primary are not seen until secondary is set back to null. Kind 11 leaves secondary null, so
     * the first call builds the copy.
     */
    @Synchronized
    fun getSnapshotMap(): Map<*, *> {
        var cached = this.secondary as Map<*, *>?
        if (cached == null) {
            cached = Collections.unmodifiableMap(
                HashMap(this.primary as HashMap<*, *>)
            )
            this.secondary = cached
        }
        return cached
    }

    override fun asFlow(): ValueSource {
        return LazyFactory.create(MappingFunction(this, 26))
    }

    override fun getSpannableValue(): Any? {
        return this.primary as ModifiableSpannable?
    }

    /**
     * Both timestamps pass the raw tick reading through the mapping function in primary.
     */
    override fun getTimestampNanos(): Long {
        return (this.primary as MappingFunction).apply((this.secondary as TickSource).nowNanos()) as Long
    }

    override fun getSensorTimestamp(): Long {
        return (this.primary as MappingFunction).apply((this.secondary as TickSource).sensorNanos()) as Long
    }

    /**
     * Does nothing when a channel is already held. FileOutputStream truncates the file, and
     * FileChannel.lock blocks until the lock is granted. The channel is stored before locking so
     * the catch block can close it. On failure the slot is cleared so a later call can retry.
     */
    @Throws(IOException::class)
    fun lockFile() {
        val path = this.primary as String
        if (this.secondary as FileChannel? == null) {
            try {
                var file = File(path)
                val parent = file.parentFile
                parent?.mkdirs()
                var fileOutputStream = FileOutputStream(file)
                var channel = fileOutputStream.channel
                this.secondary = channel
                channel?.lock()
            } catch (e: Throwable) {
                var fileChannel = this.secondary as FileChannel?
                fileChannel?.close()
                this.secondary = null
                throw IllegalStateException("Unable to lock file: '$path'.", e)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun removeCodec(mediaCodec: MediaCodec) {
        // Only codecs found in the set are removed, and only then is the controller told. A null
        // controller is skipped.
        if ((this.primary as HashSet<MediaCodec>).remove(mediaCodec)) {
            var loudnessCodecController = this.secondary as LoudnessCodecController?
            loudnessCodecController?.removeMediaCodec(mediaCodec)
        }
    }

    /**
     * Shows a toast only when audio is required and permission is false. For example, action
     * "Recording" gives "Microphone permission not granted. Recording without audio."
     */
    fun warnIfAudioMissing(action: String, requiresAudio: Boolean) {
        val permissionGranted = (this.secondary as BooleanProvider).get() as Boolean
        val result = if (requiresAudio && !permissionGranted) {
            WarningResult("Microphone permission not granted. $action without audio.")
        } else {
            NoWarning.INSTANCE
        }
        if (result is WarningResult) {
            Toast.makeText(this.primary as Context, result.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Clears only the array in primary; the second array that kind 10 keeps in secondary is left
     * untouched.
     */
    fun clearCounts() {
        (this.primary as SparseIntArray).clear()
    }

    /**
     * Kind 1 publishes the output, and kind 5 removes the buffer from the encoder's pending set.
     * Every other kind releases both the Surface and the SurfaceTexture.
     */
    override fun onSuccess(v1: Any?) {
        when (this.kind.toInt()) {
            1 -> {
                val output = v1 as SurfaceOutputResult
                ((this.secondary as NodeOutputHolder).output as SurfaceOutputSink).publish(output)
            }
            5 -> {
                (this.secondary as EncoderCallbackHolder).encoder.pendingBuffers.remove(this.primary as EncodedBuffer)
            }
            else -> {
                (this.primary as Surface).release()
                (this.secondary as SurfaceTexture).release()
            }
        }
    }

    /**
     * For kind 1, a cancelled request for target 2 is logged at debug level and any other failure
     * is logged as an error. Kind 5 first removes the buffer, then reports code 1 for a
     * CodecException and 0 for anything else. Every other kind throws.
     */
    override fun onFailure(v1: Throwable) {
        when (this.kind.toInt()) {
            1 -> {
                val target = (this.primary as SurfaceRequestTarget).target
                if (target == 2 && v1 is CancellationException) {
                    CommonHelpers.logDebug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    CommonHelpers.logError(
                        "DualSurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + CoreFunctions.targetName(target),
                        v1
                    )
                }
            }
            5 -> {
                val callbackHolder = this.secondary as EncoderCallbackHolder
                val handle = callbackHolder.encoder
                handle.pendingBuffers.remove(this.primary as EncodedBuffer)
                if (v1 is MediaCodec.CodecException) {
                    handle.reportError(1, v1.message, v1)
                } else {
                    handle.reportError(0, v1.message, v1)
                }
            }
            else -> {
                throw IllegalStateException("Future should never fail. Did it get completed by GC?", v1)
            }
        }
    }

    companion object {
        @JvmStatic
        fun fromStrings(vararg strings: String?): TaggedHolder? {
            return try {
                val buffers = arrayOfNulls<ByteSequence>(strings.size)
                val buffer = ByteAccumulator()
                strings.indices.forEach { i ->
                    JsonText.writeString(buffer, strings[i])
                    buffer.readByte()
                    buffers[i] = buffer.readByteSequence(buffer.size)
                }
                TaggedHolder(
                    13,
                    strings.clone(),
                    SelectOptions.of(buffers),
                    false
                )
            } catch (e: IOException) {
                Failures.assertionFailed(e)
                null
            }
        }

        // Notifies position-aware modifier nodes (kind bit 0x100) of an idle node, then recurses into children.
        @JvmStatic
        fun dispatchNodeTree(node: LayoutTreeNode) {
            // A node with no position callbacks is skipped together with its whole subtree.
            // Callbacks run only for an idle, attached, active node with no measure or layout
            // pending, but the flag is cleared and the children are visited even when those checks
            // fail.
            if (node.positionCallbackCount > 0) {
                if (node.layoutDelegate.layoutState == LayoutPhase.Idle && !node.measurePending() &&
                    !node.layoutPending() && !node.isDeactivated && node.isAttached()
                ) {
                    var outer: ModifierNodeEntry? = node.nodeChain.head as ModifierNodeEntry
                    // The aggregate check skips the chain walk when no entry from the head onward
                    // carries bit 0x100.
                    if ((outer!!.aggregateKindSet and 0x100) != 0) {
                        while (outer != null) {
                            if ((outer.kindSet and 0x100) != 0) {
                                var current: ModifierNodeEntry? = outer
                                var stack: ObjectVector<ModifierNodeEntry>? = null
                                // Walks delegates depth first. A node with exactly one matching
                                // delegate continues with that delegate in place, while two or
                                // more push current and every matching delegate onto the stack.
                                while (current != null) {
                                    if (current is PositionAwareNode) {
                                        current.onPositioned(NodeHelpers.requireCoordinator(current, 256))
                                    } else if ((current.kindSet and 0x100) != 0 && current is DelegatingNodeEntry) {
                                        var delegate = current.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x100) != 0) {
                                                count++
                                                if (count == 1) {
                                                    current = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = ObjectVector(arrayOfNulls<ModifierNodeEntry>(16))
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
                                        // Continuing skips the pop, so the single matching
                                        // delegate is handled on the next pass.
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // Takes the next pending entry, and null ends the walk.
                                    current = NodeHelpers.popOrNull(stack)
                                }
                            }
                            // Stops walking the chain once no later entry carries the bit.
                            if ((outer.aggregateKindSet and 0x100) == 0) break
                            outer = outer.child
                        }
                    }
                }
                node.positionDispatchPending = false
                val children = node.childrenVector()
                val items = children.content
                val size = children.size
                for (idx in 0 until size) {
                    dispatchNodeTree(items[idx] as LayoutTreeNode)
                }
            }
        }

        /**
         * Counts a line each time the width counter reaches maxWidth, and one more when a final
         * step would pass it. With totalLines 5 and maxWidth 2, the counter reaches 2 at steps 2
         * and 4 and ends at 1, and because 1 + 1 is not greater than 2 the result is 2. With
         * maxWidth 0, every step exceeds the width, so the result is totalLines + 1.
         */
        @JvmStatic
        fun countWrappedLines(totalLines: Int, maxWidth: Int): Int {
            var lines = 0
            var currentWidth = 0
            repeat(totalLines) {
                currentWidth++
                if (currentWidth == maxWidth) {
                    lines++
                    currentWidth = 0
                } else if (currentWidth > maxWidth) {
                    lines++
                    currentWidth = 1
                }
            }
            val endIsNewLine = currentWidth + 1 > maxWidth
            var count = lines
            if (endIsNewLine) count = lines + 1
            return count
        }
    }
}
