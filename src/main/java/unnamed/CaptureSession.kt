/*
 * Bundles many unrelated behaviours in one object: camera capture pipeline wiring and zoom
 * cropping, pointer-event dispatch, per-dimension animation vector math, view-model lookup, regex
 * match stepping, recording-session JSON, two bitmap subtitle decoders, recorder audio routing,
 * handler timeouts and expiring-entry pruning. Each constructor stores a kind and fills the four
 * untyped slots. Most methods cast those slots to the types their own constructor put there, so a
 * method works only on an instance built by the matching constructor and otherwise fails at the
 * cast. Several methods allocate result vectors or caches into a slot on first use and reuse them
 * on later calls.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Handler
import android.util.Range
import android.util.Size
import android.view.autofill.AutofillId
import android.view.autofill.AutofillManager

import androidx.compose.ui.platform.AndroidComposeView

import com.zenrevan.lenscast.capture.DetectionEvent
import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.streaming.model.IntervalCaptureStatusDto
import com.zenrevan.lenscast.streaming.model.RecordingSessionDto
import com.zenrevan.lenscast.streaming.model.RecordingSessionsResponseDto
import com.squareup.moshi.JsonAdapter

import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.util.Arrays
import java.util.Calendar
import java.util.Objects
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.regex.Matcher
import java.util.zip.Inflater
import kotlinx.coroutines.CoroutineScope

/**
 * Shared holder for several behaviours; [kind] tells which one an instance provides,
 * and the four slots hold that behaviour's state.
 */
class CaptureSession : pp, ym5, ba1, jp4, j91, ga5 {
    /**
     * Every constructor sets it; the value/kind and kind-only constructors take it from the
     * caller, and the Context constructor also branches on it. Among the methods only m() reads
     * it: 14 selects the segmented-bitmap subtitle decoder and every other value selects the
     * control-sequence decoder, whose state comes from the kind-27 constructor.
     */
    @JvmField
    var kind: Byte = 0

    /**
     * What each slot holds changes with the constructor: here, for example, a Matcher (kind 11), a
     * Context (kind 10), the kind-9 config, or the completer (kind 17). Methods cast without
     * checking, so reading a slot under the wrong kind throws.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * Used as a reusable output by getVelocityFromNanos and l(): the velocity vector is created
     * here on the first call and overwritten on every later call, so a caller that keeps a
     * returned vector sees it change.
     */
    @JvmField
    var third: Any? = null

    /**
     * Same reuse pattern: getTargetValue and x() keep their result vector here, findProfiles keeps
     * its per-quality cache, getGroupValues keeps its qk2 and m() keeps its Inflater.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Kind 9. Builds a capture pipeline from config in a fixed order: unpack the config into a u00
     * builder (second), create the capture node (third) and a processing node, choose the output
     * formats, create the input edge (fourth) with its readers and surfaces, then create the
     * output edge that both nodes share. The order matters because the checks on captureNode.e and
     * inputEdge.c expect each to be set once, and the readers must exist before their surfaces and
     * ko3 wrappers are attached.
     */
    constructor(config: fx1, size: Size, characteristics: CameraCharacteristics, isVirtualCamera: Boolean) {
        kind = 9
        k53.c()
        first = config
        val unpacker = config.i(j85.T, null) as e00?
        if (unpacker == null) {
            // Without an unpacker the constructor calls ax1.n with the message and then throws
            // NullPointerException, so construction stops before second is set.
            ax1.n(jq4.n(config, config.toString()), "Implementation is missing option unpacker for ")
            throw NullPointerException()
        }
        val builder = u00()
        unpacker.a(config, builder)
        second = builder.e()
        val captureNode = cq2()
        captureNode.a = null
        captureNode.f = null
        third = captureNode
        // The executor comes from the config when it holds y42.G, else from z42.a();
        // requireNonNull then rejects a null result, so the processing node is never built without
        // an executor.
        val defaultExecutor = z42.a()
        val executorOption = y42.G
        val executor = (config.getConfig() as a63).i(executorOption, defaultExecutor) as Executor?
        Objects.requireNonNull(executor)
        val processingNode = mk3(executor, characteristics)
        val formats = ArrayList<Int>()
        // When ye0.e(config) is non-zero the list is [32, 256] and two readers are made below;
        // otherwise it holds exactly one format.
        if (ye0.e(config) != 0) {
            formats.add(32)
            formats.add(256)
        } else {
            val bufferFormatOption = fx1.M
            val bufferFormat = (config.getConfig() as a63).i(bufferFormatOption, null) as Int?
            val format: Int
            // The buffer-format option takes precedence over the output-format option when both
            // are set.
            if (bufferFormat != null) {
                format = bufferFormat
            } else {
                // Example: with no buffer format, an output format of 4101 gives 4101 and 32 gives
                // 32, while any other value, or no value at all, falls to 256.
                val outputFormatOption = ox1.t
                val outputFormat = (config.getConfig() as a63).i(outputFormatOption, null) as Int?
                format = if (outputFormat != null && outputFormat == 4101) 4101
                else if (outputFormat != null && outputFormat == 32) 32 else 256
            }
            formats.add(format)
        }
        // The input format is read separately from the chosen formats list; the single-reader
        // path, the virtual reader and both surface descriptors use it rather than the list
        // entries.
        val inputFormat = config.getInputFormat()
        val postviewOption = fx1.X
        // A config that has the postview option set ends here: ht3.s() is called and
        // NullPointerException is thrown, so only configurations without it reach the edge setup.
        if ((config.getConfig() as a63).i(postviewOption, null) != null) {
            ht3.s()
            throw NullPointerException()
        }
        val requestEdge = d71()
        val errorEdge = d71()
        // The input edge takes both d71 edges while they are still empty; they get their listeners
        // only after the readers are attached further down.
        val inputEdge = nn(size, inputFormat, formats, isVirtualCamera, requestEdge, errorEdge)
        fourth = inputEdge
        // This check runs before e is assigned, so wiring the same captureNode a second time fails
        // its condition instead of replacing the existing edge and reader.
        w64.h(captureNode.e == null && captureNode.b == null, "CaptureNode does not support recreation yet.")
        captureNode.e = inputEdge
        val imageListener = ha0(captureNode, 0.toByte())
        // True only in the two-format case [32, 256]; it decides whether a second reader, listener
        // and surface are created.
        val hasSecondary = formats.size > 1
        val secondaryReader: tp2?
        val secondaryListener: k10?
        val reader: dy1
        val primaryListener: k10
        val requestListener: fa0
        // Real camera path: with two formats the primary reader is fixed at 256 and the secondary
        // at 32, both with the same last argument 4; with one format a single reader uses
        // inputFormat. Each wraps imageListener through rm3.B with the reader's n, and requests go
        // to fa0 variant 0.
        if (!isVirtualCamera) {
            if (hasSecondary) {
                val primaryReader = tp2(size.width, size.height, 256, 4)
                primaryListener = rm3.B(imageListener, primaryReader.n)
                secondaryReader = tp2(size.width, size.height, 32, 4)
                secondaryListener = rm3.B(imageListener, secondaryReader.n)
                reader = primaryReader
            } else {
                val primaryReader = tp2(size.width, size.height, inputFormat, 4)
                reader = primaryReader
                primaryListener = rm3.B(imageListener, primaryReader.n)
                secondaryListener = null
                secondaryReader = null
            }
            requestListener = fa0(captureNode, 0.toByte())
        } else {
            // Virtual camera path: a pi4.t reader wrapped in m01 is also stored as captureNode.f,
            // imageListener is used unwrapped, requests go to fa0 variant 1, and no secondary
            // reader exists even when two formats were chosen.
            val proxyReader = pi4.t(size.width, size.height, inputFormat, 4)
            reader = m01(proxyReader)
            captureNode.f = reader
            requestListener = fa0(captureNode, 1.toByte())
            secondaryListener = null
            secondaryReader = null
            primaryListener = imageListener
        }
        inputEdge.a = primaryListener
        // Both conditions are needed: on the virtual path hasSecondary can be true while
        // secondaryListener is null, and then no secondary listener, surface or ko3 is set.
        if (hasSecondary && secondaryListener != null) {
            inputEdge.b = secondaryListener
        }
        val surface = reader.getSurface()
        Objects.requireNonNull(surface)
        // The surface may be set once; the jz1 descriptor pairs the reader's surface with the
        // requested size and inputFormat, and release() later reads it back from inputEdge.c.
        w64.h(inputEdge.c == null, "The surface is already set.")
        inputEdge.c = jz1(surface, size, inputFormat)
        // captureNode.b wraps the primary reader and is what release() hands to its ga0 callback;
        // the reader then registers r3(captureNode, 6) on lj2.r(), and the secondary reader below
        // gets the same variant.
        captureNode.b = ko3(reader)
        reader.l(r3(captureNode, 6.toByte()), lj2.r())
        if (hasSecondary && secondaryReader != null) {
            val secondarySurface = secondaryReader.getSurface()
            w64.h(inputEdge.d == null, "The secondary surface is already set.")
            inputEdge.d = jz1(secondarySurface, size, inputFormat)
            captureNode.c = ko3(secondaryReader)
            secondaryReader.l(r3(captureNode, 6.toByte()), lj2.r())
        }
        // Requests arriving on the input edge go to the listener picked above and errors go to fa0
        // variant 2; both are set only after the surfaces exist.
        requestEdge.a = requestListener
        errorEdge.a = fa0(captureNode, 2.toByte())
        val processingRequestEdge = d71()
        val processingErrorEdge = d71()
        // The output edge carries its own request and error edges. Storing the same oo in
        // captureNode.d and processingNode.e is what joins the two nodes, and its edges feed the
        // processing node through lk3 variants 0 and 1.
        val outputEdge = oo(processingRequestEdge, processingErrorEdge, inputFormat, formats)
        captureNode.d = outputEdge
        processingNode.e = outputEdge
        processingRequestEdge.a = lk3(processingNode, 0.toByte())
        processingErrorEdge.a = lk3(processingNode, 1.toByte())
        // These processing-node fields get fixed variants; g is built from the node's own n cast
        // to j01, so n must already hold a j01 once mk3 is constructed or the cast throws.
        processingNode.f = u03(8.toByte())
        val jpegSource = processingNode.n as j01
        processingNode.g = pw0(jpegSource, 15.toByte())
        processingNode.j = uk1(12.toByte())
        processingNode.h = lj5(20.toByte())
        processingNode.i = uk1(13.toByte())
        processingNode.k = uk1(15.toByte())
        processingNode.m = uk1(8.toByte())
        // l is assigned only when inputFormat is 35 or the node's a flag is set; otherwise it
        // keeps whatever mk3 set up.
        if (inputFormat == 35 || processingNode.a) {
            processingNode.l = uk1(14.toByte())
        }
    }

