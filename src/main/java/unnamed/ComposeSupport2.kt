/*
 * Collects static helpers in the companion of an abstract system-bar updater: attribute arrays for
 * vector and animator parsing, argument and GL error checks, coroutine bridges for flows and
 * listenable futures, a locked compare-and-set for snapshot set records, codec and bit-stream
 * readers, and converters for keys, corner radii, icons and float buffers. Most helpers stand
 * alone. readEscapedValue feeds skipRefPicList and relies on addExact, getDeselectIcon fills
 * deselectIconCache, and compareAndSetState serialises on lock. rememberLambda and DecoratedSpacer
 * depend on the composer's slot and group order, so they must run during composition.
 */
package unnamed

// ComposeSupport.kt's other roles (system bars, vector attributes, preconditions, GL checks, snapshot
// sets, H.264 bit reading, IconCompat), moved here unchanged while they do not compile; the media
// viewer's and the gallery grid's parts stay in ComposeSupport.kt. Merge back into ComposeSupport as
// each builds.

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.media.MediaFormat
import android.opengl.GLES20
import android.opengl.GLU
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window

import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.IconCompat
import androidx.media3.exoplayer.ExoPlayer

import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.gallery.GalleryFilter

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.coroutineContext

/**
 * Subclasses must implement updateSystemBars, which receives both bar styles, the window and its
 * view, and whether each bar is dark. configureWindow does nothing unless it is overridden.
 */
abstract class ComposeSupport {
    abstract fun updateSystemBars(
        statusBarStyle: BarStyle,
        navigationBarStyle: BarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    )

    open fun configureWindow(window: Window) {
    }

    companion object {
        /**
         * Null until the first getDeselectIcon call, then the icon that every later call returns.
         */
        var deselectIconCache: VectorIcon? = null
        var initialized: Boolean = false
        var cachedMethod: Method? = null

        /**
         * obtainStyledAttributes reports each value at the index its attribute has in this array,
         * so index 1 is tint and index 8 is viewportHeight.
         */
        val vectorDrawableAttrs: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.tint,
            android.R.attr.height,
            android.R.attr.width,
            android.R.attr.alpha,
            android.R.attr.autoMirrored,
            android.R.attr.tintMode,
            android.R.attr.viewportWidth,
            android.R.attr.viewportHeight,
        )

