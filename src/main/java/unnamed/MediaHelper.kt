/*
 * Collects unrelated helpers in one companion. Metadata atom readers take an AtomReader and return
 * a label entry, a cover image, an int or null. Each reads a 4-byte size and a 4-byte type, checks
 * the type against a fixed value, and reads a payload of size minus a 16-byte header, logging and
 * returning null or -1 when a check fails. A bit-packed decoder rebuilds mesh groups from a
 * possibly deflated container. The Compose animation functions share one frame loop: the entry
 * points build an animation and call runAnimation, which gets frames from the frame clock until
 * the TransitionQueue stops running, with updateAnimationFrame computing each frame and
 * copyTransitionState mirroring it into the caller's ThumbState. Three vector icon getters and the
 * chip palette cache what they build so later calls reuse it.
 */
package unnamed

import android.graphics.Path
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.zip.Inflater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Holds no instance state besides the two abstract members, and all shared logic lives in the
 * companion, so callers use it without a subclass instance.
 */
abstract class MediaHelper {

    companion object {

        /**
         * Cache for getPlayArrowIcon: null until the first call builds the vector, and then
         * returned unchanged on every later call.
         */
        var playArrowIcon: ImageVector? = null

        /**
         * Cache for getSpeedIcon, filled on its first call and reused afterwards.
         */
        var speedIcon: ImageVector? = null

        var reserveIcon: ImageVector? = null

        /**
         * Cache for getVideocamIcon, filled on its first call and reused afterwards.
         */
        var videocamIcon: ImageVector? = null

        /**
         * Turns the integer from readDataInt into a text entry. When canSkipBooleanFlag is set the
         * value is clamped to at most 1, so 5 becomes 1 and 0 stays 0, while the -1 failure value
         * stays -1 and is still rejected. isId3 picks the entry type: a DetectionFilterOption
         * carrying the label, or a LanguageTextEntry tagged "und". Any negative value logs a
         * warning naming the atom type and returns null.
         */
        fun parseUint8Attribute(type: Int, localizedLabel: String, atom: AtomReader, isId3: Boolean, canSkipBooleanFlag: Boolean): FrameEntry? {
            var value = readDataInt(atom)
            if (canSkipBooleanFlag) {
                value = Math.min(1, value)
            }
            return if (value >= 0) {
                if (isId3) {
                    DetectionFilterOption(localizedLabel, null, DefaultMetadata.of(Integer.toString(value)))
                } else {
                    LanguageTextEntry("und", localizedLabel, Integer.toString(value))
                }
            } else {
                Equality.logWarning("MetadataUtil", "Failed to parse uint8 attribute: ".plus(Kotlin.atomTypeName(type)))
                return null
            }
        }

        /**
         * Reads an index and a count and joins them as text. The atom needs at least 22 bytes: 4
         * for the size, 4 for the type, 10 skipped, then two unsigned 16-bit values. Index 3 with
         * count 12 gives "3/12". Count 0 gives just "3". Index 0, a type mismatch or a shorter
         * atom logs a warning and returns null.
         */
        fun parseIndexCountAtom(type: Int, atom: AtomReader, localizedLabel: String): DetectionFilterOption? {
            val atomSize = atom.readInt()
            if (atom.readInt() == 1684108385 && atomSize >= 22) {
                // Skips the 10 bytes before the index so the two unsigned shorts are read in
                // order.
                atom.skipBytes(10)
                val index = atom.readUnsignedShort()
                if (index > 0) {
                    var value = index.toString()
                    val count = atom.readUnsignedShort()
                    if (count > 0) {
                        value = value.plus("/").plus(count)
                    }
                    return DetectionFilterOption(localizedLabel, null, DefaultMetadata.of(value))
                }
            }
            Equality.logWarning("MetadataUtil", "Failed to parse index/count attribute: ".plus(Kotlin.atomTypeName(type)))
            return null
        }

        /**
         * Decodes a versioned container of child atoms into MeshGroups. Only version 0 is
         * accepted. After 7 more bytes, a 4-byte type decides the form of the rest: raw-deflate
         * data that must first be inflated into a fresh reader, or plain data read in place. Any
         * other type, a failed inflate or a malformed child returns null instead of a partial
         * list.
         */
        fun decodeMotionPointsAtom(parent: AtomReader): ArrayList<MeshGroup>? {
            var data = parent
            val atomVersion = data.readUnsignedByte()
            if (atomVersion != 0) {
                return null
            }

            // Skips the rest of the header so the next read lands on the 4-byte type that selects
            // compressed or plain data.
            data.skipBytes(7)
            val atomType = data.readInt()
            if (atomType == 1684433976) {
                // From here on, data is the decompressed copy, so the child scan below reads it
                // and not parent.
                data = AtomReader()
                // Inflater(true) expects raw deflate data without a zlib header, and end() in the
                // finally releases its native memory whether or not inflate succeeds.
                val inflater = Inflater(true)
                try {
                    if (!AudioUtils.inflate(parent, data, inflater)) {
                        return null
                    }
                } finally {
                    inflater.end()
                }
            } else {
                if (atomType != 1918990112) {
                    return null
                }
            }

            val topLevel: ArrayList<MeshGroup> = ArrayList()
            // Walks the child atoms from the current position to the limit. Each child starts with
            // a 4-byte size that counts its own header.
            var position = data.position
            val limit = data.limit
            while (position < limit) {
                val atomSize = data.readInt()
                val atomEndPosition = position + atomSize
                // A size of zero or less would stop the loop from advancing, and an end past the
                // limit would read outside the data, so either case aborts the whole decode.
                // Example: at position 100 with limit 180, size 40 ends at 140 and is accepted,
                // while size 90 ends at 190 and returns null.
                if (atomEndPosition <= position || atomEndPosition > limit) {
                    return null
                }
                val atomType1 = data.readInt()
                // Only children of this one type carry mesh data. Other children are passed over
                // by the jump to their end below.
                if (atomType1 == 1835365224) {
                    val rawPtsArray = decodeRawPtsAtomPayload(data) ?: return null
                    topLevel.add(MeshGroup(rawPtsArray))
                }
                // Jumping to atomEndPosition, rather than relying on how far the payload decoder
                // read, keeps the scan on child boundaries even when a payload has bytes left
                // over.
                data.setPosition(atomEndPosition)
                position = atomEndPosition
            }
            return topLevel
        }

        /**
         * Decodes one mesh payload in three parts. First a float table, then a bit-packed list of
         * frameCount rows of 5 indices into that table, then metaCount meshes that each pick rows
         * by index. Indices are stored as zigzag-coded deltas from the previous index, so small
         * steps need few bits. Any count out of range or index outside its table returns null, and
         * a metaCount of zero or less also returns null.
         */
        private fun decodeRawPtsAtomPayload(data: AtomReader): Array<TexturedMesh?>? {
            // The float table must hold 1 to 10000 entries. That range also bounds the bit width
            // computed below.
            val epochNumeratorsLength = data.readInt()
            if (epochNumeratorsLength <= 0 || epochNumeratorsLength > 10000) {
                return null
            }
            val numeratorRaw = FloatArray(epochNumeratorsLength)
            for (ptsIndex in 0 until epochNumeratorsLength) {
                // Each float is stored as its raw IEEE 754 bit pattern in a 4-byte int.
                numeratorRaw[ptsIndex] = Float.fromBits(data.readInt())
            }

            val frameCount = data.readInt()
            // Each row holds 5 floats, so the 32000 cap bounds combinedPoints at 160000 entries.
            if (frameCount <= 0 || frameCount > 32000) {
                return null
            }

            // Ceiling of the base-2 logarithm of twice the table size: the bits needed for a
            // zigzag delta that can span the whole table. Example: 5 floats give log2(10) = 3.32,
            // so each delta takes 4 bits; 8 floats give log2(16) = 4 exactly, also 4 bits.
            val encodedPrecisionBits = Math.ceil(Math.log(epochNumeratorsLength * 2.0) / 0.6931471805599453).toInt()
            val bytes = data.data
            val reader = BitReader(bytes.size, bytes)
            // The bit reader counts bits over the whole backing array, so the byte position is
            // multiplied by 8 to start at the same place. Byte 12 becomes bit 96.
            reader.setPosition(data.position shl 3)

            // Row-major buffer: component c of row f is stored at f * 5 + c.
            val combinedPoints = FloatArray(frameCount * 5)
            // One running index per component, all starting at 0, so each component's deltas chain
            // on their own from row to row.
            val warpCursors = IntArray(5)

            var parseErrorFlag = false

            console@ for (frameIndex in 0 until frameCount) {
                for (componentIndex in 0 until 5) {
                    val warpCursor = warpCursors[componentIndex]
                    val codedCursor = reader.readBits(encodedPrecisionBits)
                    // Zigzag-decoded delta against the previous index of this component
                    val signedDelta = (codedCursor shr 1) xor (-(codedCursor and 1))

                    // Example: coded 4 decodes to +2 and coded 5 decodes to -3, so a previous
                    // index of 6 becomes 8 or 3. The result must fall inside the float table.
                    val epochCursor = warpCursor + signedDelta
                    if (epochCursor >= epochNumeratorsLength || epochCursor < 0) {
                        parseErrorFlag = true
                        // Leaving both loops at once leaves combinedPoints partly filled, which is
                        // why the flag forces a null result below.
                        break@console
                    }

                    combinedPoints[(frameIndex * 5) + componentIndex] =
                        numeratorRaw[epochCursor]
                    warpCursors[componentIndex] = epochCursor
                }
            }

            if (parseErrorFlag) {
                return null
            }

            // Align to the next byte boundary
            reader.setPosition((reader.getPosition() + 7) and 7.inv())

            var atomResult: Array<TexturedMesh?>? = null
            // readBits(32) returns an Int, so a count with its top bit set reads as negative and,
            // like zero, leads to a null result.
            val metaCount = reader.readBits(32)
            if (metaCount > 0) {
                val ptsData = arrayOfNulls<TexturedMesh?>(metaCount)
                errorCheck@ for (metaIndex in 0 until metaCount) {
                    // duration and timestampNumerator are two 8-bit fields passed straight to
                    // TexturedMesh.
                    val duration = reader.readBits(8)
                    val timestampNumerator = reader.readBits(8)
                    val count = reader.readBits(32)
                    // The per-mesh sample count must be 1 to 128000. It sizes timeStamps at 3
                    // floats per sample and encoding at 2.
                    if (count <= 0 || count > 128000) {
                        parseErrorFlag = true
                        break@errorCheck
                    }

                    // Uses the same width rule as above but over frameCount, because these deltas
                    // index rows rather than table entries. Example: 100 rows give ceil(log2(200))
                    // = 8 bits. The width does not change from sample to sample.
                    val bitsPerSample =
                        Math.ceil(Math.log(frameCount * 2.0) / 0.6931471805599453).toInt()

                    val timeStamps = FloatArray(count * 3)
                    val encoding = FloatArray(count shl 1)

                    // prevIdx restarts at 0 for each mesh, so deltas chain only within one mesh.
                    var prevIdx = 0
                    for (i in 0 until count) {

                        val codedCursor = reader.readBits(bitsPerSample)
                        val signedDelta = (codedCursor shr 1) xor (-(codedCursor and 1))

                        prevIdx += signedDelta

                        if (prevIdx < 0 || prevIdx >= frameCount) {
                            parseErrorFlag = true
                            break@errorCheck
                        }

                        // Each selected row is split in two: its first three floats go to
                        // timeStamps and its last two go to encoding. Example: sample 2 picking
                        // row 4 copies combinedPoints[20..22] to timeStamps[6..8] and
                        // combinedPoints[23..24] to encoding[4..5].
                        val base = i * 3
                        val srcBase = prevIdx * 5

                        timeStamps[base] = combinedPoints[srcBase]
                        timeStamps[base + 1] = combinedPoints[srcBase + 1]
                        timeStamps[base + 2] = combinedPoints[srcBase + 2]

                        val dstBase = i shl 1
                        encoding[dstBase] = combinedPoints[srcBase + 3]
                        encoding[dstBase + 1] = combinedPoints[srcBase + 4]
                    }

                    ptsData[metaIndex] = TexturedMesh(
                        duration,
                        timestampNumerator,
                        timeStamps,
                        encoding
                    )
                }
                // A break inside any mesh discards the whole array, so callers never receive a
                // partly filled result with null slots.
                if (!parseErrorFlag) {
                    atomResult = ptsData
                }
            }

            return atomResult
        }

        // Reads the integer payload of a "data" atom; returns -1 if it can't be parsed.
        fun readDataInt(atom: AtomReader): Int {
            val atomSize = atom.readInt()
            // A type mismatch skips straight to the warning without reading the payload.
            if (atom.readInt() == 1684108385) {
                atom.skipBytes(8)
                // The size covers the 4-byte size, the 4-byte type and the 8 skipped bytes, so the
                // value's width is size minus 16. Example: size 17 gives a 1-byte value and size
                // 20 a 4-byte one; any other width is rejected.
                val dataSize = atomSize - 16
                if (dataSize == 1) {
                    return atom.readUnsignedByte()
                } else if (dataSize == 2) {
                    return atom.readUnsignedShort()
                } else if (dataSize == 3) {
                    return atom.readUnsignedInt24()
                } else if (dataSize == 4 && (atom.peekUnsignedByte() and 0x80) == 0) {
                    return atom.readUnsignedIntToInt()
                }
            }
            Equality.logWarning("MetadataUtil", "Failed to parse data atom to int")
            // -1 is the failure marker. parseUint8Attribute treats every negative result as a
            // failure.
            return -1
        }

        /**
         * Reads an image from a data atom. The low 24 bits of the word after the type select the
         * format: 13 gives JPEG, 14 gives PNG, and any other value is logged and returns null. The
         * image takes the atom size minus a 16-byte header and must fit in what is left of the
         * reader.
         */
        fun parseCoverArt(atom: AtomReader): CoverArtEntry? {
            val atomSize: Int = atom.readInt()
            if (atom.readInt() == 1684108385) {
                val flagsAndSize: Int = atom.readInt()
                // Only the low 24 bits are compared, so the top byte has no effect. Example:
                // 0x0100000D still gives 13.
                val flags: Int = flagsAndSize and 0xffffff
                var mimeType: String?

                mimeType = if (flags == 13) {
                    "image/jpeg"
                } else if (flags == 14) {
                    "image/png"
                } else {
                    null
                }
                if (mimeType == null) {
                    ComposableLambdaFactory.warnValue(flags, "Unrecognized cover art flags: ", "MetadataUtil")
                    return null
                }
                // Skips the 4 bytes before the picture so the read below starts at its first byte.
                atom.skipBytes(4)
                val pictureSize = atomSize - 16
                // A negative size comes from a size field below 16, and a size past the limit
                // would overrun the reader, so both are rejected before the array is allocated.
                if (pictureSize < 0 || pictureSize > atom.limit - atom.position) {
                    Equality.logWarning("MetadataUtil", "Failed to parse cover art attribute")
                    return null
                }
                val pictureData = ByteArray(pictureSize)
                atom.readBytes(pictureData, 0, pictureData.size)

                return CoverArtEntry(mimeType, null, 3, pictureData)
            } else {
                Equality.logWarning("MetadataUtil", "Failed to parse cover art attribute")
                return null
            }
        }

        /**
         * Uses the same layout as readDataInt, but reads the whole payload after the 16-byte
         * header as a string of size minus 16 bytes. A size of exactly 16 gives an empty value,
         * and a smaller size or one past the limit logs a warning and returns null.
         */
        fun parseTextAtom(type: Int, data: AtomReader, localizedLabel: String): DetectionFilterOption? {
            val atomSize = data.readInt()
            if (data.readInt() == 1684108385) {
                data.skipBytes(8)
                val textSize = atomSize - 16
                if (textSize < 0 || textSize > data.limit - data.position) {
                    Equality.logWarning("MetadataUtil", "Failed to parse text attribute: ".plus(Kotlin.atomTypeName(type)))
                    return null
                }
                val value = data.readString(textSize)
                return DetectionFilterOption(localizedLabel, null, DefaultMetadata.of(value))
            } else {
                Equality.logWarning("MetadataUtil", "Failed to parse text attribute: ".plus(Kotlin.atomTypeName(type)))
                return null
            }
        }

        /**
         * Rebuilds the holder's path from scratch. It resets the path, moves to the first
         * segment's start, adds one cubic per segment with points 2 to 5 as control points and
         * endX/endY as the end, and finally closes the path. With no segments the path is only
         * reset and closed.
         */
        fun addCurvesToPath(adder: PathHolder, oldPoints: MutableActionList, xOffset: Float, yOffset: Float) {
            adder.reset()
            val path: Path = adder.path

            var first = true
            var i = 0
            val size = oldPoints.count()
            while (i < size) {
                // Every element must be a PathSegment, or the cast throws.
                val segment = oldPoints.get(i) as PathSegment
                if (first) {
                    // Only the first segment's start point is used. Later segments' points 0 and 1
                    // are never read, so each curve continues from wherever the previous one
                    // ended.
                    adder.moveTo((segment.points[0]), (segment.points[1]))
                    first = false
                }
                // Add this segment
                path.cubicTo((segment.points[2]), (segment.points[3]), (segment.points[4]), (segment.points[5]), segment.endX(), segment.endY())
                i++
            }
            path.close()
        }

        /**
         * Packs three strided planes into one buffer: a full-size luma plane followed by
         * interleaved V,U pairs at half width and half height. Example: a 4x2 image gives 8 luma
         * bytes and 2 chroma pairs, 12 bytes in all. Each plane is read through its own row and
         * pixel strides, so padded or interleaved sources both work. A width or height of zero or
         * less returns null.
         */
        fun packYuv420(yPlane: ByteArray, uPlane: ByteArray, vPlane: ByteArray,
                       yRowStride: Int, yPixelStride: Int,
                       uRowStride: Int, uPixelStride: Int,
                       vRowStride: Int, vPixelStride: Int,
                       width: Int, height: Int): ByteArray? {
            if (width <= 0 || height <= 0) {
                return null
            }
            val ySize = width * height
            // Half the luma size holds one V,U byte pair for every 2x2 block of pixels.
            val uvSize = ySize / 2
            val outputBuffer = ByteArray(ySize + uvSize)

            // Copy Y plane
            if (yPixelStride == 1) {
                // Rows with no padding allow one bulk copy. Otherwise each row is copied on its
                // own so the padding at its end is dropped.
                if (yRowStride == width) {
                    System.arraycopy(yPlane, 0, outputBuffer, 0, ySize)
                } else {
                    var outputPos = 0
                    for (rowIndex in 0 until height) {
                        System.arraycopy(yPlane, rowIndex * yRowStride, outputBuffer, outputPos, width)
                        outputPos += width
                    }
                }
            } else {
                // When luma bytes are spaced by a pixel stride above 1 they are gathered one at a
                // time.
                var outputPos = 0
                for (rowIndex in 0 until height) {
                    var inputOffset = rowIndex * yRowStride
                    for (colIndex in 0 until width) {
                        outputBuffer[outputPos++] = yPlane[inputOffset]
                        inputOffset += yPixelStride
                    }
                }
            }

            val halfWidth = width / 2
            val halfHeight = height / 2
            var outputPos = ySize
            // Both chroma planes share the same layout here, so one offset built from vRowStride
            // indexes both planes, and each step moves two bytes to the next sample.
            if (vPixelStride == 2 && uPixelStride == 2 && vRowStride == uRowStride) {
                // Interleaved chroma: NV21 (V first)
                for (rowIndex in 0 until halfHeight) {
                    var input = rowIndex * vRowStride
                    for (colIndex in 0 until halfWidth) {
                        outputBuffer[outputPos] = vPlane[input]
                        outputBuffer[outputPos + 1] = uPlane[input]
                        outputPos += 2
                        input += 2
                    }
                }
            } else if (uPixelStride == 1 && vPixelStride == 1) {
                // Planar chroma: NV21 (V first)
                for (rowIndex in 0 until halfHeight) {
                    val uInputStart = rowIndex * uRowStride
                    val vInputStart = rowIndex * vRowStride
                    for (colIndex in 0 until halfWidth) {
                        outputBuffer[outputPos] = vPlane[vInputStart + colIndex]
                        outputBuffer[outputPos + 1] = uPlane[uInputStart + colIndex]
                        outputPos += 2
                    }
                }
            } else {
                // General fallback
                for (rowIndex in 0 until halfHeight) {
                    var uInput = rowIndex * uRowStride
                    var vInput = rowIndex * vRowStride
                    for (colIndex in 0 until halfWidth) {
                        outputBuffer[outputPos] = vPlane[vInput]
                        outputBuffer[outputPos + 1] = uPlane[uInput]
                        outputPos += 2
                        uInput += uPixelStride
                        vInput += vPixelStride
                    }
                }
            }
            return outputBuffer
        }

        /**
         * Merges metadata into builder.metadata. It starts from newFilter, or an empty bundle,
         * adds each KeyedEntry from existingFilters, and then merges every appendFilters bundle in
         * argument order. Entries of other types in existingFilters are dropped. The builder is
         * changed only when the merged bundle has at least one entry, so an empty merge leaves its
         * earlier metadata in place.
         */
        fun applyExtensions(trackType: Int, existingFilters: MetadataBundle?, builder: FormatBuilder, newFilter: MetadataBundle?, vararg appendFilters: MetadataBundle?) {
            var result = newFilter ?: MetadataBundle()

            if (existingFilters != null) {
                val userFilters = DefaultMetadata.builder()
                for (item in existingFilters.entries) {
                    // isAssignableFrom also accepts subclasses of KeyedEntry.
                    if (KeyedEntry::class.java.isAssignableFrom(item.javaClass)) {
                        userFilters.add(KeyedEntry::class.java.cast(item))
                    }
                }

                val iterator = userFilters.build().listIterator(0)
                while (iterator.hasNext()) {
                    val next = iterator.next() as KeyedEntry
                    // The capture frame rate only applies to video tracks
                    if (next.key == "com.android.capture.fps" && trackType != 2) continue
                    // result is reassigned on each step because withEntry returns the bundle to
                    // keep building on.
                    result = result.withEntry(next)
                }
            }

            for (element in appendFilters) {
                // Null elements in appendFilters are passed to withAll unchanged.
                result = result.withAll(element)
            }

            if (result.entries.size > 0) {
                builder.metadata = result
            }
        }

        /**
         * Advances one animation frame. Play time is the time elapsed since the queue started,
         * divided by the scale: 16,000,000 ns elapsed at scale 2 gives 8,000,000 ns. The value and
         * velocity at that time are stored. Once the animation reports finished, the finish time
         * is recorded and running becomes false, which ends the loop in runAnimation. The state is
         * mirrored into animate before onFrame runs, so the callback sees both objects already
         * updated.
         */
        fun updateAnimationFrame(state: TransitionQueue, currentNanos: Long, skipTime: Float, animation: MutableAnimation, animate: ThumbState, onFrame: (TransitionQueue) -> Unit) {
            // A zero duration scale makes the animation jump straight to its end
            val playTimeNanos = if (skipTime == 0f) { animation.durationNanos() } else { ((currentNanos - state.startTimeNanos) / skipTime).toLong() }

            state.lastFrameTimeNanos = currentNanos
            val value: Any? = animation.valueAt(playTimeNanos)
            (state.valueState as MutableState).setValue(value)
            state.velocityVector = animation.velocityAt(playTimeNanos)
            if (animation.isFinishedAt(playTimeNanos)) {
                // The finish time is this frame's time, not the exact moment between frames when
                // the animation ended.
                state.finishedTimeNanos = state.lastFrameTimeNanos
                (state.runningState as MutableState).setValue(false)
            }
            copyTransitionState(state, animate)
            onFrame.invoke(state)
        }

        /**
         * Copies value, velocity, timestamps and the running flag from the queue to the
         * ThumbState. The velocity is written element by element into target's existing vector,
         * using target's size, so the source vector must have at least that many elements.
         */
        fun copyTransitionState(source: TransitionQueue, target: ThumbState) {
            val sourceBaseValue = (source.valueState as MutableState).getValue()
            (target.valueState as MutableState).setValue(sourceBaseValue)
            val targetTween = target.velocityVector
            val sourceTween: AnimateOptions = source.velocityVector
            val size = targetTween.size()
            for (i in 0 until size) {
                targetTween.set(i, sourceTween.get(i))
            }
            target.finishedTimeNanos = source.finishedTimeNanos
            target.lastFrameTimeNanos = source.lastFrameTimeNanos
            target.isRunning = (source.runningState as MutableState).getValue() as Boolean
        }

        /**
         * Reads the duration scale from the coroutine context and defaults to 1 when none is set.
         * A negative scale is reported through Logger2.illegalState, and it is still returned if
         * that call returns normally.
         */
        fun getAnimationScale(context: CoroutineContext): Float {
            val durationScale = context[ContextKey.durationScaleKey] as DurationScale?
            val scale = if (durationScale != null) durationScale.scaleFactor() else 1f
            if (scale >= 0f) {
                return scale
            }
            Logger2.illegalState("negative scale factor")
            return scale
        }

        /**
         * Animates a float from startValue to targetValue and reports progress through onProgress,
         * wrapped as a per-frame callback. The values are boxed and converted to vectors with the
         * float converter. If the velocity converts to null, a new vector shaped like the start
         * value is used instead. Passing Long.MIN_VALUE as the start time makes runAnimation start
         * timing at the first frame the clock delivers.
         */
        suspend fun animateFloatTo(startValue: Float, targetValue: Float, startVelocity: Float = 0.0f, animationSpec: AnimationSpec = SpringSpecs.spring(0.0f, 0.0f, null, 7), onProgress: (Float, Float) -> Unit) {
            val converter = ComposeRuntimeSupport.floatConverter
            val initial: Any = startValue
            val target: Any = targetValue
            val velocity: Any = startVelocity
            val toVector = converter.convertToVector
            val velocityVector = (toVector.invoke(velocity) as AnimateOptions?)
                ?: (toVector.invoke(initial) as AnimateOptions).newVector()
            val animation = TargetAnimation(animationSpec, converter, initial, target, velocityVector)
            runAnimation(ThumbState(converter, initial, velocityVector, 56), animation, Long.MIN_VALUE, FrameValueLambda(onProgress, 15.toByte()))
        }

        /**
         * Drives an animation frame by frame until the TransitionQueue in latestScope stops
         * running. With a start time of Long.MIN_VALUE the first frame comes from the frame clock
         * through StartFrameHandler. With any other start time a queue is built and its first
         * frame is computed at once, before any frame is awaited. Each pass of the loop reads the
         * scale again, so a changed scale in the context applies from the next frame. Infinite
         * animations go to the clock unwrapped, finite ones wrapped in ScaledFrameCallback.
         */
        suspend fun runAnimation(tween: ThumbState, value: MutableAnimation, startTime: Long, onPlayTime: (TransitionQueue) -> Unit) {
            val initialValue = value.valueAt(0L)
            val initialVelocity = value.velocityAt(0L)
            // Holds the current TransitionQueue. The loop casts its value without a null check, so
            // it must be set before the loop starts, either through the first-frame handler or by
            // the branch below.
            val latestScope = ValueHolder()
            try {
                if (startTime == Long.MIN_VALUE) {
                    val durationScale = getAnimationScale(coroutineContext)
                    val firstFrame = StartFrameHandler(latestScope, initialValue, value, initialVelocity, tween, durationScale, onPlayTime)
                    if (value.isInfinite()) {
                        if (coroutineContext[ContextKey.infiniteAnimationPolicyKey] != null) {
                            throw ClassCastException()
                        }
                        FrameClocks.frameClockOf(coroutineContext).withFrameNanos(firstFrame)
                    } else {
                        FrameClocks.frameClockOf(coroutineContext).withFrameNanos(ScaledFrameCallback(firstFrame, 12.toByte()))
                    }
                } else {
                    val scope = TransitionQueue(initialValue, value.typeConverter(), initialVelocity, startTime, value.targetValue(), startTime, StopCallback(tween, 1.toByte()))
                    val durationScale = getAnimationScale(coroutineContext)
                    updateAnimationFrame(scope, startTime, durationScale, value, tween, onPlayTime)
                    latestScope.value = scope
                }

                while (((latestScope.value as TransitionQueue).runningState as MutableState).getValue() as Boolean) {
                    val durationScale = getAnimationScale(coroutineContext)
                    val nextFrame = FrameStepHandler(latestScope, durationScale, value, tween, onPlayTime)
                    if (value.isInfinite()) {
                        if (coroutineContext[ContextKey.infiniteAnimationPolicyKey] != null) {
                            throw ClassCastException()
                        }
                        FrameClocks.frameClockOf(coroutineContext).withFrameNanos(nextFrame)
                    } else {
                        FrameClocks.frameClockOf(coroutineContext).withFrameNanos(ScaledFrameCallback(nextFrame, 12.toByte()))
                    }
                }
            } catch (e: CancellationException) {
                val scope = latestScope.value as TransitionQueue?
                if (scope != null) {
                    (scope.runningState as MutableState).setValue(false)
                }
                val current = latestScope.value as TransitionQueue?
                if (current != null && current.lastFrameTimeNanos == tween.lastFrameTimeNanos) {
                    tween.isRunning = false
                }
                throw e
            }
        }

        /**
         * Starts a decay from the ThumbState's current value and velocity. With
         * initialVelocityFromNode set, timing continues from the ThumbState's last frame time
         * instead of waiting for a new first frame.
         */
        suspend fun animateWithSpec(tween: ThumbState, value: DecaySpec, initialVelocityFromNode: Boolean, onPlayTime: (TransitionQueue) -> Unit) {
            val initialValue = (tween.valueState as MutableState).getValue()
            val velocity = tween.velocityVector
            val converter = tween.converter
            runAnimation(tween, DecayAnimation(value, converter, initialValue, velocity), if (initialVelocityFromNode) tween.lastFrameTimeNanos else Long.MIN_VALUE, onPlayTime)
        }

        /**
         * Works like animateWithSpec but moves toward target with the given spec. The default
         * frame callback is an EmptyFrameCallback, and timing starts at the next frame unless
         * useStartVelocity is set.
         */
        suspend fun animateToTarget(tween: ThumbState, target: Float?, repeatMode: AnimationSpec, useStartVelocity: Boolean = false, onPlayTime: (TransitionQueue) -> Unit = EmptyFrameCallback(26.toByte())) {
            val initialValue = (tween.valueState as MutableState).getValue()
            val converter = tween.converter
            val velocity = tween.velocityVector
            runAnimation(tween, TargetAnimation(repeatMode, converter, initialValue, target, velocity), if (useStartVelocity) tween.lastFrameTimeNanos else Long.MIN_VALUE, onPlayTime)
        }

        /**
         * Takes everything after the first "/whep/" in the trimmed magicUdpUrl and appends it to
         * signalingUrl after a slash. Example: signalingUrl "a" and magicUdpUrl " b/whep/c " give
         * "a/c". A null magicUdpUrl, a missing marker or nothing after the marker returns null.
         */
        fun buildWhepUrl(signalingUrl: String, magicUdpUrl: String?): String? {
            val prefix = "/whep/"
            val fallbackPath = magicUdpUrl
                ?.trim()
                ?.let { trimmed ->
                    val idx = trimmed.indexOf(prefix)
                    if (idx >= 0) {
                        trimmed.substring(idx + prefix.length).takeIf { it.isNotEmpty() }
                    } else {
                        null
                    }
                }

            return if (fallbackPath == null) {
                null
            } else {
                "$signalingUrl/$fallbackPath"
            }
        }

        /**
         * Returns true only when the handle position from playerState lies inside the visible
         * bounds of its layout. Without layout state or coordinates it returns false.
         */
        fun hasVideoTrack(playerState: SelectionState2, isPlaybackAssembly2: Boolean): Boolean {
            val layoutState = playerState.layoutState
            if (layoutState != null) {
                val coordinates = layoutState.layoutCoordinates()
                if (coordinates != null) {
                    val bounds = CommonUtilsKt.visibleBoundsOf(coordinates)
                    return CommonUtilsKt.containsPoint(playerState.handlePosition(isPlaybackAssembly2), bounds)
                }
            }
            return false
        }

        /**
         * Builds the filled triangle on a 24 by 24 viewport once and caches it in playArrowIcon.
         * Starting at (8,5), the path goes 14 down to (8,19), then 11 right and 7 up to (19,12),
         * and closes back, giving a right-pointing triangle.
         */
        fun getPlayArrowIcon(): ImageVector {
            val cached = playArrowIcon
            if (cached != null) {
                return cached
            }
            val builder = ImageVectorBuilder("Filled.PlayArrow", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidColor(ColorValues.black)
            val nodes = ArrayList<Any>(32)
            nodes.add(PathMoveTo(8.0f, 5.0f))
            nodes.add(PathRelativeVerticalTo(14.0f))
            nodes.add(PathRelativeLineTo(11.0f, -7.0f))
            nodes.add(PathClose.instance)
            ImageVectorBuilder.addPath(builder, nodes, fill)
            val icon = builder.build()
            playArrowIcon = icon
            return icon
        }

        /**
         * Builds the gauge icon once and caches it in speedIcon. The dial outline and the needle
         * are two closed subpaths, each started by its own moveTo. The order of the calls sets the
         * drawing order, so the PathArcTo nodes added directly to nodes must stay between the same
         * builder steps.
         */
        fun getSpeedIcon(): ImageVector {
            val cached: ImageVector? = speedIcon
            if (cached != null) {
                return cached
            }
            val builder = ImageVectorBuilder("Filled.Speed", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidColor(ColorValues.black)
            val pathBuilder = PathBuilder(4.toByte())
            pathBuilder.moveTo(20.38f, 8.57f)
            pathBuilder.lineToRelative(-1.23f, 1.85f)
            pathBuilder.arcToRelative(8.0f, 8.0f, -0.22f, 7.58f, true)
            pathBuilder.horizontalLineTo(5.07f)
            val arc = PathArcTo(8.0f, 8.0f, 0.0f, false, true, 15.58f, 6.85f)
            val nodes = pathBuilder.nodes
            nodes.add(arc)
            pathBuilder.lineToRelative(1.85f, -1.23f)
            nodes.add(PathArcTo(10.0f, 10.0f, 0.0f, false, false, 3.35f, 19.0f))
            pathBuilder.arcToRelative(2.0f, 2.0f, 1.72f, 1.0f, false)
            pathBuilder.horizontalLineToRelative(13.85f)
            pathBuilder.arcToRelative(2.0f, 2.0f, 1.74f, -1.0f, false)
            pathBuilder.arcToRelative(10.0f, 10.0f, -0.27f, -10.44f, false)
            pathBuilder.close()
            pathBuilder.moveTo(10.59f, 15.41f)
            pathBuilder.arcToRelative(2.0f, 2.0f, 2.83f, 0.0f, false)
            pathBuilder.lineToRelative(5.66f, -8.49f)
            pathBuilder.lineToRelative(-8.49f, 5.66f)
            pathBuilder.arcToRelative(2.0f, 2.0f, 0.0f, 2.83f, false)
            pathBuilder.close()
            ImageVectorBuilder.addPath(builder, nodes, fill)
            val speed: ImageVector = builder.build()
            speedIcon = speed
            return speed
        }

        /**
         * Builds the camera body with rounded corners and the wedge on its right as one closed
         * path, cached in videocamIcon. From (17,7) the wedge goes 4 right and 4 down, 11 up, then
         * 4 left and 4 down back to the body.
         */
        fun getVideocamIcon(): ImageVector {
            val cached = videocamIcon
            if (cached != null) {
                return cached
            }
            val builder = ImageVectorBuilder("Filled.Videocam", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidColor(ColorValues.black)
            val pathBuilder = PathBuilder(4.toByte())
            pathBuilder.moveTo(17.0f, 10.5f)
            pathBuilder.verticalLineTo(7.0f)
            pathBuilder.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            pathBuilder.horizontalTo(4.0f)
            pathBuilder.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
            pathBuilder.verticalLineToRelative(10.0f)
            pathBuilder.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
            pathBuilder.horizontalLineToRelative(12.0f)
            pathBuilder.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            pathBuilder.verticalLineToRelative(-3.5f)
            pathBuilder.lineToRelative(4.0f, 4.0f)
            pathBuilder.verticalLineToRelative(-11.0f)
            pathBuilder.lineToRelative(-4.0f, 4.0f)
            pathBuilder.close()
            ImageVectorBuilder.addPath(builder, pathBuilder.nodes, fill)
            val videocam = builder.build()
            videocamIcon = videocam
            return videocam
        }

        /**
         * Scans the position of every marker from ur. The first value is always taken. After that,
         * a value replaces the pick when it is greater and preferLower is true, or when it is not
         * greater and preferLower is false. Example: positions 3, 7 and 5 give 7 with preferLower
         * true and 3 with it false. With no markers, or only NaN positions, fallbackValue is
         * returned.
         */
        fun selectExtremeValue(ur: AlignmentSource, preferLower: Boolean, values: Array<AlignmentMarker>, fallbackValue: Float): Float {
            var selected = Float.NaN
            for (value in values) {
                val currentValue = ur.positionOf(value)
                if (selected.isNaN() || preferLower == (currentValue > selected)) {
                    selected = currentValue
                }
            }
            return if (selected.isNaN()) {
                fallbackValue
            } else {
                selected
            }
        }

        /**
         * Blends each pair of segments at fraction range by lerping all 8 coordinates, then
         * redraws path from the blends. Every blend except the last is kept as it is. The last is
         * replaced by a cubic that keeps its own first six coordinates but ends at the first
         * blend's start point, so the outline closes where it began. Example: with three pairs the
         * list holds blend0, blend1 and a closing curve from blend2 back to blend0's start.
         */
        fun interpolatePath(interpolatable: Interpolatable, range: Float, path: PathHolder): PathHolder {
            val actionArray = ArrayUtils.newSegmentList()

            var start: PathSegment? = null
            var end: PathSegment? = null
            for (entry in interpolatable.segmentPairs) {
                val points = FloatArray(8)
                for (i in 0 until 8) {
                    points[i] = StringUtils.lerp(((entry as Pair<*, *>).first as PathSegment).points[i], (entry.second as PathSegment).points[i], range)
                }
                val current = PathSegment(points)
                // Remember the first segment so the last one can be closed back to its start point.
                if (end == null) end = current
                // start holds the previous blend, so each segment is added one step late and the
                // final one is left for the closing curve below.
                if (start != null) {
                    actionArray.add(start)
                }
                start = current
            }
            if (start != null && end != null) {
                val first = start
                val last = end
                actionArray.add(Equality.cubicSegment((first.points[0]), (first.points[1]), (first.points[2]), (first.points[3]), (first.points[4]), (first.points[5]), (last.points[0]), (last.points[1])))
            }
            // The list is wrapped read-only and drawn with zero offsets. addCurvesToPath resets
            // path first, so nothing from its earlier contents remains.
            addCurvesToPath(path, ArrayUtils.readOnly(actionArray), 0f, 0f)
            return path
        }

        /**
         * Passes map entries to action in chunks of at most 999, in index order. The same batch
         * object is cleared right after each call, so action must copy anything it wants to keep.
         * Example: 2500 entries give calls with 999, 999 and 502 entries, and an empty map gives
         * no call.
         */
        fun forEachInBatches(map: ArrayMap2<Any?, Any?>, action: (ArraySet<Any?, Any?>) -> Unit) {
            val ITEMS_GROUPING = 999
            val batch: ArraySet<Any?, Any?> = ArrayMap2(ITEMS_GROUPING)
            val size = map.size
            var index = 0
            var batchSize = 0
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index))
                index++
                if (++batchSize == ITEMS_GROUPING) {
                    action(batch)
                    batch.clear()
                    batchSize = 0
                }
            }
            if (batchSize > 0) {
                action(batch)
            }
        }

        /**
         * Runs suspendBlock on the calling thread, with coroutine as its continuation, and then
         * tries to complete coroutine with the result at once. If the block suspends, or
         * completion has to wait for children, it returns COROUTINE_SUSPENDED. Otherwise it
         * returns the unboxed final state or throws its failure. An exception from the block other
         * than PipelineCancellationException becomes a failure result instead of propagating
         * directly.
         */
        fun runCoroutineBlock(coroutine: HandlerElement, mayThrowPipelineCancellationException: Boolean, resultObject: Any?, suspendBlock: suspend Any?.() -> Any?): Any? {
            val resultValue: Any? = try {
                suspendBlock.startCoroutineUninterceptedOrReturn(resultObject, coroutine)
            } catch (e: PipelineCancellationException) {
                val cause = e.originalCause
                coroutine.completeWithDispatchFailure(FailureResult(cause, false))
                throw cause
            } catch (e: Throwable) {
                FailureResult(e, false)
            }

            if (resultValue !== COROUTINE_SUSPENDED) {
                // The state returned here, not resultValue, decides the outcome below.
                val lastEmittedValue = coroutine.makeCompletingOnce(resultValue)
                if (lastEmittedValue !== JobStates.completingWaitingChildren) {
                    coroutine.afterCompletionCheck()
                    if (lastEmittedValue is FailureResult) {
                        if (!mayThrowPipelineCancellationException) {
                            val exception = lastEmittedValue.exception
                            // A timeout raised by this very coroutine is returned instead of thrown
                            if (exception is ScopedTimeoutException && exception.coroutine === coroutine) {
                                // If the block itself failed, its own exception is thrown.
                                // Otherwise its plain result is returned even though the job ended
                                // with this timeout.
                                if (resultValue is FailureResult) {
                                    throw resultValue.exception
                                }
                                return resultValue
                            }
                        }
                        throw lastEmittedValue.exception
                    }
                    return JobStates.unboxState(lastEmittedValue)
                }
            }
            return COROUTINE_SUSPENDED
        }

        /**
         * Composes a selectable chip. Whether each parameter changed is packed into the dirty
         * ints, a few bits per parameter. When nothing relevant changed and skipping is allowed,
         * the body is skipped and the earlier output is kept. Otherwise defaults are resolved,
         * colours are picked from enabled and selected, and a selectable surface is drawn with the
         * label and the leading icon. The restart scope calls the chip again with the resolved
         * values, so later recompositions see the same defaults.
         */
        fun filterChip(scope: ChipRowScope, selected: Boolean, onClick: () -> Unit, shape: ShapeSpec, modifier: UiModifier, enabled: Boolean,
                       colors: ChipColors, border: BorderSpec, contentPadding: Insets, leadingIcon: ComposableContent,
                       label: ComposableContent, composer: ComposerHandle, changed: Int, changed1: Int, defaultMask: Int) {
            composer.startRestartGroup(1532041126)
            var dirty: Int
            // When the caller has not already supplied this parameter's change bits, the composer
            // is asked. 4 marks changed and 2 unchanged for this first slot, and the same pattern
            // moves left for later slots: 32/16, then 256/128, and so on.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(scope)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(selected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            var dirty2 = (if ((changed and 0xc00) == 0) dirty or (if (composer.changed(shape)) 2048 else 1024) else dirty) or 0x6000
            if ((0x30000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.changedBoolean(enabled)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty2 = dirty2 or 0x80000
            }
            val dirty3 = (if ((0xc00000 and changed) == 0) dirty2 or 0x400000 else dirty2) or 0x36000000
            // When bit 0x200 of defaultMask is set, leadingIcon was not supplied, and a default
            // icon that shows the selection state is built further down.
            val leadingIconDefaulted = defaultMask and 0x200
            val dirtyIcons: Int
            var icon: ComposableContent
            if (leadingIconDefaulted != 0) {
                dirtyIcons = 54
                icon = leadingIcon
            } else if ((changed1 and 6) == 0) {
                icon = leadingIcon
                dirtyIcons = changed1 or (if (composer.changedInstance(leadingIcon)) 4 else 2)
            } else {
                icon = leadingIcon
                dirtyIcons = changed1
            }
            val resolvedModifier: UiModifier
            val resolvedBorder: BorderSpec
            val resolvedColors: ChipColors
            val resolvedPadding: Insets
            // The second argument is false only when every masked slot in dirty3 and dirtyIcons
            // holds the unchanged pattern.
            if (composer.shouldExecute(dirty3 and 1, (0x12492493 and dirty3) != 306783378 || (dirtyIcons and 0x13) != 18)) {
                composer.startDefaults()
                val dirty4: Int
                // On a recomposition whose defaults are still valid, the caller's values are kept
                // and the defaults are not computed again.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    resolvedColors = colors
                    resolvedBorder = border
                    resolvedPadding = contentPadding
                    dirty4 = dirty3 and 0xfe07ffff.toInt()
                    resolvedModifier = modifier
                } else {
                    // The chip colours are computed once per palette and stored on it, so later
                    // chips with the same theme reuse them.
                    val palette = (composer.consume(ThemeLocals.current) as ThemeHolder).colors
                    var chipColors = palette.cachedChipColors
                    if (chipColors == null) {
                        val unspecified = ColorValues.unspecified
                        // The disabled colours reuse the content and container tokens at 38% and
                        // 12% alpha.
                        chipColors = ChipColors(
                            ColorTokens.resolve(palette, 31), ColorTokens.resolve(palette, 14), ColorTokens.resolve(palette, 23), unspecified,
                            ColorTokens.resolve(palette, 17), ColorTokens.resolve(palette, 23), ColorTokens.resolve(palette, 31),
                            ColorValues.withAlpha(ColorTokens.resolve(palette, 17), 0.38f), ColorValues.withAlpha(ColorTokens.resolve(palette, 23), 0.12f),
                            unspecified,
                            ColorValues.withAlpha(ColorTokens.resolve(palette, 17), 0.38f), ColorValues.withAlpha(ColorTokens.resolve(palette, 23), 0.12f)
                        )
                        palette.cachedChipColors = chipColors
                    }
                    resolvedColors = chipColors
                    // The border is the selected or unselected colour when enabled, and the
                    // disabled-selected or disabled colour when not.
                    val borderColor: Long = if (enabled) {
                        if (selected) {
                            chipColors.selectedBorder
                        } else if (!selected) {
                            chipColors.unselectedBorder
                        } else {
                            chipColors.disabledBorder
                        }
                    } else if (selected) {
                        chipColors.disabledSelectedBorder
                    } else {
                        chipColors.disabledBorder
                    }
                    resolvedBorder = Borders.stroke(borderColor, 1.0f)
                    dirty4 = dirty3 and 0xfe07ffff.toInt()
                    resolvedPadding = ChipDefaults.contentPadding
                    val emptyModifier: UiModifier = EmptyModifier.INSTANCE
                    // The default leading icon is a composable lambda that captures the current
                    // selected value.
                    if (leadingIconDefaulted != 0) {
                        icon = ComposeRuntimeSupport.composableLambda(-643804033, SelectionIconLambda(5.toByte(), selected), composer)
                    }
                    resolvedModifier = emptyModifier
                }
                composer.endDefaults()
                composer.startReplaceGroup(-1579573323)
                val remembered = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // The interaction source is remembered across recompositions, so presses stay tied
                // to one source.
                val interactionSource = (if (remembered === empty) InteractionSources.create(composer) else remembered) as InteractionSource
                composer.end(false)
                val containerColor: Long = if (enabled) {
                    if (selected) {
                        resolvedColors.selectedContainer
                    } else if (!selected) {
                        resolvedColors.unselectedContainer
                    } else {
                        resolvedColors.disabledContainer
                    }
                } else if (selected) {
                    resolvedColors.disabledSelectedContainer
                } else {
                    resolvedColors.disabledContainer
                }
                val contentColor: Long = if (enabled) {
                    if (selected) {
                        resolvedColors.selectedContent
                    } else if (!selected) {
                        resolvedColors.unselectedContent
                    } else {
                        resolvedColors.disabledContent
                    }
                } else if (selected) {
                    resolvedColors.disabledSelectedContent
                } else {
                    resolvedColors.disabledContent
                }
                // pressCount starts at 0 and is remembered. The effect below is rebuilt whenever
                // the interaction source changes, so it always observes the current source.
                var pressState = composer.rememberedValue()
                if (pressState === empty) {
                    pressState = androidx.compose.runtime.e.b(0)
                    composer.updateRememberedValue(pressState)
                }
                val pressCount = pressState as IntState
                val sourceChanged = composer.changed(interactionSource)
                var effect = composer.rememberedValue()
                if (sourceChanged || effect === empty) {
                    effect = InteractionTracker(interactionSource, pressCount, null, 4.toByte())
                    composer.updateRememberedValue(effect)
                }
                @Suppress("UNCHECKED_CAST")
                ComposeHelpers.launchedEffect(effect as Function2<Any?, Any?, Any?>, composer, interactionSource)
                // The row scope's item modifier is combined with a press indication driven by
                // pressCount and selection, and the result is held to at least the chip's minimum
                // size.
                val chipModifier = SizeModifiers.minSize(
                    ModifierChains.then(scope.itemModifier(resolvedModifier, true), ChipIndicationModifier(pressCount, selected)),
                    ChipTokens.minWidth, ChipTokens.minHeight()
                )
                var semanticsBlock = composer.rememberedValue()
                if (semanticsBlock === empty) {
                    semanticsBlock = SemanticsLambda(1.toByte())
                    composer.updateRememberedValue(semanticsBlock)
                }
                @Suppress("UNCHECKED_CAST")
                SurfaceComposables.selectableSurface(
                    selected, onClick, SemanticsModifiers.semantics(chipModifier, false, semanticsBlock as (Any?) -> Any?), enabled, shape,
                    containerColor, contentColor, 0.0f, resolvedBorder, interactionSource,
                    ComposeRuntimeSupport.composableLambda(-1208080836, ChipContentLambda(icon, label, resolvedPadding), composer), composer,
                    ((dirty4 shr 3) and 0x7e) or ((dirty4 shr 6) and 0x1c00) or ((dirty4 shl 3) and 0xe000), 384
                )
            } else {
                // Skipped: nothing is recomposed, and the caller's values go to the restart scope
                // unchanged.
                composer.skipToGroupEnd()
                resolvedModifier = modifier
                resolvedColors = colors
                resolvedBorder = border
                resolvedPadding = contentPadding
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ChipRestarter(scope, selected, onClick, shape, resolvedModifier, enabled, resolvedColors,
                    resolvedBorder, resolvedPadding, icon, label, changed, changed1, defaultMask)
            }
        }

        /**
         * Lays out one padded box node that centres its content, then provides a text style and a
         * motion spec to the lambda that draws the icon and the label. The node is created on
         * first composition and reused afterwards. Its measure policy, locals, key hash and
         * modifier are written on every pass before the children run.
         */
        fun chipContent(leadingIcon: ComposableContent, label: ComposableContent, contentPadding: Insets, composer: ComposerHandle, changed: Int) {
            composer.startRestartGroup(-1069265073)
            val dirty = (if (composer.changedInstance(leadingIcon)) 4 else 2) or changed or
                (if (composer.changedInstance(label)) 32 else 16) or (if (composer.changed(contentPadding)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val alignment = LayoutConstants.centerAlignment
                val paddedModifier = ComposeHelpers.padding(EmptyModifier.INSTANCE, contentPadding)
                val measurePolicy = BoxLayouts.measurePolicy(alignment, false)
                val keyHash = composer.compoundKeyHash
                // Folds the 64-bit key into an Int by xoring its two halves. Example: a key of (1
                // shl 32) or 3 gives 1 xor 3 = 2.
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = Equality.materializeModifier(composer, paddedModifier)
                composer.startReusableNode()
                // A new node is created only while inserting; on recomposition the existing node
                // is reused.
                if (composer.inserting) {
                    composer.createNode(NodeFactories.layoutNode)
                } else {
                    composer.useNode()
                }
                CommonUtilsKt.setNodeProperty(LayoutConstants.setMeasurePolicy, composer, measurePolicy)
                CommonUtilsKt.setNodeProperty(LayoutConstants.setLocalMap, composer, localMap)
                CommonUtilsKt.setNodeProperty(LayoutConstants.setCompositeKeyHash, composer, hash)
                CommonUtilsKt.updateCompositeHash(composer)
                CommonUtilsKt.setNodeProperty(LayoutConstants.setModifier, composer, materialized)
                val textStyle = TextStyles.get(9, composer)
                val motionSpec = MotionSchemes.specFor(1, composer)
                TextStyleProvider.provide(textStyle, ComposeRuntimeSupport.composableLambda(-1372614088, ChipLabelLambda(leadingIcon, label, motionSpec, 3.toByte()), composer), composer, 48)
                // end(true) closes the node opened by startReusableNode.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ChipContentLambda(leadingIcon, label, contentPadding, changed)
            }
        }

        /**
         * Composes the row that holds the chips. Semantics are added to the given modifier, the
         * height is held between 0 and 40, and the row is sized to the minimum intrinsic height.
         * Children are centred vertically and spaced by a SpacedArrangement. A ChipRowScope is
         * created once, remembered, and passed to content.
         */
        fun chipRow(modifier: UiModifier, spacing: Float, content: ComposableContent, composer: ComposerHandle, changed: Int) {
            var resolvedSpacing = spacing
            composer.startRestartGroup(2041406825)
            val dirty = (if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed) or 0x30
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val rowModifier = IntrinsicModifiers.height(
                    SizeModifiers.heightIn(SemanticsModifiers.semantics(modifier, false, SemanticsLambda(2.toByte())), 0.0f, 40.0f, 1),
                    IntrinsicSizeKind.Min
                )
                val measurePolicy = RowLayouts.measurePolicy(SpacedArrangement(-1.0f, true, AlignmentLambda(3.toByte())), LayoutConstants.centerVertically, composer, 48)
                val keyHash = composer.compoundKeyHash
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = Equality.materializeModifier(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.layoutNode)
                } else {
                    composer.useNode()
                }
                CommonUtilsKt.setNodeProperty(LayoutConstants.setMeasurePolicy, composer, measurePolicy)
                CommonUtilsKt.setNodeProperty(LayoutConstants.setLocalMap, composer, localMap)
                CommonUtilsKt.setNodeProperty(LayoutConstants.setCompositeKeyHash, composer, hash)
                CommonUtilsKt.updateCompositeHash(composer)
                CommonUtilsKt.setNodeProperty(LayoutConstants.setModifier, composer, materialized)
                var rowScope = composer.rememberedValue()
                if (rowScope === ComposerConstants.EMPTY) {
                    rowScope = ChipRowScope()
                    composer.updateRememberedValue(rowScope)
                }
                content.invoke(rowScope as ChipRowScope, composer, 54)
                composer.end(true)
                resolvedSpacing = 1.0f
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = RowRestarter(modifier, resolvedSpacing, content, changed)
            }
        }