    private fun idleFirst() {}

    private fun idleSecond() {}

    /**
     * Tears down a kind-9 instance. It requires the input edge, primary ko3 and primary surface
     * from the constructor (requireNonNull throws otherwise), calls a() on each surface descriptor
     * and attaches a ga0 callback to g42.H of that descriptor's e, run on lj2.r(): variant 0 with
     * the primary reader, 1 with null for inputEdge.e, 2 with the secondary reader.
     */
    fun release() {
        k53.c()
        val captureNode = third as cq2
        k53.c()
        val inputEdge = captureNode.e as nn
        Objects.requireNonNull(inputEdge)
        val reader = captureNode.b as ko3
        Objects.requireNonNull(reader)
        val secondaryReader = captureNode.c as ko3?
        val surface = inputEdge.c
        Objects.requireNonNull(surface)
        surface.a()
        val primarySurface = inputEdge.c
        Objects.requireNonNull(primarySurface)
        g42.H(primarySurface.e).a(ga0(reader, 0.toByte()), lj2.r())
        // The kind-9 constructor never assigns inputEdge.e, so this branch runs only when
        // something else stored it; its callback gets null instead of a reader.
        val postviewSurface = inputEdge.e
        if (postviewSurface != null) {
            postviewSurface.a()
            g42.H(inputEdge.e.e).a(ga0(null, 1.toByte()), lj2.r())
        }
        // The secondary surface is handled only when the edge's h list has more than one entry and
        // d is non-null; secondaryReader may be null, in which case ga0 variant 2 receives null.
        if (inputEdge.h.size > 1) {
            val secondarySurface = inputEdge.d
            if (secondarySurface != null) {
                secondarySurface.a()
                g42.H(inputEdge.d.e).a(ga0(secondaryReader, 2.toByte()), lj2.r())
            }
        }
    }

    /**
     * Kind 15. If any change reports b(), the whole event is turned into a cancel instead.
     * Otherwise it requires coordinates in first, calls p73.z with the offset from
     * coordinates.G(0L) and a q8 callback over the filter, and then, if second is Dispatching
     * afterwards, calls a() on every change when consumeChanges is set and writes the inverse of
     * filter.d into the motion event's n.
     */
    fun dispatchToView(pointerEvent: fg3, consumeChanges: Boolean) {
        val filter = fourth as sg3
        val changes = pointerEvent.a
        val size = changes.size
        for (index in 0 until size) {
            if ((changes.get(index) as mg3).b()) {
                dispatchCancel(pointerEvent)
                return
            }
        }
        // The kind-15 constructor leaves first null, so until coordinates are stored there every
        // call ends at the n51.m error call below.
        val coordinates = first as x03?
        if (coordinates != null) {
            p73.z(pointerEvent, coordinates.G(0L), q8(this, filter, 10.toByte()), false)
            // Checked after p73.z returns, so it sees whatever state the dispatch left in second.
            if (second == rg3.Dispatching) {
                if (consumeChanges) {
                    val changeCount = changes.size
                    for (index in 0 until changeCount) {
                        (changes.get(index) as mg3).a()
                    }
                }
                // A null motion event is skipped; otherwise its n becomes true exactly when
                // filter.d is false.
                val motionEvent = pointerEvent.b
                if (motionEvent != null) {
                    motionEvent.n = !filter.d
                }
            }
            return
        }
        n51.m("layoutCoordinates not set")
    }

    /**
     * Kind 6. A non-empty pending list runs tr0 through the scope returned by manager.c(); an
     * empty or null one calls manager.h(false) directly. Either result is then passed to
     * manager.Y.c, so an exception from either call skips that step.
     */
    suspend fun refresh() {
        val manager = fourth as ls0
        val pending = third as List<*>?
        val result: dr0
        if (pending != null && !pending.isEmpty()) {
            val scope = manager.c()
            result = scope.b(tr0(manager, this, null)) as dr0
        } else {
            result = manager.h(false) as dr0
        }
        (fourth as ls0).Y.c(result)
    }

    /**
     * Creates the qk2 over this instance on the first call and returns that same object
     * afterwards; the kind-11 constructor leaves fourth null, so the first call on such an
     * instance allocates it.
     */
    fun getGroupValues(): List<*> {
        var groupValues = fourth as qk2?
        if (groupValues == null) {
            groupValues = qk2(this)
            fourth = groupValues
        }
        return groupValues
    }

    /**
     * Kind 7. Results are cached per quality in fourth, including null, so a quality with no
     * usable profile is not searched again. The search takes the ro entry whose a equals quality,
     * walks its d sizes in order and keeps the first one that is in the supported list from third
     * and passes the video/avc capability check.
     */
    fun findProfiles(quality: Int): ca1? {
        @Suppress("UNCHECKED_CAST")
        val cache = fourth as LinkedHashMap<Int, ca1?>
        // containsKey rather than a null check, so a cached null also returns at once.
        if (cache.containsKey(quality)) {
            return cache[quality]
        }
        val iterator = (second as List<*>).iterator()
        var found: Any? = null
        while (iterator.hasNext()) {
            val candidate = iterator.next()
            if ((candidate as ro).a == quality) {
                found = candidate
                break
            }
        }
        val qualityInfo = found as? ro
        var selected: un? = null
        if (qualityInfo != null) {
            @Suppress("UNCHECKED_CAST")
            for (size in qualityInfo.d as List<Size>) {
                @Suppress("UNCHECKED_CAST")
                if (((third as ps4).value as List<Any?>).contains(size)) {
                    val width = size.width
                    val height = size.height
                    // Bitrate by quality entry: ro.h 40,000,000, ro.g 10,000,000, ro.f 4,000,000,
                    // ro.e 2,000,000. Any other entry calls ht3.t and returns null without writing
                    // the cache, so it is looked up again on each call.
                    val bitrate: Int
                    if (qualityInfo == ro.h) {
                        bitrate = 40000000
                    } else if (qualityInfo == ro.g) {
                        bitrate = 10000000
                    } else if (qualityInfo == ro.f) {
                        bitrate = 4000000
                    } else {
                        if (qualityInfo != ro.e) {
                            ht3.t(qualityInfo, "Undefined bitrate for quality: ")
                            return null
                        }
                        bitrate = 2000000
                    }
                    var profile: un? = createVideoProfile(this, width, height, bitrate)
                    // If no video/avc capabilities are found or this width and height are
                    // rejected, the profile is dropped and the loop tries the next size. Otherwise
                    // the bitrate is clamped into the range from c(); e.g. ro.h with a range
                    // ending at 20,000,000 rebuilds the profile at 20,000,000, while an in-range
                    // bitrate keeps the first profile.
                    val capabilities = ib5.a("video/avc")
                    if (capabilities == null || !capabilities.a(width, height)) {
                        profile = null
                    } else {
                        val clamped = capabilities.c().clamp(bitrate) as Int?
                        if (clamped == null || clamped != bitrate) {
                            profile = createVideoProfile(this, width, height, clamped!!)
                        }
                    }
                    if (profile != null) {
                        selected = profile
                        break
                    }
                }
            }
        }
        // When a size was found, tn.e bundles the fixed audio/mp4a-latm entry with the single
        // selected video profile; otherwise null is cached.
        var profiles: tn? = null
        if (selected != null) {
            profiles = tn.e(60, 2, n55.K(sn(3, "audio/mp4a-latm", 96000, 44100, 1, 2)), n55.K(selected))
        }
        cache[quality] = profiles
        return profiles
    }