        /**
         * Indexed the same way: 0 is the name, 1 and 2 the pivot, 3 and 4 the scale, 5 the
         * rotation, and 6 and 7 the translation.
         */
        val groupAttrs: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.pivotX,
            android.R.attr.pivotY,
            android.R.attr.scaleX,
            android.R.attr.scaleY,
            android.R.attr.rotation,
            android.R.attr.translateX,
            android.R.attr.translateY,
        )

        /**
         * Fourteen path attributes, from name at index 0 to fillType at index 13.
         */
        val pathAttrs: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.fillColor,
            android.R.attr.pathData,
            android.R.attr.strokeColor,
            android.R.attr.strokeWidth,
            android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd,
            android.R.attr.trimPathOffset,
            android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit,
            android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha,
            android.R.attr.fillType,
        )

        /**
         * A clip path reads only its name, its path data and its fill type.
         */
        val clipPathAttrs: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.pathData,
            android.R.attr.fillType,
        )

        val drawableAttrs: IntArray = intArrayOf(
            android.R.attr.drawable,
        )

        val animatedVectorAttrs: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.animation,
        )

        /**
         * The interpolator is at index 0, and the value range and its type are at 5 to 7.
         */
        val animatorAttrs: IntArray = intArrayOf(
            android.R.attr.interpolator,
            android.R.attr.duration,
            android.R.attr.startOffset,
            android.R.attr.repeatCount,
            android.R.attr.repeatMode,
            android.R.attr.valueFrom,
            android.R.attr.valueTo,
            android.R.attr.valueType,
        )

        val orderingAttrs: IntArray = intArrayOf(
            android.R.attr.ordering,
        )

        /**
         * Here valueFrom, valueTo and valueType are at indexes 0 to 2, not at 5 to 7 as in
         * animatorAttrs, so indexes cannot be shared between the two arrays.
         */
        val propertyValuesHolderAttrs: IntArray = intArrayOf(
            android.R.attr.valueFrom,
            android.R.attr.valueTo,
            android.R.attr.valueType,
            android.R.attr.propertyName,
        )

        val keyframeAttrs: IntArray = intArrayOf(
            android.R.attr.value,
            android.R.attr.interpolator,
            android.R.attr.valueType,
            android.R.attr.fraction,
        )

        val pathMotionAttrs: IntArray = intArrayOf(
            android.R.attr.propertyName,
            android.R.attr.pathData,
            android.R.attr.propertyXName,
            android.R.attr.propertyYName,
        )

        /**
         * These seven lambdas are built once when the companion loads. Each is untracked (false)
         * and keyed by its first argument, unlike the tracked ones that rememberLambda creates.
         */
        val lambdaCache1: RestartableLambda = RestartableLambda(25261023, false, TableLambda(6.toByte()))

        val lambdaCache2: RestartableLambda = RestartableLambda(647205437, false, TableLambda(7.toByte()))

        val lambdaCache3: RestartableLambda = RestartableLambda(-624101482, false, TableLambda(8.toByte()))

        /**
         * The only cached lambda that wraps a KeyedLambda instead of a TableLambda.
         */
        val lambdaCache4: RestartableLambda = RestartableLambda(1393525934, false, KeyedLambda(4.toByte()))

        val lambdaCache5: RestartableLambda = RestartableLambda(1367854503, false, TableLambda(9.toByte()))

        val lambdaCache6: RestartableLambda = RestartableLambda(-216492998, false, TableLambda(10.toByte()))

        val lambdaCache7: RestartableLambda = RestartableLambda(146973500, false, TableLambda(11.toByte()))

        val emptyDefaults: ShapeFactory = ShapeFactory(null, ShapeFactorySource())

        val key1000: CodedValue = CodedValue(1000)

        init {
            CodedValue(1007)
        }

        val key1008: CodedValue = CodedValue(1008)

        init {
            CodedValue(1002)
        }

        /**
         * Held by compareAndSetState, so that the check and the write of one call cannot
         * interleave with another call's.
         */
        val lock: Any = Any()

        /**
         * A false valid throws the MalformedDataException built from str with no cause. A true
         * valid returns without any effect.
         */
        @Throws(MalformedDataException::class)
        fun checkState(str: String?, valid: Boolean) {
            if (!valid) {
                throw MalformedDataException.create(null, str)
            }
        }

        /**
         * toIndex equal to size is allowed, because it is an exclusive end.
         */
        fun checkToIndex(toIndex: Int, size: Int) {
            // Example: toIndex 5 with size 5 passes, and toIndex 6 raises.
            if (toIndex > size) {
                Failures.raise("toIndex (" + toIndex + ") is greater than size (" + size + ").")
            }
        }

        @Throws(GlException::class)
        fun checkGlArgument(str: String?, z: Boolean) {
            if (!z) {
                throw GlException(str)
            }
        }

        /**
         * glGetError returns one pending error per call and clears it. This loop drains all of
         * them, one per line, and throws a single GlException afterwards. With no error pending,
         * it does nothing. Codes GLU cannot name are printed in hex, so 1285 appears as 0x505.
         */
        @Throws(GlException::class)
        fun checkGlError() {
            val sb = StringBuilder()
            var z = false
            var glError = GLES20.glGetError()
            while (glError != 0) {
                // z records whether a line was already written, so the newline goes only between
                // entries and never before the first one.
                if (z) {
                    sb.append('\n')
                }
                val gluErrorString = GLU.gluErrorString(glError)
                sb.append("glError: ").append(if (gluErrorString != null) gluErrorString else "error code: 0x" + Integer.toHexString(glError))
                z = true
                glError = GLES20.glGetError()
            }
            if (z) {
                throw GlException(sb.toString())
            }
        }

        /**
         * Checks only the first count entries and reports the index of the first null. objArr may
         * be null only when count is 0.
         */
        fun checkNoNullElements(objArr: Array<Any?>?, count: Int) {
            for (index in 0 until count) {
                if (objArr!![index] == null) {
                    NullFailures.raise("at index $index")
                    break
                }
            }
        }

        // Suspends until the flow completes; returns an upstream failure instead of throwing it.
        suspend fun collectCatching(flow: FlowSource, sink: FlowSink): Serializable? {
            // Created for each call, so every collection keeps its own record of a downstream
            // failure.
            val downstream = ValueRef()
            try {
                // The collector gets both the sink and the shared ValueRef, so whatever it records
                // can be seen by the catch block.
                flow.collect(ForwardingCollector(sink, downstream))
            } catch (e1: Throwable) {
                // downstream.value holds a Throwable recorded while values were forwarded to the
                // sink. Comparing it with e1 separates a failure thrown by the sink from one
                // raised upstream of it.
                val downstreamError = downstream.value as Throwable?
                if (downstreamError == null || downstreamError != e1) {
                    // If e1 is the current job's cancellation cause, it is rethrown unchanged so
                    // that cancellation keeps propagating.
                    val job = coroutineContext[Alignments.jobKey] as JobHandle?
                    val cancellation = if (job != null && job.isCancelled()) job.cancellationCause() else null
                    if (cancellation == null || cancellation != e1) {
                        // Only an upstream failure, with nothing recorded downstream, is returned
                        // as a value. In every other case an exception leaves this function.
                        if (downstreamError == null) {
                            return e1
                        }
                        // When upstream ended with a CancellationException, the recorded
                        // downstream error is thrown and the cancellation is attached to it as
                        // suppressed, so cancellation does not hide the real failure. Otherwise e1
                        // is thrown and carries the downstream error as suppressed.
                        if (e1 is CancellationException) {
                            ThrowableKit.addSuppressed(downstreamError, e1)
                            throw downstreamError
                        }
                        ThrowableKit.addSuppressed(e1, downstreamError)
                        throw e1
                    }
                }
                // Reached when e1 is the recorded downstream error itself or the job's
                // cancellation cause. Both are rethrown as they are.
                throw e1
            }
            // Normal completion returns null. Example: an upstream IOException, with nothing
            // recorded downstream and the job still active, is returned here as a value instead of
            // thrown.
            return null
        }

        /**
         * If the future is already done, its value comes back at once. Otherwise a listener is
         * added that resumes the suspended call, and whatever call.getResult() reports is
         * returned.
         */
        fun awaitListenableFuture(future: FutureLike, continuation: Resumable): Any? {
            try {
                if (future.isDone()) {
                    // Any ExecutionException thrown while the done future is read is handled by
                    // the catch below.
                    return FutureKit.getDone(future)
                }
            } catch (e: ExecutionException) {
                // An ExecutionException only wraps the real failure, so its cause is thrown
                // directly. A missing cause becomes MissingCauseError, with its stack trace
                // trimmed at Arrays2.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                val missing = MissingCauseError()
                Arrays2.trimStackTrace(missing, Arrays2::class.java.name)
                throw missing
            }
            // The suspended call is built around the intercepted continuation, and both the
            // listener and the cancellation handler refer to it.
            val call = SuspendedCall(1, ComposeKit.intercepted(continuation))
            // The listener is added only after the isDone check, so a future that is already
            // complete never reaches this point.
            future.addListener(ResumeListener(future, call, 1.toByte()), DirectRunner.INSTANCE)
            // Registered after the listener, so cancelling the suspended call runs
            // CancelFutureLambda with this future.
            call.invokeOnCancellation(CancelFutureLambda(future, 20.toByte()))
            return call.getResult()
        }

        /**
         * Replaces content only if modification still equals expected, the value read before the
         * new content was computed. Each successful write raises modification by one. A false
         * result means another write happened in between.
         */
        fun compareAndSetState(record: StateSetRecord, expected: Int, content: PersistentSetValue): Boolean {
            synchronized(lock) {
                val modification = record.modification
                if (modification == expected) {
                    // Example: two callers both read 4. The first writes its content and moves
                    // modification to 5, so the second gets false and writes nothing.
                    record.content = content
                    record.modification = modification + 1
                    return true
                } else {
                    return false
                }
            }
        }

        /**
         * The completer is linked to its future before attach runs, so the resolver can already
         * complete it inside attach. tag starts as the resolver's class and is replaced by a
         * non-null value returned from attach.
         */
        fun executeAndWrap(resolver: FutureResolver): WorkerFuture {
            val completer = FutureCompleter()
            completer.cancellationFuture = PendingFuture()
            val future = WorkerFuture(completer)
            completer.future = future
            completer.tag = resolver.javaClass
            try {
                resolver.attach(completer)?.let { tag ->
                    completer.tag = tag
                }
            } catch (e: Exception) {
                // If attach throws, the future fails with that exception instead of the exception
                // propagating to the caller.
                future.setException(e)
            }
            // The future is returned whether attach completed it, left it pending or failed it.
            return future
        }

        /**
         * An empty list leaves the format unchanged. csd keys at indexes past the end of the list
         * keep whatever they held before.
         */
        fun setCodecSpecificData(mediaFormat: MediaFormat, list: List<ByteArray>) {
            for (i in list.indices) {
                // Buffers are keyed csd-0, csd-1 and onward, in list order. ByteBuffer.wrap shares
                // each caller array instead of copying it.
                mediaFormat.setByteBuffer("csd-$i", ByteBuffer.wrap(list[i]))
            }
        }

        /**
         * ACTION_DOWN (0) maps to 2 and ACTION_UP (1) maps to 1. Any other action, such as
         * ACTION_MULTIPLE, maps to 0.
         */
        fun keyActionType(keyEvent: KeyEvent): Int {
            return when (keyEvent.action) {
                0 -> 2
                1 -> 1
                else -> 0
            }
        }

        /**
         * Only the key code determines the id. The action, modifiers and repeat count are ignored.
         */
        fun toKeyId(event: KeyEvent): Long {
            return LayerKit.keyFromCode(event.keyCode)
        }

        /**
         * set.i is passed to SnapshotKit.readable as the first record together with the set. The
         * result is cast to StateSetRecord, so any other record type throws ClassCastException.
         */
        fun readableRecord(set: SnapshotStateSet<*>): StateSetRecord {
            val first = set.i
            return SnapshotKit.readable(first, set) as StateSetRecord
        }

        fun longsEqual(l: Long, l2: Long): Boolean {
            return l == l2
        }

        fun putOptionalInt(mediaFormat: MediaFormat, str: String, i: Int) {
            // -1 means not set, so the format gets no entry for this key.
            if (i != -1) {
                mediaFormat.setInteger(str, i)
            }
        }

        /**
         * Reads a value split over up to three fields that are added together. The midBits field
         * is read only if the shortBits field is all ones, and the longBits field only if the mid
         * field is all ones. Returns -1 as soon as the reader lacks the bits for the next field.
         * Example with 5/8/16: a short field of 31 escapes and a mid field of 255 escapes again,
         * so the result is 31 + 255 + the 16-bit field, in the range 286..65821.
         */
        fun readEscapedValue(reader: BitReader, shortBits: Int, midBits: Int, longBits: Int): Int {
            // Each width is capped at 31 so that 1 shl width stays a positive Int.
            Checks2.checkArgument(Math.max(Math.max(shortBits, midBits), longBits) <= 31)
            val shortMax = (1 shl shortBits) - 1
            val midMax = (1 shl midBits) - 1
            // The sum is computed only to check that the largest possible result fits in an Int.
            // An overflow throws ArithmeticException before any bit is read.
            addExact(addExact(shortMax, midMax), 1 shl longBits)
            // With fewer than shortBits left, -1 is returned and nothing is consumed.
            if (reader.bitsLeft() >= shortBits) {
                // A short field below shortMax is the whole value.
                var value = reader.readBits(shortBits)
                if (value == shortMax) {
                    // A -1 here or at the long field still leaves the earlier fields consumed,
                    // because those bits have already been read.
                    if (reader.bitsLeft() < midBits) {
                        return -1
                    }
                    val midValue = reader.readBits(midBits)
                    value += midValue
                    if (midValue == midMax) {
                        if (reader.bitsLeft() < longBits) {
                            return -1
                        }
                        return reader.readBits(longBits) + value
                    }
                }
                // Reached with the short field alone, or with shortMax plus a mid field below
                // midMax.
                return value
            }
            return -1
        }

        /**
         * Skips a fixed 11 bits and then reads two presence bits. The first bit adds 5 more bits
         * and the second 6 more, so 13, 18, 19 or 24 bits are consumed in total.
         */
        fun skipFlags(reader: BitReader) {
            reader.skipBits(3)
            reader.skipBits(8)
            val first = reader.readBit()
            val second = reader.readBit()
            if (first) {
                reader.skipBits(5)
            }
            if (second) {
                reader.skipBits(6)
            }
        }

        /**
         * Advances the reader past one structure whose layout is chosen by a 2-bit type. Type 0 is
         * a fixed 6 bits, type 1 is count entries of 7 bits each, and type 2 is count entries of
         * variable length. Any other type consumes only the count. The count is the escaped value
         * plus one, so it is at least 1. The exception is a -1 from running out of bits, which
         * gives a count of 0.
         */
        fun skipRefPicList(reader: BitReader) {
            val type = reader.readBits(2)
            var angleBits = 6
            if (type == 0) {
                reader.skipBits(6)
                return
            }
            var indexBits = 5
            val count = readEscapedValue(reader, 5, 8, 16) + 1
            if (type == 1) {
                // Example: a count of 3 skips 21 bits.
                reader.skipBits(count * 7)
                return
            }
            if (type == 2) {
                // The compact bit is read once for each structure and sets the field widths for
                // every entry.
                val compact = reader.readBit()
                // In compact mode the fields are read at full resolution: scale 1, a 7-bit index
                // and an 8-bit angle. Otherwise the fields are 5 and 6 bits wide and multiplied by
                // 5, so a raw angle of 36 becomes 180.
                val scale = if (compact) 1 else 5
                if (compact) {
                    indexBits = 7
                }
                if (compact) {
                    angleBits = 8
                }
                var index = 0
                // A pass may move the counter by two, so count limits the number of passes but
                // does not fix it.
                while (index < count) {
                    val angle: Int
                    // A set leading bit marks a short entry: 7 bits are skipped and its angle
                    // counts as 0, so none of the conditional bits below are read.
                    if (reader.readBit()) {
                        reader.skipBits(7)
                        angle = 0
                    } else {
                        // The && short-circuits, so the indexBits field is consumed only when the
                        // 2-bit field equals 3. Splitting this into separate reads would shift
                        // every later bit position.
                        if (reader.readBits(2) == 3 && reader.readBits(indexBits) * scale != 0) {
                            reader.skipBit()
                        }
                        // Only raw values 0 and 36 in non-compact mode, or 0 and 180 in compact
                        // mode, avoid the extra bit below.
                        angle = reader.readBits(angleBits) * scale
                        // An angle of 0 or 180 carries no extra bit here. Any other angle consumes
                        // one more bit.
                        if (angle != 0 && angle != 180) {
                            reader.skipBit()
                        }
                        // This bit closes every long entry, whatever its angle.
                        reader.skipBit()
                    }
                    // A set flag after a non-straight angle also consumes the next entry.
                    if (angle != 0 && angle != 180 && reader.readBit()) {
                        index++
                    }
                    index++
                }
            }
        }

        /**
         * True when there is no valid scope to compare against, when the same scope is passed, or
         * when both anchors are equal.
         */
        fun shouldUpdate(scope: RestartScope?, other: RestartScope): Boolean {
            // Arrays2.areEqual runs only when scope is valid and is not the same object as other.
            return scope == null || !scope.isValid() || scope === other || Arrays2.areEqual(scope.anchor, other.anchor)
        }

        fun addExact(v1: Int, v2: Int): Int {
            val i: Int = v1 + v2
            // Overflow happened exactly when the sum's sign differs from the signs of both
            // operands. Example: Int.MAX_VALUE + 1 gives Int.MIN_VALUE, and both xors are
            // negative. A sum of operands with mixed signs can never trip this test.
            if (((v1 xor i) and (v2 xor i)) < 0) {
                throw ArithmeticException("overflow: checkedAdd($v1, $v2)")
            }
            return i
        }

        /**
         * Places value in the 3-bit slot for parameter slot, counting from bit 1 and wrapping
         * every 10 slots. Slot 0 shifts by 1, slot 2 by 7, slot 9 by 28, and slot 10 by 1 again,
         * so shiftChangedBits(2, 1) is 32.
         */
        fun shiftChangedBits(value: Int, slot: Int): Int {
            return value shl (slot % 10 * 3 + 1)
        }

        /**
         * Bit 0 is set when position is at or above PositionValue.reference, and bit 1 when style
         * is 1. Both together give 3.
         */
        fun computeMirrorFlags(position: PositionValue, style: Int): Int {
            // Example: style 1 with a position below the reference gives 2, and style 0 with a
            // position at the reference gives 1.
            val reference = PositionValue.reference
            val heavy = Arrays2.compare(position.value, reference.value) >= 0
            val styled = style == 1
            if (styled && heavy) {
                return 3
            }
            if (heavy) {
                return 1
            }
            return if (styled) 2 else 0
        }

        fun toFloatBuffer(fArr: FloatArray): FloatBuffer {
            // Allocates 4 bytes per float, in a direct buffer with native byte order, as GLES20
            // expects for client-side arrays. flip() then sets position 0 and limit fArr.size, so
            // readers see exactly the floats written. The call goes through Buffer so that it
            // binds to Buffer.flip().
            return (ByteBuffer.allocateDirect(fArr.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(fArr) as Buffer).flip() as FloatBuffer
        }

        /**
         * Returns false only when some directory in the tree cannot be listed, that is, when
         * listFiles returns null. Deleting a plain file always counts as success.
         */
        fun deleteRecursively(file: File): Boolean {
            var z: Boolean
            if (file.isDirectory) {
                // A directory that cannot be listed returns false at once, before any of its
                // children are visited.
                val fileArr = file.listFiles() ?: return false
                z = true
                for (file2 in fileArr) {
                    // The recursive call runs before the &&, so every child is visited even after
                    // an earlier failure.
                    val z2 = deleteRecursively(file2) && z
                    z = z2
                }
            } else {
                file.delete()
                z = true
            }
            return z
        }

        /**
         * x is stored in the high 32 bits and y in the low 32 bits, each as raw float bits. For
         * example, 0x40000000_40000000 has x = y = 2.0 and prints as circular.
         */
        fun cornerRadiusToString(packed: Long): String {
            // shr keeps the sign, but toInt drops the upper half, so xBits is exactly the high 32
            // bits.
            val xBits = (packed shr 32).toInt()
            val x = Float.fromBits(xBits)
            // Masking with 0xffffffffL before toInt keeps exactly the low 32 bits.
            val yBits = (packed and 0xffffffffL).toInt()
            // This is an IEEE float comparison, so a NaN radius never equals itself and prints as
            // elliptical.
            if (x == Float.fromBits(yBits)) {
                // Both branches format through Arrays2.formatFloat, so circular and elliptical
                // output use the same number style.
                return "CornerRadius.circular(" + Arrays2.formatFloat(Float.fromBits(xBits)) + ")"
            }
            return "CornerRadius.elliptical(" + Arrays2.formatFloat(Float.fromBits(xBits)) + ", " + Arrays2.formatFloat(Float.fromBits(yBits)) + ")"
        }

        /**
         * Adds block, wrapped in a LambdaModifierElement, as the last element of modifier's chain.
         */
        fun thenLambdaElement(modifier: UiModifier, block: Callback1): UiModifier {
            return modifier.then(LambdaModifierElement(block))
        }

        /**
         * Every call passes the same three extra arguments, so the result depends only on
         * modifier.
         */
        fun graphicsLayerDefault(modifier: UiModifier): UiModifier {
            return LayerKit.layerWithShape(modifier, 0.0F, null, 520191)
        }

        /**
         * Built on the first call in a 24×24 viewport and stored in deselectIconCache. Later calls
         * return that same object.
         */
        fun getDeselectIcon(): VectorIcon {
            val cached = deselectIconCache
            if (cached != null) {
                return cached
            }
            // Size and viewport are both 24 by 24, so one path unit maps to one size unit.
            val builder = ImageVectorBuilder("Filled.Deselect", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
            val fillType = PathFillDefaults.defaultFillType
            // Every subpath below shares this single solid black fill.
            val fill = SolidBrush(Colors.black)
            // Each moveTo starts a subpath that close() ends. Most are 2 by 2 squares, such as the
            // one from 3,13 to 5,11, and the subpath starting at 21.19,21.19 runs to 2.81,2.81.
            val path = PathNodeBuilder(3.toByte()).apply {
                moveTo(3.0F, 13.0F)
                horizontalLineToRelative(2.0F)
                verticalLineToRelative(-2.0F)
                horizontalLineTo(3.0F)
                verticalLineTo(13.0F)
                close()
                moveTo(7.0F, 21.0F)
                horizontalLineToRelative(2.0F)
                verticalLineToRelative(-2.0F)
                horizontalLineTo(7.0F)
                verticalLineTo(21.0F)
                close()
                moveTo(13.0F, 3.0F)
                horizontalLineToRelative(-2.0F)
                verticalLineToRelative(2.0F)
                horizontalLineToRelative(2.0F)
                verticalLineTo(3.0F)
                close()
                moveTo(19.0F, 3.0F)
                verticalLineToRelative(2.0F)
                horizontalLineToRelative(2.0F)
                curveTo(21.0F, 3.9F, 20.1F, 3.0F, 19.0F, 3.0F)
                close()
                moveTo(5.0F, 21.0F)
                verticalLineToRelative(-2.0F)
                horizontalLineTo(3.0F)
                curveTo(3.0F, 20.1F, 3.9F, 21.0F, 5.0F, 21.0F)
                close()
                moveTo(3.0F, 17.0F)
                horizontalLineToRelative(2.0F)
                verticalLineToRelative(-2.0F)
                horizontalLineTo(3.0F)
                verticalLineTo(17.0F)
                close()
                moveTo(11.0F, 21.0F)
                horizontalLineToRelative(2.0F)
                verticalLineToRelative(-2.0F)
                horizontalLineToRelative(-2.0F)
                verticalLineTo(21.0F)
                close()
                moveTo(19.0F, 13.0F)
                horizontalLineToRelative(2.0F)
                verticalLineToRelative(-2.0F)
                horizontalLineToRelative(-2.0F)
                verticalLineTo(13.0F)
                close()
                moveTo(19.0F, 9.0F)
                horizontalLineToRelative(2.0F)
                verticalLineTo(7.0F)
                horizontalLineToRelative(-2.0F)
                verticalLineTo(9.0F)
                close()
                moveTo(15.0F, 5.0F)
                horizontalLineToRelative(2.0F)
                verticalLineTo(3.0F)
                horizontalLineToRelative(-2.0F)
                verticalLineTo(5.0F)
                close()
                moveTo(7.83F, 5.0F)
                lineTo(7.0F, 4.17F)
                verticalLineTo(3.0F)
                horizontalLineToRelative(2.0F)
                verticalLineToRelative(2.0F)
                horizontalLineTo(7.83F)
                close()
                moveTo(19.83F, 17.0F)
                lineTo(19.0F, 16.17F)
                verticalLineTo(15.0F)
                horizontalLineToRelative(2.0F)
                verticalLineToRelative(2.0F)
                horizontalLineTo(19.83F)
                close()
                moveTo(21.19F, 21.19F)
                lineTo(2.81F, 2.81F)
                lineTo(1.39F, 4.22F)
                lineTo(4.17F, 7.0F)
                horizontalLineTo(3.0F)
                verticalLineToRelative(2.0F)
                horizontalLineToRelative(2.0F)
                verticalLineTo(7.83F)
                lineToRelative(2.0F, 2.0F)
                verticalLineTo(17.0F)
                horizontalLineToRelative(7.17F)
                lineToRelative(2.0F, 2.0F)
                horizontalLineTo(15.0F)
                verticalLineToRelative(2.0F)
                horizontalLineToRelative(2.0F)
                verticalLineToRelative(-1.17F)
                lineToRelative(2.78F, 2.78F)
                lineTo(21.19F, 21.19F)
                close()
                moveTo(9.0F, 15.0F)
                verticalLineToRelative(-3.17F)
                lineTo(12.17F, 15.0F)
                horizontalLineTo(9.0F)
                close()
                moveTo(15.0F, 12.17F)
                verticalLineTo(9.0F)
                horizontalLineToRelative(-3.17F)
                lineToRelative(-2.0F, -2.0F)
                horizontalLineTo(17.0F)
                verticalLineToRelative(7.17F)
                lineTo(15.0F, 12.17F)
                close()
            }
            // The cache is written only after build returns, so a build that throws leaves it null
            // and the next call tries again.
            ImageVectorBuilder.addPath(builder, path.nodes, fill)
            val icon = builder.build()
            deselectIconCache = icon
            return icon
        }

        /**
         * Keeps position i while item i still has key obj. Otherwise the key is looked up and its
         * new index returned. The result falls back to i when obj is null, the list is empty or
         * the key is gone. i may point past the end: i = 5 with 3 items triggers a lookup.
         */
        fun findKeyIndex(provider: LazyItemProvider2, obj: Any?, i: Int): Int {
            // Example: if item 1 still has key obj, i = 1 returns 1 without a lookup. If its key
            // differs and getIndex(obj) gives 4, the result is 4.
            if (obj != null && provider.itemCount() != 0 && (i >= provider.itemCount() || obj != provider.getKey(i))) {
                val index = provider.getIndex(obj)
                if (index != -1) {
                    return index
                }
            }
            return i
        }

        /**
         * Converts according to mType. -1 returns the wrapped platform Icon as it is, with no tint
         * applied. 1 is a bitmap and 2 a resource. 3 is byte data, with offset and length taken
         * from mInt1 and mInt2. 4 is a content URI, 5 an adaptive bitmap and 6 an adaptive icon
         * loaded from a URI. An unknown type raises and returns null.
         */
        fun toPlatformIcon(iconCompat: IconCompat, context: Context?): Icon? {
            val type = iconCompat.mType
            var resPackage: String? = null
            val icon: Icon
            // Each branch either returns early or assigns icon, so the tint steps at the end run
            // only for types 1 to 6.
            when (type) {
                -1 -> {
                    return iconCompat.mObj1 as Icon
                }
                1 -> {
                    icon = Icon.createWithBitmap(iconCompat.mObj1 as Bitmap)
                }
                2 -> {
                    if (type == -1) {
                        val obj = iconCompat.mObj1
                        if (Build.VERSION.SDK_INT >= 28) {
                            resPackage = IconApi28.resourcePackage(obj)
                        } else {
                            try {
                                resPackage = obj.javaClass.getMethod("getResPackage").invoke(obj) as String
                            } catch (e: IllegalAccessException) {
                                Log.e("IconCompat", "Unable to get icon package", e)
                            } catch (e2: InvocationTargetException) {
                                Log.e("IconCompat", "Unable to get icon package", e2)
                            } catch (e3: NoSuchMethodException) {
                                Log.e("IconCompat", "Unable to get icon package", e3)
                            }
                        }
                    } else {
                        if (type != 2) {
                            CallFailures.raiseFor(iconCompat, "called getResPackage() on ")
                            return null
                        }
                        val string1 = iconCompat.mString1
                        // Without mString1, the package is the part of mObj1 before the ':'
                        // separator. For example, "pkg:drawable/icon" gives "pkg".
                        resPackage = if (string1 != null && !TextUtils.isEmpty(string1)) iconCompat.mString1 else (iconCompat.mObj1 as String).split(":")[0]
                    }
                    // mInt1 is passed as the resource id.
                    icon = Icon.createWithResource(resPackage, iconCompat.mInt1)
                }
                3 -> {
                    icon = Icon.createWithData(iconCompat.mObj1 as ByteArray, iconCompat.mInt1, iconCompat.mInt2)
                }
                4 -> {
                    // For type 4, mObj1 holds the URI as a string.
                    icon = Icon.createWithContentUri(iconCompat.mObj1 as String)
                }
                5 -> {
                    // Below API 26 there is no adaptive Icon, so the bitmap is flattened with
                    // createLegacyIconFromAdaptiveIcon.
                    icon = if (Build.VERSION.SDK_INT >= 26) {
                        IconApi26.adaptiveBitmapIcon(iconCompat.mObj1 as Bitmap)
                    } else {
                        Icon.createWithBitmap(IconCompat.createLegacyIconFromAdaptiveIcon(iconCompat.mObj1 as Bitmap, false))
                    }
                }
                6 -> {
                    // From API 30 the platform resolves the adaptive URI itself. On earlier
                    // versions a Context is needed so the image can be opened and decoded here.
                    if (Build.VERSION.SDK_INT >= 30) {
                        icon = IconApi30.adaptiveContentUriIcon(iconCompat.getUri())
                    } else if (context == null) {
                        // Below API 30 with no Context, the failure is raised and null is returned
                        // before any stream is opened.
                        Failures.raiseFor(iconCompat.getUri(), "Context is required to resolve the file uri of the icon: ")
                        return null
                    } else {
                        val uriC = iconCompat.getUri()
                        val scheme = uriC.scheme
                        var inputStream: InputStream? = null
                        // content and file URIs are opened through the ContentResolver. Any other
                        // scheme treats mObj1 as a plain file path.
                        if ("content" == scheme || "file" == scheme) {
                            try {
                                // Any exception while opening is logged and leaves the stream
                                // null, so the check below raises.
                                inputStream = context.contentResolver.openInputStream(uriC)
                            } catch (e: Exception) {
                                Log.w("IconCompat", "Unable to load image from URI: $uriC", e)
                            }
                        } else {
                            try {
                                // Only a missing file is caught here. The path comes from mObj1,
                                // while the log message names the URI.
                                inputStream = FileInputStream(File(iconCompat.mObj1 as String))
                            } catch (e2: FileNotFoundException) {
                                Log.w("IconCompat", "Unable to load image from path: $uriC", e2)
                            }
                        }
                        if (inputStream == null) {
                            NullFailures.raiseFor(iconCompat.getUri(), "Cannot load adaptive icon from uri: ")
                            return null
                        }
                        icon = if (Build.VERSION.SDK_INT >= 26) {
                            // Only one branch decodes the stream, chosen by the same API 26 test
                            // as type 5.
                            IconApi26.adaptiveBitmapIcon(BitmapFactory.decodeStream(inputStream))
                        } else {
                            Icon.createWithBitmap(IconCompat.createLegacyIconFromAdaptiveIcon(BitmapFactory.decodeStream(inputStream), false))
                        }
                    }
                }
                else -> {
                    StateFailures.raiseArgument("Unknown type")
                    return null
                }
            }
            val colorStateList = iconCompat.mTintList
            if (colorStateList != null) {
                icon.setTintList(colorStateList)
            }
            val mode = iconCompat.mTintMode
            // The tint mode is set only when it differs from the default, just as the tint list is
            // set only when present.
            if (mode != IconCompat.DEFAULT_TINT_MODE) {
                icon.setTintMode(mode)
            }
            return icon
        }

        /**
         * Returns the RestartableLambda held in the current remembered slot, creating a tracked
         * one with the given key on first use. When the block differs from the stored one, it is
         * swapped in place so the lambda keeps its identity. Every scope recorded on the lambda is
         * then invalidated so it runs again with the new block.
         */
        fun rememberLambda(key: Int, block: LambdaBody, composer: GroupComposer): RestartableLambda {
            var remembered = composer.rememberedValue()
            val empty = ComposerSentinels.EMPTY
            if (remembered === empty) {
                // The new lambda already holds block, so the equality check below finds no change
                // on first use.
                remembered = RestartableLambda(key, true, block)
                composer.updateRememberedValue(remembered)
            }
            // The cast assumes the slot holds a RestartableLambda, and any other value throws
            // ClassCastException.
            val lambda = remembered as RestartableLambda
            // The comparison runs on every call, not only after creation, so a recomposition that
            // passes a new block is caught here.
            if (!Arrays2.areEqual(lambda.block, block)) {
                // A lambda that had no block before has no recorded scopes worth invalidating.
                val hadBlock = lambda.block != null
                lambda.block = block
                // An untracked lambda gets the new block but invalidates nothing.
                if (hadBlock && lambda.tracked) {
                    // The single scope is cleared even when it has no owner, so the next block
                    // change does not reach it again.
                    val scope = lambda.scope
                    if (scope != null) {
                        val owner = scope.owner
                        if (owner != null) {
                            owner.invalidate(scope, null)
                        }
                        lambda.scope = null
                    }
                    val scopes = lambda.scopes
                    if (scopes != null) {
                        val size = scopes.size
                        // Every listed scope that has an owner is invalidated. Scopes without an
                        // owner are skipped but are still cleared below.
                        for (index in 0 until size) {
                            val listed = scopes[index] as RestartScope
                            val listedOwner = listed.owner
                            if (listedOwner != null) {
                                listedOwner.invalidate(listed, null)
                            }
                        }
                        // The list is cleared after invalidation, so a later block change does not
                        // invalidate these scopes a second time.
                        scopes.clear()
                    }
                }
            }
            return lambda
        }

        fun DecoratedSpacer(changed: Int, composer: GroupComposer, drawBlock: Callback1, modifier: UiModifier) {
            // Both the body and the skip path reach endRestartGroup, which closes this group
            // either way.
            composer.startRestartGroup(-932836462)
            // Each parameter owns a 3-bit slot starting at bit 1 (see shiftChangedBits). A 4 in
            // the slot means changed and a 2 means unchanged, so the first parameter uses 4/2 and
            // the second 32/16. Bit 0 comes from changed and is passed to shouldExecute
            // separately.
            val dirty = (if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changedInstance(drawBlock)) 32 else 16)
            // Masking with 0x13 keeps bit 0 and the low bit of both slots. The result equals 18 (2
            // | 16) only when both parameters read as unchanged and bit 0 is clear, which is the
            // only case in which the body may be skipped.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // The spacer's modifier is modifier with drawBlock added as a draw-behind step.
                SpacerKit.spacer(composer, CardKit.drawBehind(modifier, drawBlock))
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block calls this function again with the same arguments and the
                // original changed flags, so that this scope alone can recompose.
                scope.updateBlock = SharedRestartLambda(modifier, drawBlock, changed, 9.toByte())
            }
        }
    }
}
