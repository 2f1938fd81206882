/*
 * Static helpers for a camera and text UI, grouped in one object that holds only constants and no
 * mutable state. detectZebraPatterns samples a luma plane into a grid of zones and passes each
 * flagged zone through rotateZone. rotateYuv and letterboxYuv reshape whole NV21 frames. The
 * reflection helpers cooperate: getCollectionElementType starts from getRawClass, and typesEqual
 * compares types from any implementation. The grapheme-boundary functions use the emoji processor
 * only when getInitializedInstance returns one, and otherwise fall back to BreakIterator.
 * measureTextBounds hands spanned text to computeBoundsWithSpans, and both timeout wrappers build
 * a TimeoutScope and then run awaitWithTimeout.
 */
package unnamed

import android.graphics.Rect
import android.os.Build
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.view.View
import android.view.autofill.AutofillId
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.text.BreakIterator
import java.util.concurrent.Executor
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object CommonUtils {
    /**
     * The zone grid is 24 columns by 14 rows, which gives 336 cells. The histogram has 32 bins, so
     * each bin covers 8 consecutive luma values.
     */
    private const val EXPOSURE_COLS = 24
    private const val EXPOSURE_ROWS = 14
    private const val HISTOGRAM_BINS = 32

    /** Emits a reusable layout node with the empty measure policy and the given modifier. */
    @JvmStatic
    fun emitLayoutNode(composer: NodeComposer, modifier: Modifier) {
        // Opens a reusable node, creates or reuses it, pushes the measure policy, locals, init
        // hook, modifier and key hash through NodeUpdater, then closes the node with end(true);
        // start and end must stay paired.
        val measurePolicy = EmptyMeasurePolicy.INSTANCE
        val keyHash = composer.compoundKeyHash
        // Folds the 64-bit compound key into an Int by XOR-ing its high half into its low half and
        // keeping the low 32 bits.
        val hash = (keyHash xor (keyHash ushr 32)).toInt()
        // The modifier is materialized before startReusableNode, so this work happens outside the
        // node group.
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val localMap = composer.currentLocalMap()
        val factory = UiNodeSetters.factory
        composer.startReusableNode()
        // While inserting, a fresh node comes from the factory; on recomposition the node already
        // in this slot is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, UiNodeSetters.setMeasurePolicy, measurePolicy)
        NodeUpdater.set(composer, UiNodeSetters.setLocals, localMap)
        NodeUpdater.initialize(composer, UiNodeSetters.initNode)
        NodeUpdater.set(composer, UiNodeSetters.setModifier, materialized)
        NodeUpdater.setHash(composer, hash, UiNodeSetters.setKeyHash)
        composer.end(true)
    }

    /**
     * Samples the luma plane on a 24x14 grid and reports the histogram plus the
     * over-exposed, under-exposed and focus-peaking zones, rotated by [rotation].
     */
    @JvmStatic
    fun detectZebraPatterns(
        lumaPlane: ByteArray,
        width: Int,
        height: Int,
        rotation: Int,
        settings: ZebraSettings,
    ): ProToolsFrame {
        // Returns a frame with a null histogram and an empty overlay list when the size is
        // non-positive or no feature is enabled. Only the enabled features get count arrays.
        val needsPeaking = settings.peakEnabled
        if (width <= 0 || height <= 0 ||
            (!settings.histogramEnabled && !settings.zebraEnabled && !needsPeaking)
        ) {
            return ProToolsFrame(null, EmptyEntryList.INSTANCE)
        }
        // The strides thin the sampling. For a 1920x1080 frame, sampleStride is 13 and rowStride
        // is 12, so each visited row has 148 samples and 90 rows are visited. Frames narrower than
        // 144 or shorter than 84 are sampled on every pixel.
        val sampleStride = (width / 144).coerceAtLeast(1)
        val rowStride = (height / 84).coerceAtLeast(1)

        // Floor division makes frames narrower than 24 or shorter than 14 yield a zero zone size,
        // and those frames return the empty result below.
        val zoneWidth = width.floorDiv(EXPOSURE_COLS)
        val zoneHeight = height.floorDiv(EXPOSURE_ROWS)
        if (zoneWidth <= 0 || zoneHeight <= 0) {
            return ProToolsFrame(null, EmptyEntryList.INSTANCE)
        }

        val cellCount = EXPOSURE_ROWS * EXPOSURE_COLS
        val histogram = if (settings.histogramEnabled) IntArray(HISTOGRAM_BINS) else null
        val overExposed = if (settings.zebraEnabled) IntArray(cellCount) else null
        val underExposed = if (settings.zebraEnabled) IntArray(cellCount) else null
        val peaked = if (needsPeaking) IntArray(cellCount) else null
        // Counts samples per cell. These counts are the denominator for every ratio, and cells
        // with no samples are skipped later.
        val totals = IntArray(cellCount)

        // This equals ceil(width / sampleStride), which is exactly the number of x positions
        // visited per row, so keptColumn always stays in range.
        val retainedColumns = (width + sampleStride - 1) / sampleStride
        // Holds the luma of the previous sampled row at each sampled column. The -1 marks that no
        // such row exists yet, so the first row cannot raise vertical edges.
        val previousKept = IntArray(retainedColumns) { -1 }
        var y = 0
        while (y < height) {
            val rowOffset = y * width
            // The remainder rows fold into the last zone row. With height 1080, zoneHeight is 77,
            // and y = 1078 would give row 14, which is clamped to 13.
            val zoneRow = (y / zoneHeight).coerceAtMost(EXPOSURE_ROWS - 1)
            var previousLuma = -1
            var keptColumn = 0
            var x = 0
            while (x < width) {
                // Masking turns the signed byte into 0..255.
                val luma = lumaPlane[rowOffset + x].toInt() and 0xFF
                val zoneCol = (x / zoneWidth).coerceAtMost(EXPOSURE_COLS - 1)
                val cell = zoneRow * EXPOSURE_COLS + zoneCol
                totals[cell] += 1

                // The bin index is luma * 32 / 256; for example, luma 200 lands in bin 25.
                histogram?.let { it[luma * HISTOGRAM_BINS / 256] += 1 }
                if (overExposed != null && luma >= 250) overExposed[cell] += 1
                if (underExposed != null && luma <= 100) underExposed[cell] += 1
                if (peaked != null) {
                    // A sample counts as an edge when it differs by at least 50 from the previous
                    // sample in its row or from the sample at the same column in the previous
                    // sampled row.
                    val horizontalEdge = previousLuma >= 0 && abs(luma - previousLuma) >= 50
                    val verticalEdge = previousKept[keptColumn] >= 0 &&
                            abs(luma - previousKept[keptColumn]) >= 50
                    if (horizontalEdge || verticalEdge) peaked[cell] += 1
                }
                // These values are stored only after both comparisons, so the next sample and the
                // next row compare against this one.
                previousKept[keptColumn] = luma
                previousLuma = luma
                keptColumn += 1
                x += sampleStride
            }
            y += rowStride
        }

        val zones = ListUtils.newBuilder()
        for (cell in 0 until cellCount) {
            val total = totals[cell]
            if (total == 0) continue
            val column = cell % EXPOSURE_COLS
            val row = cell / EXPOSURE_COLS
            // Zone edges are fractions of the frame. Cell 30 is column 6, row 1, which gives left
            // 0.25, top 1/14, right 7/24 and bottom 2/14.
            val left = column.toFloat() / EXPOSURE_COLS
            val top = row.toFloat() / EXPOSURE_ROWS
            val right = (column + 1).toFloat() / EXPOSURE_COLS
            val bottom = (row + 1).toFloat() / EXPOSURE_ROWS
            // A cell is flagged when at least 25% of its samples are clipped, or at least 8% are
            // edges for peaking. A single cell can emit up to three overlays, added in the order
            // over, under, peak.
            if (overExposed != null && overExposed[cell].toFloat() / total >= 0.25f) {
                zones.add(rotateZone(OverlayRect(ExposureOverlay.ZEBRA_OVER, left, top, right, bottom), rotation))
            }
            if (underExposed != null && underExposed[cell].toFloat() / total >= 0.25f) {
                zones.add(rotateZone(OverlayRect(ExposureOverlay.ZEBRA_UNDER, left, top, right, bottom), rotation))
            }
            if (peaked != null && peaked[cell].toFloat() / total >= 0.08f) {
                zones.add(rotateZone(OverlayRect(ExposureOverlay.PEAK, left, top, right, bottom), rotation))
            }
        }
        // The histogram counts sampled points, not every pixel.
        return ProToolsFrame(histogram, ListUtils.build(zones))
    }

    /**
     * Takes the ceiling first and then rounds. For example, 2.1 gives 3 and -2.5 gives -2.
     */
    @JvmStatic
    fun roundUp(n: Float): Int = Math.round(Math.ceil(n.toDouble()).toFloat())

    /**
     * Resolves the Collection supertype of a collection type and returns its first type argument.
     * A wildcard is replaced by its first upper bound, and a result that is not parameterized
     * yields Object. Types that are not collections are reported and give null.
     */
    @JvmStatic
    fun getCollectionElementType(type: Type): Type? {
        val rawType = getRawClass(type)
        return if (rawType != null && Collection::class.java.isAssignableFrom(rawType)) {
            var supertype: Type = TypeResolver.resolveSupertype(
                type,
                rawType,
                TypeResolver.findSupertypeParameter(
                    type,
                    rawType,
                    Collection::class.java,
                ),
                LinkedHashSet(),
            )
            if (supertype is WildcardType) {
                supertype = supertype.upperBounds[0]
            }
            if (supertype is ParameterizedType) {
                supertype.actualTypeArguments[0]
            } else {
                Any::class.java
            }
        } else {
            Diagnostics.reportUnsupported()
            null
        }
    }

    /**
     * Compares Type values structurally across implementations. A Class equals a GenericArrayType
     * when their component types match, so String[] equals a generic array whose component is
     * String. Type arguments and wildcard bounds are compared element by element with equals. Type
     * variables match on the same declaring element and the same name. A null first argument
     * matches only another null.
     */
    @JvmStatic
    fun typesEqual(type1: Type?, type2: Type?): Boolean = when {
        type1 === type2 -> true

        type1 is Class<*> ->
            if (type2 is GenericArrayType) {
                typesEqual(type1.componentType, type2.genericComponentType)
            } else type1 == type2

        type1 is ParameterizedType -> if (type2 !is ParameterizedType) false else {
            // ParameterizedTypeImpl exposes its own typeArguments field, so it is read directly
            // instead of through actualTypeArguments.
            val args1 = if (type1 is ParameterizedTypeImpl) type1.typeArguments else type1.actualTypeArguments
            val args2 = if (type2 is ParameterizedTypeImpl) type2.typeArguments else type2.actualTypeArguments
            typesEqual(type1.ownerType, type2.ownerType)
                && type1.rawType == type2.rawType && args1.contentEquals(args2)
        }

        type1 is GenericArrayType -> when (type2) {
            is Class<*> -> typesEqual(type2.componentType, type1.genericComponentType)
            !is GenericArrayType -> false
            else -> typesEqual(type1.genericComponentType, type2.genericComponentType)
        }

        type1 is WildcardType -> when (type2) {
            !is WildcardType -> false
            else -> type1.upperBounds.contentEquals(type2.upperBounds)
                && type1.lowerBounds.contentEquals(type2.lowerBounds)
        }

        type1 is TypeVariable<*> ->
            type2 is TypeVariable<*> && type1.genericDeclaration === type2.genericDeclaration
                && type1.name == type2.name

        else -> false
    }

    @JvmStatic
    fun nextGraphemeBoundary(pos: Int, text: String): Int {
        // When the emoji processor is ready, the end of an emoji at pos becomes the boundary.
        // Otherwise, or when no emoji is found, BreakIterator.following(pos) decides.
        val emoji = getInitializedInstance()
        var boundary: Int? = null
        if (emoji != null) {
            Checks.checkState(emoji.state() == 1, "Not initialized yet")
            Checks.checkNotNull(text, "charSequence cannot be null")
            val processor = emoji.compatInternal.metadataProcessor
            val sequence: CharSequence = text
            var spanEnd = -1
            // A pos outside [0, length) leaves spanEnd at -1, which forces the BreakIterator
            // fallback.
            if (pos >= 0 && pos < text.length) {
                val spans = if (sequence is Spanned) {
                    // Looks for glyph spans covering the character at pos and takes the end of the
                    // first one found.
                    sequence.getSpans(pos, pos + 1, EmojiGlyphSpan::class.java)
                } else {
                    null
                }
                spanEnd = if (spans != null && spans.isNotEmpty()) {
                    (sequence as Spanned).getSpanEnd(spans[0])
                } else {
                    // Look for the emoji end in a small window around the position
                    (processor.process(
                        text,
                        max(0, pos - 16),
                        min(text.length, pos + 16),
                        Int.MAX_VALUE,
                        true,
                        EmojiEndFinder(pos),
                    ) as EmojiEndFinder).end
                }
            }
            // The value -1 means no emoji ends past pos, so the boundary stays null.
            if (spanEnd != -1) boundary = spanEnd
        }
        return boundary
            ?: BreakIterator.getCharacterInstance().run {
                setText(text)
                following(pos)
            }
    }

    /**
     * Asks the emoji processor to walk back from pos - 1, clamped at 0. A result of -1, or no
     * ready processor, falls back to BreakIterator.preceding(pos).
     */
    @JvmStatic
    fun previousGraphemeBoundary(pos: Int, text: String): Int {
        val emoji = getInitializedInstance()
        var boundary: Int? = null
        if (emoji != null) {
            val offset = emoji.previousWalkOffset(text, max(0, pos - 1))
            if (offset != -1) boundary = offset
        }
        return boundary
            ?: BreakIterator.getCharacterInstance().run {
                setText(text)
                preceding(pos)
            }
    }

    /**
     * AutofillId exists only from API 26, so older releases get null. The guard is also why the
     * NewApi lint check is suppressed.
     */
    @JvmStatic
    @Suppress("NewApi")
    fun createAutofillIdWrapper(view: View?): AutofillIdWrapper? {
        return if (Build.VERSION.SDK_INT >= 26) {
            val id: AutofillId? = AutofillHelper.getAutofillId(view)
            AutofillIdWrapper(id)
        } else null
    }

    /**
     * Starting the transition search at start - 1 lets it find a metric-affecting span that begins
     * exactly at start. The search returns end only when no such span changes inside the range; in
     * that case one getTextBounds call suffices.
     */
    @JvmStatic
    fun measureTextBounds(
        basePaint: TextPaint, text: CharSequence, start: Int, end: Int,
    ): Rect {
        if (text is Spanned
            && text.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end
        ) {
            return computeBoundsWithSpans(basePaint, text, start, end)
        }
        val bounds = Rect()
        // The CharSequence overload of getTextBounds exists from API 29. Older releases measure a
        // String copy, which keeps the same indices.
        if (Build.VERSION.SDK_INT >= 29) {
            basePaint.getTextBounds(text, start, end, bounds)
        } else {
            basePaint.getTextBounds(text.toString(), start, end, bounds)
        }
        return bounds
    }

    /**
     * Splits the range at metric-affecting span transitions and measures each run with the base
     * paint plus that run's non-empty spans. Run widths add into right, while top and bottom take
     * the extremes. For example, runs 30 and 20 wide with tops -12 and -18 give right 50 and top
     * -18.
     */
    private fun computeBoundsWithSpans(
        basePaint: TextPaint, text: CharSequence, start: Int, end: Int,
    ): Rect {
        val spanned = text as Spanned
        val result = Rect()
        val sliceBounds = Rect()
        val spanPaint = TextPaint()
        var runStart = start
        while (runStart < end) {
            val runEnd = spanned.nextSpanTransition(runStart, end, MetricAffectingSpan::class.java)
            val spans = spanned.getSpans(runStart, runEnd, MetricAffectingSpan::class.java)
            // The paint is reset to the base paint for each run, so one run's span styling never
            // leaks into the next.
            spanPaint.set(basePaint)
            for (span in spans) {
                if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
                    span.updateMeasureState(spanPaint)
                }
            }
            if (Build.VERSION.SDK_INT >= 29) {
                spanPaint.getTextBounds(text, runStart, runEnd, sliceBounds)
            } else {
                spanPaint.getTextBounds(text.toString(), runStart, runEnd, sliceBounds)
            }
            result.right += sliceBounds.width()
            // The result starts as an all-zero Rect, so top never rises above 0 and bottom never
            // falls below 0.
            result.top = min(result.top, sliceBounds.top)
            result.bottom = max(result.bottom, sliceBounds.bottom)
            runStart = runEnd
        }
        return result
    }

    /**
     * Returns the processor only when it is available and its state equals 1, the same state that
     * nextGraphemeBoundary checks. A null return makes both grapheme functions use BreakIterator.
     */
    @JvmStatic
    fun getInitializedInstance(): EmojiProcessor? {
        if (EmojiProcessor.isAvailable()) {
            val instance = EmojiProcessor.instance()
            if (instance.state() == 1) {
                return instance
            }
        }
        return null
    }

    /**
     * Maps any Type to a Class. Generic arrays become the array class of their component's raw
     * class, built from a zero-length instance; for example, List<String>[] gives List[]. Type
     * variables become Object, and wildcards use their first upper bound. Any other input,
     * including null, is reported and gives null.
     */
    @JvmStatic
    fun getRawClass(type: Type?): Class<*>? = when (type) {
        is Class<*> -> type
        is ParameterizedType -> type.rawType as Class<*>
        is GenericArrayType ->
            java.lang.reflect.Array.newInstance(getRawClass(type.genericComponentType), 0)::class.java
        is TypeVariable<*> -> Any::class.java
        is WildcardType -> getRawClass(type.upperBounds[0])
        else -> {
            Diagnostics.reportUnexpected(
                "Expected a Class, ParameterizedType, or " + "GenericArrayType, but <",
                type,
                "> is of type ",
                type?.let { it.javaClass.name } ?: "null",
            )
            null
        }
    }

    @JvmStatic
    fun castToSegment(raw: Any?): Segment? {
        // The marker reference stands for an absent segment. Anything else is cast, so a
        // non-Segment value raises ClassCastException.
        if (raw !== SegmentSentinel.markerRef) return raw as Segment?
        Failures.illegalState("Does not contain segment")
        return null
    }

    @JvmStatic
    fun isSentinel(ref: Any?): Boolean = ref === SegmentSentinel.markerRef

    /**
     * Builds a square 0.01 wide around the point, combines it with the path using mode 1 and
     * reports whether the combined region is non-empty. For example, point (2, 3) gives the square
     * from 1.995 to 2.005. Both temporary caches are released after the result has been read.
     */
    @JvmStatic
    fun isPointInPath(x: Float, y: Float, path: ValueCache): Boolean {
        val oneOffset = 0.005f
        val targetRect = FilterParams(x - oneOffset, y - oneOffset, x + oneOffset, y + oneOffset)
        val pointPath = CacheFactory.create()
        ColorPrinter.addRect(pointPath, targetRect)
        val result = CacheFactory.create()
        result.combine(path, pointPath, 1)
        val isFullyContained = result.region.isEmpty()
        result.release()
        pointPath.release()
        return !isFullyContained
    }

    /** [radius] packs the horizontal radius in the high 32 bits and the vertical one in the low 32 bits. */
    @JvmStatic
    fun isInsideEllipse(
        x: Float,
        y: Float,
        ellipseCenterX: Float,
        ellipseCenterY: Float,
        radius: Long,
    ): Boolean {
        // The test is (dx/rx)² + (dy/ry)² ≤ 1, so points on the edge count as inside. For example,
        // with rx 4 and ry 2, an offset of (2, 1) scores 0.25 + 0.25 = 0.5, which is inside.
        val relativeX = x - ellipseCenterX
        val relativeY = y - ellipseCenterY
        val radiusX = Float.fromBits((radius shr 32).toInt())
        val radiusY = Float.fromBits((radius and 0xFFFFFFFFL).toInt())
        return relativeX * relativeX / (radiusX * radiusX) + relativeY * relativeY /
            (radiusY * radiusY) <= 1f
    }

    @JvmStatic
    fun executeAsync(
        source: TaskSource, name: String?, executor: Executor, callback: TaskCallback?,
    ): PreferenceCodec {
        // The completion state gets its listener and future first. Its expected value is
        // HelperUtils before the task is submitted and becomes UnitValue only if execute returns
        // normally. If execute throws, for example RejectedExecutionException, the future is
        // failed instead.
        val done = UnitValue.INSTANCE
        val holder = ResultHolder(PreferenceCodec.DEFAULT)
        val completion = ExecutionState()
        completion.listener = ResultSlot()
        val future = WorkerFuture(completion)
        completion.future = future
        completion.expected = HelperUtils::class.java
        try {
            executor.execute(ExecuteTask(source, name, callback, holder, completion))
            completion.expected = done
        } catch (exception: Exception) {
            future.fail(exception)
        }
        // Both paths return a fresh PreferenceCodec built from byte 5, and the task fills holder
        // rather than this return value.
        return PreferenceCodec(5.toByte())
    }

    @JvmStatic
    fun newParameterizedType(
        rawType: Class<*>?, vararg actualTypeArguments: Type?,
    ): ParameterizedTypeImpl? {
        // At least one argument is required, and the result has no owner type. An empty vararg is
        // reported and gives null.
        return if (actualTypeArguments.isNotEmpty()) {
            ParameterizedTypeImpl(null, rawType, actualTypeArguments)
        } else {
            Diagnostics.reportMissing(rawType, "Missing type arguments for ")
            null
        }
    }

    @JvmStatic
    fun rotateZone(overlay: OverlayRect, rotation: Int): OverlayRect {
        val l = overlay.left
        val t = overlay.top
        val r = overlay.right
        val b = overlay.bottom
        // Normalizes any angle into 0..359, so -90 is treated as 270, and angles that are not
        // multiples of 90 leave the zone as it is. For example, at 90 the zone (0.25, 0.1, 0.5,
        // 0.2) becomes (0.8, 0.25, 0.9, 0.5).
        return when (((rotation % 360) + 360) % 360) {
            90 -> OverlayRect(overlay.kind, 1f - b, l, 1f - t, r)
            180 -> OverlayRect(overlay.kind, 1f - r, 1f - b, 1f - l, 1f - t)
            270 -> OverlayRect(overlay.kind, t, 1f - r, b, 1f - l)
            else -> overlay
        }
    }

    /** Rotates an NV21 frame by 90, 180 or 270 degrees; other rotations return the input. */
    @JvmStatic
    fun rotateYuv(
        width: Int, height: Int, rotation: Int, nv21: ByteArray,
    ): ByteArray {
        // The angle is not normalized here, so -90 or 450 returns the input array. For 90 and 270
        // the output is height pixels wide and width pixels tall.
        if (rotation != 90 && rotation != 180 && rotation != 270) return nv21
        val luma = width * height
        val rotated = ByteArray(luma * 3 / 2)
        when (rotation) {
            90 -> {
                for (y in 0 until height) {
                    for (x in 0 until width) {
                        // Pixel (x, y) moves to row x, column height-1-y of the rotated image.
                        rotated[x * height + (height - 1 - y)] = nv21[y * width + x]
                    }
                }
                val chromaHeight = height / 2
                val chromaWidth = width / 2
                for (y in 0 until chromaHeight) {
                    for (x in 0 until chromaWidth) {
                        // In NV21 each chroma row spans width bytes of interleaved V/U pairs. Each
                        // pair is copied as a unit to keep the V-then-U order.
                        val source = luma + y * width + x * 2
                        val target = luma + x * height + (chromaHeight - 1 - y) * 2
                        rotated[target] = nv21[source]
                        rotated[target + 1] = nv21[source + 1]
                    }
                }
            }

            180 -> {
                // The luma plane is reversed byte by byte. The chroma plane reverses the order of
                // its pairs but keeps the byte order within each pair; for 4x2 luma, the first
                // pair comes from bytes luma+2 and luma+3.
                for (index in 0 until luma) {
                    rotated[index] = nv21[luma - 1 - index]
                }
                val chromaHalf = luma / 2
                for (pair in 0 until chromaHalf step 2) {
                    rotated[luma + pair] = nv21[luma + chromaHalf - 2 - pair]
                    rotated[luma + pair + 1] = nv21[luma + chromaHalf - 1 - pair]
                }
            }

            270 -> {
                for (y in 0 until height) {
                    for (x in 0 until width) {
                        // Pixel (x, y) moves to row width-1-x, column y of the rotated image.
                        rotated[(width - 1 - x) * height + y] = nv21[y * width + x]
                    }
                }
                val chromaHeight = height / 2
                val chromaWidth = width / 2
                for (y in 0 until chromaHeight) {
                    for (x in 0 until chromaWidth) {
                        val source = luma + y * width + x * 2
                        val target = luma + (chromaWidth - 1 - x) * height + y * 2
                        rotated[target] = nv21[source]
                        rotated[target + 1] = nv21[source + 1]
                    }
                }
            }
        }
        return rotated
    }

    /**
     * Runs block through a BlockingRunner on the empty coroutine context and returns whatever
     * runBlocking yields.
     */
    @JvmStatic
    fun runBlockingInterruptible(
        block: Fn?,
    ): Any? {
        // Clear a pending interrupt before blocking
        Thread.interrupted()
        val runner = BlockingRunner(block, null, 9.toByte())
        return CoroutineSupport.runBlocking(kotlin.coroutines.EmptyCoroutineContext, runner)
    }

    /** Center-crops an NV21 frame to the target aspect ratio and scales it to the target size. */
    @JvmStatic
    fun letterboxYuv(
        sourceWidth: Int, sourceHeight: Int, targetWidth: Int, targetHeight: Int, data: ByteArray,
    ): ByteArray {
        // The input is returned as it is when the sizes match, when any size is non-positive or
        // when any size is odd, because chroma is handled in 2x2 blocks.
        if (sourceWidth == targetWidth && sourceHeight == targetHeight || sourceWidth <= 0 || sourceHeight <= 0
            || targetWidth <= 0 || targetHeight <= 0 || sourceWidth % 2 != 0 || sourceHeight % 2 != 0
            || targetWidth % 2 != 0 || targetHeight % 2 != 0
        ) return data
        val targetLuma = targetWidth * targetHeight
        val output = ByteArray(targetLuma * 3 / 2)
        // Compares aspect ratios through Long cross products so that large sizes cannot overflow
        // Int. When this is true, the full source width is kept and the height is cropped;
        // otherwise the width is cropped.
        val fitsWidth = targetWidth.toLong() * sourceHeight >= targetHeight.toLong() * sourceWidth
        val cropWidth = if (fitsWidth) sourceWidth else targetWidth * sourceHeight / targetHeight
        val cropHeight = if (fitsWidth) targetHeight * sourceWidth / targetWidth else sourceHeight
        // For example, 1920x1080 into 640x640 crops 1080x1080 starting at column 420. Each output
        // pixel then takes the nearest source pixel, such as row y * 1080 / 640.
        val cropLeft = (sourceWidth - cropWidth) / 2
        val cropTop = (sourceHeight - cropHeight) / 2
        for (y in 0 until targetHeight) {
            val sourceRow = (cropTop + y * cropHeight / targetHeight) * sourceWidth + cropLeft
            val targetRow = y * targetWidth
            for (x in 0 until targetWidth) {
                output[targetRow + x] = data[sourceRow + x * cropWidth / targetWidth]
            }
        }
        val targetChromaWidth = targetWidth / 2
        val targetChromaHeight = targetHeight / 2
        val chromaLeft = cropLeft / 2
        val chromaTop = cropTop / 2
        // Chroma bounds are the crop scaled to half size and rounded outward. In the example
        // above, they cover chroma columns 210 to 750 and rows 0 to 540.
        val chromaRight = (cropLeft + cropWidth + 1) / 2
        val chromaBottom = (cropTop + cropHeight + 1) / 2
        val sourceLuma = sourceHeight * sourceWidth
        for (y in 0 until targetChromaHeight) {
            val sourceRow = chromaTop + y * (chromaBottom - chromaTop) / targetChromaHeight
            val targetRow = targetLuma + y * targetWidth
            for (x in 0 until targetChromaWidth) {
                val sourceColumn =
                    chromaLeft + x * (chromaRight - chromaLeft) / targetChromaWidth
                // Chroma rows are sourceWidth bytes long, and each sampled column is a two-byte
                // V/U pair that is copied whole.
                val source = sourceLuma + sourceRow * sourceWidth + sourceColumn * 2
                val target = targetRow + x * 2
                output[target] = data[source]
                output[target + 1] = data[source + 1]
            }
        }
        return output
    }

    @JvmStatic
    fun TimeoutScope.awaitWithTimeout(
        block: Fn?,
    ): Any? {
        // Schedules the timeout through the Delay found in the continuation's context and attaches
        // the handle to this scope in a CancelHandle. Only after that is the block started
        // undispatched, with the scope as both receiver and completion.
        val handle = DelayLookup.delayOf(continuation.context).invokeOnTimeout(time, this, context)
        CoroutineSupport.attachHandle(this, true, CancelHandle(handle))
        return UndispatchedStarter.start(this, false, this, block)
    }

    @JvmStatic
    suspend fun withTimeout(
        timeSpec: Long,
        block: Fn?,
    ): Any? {
        // A non-positive time throws at once without running block. Otherwise the result comes
        // back directly if block finishes without suspending.
        return if (timeSpec <= 0) throw TimeoutFailure("Timed out immediately", null) else {
            suspendCoroutineUninterceptedOrReturn { continuation ->
                TimeoutScope(timeSpec, continuation).awaitWithTimeout(block)
            }
        }
    }

    @JvmStatic
    suspend fun withTimeoutOrNull(
        timeSpec: Long,
        block: Fn?,
    ): Any? {
        // A non-positive time returns null without running block.
        if (timeSpec <= 0) return null
        var timeout: TimeoutScope? = null
        return try {
            suspendCoroutineUninterceptedOrReturn { continuation ->
                val scope = TimeoutScope(timeSpec, continuation)
                // Remembering the scope lets the catch tell this call's timeout apart from a
                // TimeoutFailure raised by a nested timeout inside block.
                timeout = scope
                scope.awaitWithTimeout(block)
            }
        } catch (exception: TimeoutFailure) {
            // Only swallow the timeout raised by this call's own scope
            if (exception.timeout !== timeout) throw exception else null
        }
    }
}