    /**
     * Kind 11. Passes start() and end() of the current match to p73.A; end() is one past the last
     * matched character, so "ab" matched at index 3 gives 3 and 5.
     */
    fun getRange(): w22 {
        val matcher = first as Matcher
        return p73.A(matcher.start(), matcher.end())
    }

    /**
     * Computes where a decay from initialValue with initialVelocity stops, dimension by dimension.
     * The output vector is created from initialValue.c() on the first call, kept in fourth and
     * overwritten on later calls; its b() sets how many dimensions are computed.
     */
    fun getTargetValue(initialValue: of, initialVelocity: of): of {
        var target = fourth as of?
        if (target == null) {
            target = initialValue.c()
            fourth = target
        }
        val count = target.b()
        var index = 0
        var targetVector: of?
        while (true) {
            targetVector = fourth as of?
            if (index >= count) {
                break
            }
            if (targetVector == null) {
                h42.i0("targetVector")
                throw NullPointerException()
            }
            val decay = first as ql2
            val value = initialValue.a(index)
            val velocity = initialVelocity.a(index)
            val spline = decay.i as nh1
            // distance = exp(r / (r - 1) * splineDeceleration) * spline.a * spline.b with r =
            // oh1.a; the sign of the velocity then sets the direction, so a zero velocity leaves
            // the target equal to the start value.
            val splineDeceleration = spline.b(velocity)
            val decelerationRate = oh1.a
            val friction = spline.a * spline.b
            val distance = (Math.exp(decelerationRate / (decelerationRate - 1.0) * splineDeceleration) * friction).toFloat()
            targetVector.e(index, Math.signum(velocity) * distance + value)
            index++
        }
        if (targetVector == null) {
            h42.i0("targetVector")
            throw NullPointerException()
        }
        return targetVector
    }