        /**
         * Draws the start or end selection handle for manager. It remembers a position provider
         * and a drag observer, and rebuilds both when manager changes. It reads this handle's
         * offset in the selection to find the line height there. SelectionHandles.draw then
         * receives all of it, with a pointer handler that is rebuilt when the provider changes.
         */
        fun selectionHandle(isStartHandle: Boolean, direction: HandleDirection, manager: SelectionState2, composer: ComposerHandle, changed: Int) {
            composer.startRestartGroup(-1344558920)
            val dirty = (if (composer.changedInt(direction.ordinal)) 32 else 16) or changed or (if (composer.changedInstance(manager)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val managerChanged = composer.changed(manager)
                var positionProvider = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (managerChanged || positionProvider === empty) {
                    positionProvider = HandlePositionProvider(manager, isStartHandle)
                    composer.updateRememberedValue(positionProvider)
                }
                val offsetProvider = positionProvider as OffsetProvider
                val managerInstanceChanged = composer.changedInstance(manager)
                var observer = composer.rememberedValue()
                if (managerInstanceChanged || observer === empty) {
                    observer = HandleDragObserver(manager, isStartHandle)
                    composer.updateRememberedValue(observer)
                }
                val dragObserver = observer as DragObserver
                // A reversed selection means the two handles have crossed.
                val handlesCrossed = TextRanges.isReversed(manager.textValue().selection)
                // The selection is two Ints packed in a Long: the high 32 bits hold the start and
                // the low 32 bits the end. Example: (3 shl 32) or 7 gives 3 for the start handle
                // and 7 for the end handle.
                val offset = (if (isStartHandle) manager.textValue().selection shr 32 else manager.textValue().selection and 0xffffffffL).toInt()
                val layoutState = manager.layoutState
                val layoutResult = layoutState?.layoutResult()
                // Without a layout result yet, the line height falls back to 0.
                val lineHeight: Float = if (layoutResult != null) {
                    TextLayouts.lineHeightAt(layoutResult.textLayout, offset)
                } else {
                    0.0f
                }
                val providerChanged = composer.changedInstance(offsetProvider)
                var handler = composer.rememberedValue()
                if (providerChanged || handler === empty) {
                    handler = HandlePointerHandler(offsetProvider, 10.toByte())
                    composer.updateRememberedValue(handler)
                }
                val pointerHandler = handler as PointerInputEventHandler
                SelectionHandles.draw(dragObserver, isStartHandle, direction, handlesCrossed, 0L, lineHeight,
                    HandleModifier(offsetProvider, null, pointerHandler, 6), composer, (dirty shl 3) and 0x3f0, 16)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = HandleRestarter(isStartHandle, direction, manager, changed)
            }
        }
    }

    abstract fun getColorScheme(): Rect2

    abstract fun refresh()
}
