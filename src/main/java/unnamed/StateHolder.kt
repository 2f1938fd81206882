/*
 * StateHolder packs many unrelated roles into one type: two untyped fields, spannable and
 * spanState, hold whatever the chosen constructor puts there, and the kind byte tells the
 * kind-dependent methods which role applies. Each method casts those fields to the types its role
 * needs, so calling it on a holder built for another role fails with a ClassCastException or a
 * NullPointerException. The roles include a lock-guarded registry of releasable handles, emoji
 * span collection, gradient colors with their stops, point and transition helpers over a BitGrid,
 * batches of text edit commands, encoder future callbacks, playlist parsers that filter by stream
 * keys, and a slot reuse policy. Methods that share a registry or event list synchronize on
 * spannable, so that field must hold a non-null lock object for them. The companion functions are
 * static helpers that touch no instance state.
 */
package unnamed

import android.content.Context
import android.media.MediaCodec
import android.net.Uri
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.util.SparseIntArray
import android.widget.Toast

import com.zenrevan.lenscast.companion.client.dto.RemoteDetectionEvent

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.Formatter
import java.util.concurrent.CancellationException

/** A mutable holder for state on an object. */
open class StateHolder :
    EmojiSpanCallback,
    FutureListener,
    PlaylistParserFactory,
    ManifestParser,
    HandleRegistry,
    SlotReusePolicy {
  /**
   * Set once by every constructor; onSuccess, onFailure, reset and toString switch on it.
   */
  @JvmField val kind: Byte
  /**
   * Public and mutable, and its type depends entirely on the constructor used and on later method
   * calls.
   */
  @JvmField var spannable: Any? = null
  @JvmField var spanState: Any? = null

  /**
   * Prefills both fields according to kind; any kind not listed gets two BooleanCell(true) values.
   */
  constructor(kind: Byte) {
    this.kind = kind
    when (kind.toInt()) {
      5 -> {
        spannable = ArrayList<Any?>()
        // Five NaN weights give a starting capacity for addItem, which grows the array when more
        // items arrive.
        val weights = FloatArray(5)
        for (i in 0 until 5) {
          weights[i] = Float.NaN
        }
        spanState = weights
      }
      7 -> {
        spannable = ArrayList<Any?>()
        spanState = ArrayList<Any?>()
      }
      12 -> {
        // The DataOutputStream wraps the byte stream, so bytes written through spanState collect
        // in spannable.
        val stream = ByteArrayOutputStream(512)
        spannable = stream
        spanState = DataOutputStream(stream)
      }
      13 -> {
        // A bare object that serves only as a lock, which reset() synchronizes on for kind 13.
        spannable = Any()
        spanState = EmptyItemList.INSTANCE
      }
      14 -> {
        spannable = HashMap<Any?, Any?>()
        spanState = KeyValueData.EMPTY
      }
      20 -> {
        spannable = SparseIntArray()
        spanState = SparseIntArray()
      }
      22 -> {
        spannable = HashMap<Any?, Any?>()
      }
      23 -> {
        spannable = Any()
        spanState = ArrayList<Any?>()
      }
      28 -> {
        val converter = VectorConverters.FLOAT
        val initial = 0.0f
        // The animation starts at 0f, with both time values passed as Long.MIN_VALUE and the
        // running flag false.
        spanState = AnimState(
            converter,
            initial,
            converter.toVector.invoke(initial) as AnimVector,
            Long.MIN_VALUE,
            Long.MIN_VALUE,
            false)
      }
      else -> {
        spannable = BooleanCell(true)
        spanState = BooleanCell(true)
      }
    }
  }

  /**
   * The order is swapped relative to the four-argument constructor: first goes to spanState and
   * second to spannable.
   */
  constructor(first: Any?, second: Any?, kind: Byte) {
    this.kind = kind
    spanState = first
    spannable = second
  }

  /**
   * Here first goes to spannable and second to spanState; flag is not read.
   */
  constructor(first: Any?, second: Any?, flag: Boolean, kind: Byte) {
    this.kind = kind
    spannable = first
    spanState = second
  }

  /**
   * Both fields stay null until a method assigns them.
   */
  constructor(kind: Byte, flag: Boolean) {
    this.kind = kind
  }

  constructor(owner: ItemListState, layout: LayoutInfo) {
    kind = 24
    spannable = owner
    // spanState holds a state cell built from the layout, and currentLayout() reads it back.
    spanState = androidx.compose.runtime.e.e(layout)
  }

  constructor(box: BoundingBox) {
    kind = 1
    // The box is copied, and spanState gets one codeword slot per row from minY to maxY inclusive,
    // so minY 10 and maxY 14 give 5 slots, indexed through rowToIndex.
    spannable = BoundingBox(box)
    spanState = arrayOfNulls<Codeword>(box.maxY - box.minY + 1)
  }

  @Throws(PatternNotFoundException::class)
  constructor(grid: BitGrid) {
    kind = 3
    spannable = grid
    spanState = WhiteRegionDetector(grid)
  }

  constructor(factory: ItemContentFactory) {
    kind = 27
    spannable = factory
    // Per content type counts, which getSlotsToRetain refills on each call.
    spanState = ObjectIntMap()
  }

  constructor(colors: ArrayList<*>, stops: ArrayList<*>) {
    kind = 19
    val size = colors.size
    // Parallel arrays: stops must have at least as many elements as colors, and the elements must
    // be Int and Float, or the casts fail.
    spannable = IntArray(size)
    spanState = FloatArray(size)
    for (i in 0 until size) {
      (spannable as IntArray)[i] = colors[i] as Int
      (spanState as FloatArray)[i] = stops[i] as Float
    }
  }

  constructor(startColor: Int, endColor: Int) {
    kind = 19
    spannable = intArrayOf(startColor, endColor)
    // Two colors sit at 0 and 1; the three-color constructor adds a midpoint at 0.5.
    spanState = floatArrayOf(0.0f, 1.0f)
  }

  constructor(startColor: Int, centerColor: Int, endColor: Int) {
    kind = 19
    spannable = intArrayOf(startColor, centerColor, endColor)
    spanState = floatArrayOf(0.0f, 0.5f, 1.0f)
  }

  constructor(initial: InitialState) {
    kind = 0
    // spannable stays null.
    spanState = initial
  }

  companion object {
    @JvmStatic
    fun moveAway(point: GridPoint, fromX: Float, fromY: Float): GridPoint {
      // Moves the point one unit away from (fromX, fromY) on each axis; an equal coordinate moves
      // +1. For example, (3, 5) away from (4, 4) gives (2, 6).
      val x = point.x
      val y = point.y
      val newX = if (x < fromX) x - 1.0f else x + 1.0f
      val newY = if (y < fromY) y - 1.0f else y + 1.0f
      return GridPoint(newX, newY)
    }

    @JvmStatic
    fun optionsOf(vararg names: String): StateHolder? {
      // Each name is written JSON-quoted, its leading quote is dropped, and the remaining bytes,
      // closing quote included, become its byte string. Names and selector go into a kind-25
      // holder.
      try {
        val byteStrings = arrayOfNulls<ByteSeq>(names.size)
        val buffer = ByteQueue()
        for (i in names.indices) {
          JsonEscaper.writeQuoted(buffer, names[i])
          // Drop the leading quote.
          buffer.readByte()
          // Reading the full remaining size empties the queue before the next name is written.
          byteStrings[i] = buffer.readBytes(buffer.size)
        }
        return StateHolder(names.clone(), ListUtils.selectorOf(byteStrings), false, 25.toByte())
      } catch (e1: IOException) {
        Errors.rethrow(e1)
        // Reached only if Errors.rethrow returns normally.
        return null
      }
    }

    @JvmStatic
    fun shiftPoint(point: GridPoint, to: GridPoint, div: Int): GridPoint {
      // Moves the point toward `to` by 1/(div+1) of the distance on each axis. For example, (0, 0)
      // toward (6, 3) with div 2 gives (2, 1). A div of -1 divides by zero.
      val toX = to.x
      val x = point.x
      val divisor = (div + 1).toFloat()
      val toY = to.y
      val y = point.y
      return GridPoint(x + (toX - x) / divisor, y + (toY - y) / divisor)
    }

    @JvmStatic
    fun retainKeys(data: KeyValueData, keys: List<*>): KeyValueData {
      // Works on a copy of data's map, so data itself is not changed. Keys that appear in the list
      // but not in the map are ignored.
      val source = data.values as Map<String, Any?>
      val map = HashMap<String, Any?>(source)
      val set = HashSet<Any?>(keys)
      for (key in source.keys) {
        if (!set.contains(key)) {
          map.remove(key)
        }
      }
      return KeyValueData(map)
    }

    @JvmStatic
    fun wrappedRowCount(itemCount: Int, perRow: Int): Int {
      // For a positive perRow, only completed rows are counted: 7 items at 3 per row reset inRow
      // at items 3 and 6, leaving inRow 1, so the result is 2. The inRow > perRow branch and the
      // final +1 can fire only when perRow is below 1.
      var inRow = 0
      var rows = 0
      for (i in 0 until itemCount) {
        if (++inRow == perRow) {
          rows++
          inRow = 0
        } else if (inRow > perRow) {
          rows++
          inRow = 1
        }
      }
      return if (inRow + 1 > perRow) rows + 1 else rows
    }
  }

  fun setData(data: KeyValueData) {
    // Iterates a copy of the map. A null key maps to a key list, and the new and current data must
    // agree on those keys or an NPE is thrown. Any non-null key calls ErrorHelper.fail() and
    // returns without storing data. An empty map stores data directly.
    val iterator = HashMap(spannable as HashMap<Any?, Any?>).entries.iterator()
    while (iterator.hasNext()) {
      val entry = iterator.next()
      if (entry.key == null) {
        val keys = entry.value as List<*>
        if (retainKeys(data, keys) != retainKeys(spanState as KeyValueData, keys)) {
          throw NullPointerException()
        }
        continue
      }
      ErrorHelper.fail()
      return
    }
    spanState = data
  }

  fun realtimeMicros(): Long {
    val source = spannable as TimestampSource
    // Nanoseconds become microseconds by integer division, so 5_000_123_456 ns gives 5_000_123 µs
    // before the encoder converts it.
    val micros = SystemClock.elapsedRealtimeNanos() / 1000L
    return (source.encoder as MediaEncoder).convertTimestamp(micros)
  }

  fun resetAnimation() {
    // Any running job is cancelled before the state is replaced with a fresh one at 0f.
    val job: CancellableJob? = spannable as LaunchedJob?
    job?.cancel(null)
    spanState = AnimState(VectorConverters.FLOAT, 0.0f, null, 60)
  }

  /** Counts black/white transitions on the line between two points. */
  fun transitionsBetween(from: GridPoint, to: GridPoint): Int {
    var fromX = from.x.toInt()
    var fromY = from.y.toInt()
    var toX = to.x.toInt()
    val grid = spannable as BitGrid
    val height = grid.height
    var xStep = 1
    // Only the y end is clamped to the last grid row; x is used as given.
    var toY = Math.min(height - 1, to.y.toInt())
    val dy = Math.abs(toY - fromY)
    val dx = Math.abs(toX - fromX)
    var transitions = 0
    // For steep lines the axes are swapped so that the loop steps along the longer axis, one
    // sample per column, Bresenham style.
    val steep = dy > dx
    if (steep) {
      val tempX = fromX
      fromX = fromY
      fromY = tempX
      val tempToX = toX
      toX = toY
      toY = tempToX
    }
    val deltaX = Math.abs(toX - fromX)
    val deltaY = Math.abs(toY - fromY)
    // The error term starts at minus half the major span, so y steps at the midpoint crossings.
    var error = -deltaX / 2
    val yStep = if (fromY < toY) 1 else -1
    if (fromX >= toX) {
      xStep = -1
    }
    // grid.get takes (x, y), so swapped coordinates are swapped back for steep lines.
    var inBlack = if (steep) grid.get(fromY, fromX) else grid.get(fromX, fromY)
    var x = fromX
    var y = fromY
    // The end point itself is never sampled, because the loop stops once x reaches toX.
    while (x != toX) {
      val isBlack = if (steep) grid.get(y, x) else grid.get(x, y)
      if (isBlack != inBlack) {
        transitions++
        inBlack = isBlack
      }
      error += deltaY
      if (error > 0) {
        // Returns early if y has already reached its end before x does.
        if (y == toY) {
          return transitions
        }
        y += yStep
        error -= deltaX
      }
      x += xStep
    }
    return transitions
  }

  fun animateOffset(delta: Float, density: PixelDensity, scope: TaskScope) {
    // Deltas of at most 1 dp, and all negative deltas, do nothing.
    if (delta <= density.dpToPx(1.0f)) {
      return
    }
    val previous = SnapshotScopes.current()
    val observer: ReadObserver? = previous?.readObserver()
    // The body runs inside a frame from enterNonObservable, and the finally block restores the
    // previous scope even if a cast or the launch throws.
    val frame = SnapshotScopes.enterNonObservable(previous)
    try {
      val current =
          (((spanState as AnimState).valueState as ObservableValue).value as Number).toFloat()
      val job: CancellableJob? = spannable as LaunchedJob?
      job?.cancel(null)
      val state = spanState as AnimState
      // A running animation continues from its current value shifted by -delta; otherwise a new
      // state starts at -delta. The launched job is kept in spannable so that the next call or
      // resetAnimation can cancel it.
      if (state.isRunning) {
        spanState = AnimStates.copy(state, current - delta, 0.0f, 30)
      } else {
        spanState = AnimState(VectorConverters.FLOAT, -delta, null, 60)
      }
      spannable =
          CoroutineLauncher.launch(scope, null, null, AnimationTask(this, null, 23.toByte()), 3)
    } finally {
      SnapshotScopes.restore(previous, frame, observer)
    }
  }

  fun monotonicMicros(): Long {
    val source = spannable as TimestampSource
    val micros = System.nanoTime() / 1000L
    return (source.encoder as MediaEncoder).convertTimestamp(micros)
  }

  final override fun getResult(): Any? {
    // Null until handleEmoji has added at least one span.
    return spannable as EmojiSpannable?
  }

  final override fun cancelAll() {
    // spannable is the lock shared with register and notifyHandle, and the !! throws if it is
    // null.
    synchronized(spannable!!) {
      val entries = spanState as ArrayList<*>
      val size = entries.size
      var i = 0
      while (i < size) {
        val entry = entries[i] as RegistryEntry
        i++
        entry.listener.onRemoved(entry.id, null)
        entry.handle.release()
      }
      (spanState as ArrayList<*>).clear()
    }
  }

  final override fun getSlotsToRetain(slotIds: SlotIdSet) {
    val counts = spanState as ObjectIntMap
    counts.clear()
    // The set is a linked structure: the next index is read from bits 31 to 61 of links[index],
    // and Int.MAX_VALUE ends the walk.
    val set = slotIds.slots as OrderedSet
    val elements = set.elements
    val links = set.links
    var next: Int
    var index = set.head
    while (index != Int.MAX_VALUE) {
      // next is read before any removal, so removing slotId does not break the walk.
      next = ((links[index] shr 31) and 0x7fffffffL).toInt()
      val slotId = elements[index]
      val contentType = (spannable as ItemContentFactory).contentTypeOf(slotId)
      val found = counts.findIndex(contentType)
      var count = if (found >= 0) counts.values[found] else 0
      // Each content type keeps at most 7 slots: with 9 slots of one type, the first 7 in set
      // order are counted and the last 2 are removed.
      if (count == 7) {
        slotIds.remove(slotId)
      } else {
        count++
        counts.set(count, contentType)
      }
      index = next
    }
  }

  final override fun handleEmoji(
    text: CharSequence,
    start: Int,
    end: Int,
    glyph: EmojiGlyph): Boolean {
    // Glyphs with bit 4 set get no span, but returning true still continues processing.
    if ((glyph.flags and 4) > 0) {
      return true
    }
    if (spannable == null) {
      // Wrapped lazily on the first span; an existing Spannable is used directly, and other text
      // is copied into a SpannableString.
      spannable = EmojiSpannable(if (text is Spannable) text else SpannableString(text))
    }
    val span = EmojiGlyphSpan(glyph)
    (spannable as EmojiSpannable).setSpan(span, start, end, 33)
    return true
  }

  /**
   * Appends under the same lock used by cancelAll and notifyHandle.
   */
  final override fun register(id: Int, handle: ReleasableHandle, listener: EntryListener) {
    synchronized(spannable!!) {
      (spanState as ArrayList<RegistryEntry>).add(RegistryEntry(id, handle, listener))
    }
  }

  @Throws(IOException::class)
  final override fun parse(uri: Uri, input: ManifestStream): Any? {
    // The result must be a FilterableManifest. Null or empty stream keys leave it unfiltered.
    val manifest = (spannable as ManifestParser).parse(uri, input) as FilterableManifest
    val streamKeys = spanState as List<*>?
    if (streamKeys != null && !streamKeys.isEmpty()) {
      return manifest.copyWith(streamKeys) as FilterableManifest
    }
    return manifest
  }

  /**
   * The two lists stay index-aligned: the label at i belongs to the values at i.
   */
  fun addEntry(values: IntArray, label: String) {
    (spannable as ArrayList<Any?>).add(values)
    (spanState as ArrayList<Any?>).add(label)
  }

  final override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
    val factory = spannable as ItemContentFactory
    // Two null content types also count as compatible.
    return factory.contentTypeOf(slotId) == factory.contentTypeOf(reusableSlotId)
  }

  fun applyCommands(commands: List<*>): EditorValue {
    // Applies each command in order to the buffer in spanState, then rebuilds the EditorValue from
    // it and stores that in spannable. If a command throws, the earlier ones have already run. The
    // message then reports buffer length, composition and selection, and lists the commands, with
    // the failing one passed to CommandDescriber.
    var keptSelection: TextSpan? = null
    var command: BufferEdit? = null
    try {
      val size = commands.size
      for (i in 0 until size) {
        command = commands[i] as BufferEdit
        command.applyTo(spanState as EditBuffer)
      }
    } catch (e1: Exception) {
      val builder = StringBuilder()
      val length = ((spanState as EditBuffer).text as GapText).length()
      val composition = (spanState as EditBuffer).composition()
      val buffer = spanState as EditBuffer
      val selection = TextSpan.describe(TextSpans.pack(buffer.selectionStart, buffer.selectionEnd))
      builder.append(
          "Error while applying EditCommand batch to buffer (length=" + length +
              ", composition=" + composition + ", selection=" + selection + "):")
      builder.append('\n')
      CollectionUtils.joinTo(commands, builder, CommandDescriber(command, this), 60)
      val message = builder.toString()
      throw RuntimeException(message, e1)
    }
    val buffer = spanState as EditBuffer
    val text = (buffer.text as GapText).toString()
    val annotated = AnnotatedText(text)
    val current = spanState as EditBuffer
    val packed = TextSpans.pack(current.selectionStart, current.selectionEnd)
    val selection = TextSpan(packed)
    // The previous value's selection decides orientation: if it was reversed, a buffer selection
    // of 2..5 is packed as (5, 2).
    if (!TextSpan.isReversed((spannable as EditorValue).selection)) {
      keptSelection = selection
    }
    // A reversed previous selection stays reversed.
    val newSelection =
        if (keptSelection != null) keptSelection.packed
        else TextSpans.pack(TextSpan.max(packed), TextSpan.min(packed))
    val composition = (spanState as EditBuffer).composition()
    val value = EditorValue(annotated, newSelection, composition)
    spannable = value
    return value
  }

  final override fun createPlaylistParser(
    multivariant: MultivariantPlaylist,
    previous: MediaPlaylist?): ManifestParser {
    // Wraps the created parser in a kind-16 holder with the same stream keys, so its parse()
    // filters results.
    return StateHolder(
        (spannable as PlaylistParserFactory).createPlaylistParser(multivariant, previous),
        spanState as List<*>?,
        false,
        16.toByte())
  }

  fun mergeEvents(events: List<RemoteDetectionEvent>) {
    synchronized(spannable!!) {
      // Incoming events are inserted first and the existing ones second, so on a key clash the
      // existing event replaces the incoming one while keeping the first key's position.
      val map = LinkedHashMap<Any?, RemoteDetectionEvent>()
      for (event in events) {
        map[CommonUtils.eventKey(event)] = event
      }
      for (event in spanState as List<RemoteDetectionEvent>) {
        map[CommonUtils.eventKey(event)] = event
      }
      val merged = ArrayList(map.values)
      val sorted: MutableList<RemoteDetectionEvent> = merged
      val comparator = ComparatorLambdas(7.toByte())
      ListSorting.sortWith(ComparatorWrapper(comparator, 2.toByte()), sorted)
      // After sorting, only the first 200 events are kept.
      spanState = if (merged.size > 200) CollectionUtils.take(sorted, 200) else sorted
    }
  }

  final override fun onSuccess(result: Any?) {
    // Kind 6 passes the result to the surface consumer; other kinds remove their buffer from the
    // encoder's pending outputs.
    when (kind.toInt()) {
      6 -> {
        val output = result as SurfaceRequestResult
        ((spanState as OutputHolder).consumer as SurfaceConsumer).accept(output)
      }
      else -> {
        (spanState as EncoderCallbackContext).encoder.pendingOutputs.remove(spannable as EncodedBuffer)
      }
    }
  }

  /**
   * Releases the handle once per matching entry; entries are not removed, unlike in cancelAll.
   */
  final override fun notifyHandle(handle: ReleasableHandle) {
    synchronized(spannable!!) {
      val entries = spanState as ArrayList<*>
      val size = entries.size
      var i = 0
      while (i < size) {
        val entry = entries[i] as RegistryEntry
        i++
        if (entry.handle == handle) {
          handle.release()
        }
      }
    }
  }

  fun addItem(item: LayoutItem, weight: Float) {
    val items = spannable as ArrayList<LayoutItem>
    items.add(item)
    // Grows to the item count plus 2 when full, so a 6th item turns 5 slots into 8. The new slots
    // are 0f, not NaN.
    if ((spanState as FloatArray).size < items.size) {
      spanState = Arrays.copyOf(spanState as FloatArray, items.size + 2)
    }
    (spanState as FloatArray)[items.size - 1] = weight
  }

  final override fun createPlaylistParser(): ManifestParser {
    return StateHolder(
        (spannable as BasePlaylistParserFactory).createPlaylistParser(),
        spanState as List<*>?,
        false,
        16.toByte())
  }

  fun reset() {
    // Kind 13 restores the empty list under its lock; other kinds drop both references.
    when (kind.toInt()) {
      13 -> {
        synchronized(spannable!!) {
          spanState = EmptyItemList.INSTANCE
        }
      }
      else -> {
        spanState = null
        spannable = null
      }
    }
  }

  fun checkAudioPermission(action: String, withAudio: Boolean): ActionResult {
    val granted = (spanState as ValueSource).get() as Boolean
    val result: ActionResult
    // Fails only when audio is requested without permission; for the action "Recording" the toast
    // reads "Microphone permission not granted. Recording without audio."
    if (withAudio && !granted) {
      result = FailedResult(
          Strings.concat3("Microphone permission not granted. ", action, " without audio."))
    } else {
      result = SucceededResult.INSTANCE
    }
    if (result is FailedResult) {
      val message = result.message
      Toast.makeText(spannable as Context, message, 0).show()
    }
    return result
  }

  fun codewordNearby(imageRow: Int): Codeword? {
    // Tries the exact row, then alternates before and after at distances 1 to 4: index 10 tries 9,
    // 11, 8, 12, down to 6 and 14. Only the neighbors are bounds-checked, so imageRow must lie
    // inside the box.
    val codewords = spanState as Array<Codeword?>
    val codeword = codewords[rowToIndex(imageRow)]
    if (codeword != null) {
      return codeword
    }
    for (i in 1 until 5) {
      val before = rowToIndex(imageRow) - i
      if (before >= 0) {
        val candidate = codewords[before]
        if (candidate != null) {
          return candidate
        }
      }
      val after = rowToIndex(imageRow) + i
      if (after < codewords.size) {
        val candidate = codewords[after]
        if (candidate != null) {
          return candidate
        }
      }
    }
    return null
  }

  fun currentLayout(): LayoutInfo {
    // Reads the state cell filled by the kind-24 constructor.
    return ((spanState as MutableStateCell) as ObservableValue).value as LayoutInfo
  }

  override fun toString(): String {
    when (kind.toInt()) {
      1 -> {
        // One line per codeword slot: the row index, then rowNumber|value, or blanks for an empty
        // slot. Formatter.use closes the formatter.
        return Formatter().use { formatter ->
          val codewords = spanState as Array<Codeword?>
          var row = 0
          for (codeword in codewords) {
            if (codeword == null) {
              formatter.format("%3d:    |   %n", row)
              row++
            } else {
              formatter.format("%3d: %3d|%3d%n", row, codeword.rowNumber, codeword.value)
              row++
            }
          }
          formatter.toString()
        }
      }
      else -> return super.toString()
    }
  }

  @Synchronized
  fun snapshotMap(): Map<*, *> {
    // Builds an unmodifiable copy once and caches it in spanState; later changes to the spannable
    // map are not seen.
    var map = spanState as Map<*, *>?
    if (map == null) {
      map = Collections.unmodifiableMap(HashMap(spannable as HashMap<Any?, Any?>))
      spanState = map
    }
    return map!!
  }

  final override fun onFailure(error: Throwable) {
    when (kind.toInt()) {
      6 -> {
        val targetType = (spannable as DualSurfaceTarget).targetType
        // Only a cancellation from target type 2 is logged at debug level; any other failure is a
        // warning.
        if (targetType.toInt() == 2 && error is CancellationException) {
          CommonUtils.logDebug(
              "DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
        } else {
          CommonUtils.logWarning(
              "DualSurfaceProcessorNode",
              "Downstream node failed to provide Surface. Target: " + TargetNames.describe(targetType),
              error)
        }
      }
      else -> {
        val encoder = (spanState as EncoderCallbackContext).encoder
        encoder.pendingOutputs.remove(spannable as EncodedBuffer)
        // Codec exceptions are reported with code 1 and all others with code 0, after the buffer
        // leaves the pending outputs.
        if (error is MediaCodec.CodecException) {
          val codecError: Throwable = error
          encoder.reportError(1, codecError.message, codecError)
        } else {
          encoder.reportError(0, error.message, error)
        }
      }
    }
  }

  fun rowToIndex(imageRow: Int): Int {
    // Maps an image row to an array index: with minY 10, row 13 gives 3.
    return imageRow - (spannable as BoundingBox).minY
  }

  fun clearPrimary() {
    (spannable as SparseIntArray).clear()
  }

  /**
   * Accepts x in [0, width-1] but y only in (0, height-1], so y = 0 is rejected.
   */
  fun isValid(point: GridPoint): Boolean {
    val x = point.x
    if (x >= 0.0f) {
      val grid = spannable as BitGrid
      if (x <= grid.width - 1) {
        val y = point.y
        if (y > 0.0f && y <= grid.height - 1) {
          return true
        }
      }
    }
    return false
  }
}