    /**
     * Velocity of the same decay at a play time. Nanoseconds are cut to whole milliseconds by
     * integer division, so anything under 1,000,000 ns counts as 0 ms. The elapsed fraction of the
     * fling duration goes to u9.a, or 1.0 when the duration is not positive, and the result's b
     * scales flingInfo.b / duration, times 1000 and the sign of flingInfo.a.
     */
    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: of, initialVelocity: of): of {
        var velocity = third as of?
        if (velocity == null) {
            velocity = initialValue.c()
            third = velocity
        }
        val count = velocity.b()
        var index = 0
        var velocityVector: of?
        while (true) {
            velocityVector = third as of?
            if (index >= count) {
                break
            }
            if (velocityVector == null) {
                h42.i0("velocityVector")
                throw NullPointerException()
            }
            val decay = first as ql2
            val startVelocity = initialVelocity.a(index)
            val playTimeMillis = playTimeNanos / 1000000L
            val flingInfo = (decay.i as nh1).a(startVelocity)
            val duration = flingInfo.c
            val rate = u9.a(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f).b
            velocityVector.e(index, Math.signum(flingInfo.a) * rate * flingInfo.b / duration * 1000.0f)
            index++
        }
        if (velocityVector == null) {
            h42.i0("velocityVector")
            throw NullPointerException()
        }
        return velocityVector
    }

    /**
     * Kind 26, under the lock object in fourth. A stored entry accepted by modelClass.d is
     * returned as is, after ok5.a when the factory is an rz3 with a registry. Otherwise a new one
     * is made with extras that also carry key under rj2.L and stored under key.
     */
    fun get(modelClass: td0, key: String): jd5? {
        var viewModel: jd5?
        synchronized(fourth as u03) {
            val store = first as pd5
            viewModel = store.a.get(key) as jd5?
            if (modelClass.d(viewModel)) {
                val factory = second as od5
                if (factory is rz3) {
                    val registry = factory.d
                    if (registry != null) {
                        val lifecycle = factory.e
                        ok5.a(viewModel, lifecycle, registry)
                    }
                }
            } else {
                val extras = qu2(third as eq0)
                val keyEntry = rj2.L
                extras.a.put(keyEntry, key)
                val factory = second as od5
                // The factory overloads are tried in turn: a factory class that does not implement
                // c throws AbstractMethodError at run time, which falls through to b and then to a
                // with g42.x(modelClass).
                viewModel = try {
                    factory.c(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.b(g42.x(modelClass), extras)
                    } catch (e2: AbstractMethodError) {
                        factory.a(g42.x(modelClass))
                    }
                }
                val currentStore = first as pd5
                // Within this lock, put returns a non-null entry only when modelClass.d rejected
                // an existing one; that old instance gets b() before the new one is returned.
                val previous = currentStore.a.put(key, viewModel) as jd5?
                if (previous != null) {
                    previous.b()
                }
            }
        }
        return viewModel
    }

    /**
     * Kind 11. Builds a fresh matcher over the same input and pattern and lets t53.f search from
     * nextIndex. Example: after an empty match at the end of "ab" (start = end = 2) nextIndex is
     * 3, past the length, so null ends the sequence; a non-empty match ending at 2 gives 2 and one
     * more search.
     */
    fun next(): CaptureSession? {
        val input = second as CharSequence
        val matcher = first as Matcher
        // An empty match advances by one character so the search cannot stall.
        val nextIndex = matcher.end() + if (matcher.end() == matcher.start()) 1 else 0
        if (nextIndex <= input.length) {
            val nextMatcher = matcher.pattern().matcher(input)
            return t53.f(nextMatcher, nextIndex, input)
        }
        return null
    }

    /**
     * Kind 6. K() is checked once without calling first.a() and again after it, so a caller that
     * passed the first check does nothing if the state is no longer yz1 once a() returns. f(null)
     * in finally runs even when refresh throws; R(Unit) runs only after refresh returns.
     */
    suspend fun runUpdate() {
        if ((second as jh0).K() !is yz1) {
            return
        }
        val mutex = first as lw2
        mutex.a()
        try {
            if ((second as jh0).K() is yz1) {
                refresh()
                (second as jh0).R(Unit)
            }
        } finally {
            mutex.f(null)
        }
    }

    /**
     * Kind 18. Resolves the day from date, or from today in the default time zone when date is
     * null, does not match dq3.a.i or fails to parse. It then lists video captures that start
     * within that day, gives each an end time and a trigger, and returns them serialised by the
     * adapter in fourth.
     */
    fun getRecordingSessionsJson(date: String?): String {
        var dateText = date
        val now = ((third as in1).a() as Number).toLong()
        val zone = TimeZone.getDefault()
        var range: bq3?
        if (date != null) {
            if (!dq3.a.i.matcher(date).matches()) {
                dateText = null
            }
            if (dateText != null) {
                // Any Throwable from splitting, parsing or dq3.a is caught and wrapped in eu3,
                // which is then mapped to null, so the request falls back to today instead of
                // failing.
                val result: Any? = try {
                    @Suppress("UNCHECKED_CAST")
                    val parts = bo4.d0(dateText, charArrayOf('-')) as Iterable<String>
                    val numbers = ArrayList<Int>(jf0.o0(parts, 10))
                    for (part in parts) {
                        numbers.add(Integer.parseInt(part))
                    }
                    // Parts are used in order as year, month and day; a string with fewer than
                    // three parts throws at numbers[2] and is caught.
                    dq3.a(numbers[0], numbers[1], numbers[2], zone)
                } catch (e: Throwable) {
                    eu3(e)
                }
                range = (if (result is eu3) null else result) as bq3?
            } else {
                range = null
            }
        } else {
            range = null
        }
        if (range == null) {
            // Calendar field 1 is YEAR, 2 is MONTH (counted from 0, hence the + 1) and 5 is
            // DAY_OF_MONTH, so the fallback passes the same year, month, day order as the parsed
            // path.
            val calendar = Calendar.getInstance(zone)
            calendar.setTimeInMillis(now)
            range = dq3.a(calendar.get(1), calendar.get(2) + 1, calendar.get(5), zone)
        }
        val day = range!!
        // Only VIDEO entries of the history take part; events keep only motion and sound, the only
        // trigger names a session can get besides a stored mode or manual.
        val history = (first as z90).j.i.value as List<*>
        val events = nz0.c(second as nz0, null, 3) as Iterable<*>
        val videos = ArrayList<Any?>()
        for (item in history) {
            if ((item as CaptureHistory).b == ab0.VIDEO) {
                videos.add(item)
            }
        }
        val sortedVideos = if0.W0(videos, sk1(20.toByte())) as Iterable<*>
        val triggerEvents = ArrayList<Any?>()
        for (item in events) {
            val event = item as DetectionEvent
            if (event.b != "motion" && event.b != "sound") {
                continue
            }
            triggerEvents.add(item)
        }
        val videosOfDay = ArrayList<Any?>()
        // The day is half-open: a video starting exactly at day.b is left out, one starting at
        // day.a is kept.
        for (item in sortedVideos) {
            val start = (item as CaptureHistory).e
            if (start >= day.a && start < day.b) {
                videosOfDay.add(item)
            }
        }
        val sessions = ArrayList<cq3>(jf0.o0(videosOfDay, 10))
        for (item in videosOfDay) {
            val video = item as CaptureHistory
            val start = video.e
            var nextVideo: CaptureHistory? = null
            // The next video is the first entry of sortedVideos (all videos, not only this day's)
            // whose start is strictly later, so videos with the same start are passed over.
            for (candidate in sortedVideos) {
                if ((candidate as CaptureHistory).e > start) {
                    nextVideo = candidate
                    break
                }
            }
            val nextStart: Long? = nextVideo?.e
            // Example: start 1,000,000 with no duration and the next video at 1,900,000 ends at
            // 1,900,000; with the next one at 5,000,000 (gap 4,000,000, over 3,600,000) it ends at
            // 1,060,000. A positive duration always wins.
            val duration = video.g
            // Without a stored duration the session ends at the next recording (within an hour) or after a minute.
            val end: Long = if (duration > 0L) {
                duration + start
            } else if (nextStart != null && nextStart > start && nextStart - start <= 3600000L) {
                nextStart
            } else {
                60000L + start
            }
            val id = video.a
            val mode = video.h
            var trigger: String? = null
            // A stored mode maps to a trigger only if some mq3.a() entry has b() equal to it, and
            // then the trigger is that same value; an unknown mode falls through to the event
            // search.
            if (mode != null) {
                var match: mq3? = null
                for (candidate in mq3.a()) {
                    if ((candidate as mq3).b() == mode) {
                        match = candidate
                        break
                    }
                }
                trigger = match?.b()
            }
            // Events count when they fall between 10,000 before start and end, both inclusive. The
            // best one is the smallest under the two selectors compared in order, b9 (built from
            // start) first and om3 only on a tie; on a full tie the earlier event stays. With no
            // event the trigger is manual.
            if (trigger == null) {
                val nearbyEvents = ArrayList<Any?>()
                for (candidate in triggerEvents) {
                    val time = (candidate as DetectionEvent).d
                    if (time >= start - 10000L && time <= end) {
                        nearbyEvents.add(candidate)
                    }
                }
                val selectors = arrayOf<kn1>(b9(start, 4.toByte()), om3(11.toByte()))
                val iterator = nearbyEvents.iterator()
                var best: Any?
                if (!iterator.hasNext()) {
                    best = null
                } else {
                    best = iterator.next()
                    while (iterator.hasNext()) {
                        val other = iterator.next()
                        var comparison = 0
                        for (selector in selectors) {
                            // The first non-zero result from ge1.o decides; a positive result
                            // replaces best with other.
                            comparison = ge1.o(selector.b(best) as Comparable<*>?, selector.b(other) as Comparable<*>?)
                            if (comparison != 0) {
                                break
                            }
                        }
                        if (comparison > 0) {
                            best = other
                        }
                    }
                }
                val event = best as DetectionEvent?
                trigger = "manual"
                if (event != null) {
                    val type = event.b
                    if (type == "motion" || type == "sound") {
                        trigger = type
                    }
                }
            }
            sessions.add(cq3(id, start, end, trigger, video.a))
        }
        // The adapter comes from the ps4 in fourth; each cq3 is copied field by field into a
        // RecordingSessionDto before the list is wrapped and turned into a JSON string.
        @Suppress("UNCHECKED_CAST")
        val adapter = (fourth as ps4).value as JsonAdapter<Any>
        val dtos = ArrayList<RecordingSessionDto>(jf0.o0(sessions, 10))
        for (session in sessions) {
            dtos.add(RecordingSessionDto(session.a, session.b, session.c, session.d, session.e))
        }
        return adapter.toJson(RecordingSessionsResponseDto(dtos))
    }

    // getIntervalCaptureStatusJson stands in CaptureSession2.kt.

    fun dispatchCancel(pointerEvent: fg3) {
        // Kind 15. Sends a cancel through p73.z (last argument true) only while Dispatching, then
        // sets NotDispatching. When coordinates are missing it returns after n51.m without
        // touching second, so the state stays Dispatching.
        if (second == rg3.Dispatching) {
            val coordinates = first as x03?
            if (coordinates == null) {
                n51.m("layoutCoordinates not set")
                return
            }
            p73.z(pointerEvent, coordinates.G(0L), n5(fourth as sg3, 22.toByte()), true)
        }
        second = rg3.NotDispatching
    }

    /**
     * Kind 23. The sz4 runnable is stored under task in the map guarded by the lock in third and
     * posted on the handler to run after 5,400,000 ms, which is 90 minutes; cancelTimeout finds
     * the runnable again through the same map.
     */
    fun scheduleTimeout(task: sj4) {
        val timeout = sz4(this, task, 0.toByte())
        synchronized(third!!) {
            @Suppress("UNCHECKED_CAST")
            (fourth as MutableMap<Any?, Any?>).put(task, timeout)
        }
        ((first as rj2).n as Handler).postDelayed(timeout, 5400000L)
    }

    /**
     * Kind 5. Completes the completer stored by h() once a capture result's request carries
     * exactly the crop region h() stored in fourth, then clears both. Results with another region
     * or no request leave it waiting.
     */
    override fun a(result: TotalCaptureResult) {
        if (third != null) {
            val request = result.request
            val cropRegion: Rect? = if (request == null) null else request.get(CaptureRequest.SCALER_CROP_REGION)
            val pendingRegion = fourth as Rect?
            if (pendingRegion != null && pendingRegion == cropRegion) {
                (third as py).b(null)
                third = null
                fourth = null
            }
        }
    }

    override fun b(): Boolean {
        return false
    }

    override fun c(data: ByteArray, offset: Int, length: Int): bp4 {
        return kc2.j(this, data, length)
    }

    /**
     * Upper bound from SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, never below 1.0: a missing value gives
     * 1.0 and 0.8 gives 1.0, while 4.0 is returned as is.
     */
    override fun d(): Float {
        val maxZoom = (first as k20).a(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        if (maxZoom == null) {
            return 1.0f
        }
        if (maxZoom < 1.0f) {
            return 1.0f
        }
        return maxZoom
    }

    override fun e(): Float {
        return 1.0f
    }

    /**
     * The crop region last set by h(), or the full sensor active array when none is set or j()
     * cleared it.
     */
    override fun f(): Rect {
        val cropRegion = second as Rect?
        if (cropRegion != null) {
            return cropRegion
        }
        return (first as k20).a(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) as Rect
    }

    /**
     * Adds the crop region with REQUIRED only when h() has set one, so after j() requests carry no
     * crop region from here.
     */
    override fun g(builder: b10) {
        val cropRegion = second as Rect?
        if (cropRegion != null) {
            builder.g(CaptureRequest.SCALER_CROP_REGION, cropRegion, el0.REQUIRED)
        }
    }

    /**
     * Centred crop: each side of the active array is divided by zoomRatio. Example: a 4000×3000
     * array at ratio 2.0 gives a 2000×1500 crop at left 1000, top 750, so Rect(1000, 750, 3000,
     * 2250). Any completer still waiting is failed with em first, then this crop becomes the
     * region a() waits for.
     */
    override fun h(zoomRatio: Float, completer: py) {
        val sensorRect = (first as k20).a(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) as Rect
        val cropWidth = sensorRect.width() / zoomRatio
        val cropHeight = sensorRect.height() / zoomRatio
        val left = (sensorRect.width() - cropWidth) / 2.0f
        val top = (sensorRect.height() - cropHeight) / 2.0f
        second = Rect(left.toInt(), top.toInt(), (left + cropWidth).toInt(), (top + cropHeight).toInt())
        val pending = third as py?
        pending?.d(em("There is a new zoomRatio being set"))
        fourth = second as Rect
        third = completer
    }

    /**
     * True when findProfiles yields a result for quality, which also fills its cache.
     */
    override fun i(quality: Int): Boolean {
        return findProfiles(quality) != null
    }

    /**
     * Clears both regions and fails a waiting completer, so f() falls back to the active array and
     * g() adds nothing until the next h().
     */
    override fun j() {
        fourth = null
        second = null
        val pending = third as py?
        if (pending != null) {
            pending.d(em("Camera is not active."))
            third = null
        }
    }

    /**
     * Kind 17: completes the completer in first with null.
     */
    override fun k() {
        (first as py).b(null)
    }

    /**
     * Per-dimension velocity at playTimeNanos, each from b of the animation that hr4.c(index)
     * returns. The vector is made from initialVelocity.c() once, kept in third and overwritten
     * each call.
     */
    override fun l(playTimeNanos: Long, initialValue: of, targetValue: of, initialVelocity: of): of {
        var velocity = third as of?
        if (velocity == null) {
            velocity = initialVelocity.c()
            third = velocity
        }
        val count = velocity.b()
        var index = 0
        var velocityVector: of?
        while (true) {
            velocityVector = third as of?
            if (index >= count) {
                break
            }
            if (velocityVector == null) {
                h42.i0("velocityVector")
                throw NullPointerException()
            }
            velocityVector.e(
                index,
                (first as hr4).c(index).b(playTimeNanos, initialValue.a(index), targetValue.a(index), initialVelocity.a(index))
            )
            index++
        }
        if (velocityVector == null) {
            h42.i0("velocityVector")
            throw NullPointerException()
        }
        return velocityVector
    }

    /**
     * Decodes one subtitle sample into cues passed to output. Both branches load data into first
     * from offset and swap in the inflated bytes when the payload inflates. Kind 14 walks typed
     * sections and can emit several bitmap cues; other kinds read a control sequence using the
     * palette and size from the kind-27 constructor and emit at most one.
     */
    override fun m(data: ByteArray, offset: Int, length: Int, options: ip4, output: tm0) {
        when (this.kind.toInt()) {
            14 -> {
                val cueBuilder = third as mc3
                val palette = cueBuilder.b
                val bitmapData = cueBuilder.a
                val inflatedBuffer = second as ha3
                val buffer = first as ha3
                // The buffer's c is set to offset + length and b to offset, so only data[offset,
                // offset + length) is parsed.
                buffer.D(offset + length, data)
                buffer.F(offset)
                var inflater = fourth as Inflater?
                if (inflater == null) {
                    inflater = Inflater()
                    fourth = inflater
                }
                // Zlib-compressed payloads start with 0x78.
                if (buffer.a() > 0 && (buffer.a[buffer.b].toInt() and 0xff) == 120 && z85.z(buffer, inflatedBuffer, inflater)) {
                    val inflatedData = inflatedBuffer.a
                    buffer.D(inflatedBuffer.c, inflatedData)
                }
                // Per-display state is reset before parsing, so nothing from an earlier sample
                // carries over; the palette array itself is cleared only when a palette section
                // arrives.
                cueBuilder.d = 0
                cueBuilder.e = 0
                cueBuilder.f = 0
                cueBuilder.g = 0
                cueBuilder.h = 0
                cueBuilder.i = 0
                bitmapData.C(0)
                cueBuilder.c = false
                val cues: MutableList<oq0> = ArrayList<oq0>()
                // Each section is a type, a length and a body; fewer than 3 bytes left ends the
                // loop. A section claiming more bytes than remain moves the position to the limit,
                // which ends the loop without a cue.
                while (buffer.a() >= 3) {
                    val limit = buffer.c
                    val sectionType = buffer.t()
                    val sectionLength = buffer.z()
                    val nextSection = buffer.b + sectionLength
                    var cue: oq0?
                    if (nextSection > limit) {
                        buffer.F(limit)
                        cue = null
                    } else {
                        if (sectionType != 128) {
                            when (sectionType) {
                                20 -> {
                                    // Palette section: after 2 skipped bytes, each entry is 5
                                    // values: index, Y, Cr, Cb, alpha. The length must be 2 more
                                    // than a multiple of 5, e.g. 12 gives 2 entries while 13 is
                                    // ignored; the palette is zeroed first and marked as set.
                                    if (sectionLength % 5 == 2) {
                                        buffer.G(2)
                                        Arrays.fill(palette, 0)
                                        val entryCount = sectionLength / 5
                                        for (entry in 0 until entryCount) {
                                            val entryIndex = buffer.t()
                                            val luma = buffer.t()
                                            val redChroma = buffer.t()
                                            val blueChroma = buffer.t()
                                            val alpha = buffer.t()
                                            // Example: Y 128 with Cr and Cb 128 gives cr = cb = 0
                                            // and 128 in red, green and blue; each channel goes
                                            // through z85.g with bounds 0 and 255, and alpha sits
                                            // in the top byte.
                                            val y = luma.toDouble()
                                            val cr = (redChroma - 128).toDouble()
                                            val cb = (blueChroma - 128).toDouble()
                                            // YCbCr to ARGB.
                                            val argb = (alpha shl 24) or (z85.g((1.402 * cr + y).toInt(), 0, 255) shl 16) or
                                                    (z85.g((y - 0.34414 * cb - cr * 0.71414).toInt(), 0, 255) shl 8)
                                            palette[entryIndex] = z85.g((cb * 1.772 + y).toInt(), 0, 255) or argb
                                        }
                                        cueBuilder.c = true
                                    }
                                }
                                21 -> {
                                    if (sectionLength >= 4) {
                                        buffer.G(3)
                                        // Bitmap section: 3 bytes are skipped and the high bit of
                                        // the next value marks the first fragment. A first
                                        // fragment also carries the total data length, width h and
                                        // height i; the total minus 4 becomes bitmapData's c, and
                                        // its body starts 11 bytes into the section instead of 4.
                                        val isFirstFragment = (0x80 and buffer.t()) != 0
                                        var remaining = sectionLength - 4
                                        var skip = false
                                        // A first fragment with fewer than 7 body bytes, or a
                                        // total under 4, is skipped entirely, leaving earlier
                                        // bitmap state as it was.
                                        if (isFirstFragment) {
                                            if (remaining < 7) {
                                                skip = true
                                            } else {
                                                var totalLength = buffer.w()
                                                if (totalLength < 4) {
                                                    skip = true
                                                } else {
                                                    cueBuilder.h = buffer.z()
                                                    cueBuilder.i = buffer.z()
                                                    totalLength -= 4
                                                    bitmapData.C(totalLength)
                                                    remaining = sectionLength - 11
                                                }
                                            }
                                        }
                                        if (!skip) {
                                            val position = bitmapData.b
                                            val dataLimit = bitmapData.c
                                            // Fragments append at bitmapData's b and never past
                                            // its c. Example: c at 100, b at 90 and 20 bytes
                                            // remaining copy 10 bytes and move b to 100.
                                            if (position < dataLimit && remaining > 0) {
                                                val bytesToRead = Math.min(remaining, dataLimit - position)
                                                buffer.e(bitmapData.a, position, bytesToRead)
                                                bitmapData.F(position + bytesToRead)
                                            }
                                        }
                                    }
                                }
                                22 -> {
                                    // Presentation section of at least 19 bytes: plane width d and
                                    // height e, 11 skipped bytes, then the x offset f and y offset
                                    // g used to place the bitmap.
                                    if (sectionLength >= 19) {
                                        cueBuilder.d = buffer.z()
                                        cueBuilder.e = buffer.z()
                                        buffer.G(11)
                                        cueBuilder.f = buffer.z()
                                        cueBuilder.g = buffer.z()
                                    }
                                }
                                else -> {}
                            }
                            cue = null
                        } else {
                            // End-of-display section: a cue is built only when the plane and
                            // bitmap sizes are non-zero, the palette was set and bitmapData holds
                            // exactly the announced number of bytes (b equals a non-zero c).
                            // Either way the state is reset so the next display starts clean.
                            if (cueBuilder.d != 0 && cueBuilder.e != 0 && cueBuilder.h != 0 && cueBuilder.i != 0 &&
                                    bitmapData.c != 0 && bitmapData.b == bitmapData.c && cueBuilder.c) {
                                bitmapData.F(0)
                                val pixelCount = cueBuilder.h * cueBuilder.i
                                val pixels = IntArray(pixelCount)
                                var position = 0
                                // Run-length decoded palette indices.
                                while (position < pixelCount) {
                                    // A non-zero index is one pixel. A zero is followed by a
                                    // switch value: zero again continues without advancing; bit
                                    // 0x40 gives a 14-bit run using the next value; bit 0x80 takes
                                    // the color from the next index, else palette[0]. Example:
                                    // 0x45 paints 5 pixels of palette[0]; 0xC1, 0x02, 7 paints 258
                                    // of palette[7].
                                    val colorIndex = bitmapData.t()
                                    val nextPosition: Int
                                    if (colorIndex != 0) {
                                        nextPosition = position + 1
                                        pixels[position] = palette[colorIndex]
                                    } else {
                                        val switchBits = bitmapData.t()
                                        if (switchBits == 0) {
                                            continue
                                        }
                                        val runLength = if ((switchBits and 0x40) == 0) switchBits and 0x3f
                                        else ((switchBits and 0x3f) shl 8) or bitmapData.t()
                                        val color = if ((switchBits and 0x80) == 0) palette[0] else palette[bitmapData.t()]
                                        nextPosition = runLength + position
                                        Arrays.fill(pixels, position, nextPosition, color)
                                    }
                                    position = nextPosition
                                }
                                val bitmap = Bitmap.createBitmap(pixels, cueBuilder.h, cueBuilder.i, Bitmap.Config.ARGB_8888)
                                val x = cueBuilder.f.toFloat()
                                val planeWidth = cueBuilder.d.toFloat()
                                val y = cueBuilder.g.toFloat()
                                val planeHeight = cueBuilder.e.toFloat()
                                val widthFraction = cueBuilder.h / planeWidth
                                val heightFraction = cueBuilder.i / planeHeight
                                cue = oq0(null, null, null, bitmap, y / planeHeight, 0, 0, x / planeWidth, 0, Int.MIN_VALUE,
                                        -3.4028235E38f, widthFraction, heightFraction, false, -16777216, Int.MIN_VALUE, 0.0f)
                            } else {
                                cue = null
                            }
                            cueBuilder.d = 0
                            cueBuilder.e = 0
                            cueBuilder.f = 0
                            cueBuilder.g = 0
                            cueBuilder.h = 0
                            cueBuilder.i = 0
                            bitmapData.C(0)
                            cueBuilder.c = false
                        }
                        // The position always moves to nextSection after a section of any type, so
                        // a handler that read fewer bytes than the length cannot shift the walk.
                        buffer.F(nextSection)
                    }
                    if (cue != null) {
                        cues.add(cue)
                    }
                }
                // One output per sample, holding every cue collected, possibly none.
                output.accept(rq0(-9223372036854775807L, -9223372036854775807L, cues))
                return
            }
            else -> {
                // Control-sequence path; the Inflater is created on first use and kept in fourth
                // for later samples.
                val buffer = first as ha3
                buffer.D(offset + length, data)
                buffer.F(offset)
                val inflatedBuffer = second as ha3
                val subtitle = third as ie5
                var inflater = fourth as Inflater?
                if (inflater == null) {
                    inflater = Inflater()
                    fourth = inflater
                }
                // Zlib-compressed payloads start with 0x78.
                if (buffer.a() > 0 && (buffer.a[buffer.b].toInt() and 0xff) == 120 && z85.z(buffer, inflatedBuffer, inflater)) {
                    val inflatedData = inflatedBuffer.a
                    buffer.D(inflatedBuffer.c, inflatedData)
                }
                // Per-sample fields reset: c (colors set), g (area) and the two offsets h and i,
                // which stay -1 until command 6 sets them.
                subtitle.c = false
                subtitle.g = null
                subtitle.h = -1
                subtitle.i = -1
                val available = buffer.a()
                var cue: oq0?
                if (available >= 2 && buffer.z() == available) {
                    val palette = subtitle.d
                    // Commands are read only when a palette exists and the header gave a size; the
                    // value read after the size, minus 2, is skipped, and the next value is where
                    // the command loop stops.
                    if (palette != null && subtitle.b) {
                        buffer.G(buffer.z() - 2)
                        val controlEnd = buffer.z()
                        val colors = subtitle.a
                        outer@ while (buffer.b < controlEnd && buffer.a() > 0) {
                            // Commands 0 to 2 take no arguments. 3 sets the four colors from
                            // palette indices in the nibbles of two values; 4 adjusts them with
                            // ie5.c, and only after 3; 5 sets the area; 6 sets the two data
                            // offsets. Any other command, or one without enough bytes left, stops
                            // the loop.
                            when (buffer.t()) {
                                0, 1, 2 -> continue@outer
                                3 -> {
                                    if (buffer.a() < 2) {
                                        break@outer
                                    }
                                    val high = buffer.t()
                                    val low = buffer.t()
                                    colors[3] = ie5.a(palette, high shr 4)
                                    colors[2] = ie5.a(palette, high and 0xf)
                                    colors[1] = ie5.a(palette, low shr 4)
                                    colors[0] = ie5.a(palette, low and 0xf)
                                    subtitle.c = true
                                    continue@outer
                                }
                                4 -> {
                                    if (buffer.a() >= 2 && subtitle.c) {
                                        val high = buffer.t()
                                        val low = buffer.t()
                                        colors[3] = ie5.c(colors[3], high shr 4)
                                        colors[2] = ie5.c(colors[2], high and 0xf)
                                        colors[1] = ie5.c(colors[1], low shr 4)
                                        colors[0] = ie5.c(colors[0], low and 0xf)
                                        continue@outer
                                    }
                                    break@outer
                                }
                                5 -> {
                                    if (buffer.a() < 6) {
                                        break@outer
                                    }
                                    val b0 = buffer.t()
                                    val b1 = buffer.t()
                                    val b2 = buffer.t()
                                    val b3 = buffer.t()
                                    val b4 = buffer.t()
                                    val b5 = buffer.t()
                                    // 12-bit coordinates packed in 6 values: left is b0 with the
                                    // high nibble of b1, right the low nibble of b1 with b2, plus
                                    // 1; top and bottom come likewise from b3 to b5. Example:
                                    // 0x10, 0x02, 0x7F give left 256 and right 640.
                                    subtitle.g = Rect((b0 shl 4) or (b1 shr 4), (b3 shl 4) or (b4 shr 4),
                                            (((b1 and 0xf) shl 8) or b2) + 1, (((b4 and 0xf) shl 8) or b5) + 1)
                                    continue@outer
                                }
                                6 -> {
                                    if (buffer.a() < 4) {
                                        break@outer
                                    }
                                    subtitle.h = buffer.z()
                                    subtitle.i = buffer.z()
                                    continue@outer
                                }
                                else -> break@outer
                            }
                        }
                    }
                    if (subtitle.d != null && subtitle.b && subtitle.c) {
                        val bounds = subtitle.g
                        // A cue needs the area, both offsets and an area at least 2 wide and high.
                        // The pixels are filled in two passes, from offset h with flag true and
                        // from offset i with flag false, each after pointing the bit reader at the
                        // buffer.
                        if (bounds != null && subtitle.h != -1 && subtitle.i != -1 && bounds.width() >= 2 && subtitle.g!!.height() >= 2) {
                            val area = subtitle.g!!
                            val width = area.width()
                            val pixels = IntArray(area.height() * width)
                            val bitReader = pb0()
                            buffer.F(subtitle.h)
                            bitReader.p(buffer)
                            subtitle.b(bitReader, true, area, pixels)
                            buffer.F(subtitle.i)
                            bitReader.p(buffer)
                            subtitle.b(bitReader, false, area, pixels)
                            val bitmap = Bitmap.createBitmap(pixels, area.width(), area.height(), Bitmap.Config.ARGB_8888)
                            // Placement is a fraction of the header size, e.g. area left 180 in a
                            // 720-wide frame gives position 0.25.
                            val position = area.left.toFloat() / subtitle.e
                            val line = area.top.toFloat() / subtitle.f
                            val widthFraction = area.width().toFloat() / subtitle.e
                            val heightFraction = area.height().toFloat() / subtitle.f
                            cue = oq0(null, null, null, bitmap, line, 0, 0, position, 0, Int.MIN_VALUE,
                                    -3.4028235E38f, widthFraction, heightFraction, false, -16777216, Int.MIN_VALUE, 0.0f)
                        } else {
                            cue = null
                        }
                    } else {
                        cue = null
                    }
                } else {
                    cue = null
                }
                // bs3.M when there is no cue; otherwise a single-cue list from sz1.n.
                val cues: bs3 = if (cue != null) {
                    sz1.n(cue)
                } else {
                    bs3.M
                }
                output.accept(rq0(-9223372036854775807L, 5000000L, cues))
                return
            }
        }
    }

    /**
     * Kind 17 audio routing. With audio disabled the data is closed and n51.k is called. While
     * recorder.D is null, data is wrapped and handed to X unless s is set, C starts with
     * audioSource once W is non-null, and the data is then closed. Otherwise J takes it, and it is
     * closed whether or not J throws, a close failure being added as suppressed.
     */
    override fun o(encodedData: y81) {
        val audioSource = third as so
        val recorder = fourth as lp3
        if (recorder.K != dp3.DISABLED) {
            if (recorder.D == null) {
                if (!recorder.s) {
                    recorder.X.b(pw(encodedData))
                    if (recorder.W != null) {
                        lj2.h("Recorder", "Received audio data. Starting muxer...")
                        recorder.C(audioSource)
                    } else {
                        lj2.h(
                                "Recorder",
                                "Cached audio data while we wait for video keyframe before starting muxer."
                        )
                    }
                } else {
                    lj2.h("Recorder", "Drop audio data since recording is stopping.")
                }
                encodedData.close()
                return
            }
            try {
                recorder.J(encodedData, audioSource)
            } catch (e: Throwable) {
                try {
                    encodedData.close()
                } catch (closeError: Throwable) {
                    e.addSuppressed(closeError)
                }
                throw e
            }
            encodedData.close()
            return
        }
        encodedData.close()
        n51.k("Audio is not enabled but audio encoded data is being produced.")
    }

    override fun p(listener: r3) {
        (fourth as lp3).J = listener
    }

    /**
     * Reports every missing property at once. Example: first and third null give "Missing required
     * properties: qualitySelector bitrate" passed to n51.m and a null result; with all four set
     * the slots are cast into np.
     */
    fun build(): np? {
        var missing: String
        if (first == null) {
            missing = " qualitySelector"
        } else {
            missing = ""
        }
        if (second == null) {
            missing += " encodeFrameRate"
        }
        if (third == null) {
            missing += " bitrate"
        }
        if (fourth == null) {
            missing += " aspectRatio"
        }
        if (missing.isEmpty()) {
            @Suppress("UNCHECKED_CAST")
            return np(first as r73, second as Int, third as Range<Int>, fourth as Int)
        }
        n51.m("Missing required properties:" + missing)
        return null
    }

    fun buildLoader(): io3 {
        val context = first as Context
        val defaults = second as ky1
        val options = fourth as me1
        // A new ne1 from ok5.S(options.a) replaces the last field of the defaults; the other
        // thirteen are reused as they are.
        val updatedOptions = ne1(ok5.S(options.a))
        val requestDefaults = ky1(
            defaults.a, defaults.b, defaults.c, defaults.d, defaults.e, defaults.f, defaults.g,
            defaults.h, defaults.i, defaults.j, defaults.k, defaults.l, defaults.m, updatedOptions
        )
        // Each call creates new ps4 holders, so two loaders built from one instance share none of
        // them; components default to a set built from q81.i.
        val memoryCache = ps4(qp1(8.toByte()))
        val diskCache = ps4(tb(this, 21.toByte()))
        val callFactory = ps4(qp1(9.toByte()))
        var components = third as ci0?
        if (components == null) {
            val empty = q81.i
            components = ci0(empty, empty, empty, empty, empty)
        }
        val loaderOptions = fo3(context, requestDefaults, memoryCache, diskCache, callFactory, components)
        return io3(loaderOptions)
    }

    override fun reset() {
    }

    override fun s(quality: Int): ca1? {
        return findProfiles(quality)
    }

    /**
     * Removes the runnable under the same lock scheduleTimeout uses and takes it off the handler;
     * a task never scheduled or already removed does nothing.
     */
    fun cancelTimeout(task: sj4) {
        val pending = synchronized(third!!) {
            @Suppress("UNCHECKED_CAST")
            (fourth as MutableMap<Any?, Any?>).remove(task) as Runnable?
        }
        if (pending != null) {
            ((first as rj2).n as Handler).removeCallbacks(pending)
        }
    }

    /**
     * Errors reach the consumer only while recorder.Y is null; otherwise they are dropped here.
     */
    override fun u(error: w81) {
        if ((fourth as lp3).Y == null) {
            (second as b80).accept(error)
        }
    }

    /**
     * Value at playTimeNanos per dimension via hr4.c(index).e, written into the vector kept in
     * second and reused across calls.
     */
    override fun w(playTimeNanos: Long, initialValue: of, targetValue: of, initialVelocity: of): of {
        var value = second as of?
        if (value == null) {
            value = initialValue.c()
            second = value
        }
        val count = value.b()
        var index = 0
        var valueVector: of?
        while (true) {
            valueVector = second as of?
            if (index >= count) {
                break
            }
            if (valueVector == null) {
                h42.i0("valueVector")
                throw NullPointerException()
            }
            valueVector.e(
                index,
                (first as hr4).c(index).e(playTimeNanos, initialValue.a(index), targetValue.a(index), initialVelocity.a(index))
            )
            index++
        }
        if (valueVector == null) {
            h42.i0("valueVector")
            throw NullPointerException()
        }
        return valueVector
    }

    /**
     * End velocity per dimension via d, with no time argument; the vector in fourth is made from
     * initialVelocity.c() once and reused.
     */
    override fun x(initialValue: of, targetValue: of, initialVelocity: of): of {
        var endVelocity = fourth as of?
        if (endVelocity == null) {
            endVelocity = initialVelocity.c()
            fourth = endVelocity
        }
        val count = endVelocity.b()
        var index = 0
        var endVelocityVector: of?
        while (true) {
            endVelocityVector = fourth as of?
            if (index >= count) {
                break
            }
            if (endVelocityVector == null) {
                h42.i0("endVelocityVector")
                throw NullPointerException()
            }
            endVelocityVector.e(
                index,
                (first as hr4).c(index).d(initialValue.a(index), targetValue.a(index), initialVelocity.a(index))
            )
            index++
        }
        if (endVelocityVector == null) {
            h42.i0("endVelocityVector")
            throw NullPointerException()
        }
        return endVelocityVector
    }

    /**
     * The longest per-dimension duration from c. Example: 300,000,000 and 500,000,000 give
     * 500,000,000; zero dimensions give 0.
     */
    override fun y(initialValue: of, targetValue: of, initialVelocity: of): Long {
        val count = initialValue.b()
        var duration = 0L
        for (index in 0 until count) {
            duration = Math.max(
                duration,
                (first as hr4).c(index).c(initialValue.a(index), targetValue.a(index), initialVelocity.a(index))
            )
        }
        return duration
    }

    /**
     * Kind 20. First drops every entry whose a is earlier than now from the clock in second (an
     * entry with a equal to now stays), then trims to 512. Removing through the ConcurrentHashMap
     * iterator is allowed while other threads write, and entries added meanwhile may or may not be
     * seen.
     */
    fun pruneExpired() {
        val now = ((second as in1).a() as Number).toLong()
        @Suppress("UNCHECKED_CAST")
        val entries = fourth as ConcurrentHashMap<String, xx3>
        val iterator = entries.entries.iterator()
        while (iterator.hasNext()) {
            if (now > iterator.next().value.a) {
                iterator.remove()
            }
        }
        // Keep at most 512 entries, dropping the excess in sorted order.
        if (entries.size > 512) {
            // Example: 515 entries left give excess 3, so the first 3 entries in sk1(21) order are
            // removed by key.
            val excess = entries.size - 512
            val oldest = if0.X0(if0.W0(entries.entries as Iterable<*>, sk1(21.toByte())), excess) as Iterable<*>
            val keys = ArrayList<String>(jf0.o0(oldest, 10))
            for (entry in oldest) {
                keys.add((entry as Map.Entry<*, *>).key as String)
            }
            for (key in keys) {
                entries.remove(key)
            }
        }
    }

    /**
     * Stores the kind and one value in first, leaving the other slots null until the behaviour
     * fills them, as the animation methods do with their vectors.
     */
    constructor(value: Any?, kind: Byte) {
        this.kind = kind
        first = value
    }

    /**
     * Kind 19: the repository and three ps4 holders built from hm3 variants 9, 10 and 11.
     */
    constructor(repository: rp3) {
        kind = 19
        first = repository
        val firstFactory = hm3(9.toByte())
        second = ps4(firstFactory)
        val secondFactory = hm3(10.toByte())
        third = ps4(secondFactory)
        val thirdFactory = hm3(11.toByte())
        fourth = ps4(thirdFactory)
    }

    /**
     * Kind 20: the clock in second drives pruneExpired, the map in fourth is what it prunes, and
     * third holds a SecureRandom.
     */
    constructor(source: jy2) {
        kind = 20
        val clock = wx3.Y
        first = source
        second = clock
        third = SecureRandom()
        fourth = ConcurrentHashMap<String, xx3>()
    }

    /**
     * Kind 18: state for getRecordingSessionsJson; the clock in third gives now and fourth yields
     * the JSON adapter.
     */
    constructor(captureRepository: z90, events: nz0) {
        kind = 18
        val clock = eq3.Y
        first = captureRepository
        second = events
        third = clock
        val adapterFactory = hm3(8.toByte())
        fourth = ps4(adapterFactory)
    }

    /**
     * Kind 23: third is a plain object used just as the lock for the task map in fourth.
     */
    constructor(handlerHolder: rj2, target: rt4) {
        kind = 23
        first = handlerHolder
        second = target
        third = Any()
        fourth = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Kind 21: when the scope's context contains the g5.O0 element, a q8 callback over onComplete
     * and this is registered on it through X; otherwise nothing is registered.
     */
    constructor(scope: CoroutineScope, onComplete: n5, handler: q) {
        kind = 21
        first = scope
        second = handler
        third = m8.a(Int.MAX_VALUE, 6, null)
        fourth = rj2(7.toByte())
        val job = scope.coroutineContext.U(g5.O0) as h52?
        if (job != null) {
            job.X(q8(onComplete, this, 11.toByte()))
        }
    }

    /**
     * Kind 26: store, factory and base extras for get(); fourth is the object get() synchronises
     * on.
     */
    constructor(store: pd5, factory: od5, extras: eq0) {
        kind = 26
        first = store
        second = factory
        third = extras
        fourth = u03(29.toByte())
    }

    /**
     * Kind 0: needs an AutofillManager from the view's context and an AutofillId from s53.h(view);
     * either missing throws, so a built instance has both.
     */
    constructor(view: AndroidComposeView, autofillTree: wp) {
        kind = 0
        first = view
        second = autofillTree
        val manager = view.getContext().getSystemService(AutofillManager::class.java)
        var id: AutofillId? = null
        if (manager == null) {
            n51.m("Autofill service could not be located.")
            throw NullPointerException()
        }
        third = manager
        m2.u(view)
        val idHolder = s53.h(view)
        if (idHolder != null) {
            id = idHolder.a as AutofillId?
        }
        if (id == null) {
            throw bz.k("Required value was null.")
        }
        fourth = id
    }

    /**
     * Kind 5 zoom state starts with no crop region and no waiting completer, so f() reports the
     * full active array until h().
     */
    constructor(characteristics: k20) {
        kind = 5
        second = null
        fourth = null
        first = characteristics
    }

    /**
     * Kind 15: starts in Unknown, which is not Dispatching, so dispatchCancel then only sets
     * NotDispatching and sends no cancel.
     */
    constructor(filter: sg3) {
        kind = 15
        fourth = filter
        second = rg3.Unknown
    }

    /**
     * Kind 7: the supported sizes in third come from tb(this, 10) inside a ps4, and fourth is the
     * empty per-quality cache that findProfiles fills.
     */
    constructor(provider: s30, qualities: List<*>) {
        kind = 7
        first = provider
        second = qualities
        val supportedSizes = tb(this, 10.toByte())
        third = ps4(supportedSizes)
        fourth = LinkedHashMap<Int, ca1?>()
    }

    /**
     * Kind 14: buffers for raw and inflated data plus the section state; the Inflater in fourth is
     * left for m() to create.
     */
    constructor() {
        kind = 14
        first = ha3()
        second = ha3()
        third = mc3()
    }

    /**
     * Kind 27: parses the text header in initializationData[0], trimmed, line by line. A "palette:
     * " line gives a hex color per comma-separated value, 0 for one that fails to parse; a "size:
     * WxH" line sets e and f and sets b. Example: "size: 720x480" gives 720 and 480, while "size:
     * 720" is ignored.
     */
    constructor(initializationData: List<*>) {
        kind = 27
        first = ha3()
        second = ha3()
        val subtitle = ie5()
        third = subtitle
        val header = String(initializationData[0] as ByteArray, StandardCharsets.UTF_8).trim { it <= ' ' }
        for (line in header.split(Regex("\\r?\\n"))) {
            if (line.startsWith("palette: ")) {
                val values = line.substring(9).split(",")
                subtitle.d = IntArray(values.size)
                for (index in values.indices) {
                    val palette = subtitle.d
                    val value = values[index].trim { it <= ' ' }
                    var color = 0
                    try {
                        color = Integer.parseInt(value, 16)
                    } catch (e: RuntimeException) {
                    }
                    palette!![index] = color
                }
            } else if (line.startsWith("size: ")) {
                val dimensions = line.substring(6).trim { it <= ' ' }.split("x")
                if (dimensions.size == 2) {
                    try {
                        subtitle.e = Integer.parseInt(dimensions[0])
                        subtitle.f = Integer.parseInt(dimensions[1])
                        subtitle.b = true
                    } catch (e: RuntimeException) {
                        // A size line with non-numeric parts is logged and does not set b, so
                        // unless another size line succeeded m() emits no cues.
                        ge1.Y("VobsubParser", "Parsing IDX failed", e)
                    }
                }
            }
        }
    }

    /**
     * Kind 4: camera, info, control and quality selector stored as given.
     */
    constructor(camera: m40, cameraInfo: hz, control: h10, qualitySelector: r73) {
        kind = 4
        first = camera
        second = cameraInfo
        third = control
        fourth = qualitySelector
    }

    /**
     * Kind 12: reads the vector length at the offset a(6) returns, relative to the table position
     * i. second gets two chars per entry because Character.toChars writes one char for a BMP code
     * point and two for a supplementary one; each entry's id is written at index * 2 and its
     * metadata is added to the root in third.
     */
    constructor(typeface: Typeface, metadataList: wp2) {
        kind = 12
        fourth = typeface
        first = metadataList
        third = yp2(1024)
        val listOffset = metadataList.a(6)
        val symbolCount: Int
        if (listOffset != 0) {
            val vectorPosition = listOffset + metadataList.i
            val vectorStart = (metadataList.L as ByteBuffer).getInt(vectorPosition) + vectorPosition
            symbolCount = (metadataList.L as ByteBuffer).getInt(vectorStart)
        } else {
            symbolCount = 0
        }
        second = CharArray(symbolCount * 2)
        val countOffset = metadataList.a(6)
        val count: Int
        if (countOffset != 0) {
            val vectorPosition = countOffset + metadataList.i
            val vectorStart = (metadataList.L as ByteBuffer).getInt(vectorPosition) + vectorPosition
            count = (metadataList.L as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val metadata = v55(this, index)
            val item = metadata.b()
            val idOffset = item.a(4)
            Character.toChars(if (idOffset != 0) (item.L as ByteBuffer).getInt(idOffset + item.i) else 0, second as CharArray, index * 2)
            val codepointsItem = metadata.b()
            val codepointsOffset = codepointsItem.a(16)
            val codepointsLength: Int
            if (codepointsOffset != 0) {
                val vectorPosition = codepointsOffset + codepointsItem.i
                val vectorStart = (codepointsItem.L as ByteBuffer).getInt(vectorPosition) + vectorPosition
                codepointsLength = (codepointsItem.L as ByteBuffer).getInt(vectorStart)
            } else {
                codepointsLength = 0
            }
            // The condition requires at least one codepoint; the same length minus 1 is then
            // passed to root.a together with 0.
            w64.e(codepointsLength > 0, "invalid metadata codepoint length")
            val root = third as yp2
            val lengthItem = metadata.b()
            val lengthOffset = lengthItem.a(16)
            val length: Int
            if (lengthOffset != 0) {
                val vectorPosition = lengthOffset + lengthItem.i
                val vectorStart = (lengthItem.L as ByteBuffer).getInt(vectorPosition) + vectorPosition
                length = (lengthItem.L as ByteBuffer).getInt(vectorStart)
            } else {
                length = 0
            }
            root.a(metadata, 0, length - 1)
        }
    }

    /**
     * Kind 10 keeps the context and three ps4 holders from qp1 variants 13 to 15. Any other kind
     * sets up the state buildLoader reads: the application context, ky1.o as defaults, no
     * components and an empty me1.
     */
    constructor(context: Context, kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            10 -> {
                first = context
                val firstFactory = qp1(13.toByte())
                second = ps4(firstFactory)
                val secondFactory = qp1(14.toByte())
                third = ps4(secondFactory)
                val thirdFactory = qp1(15.toByte())
                fourth = ps4(thirdFactory)
                return
            }
            else -> {
                first = context.getApplicationContext()
                second = ky1.o
                third = null
                fourth = me1()
                return
            }
        }
    }

    constructor(kind: Byte) {
        this.kind = kind
    }

    /**
     * Kind 11: the current match and its input; next() builds later matches from the same pair.
     */
    constructor(matcher: Matcher, input: CharSequence) {
        kind = 11
        first = matcher
        second = input
        third = rk2(this, 0.toByte())
    }

    /**
     * Kind 13: cues passed through sz1.j, or bs3.M when null, plus three qw2 values.
     */
    constructor(cues: bs3?, primary: qw2, secondary: qw2, tertiary: qw2) {
        kind = 13
        val list: sz1
        if (cues != null) {
            list = sz1.j(cues)
        } else {
            list = bs3.M
        }
        first = list
        second = primary
        third = secondary
        fourth = tertiary
    }

    /**
     * Kind 6: refresh() and runUpdate() read this state; pending is stored after passing through
     * if0.c1.
     */
    constructor(manager: ls0, pending: List<*>) {
        kind = 6
        fourth = manager
        first = lw2()
        second = g42.b()
        third = if0.c1(pending)
    }

    /**
     * Kind 3: clock, tracker, source and settings stored as given.
     */
    constructor(clock: in1, tracker: tr2, source: g11, settings: fi0) {
        kind = 3
        first = clock
        second = tracker
        third = source
        fourth = settings
    }

    /**
     * Kind 22: start, initial and end each go into a holder from androidx.compose.runtime.e.e;
     * initial is stored twice, in second and fourth.
     */
    constructor(start: Long, initial: Long, end: Long) {
        kind = 22
        first = androidx.compose.runtime.e.e(rc4(start))
        second = androidx.compose.runtime.e.e(o23(initial))
        third = androidx.compose.runtime.e.e(o23(end))
        fourth = androidx.compose.runtime.e.e(o23(initial))
    }

    /**
     * Kind 24: wraps the spline in hr4 variant 8 through the generic constructor; l, w, x and y
     * read it back from first.
     */
    constructor(spline: rh1) : this(hr4(spline, 8.toByte()), 24.toByte())

    /**
     * Kind 16: two fresh flag arrays sized graph.a alongside the caller's flags.
     */
    constructor(graph: o25, flags: BooleanArray) {
        kind = 16
        first = graph
        second = flags
        val size = graph.a
        third = BooleanArray(size)
        fourth = BooleanArray(size)
    }

    /**
     * Kind 17: o(), k(), p() and u() read these slots.
     */
    constructor(recorder: lp3, completer: py, errorConsumer: b80, audioSource: so) {
        kind = 17
        fourth = recorder
        first = completer
        second = errorConsumer
        third = audioSource
    }

    companion object {
        @JvmField
        var sharedValue: Int = 0

        /**
         * Fixed video/avc profile in which only bitrate, width and height vary; findProfiles uses
         * it for both the first attempt and the clamped retry.
         */
        @JvmStatic
        fun createVideoProfile(session: CaptureSession, width: Int, height: Int, bitrate: Int): un {
            return un(2, "video/avc", bitrate, 30, width, height, -1, 8, 0, 0)
        }
    }
}
