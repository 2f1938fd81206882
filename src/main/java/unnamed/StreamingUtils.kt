/*
 * Gathers unrelated top-level helpers: coroutine timeouts, preference-backed value holders,
 * emitting an empty layout node, adding text-processing menu items, reading serialized network and
 * URI trigger data, HTTP header parsing, reading Android XML attributes and colors, int-to-enum
 * converters, key event checks and building an SDP session description. The helpers share no state
 * with one another, and none of them reads the top-level sharedInstance field. Most of them are
 * single calls that depend only on their arguments. The exceptions are the timeout pair, which
 * work through runCoroutine, and the three preference holder builders, which route Boolean and
 * enum values through string storage.
 */
package unnamed

import android.content.Context
import android.content.pm.ResolveInfo
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import android.view.InputDevice
import android.view.KeyEvent
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.math.RoundingMode
import java.util.Date
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@JvmField
var sharedInstance: ImageTransform? = null

/**
 * Runs [block] with a timeout. Throws [TimeoutCancellationException] if it does not finish in time.
 */
public suspend fun <T> withTimeout(timeMillis: Long, block: EffectBlock<T>): T {
    // A zero or negative limit throws before block runs at all, so block never starts.
    if (timeMillis <= 0L) throw TimeoutCancellationException("Timed out immediately", null)
    // The lambda's result is either block's value, when it finishes without suspending, or the
    // intrinsic's suspension marker; in the second case the caller resumes later through uCont.
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        TimeoutCoroutine(timeMillis, uCont).runCoroutine(block)
    }
}

/**
 * Runs [block] with a timeout. Returns `null` if it does not finish in time.
 */
public suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: EffectBlock<T>): T? {
    // Unlike withTimeout, a non-positive limit gives null at once and block is never started.
    if (timeMillis <= 0L) return null
    // Holds the coroutine created by this call so the catch below can tell its own timeout apart
    // from one thrown by a nested timeout inside block.
    var coroutine: TimeoutCoroutine? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = TimeoutCoroutine(timeMillis, uCont)
            coroutine = timeoutCoroutine
            timeoutCoroutine.runCoroutine(block)
        }
    } catch (e: TimeoutCancellationException) {
        // Only a timeout raised by this call's own coroutine turns into null
        if (e.coroutine !== coroutine) throw e
        return null
    }
}

/**
 * Returns Any? because startUndispatched may hand back the suspension marker instead of a value.
 * The caller must pass this result straight back through suspendCoroutineUninterceptedOrReturn.
 */
fun <T> TimeoutCoroutine.runCoroutine(block: EffectBlock<T>): Any? {
    // Schedules the timeout and releases that schedule once the coroutine completes
    val handle = uCont.context.delay.invokeOnTimeout(time, this, context)
    // Registering the handle disposal before starting block means the scheduled timeout is
    // released whether block finishes, fails or is cancelled.
    invokeOnCompletion(true, DisposeOnCompletion(handle))
    // Starts block in the current thread without dispatching, so code before block's first
    // suspension runs before this returns.
    return startUndispatched(false, this, block)
}

/**
 * Creates a [ServiceHolder] for a [String] backed by a [PreferenceKey].
 *
 * @param key the [PreferenceKey] used to read and write the value
 * @param default the default value used when no value is stored
 * @param transform applied to a value before it is stored
 */
fun createLazyValue(
    key: PreferenceKey,
    default: String,
    transform: (String) -> String
): ServiceHolder<String> = ServiceHolder(
    default,
    { preferences: PreferencesEditor -> preferences.read(key) as? String ?: default },
    { preferences: PreferencesEditor, value: String -> preferences.write(key, transform(value)) }
)

/**
 * Creates a [ServiceHolder] for a [String] backed by a [PreferenceKey], storing values unchanged.
 */
fun createDefaultLazyValue(key: PreferenceKey, default: String): ServiceHolder<String> =
    createLazyValue(key, default) { it }

/**
 * Creates a [ServiceHolder] for Boolean backed by a [PreferenceKey].
 */
fun createBooleanValue(key: PreferenceKey, default: Boolean): ServiceHolder<Boolean> =
    ServiceHolder(
        default,
        { preferences: PreferencesEditor -> readBoolean(preferences, key, default) },
        { preferences: PreferencesEditor, value: Boolean -> writeBoolean(preferences, key, value) }
    )

/**
 * Creates a [ServiceHolder] for [Enum] backed by a [PreferenceKey].
 */
fun <T : Enum<T>> createEnumValue(key: PreferenceKey, default: T): ServiceHolder<T> {
    // Constants with a body are subclasses; their enclosing class is the enum itself
    val enumClass = default.javaClass.enclosingClass?.takeIf { it.isEnum } ?: default.javaClass
    // The stored value is the constant's name. A missing value, or a name that matches no
    // constant, falls back to default. For example, a stored "OLD_NAME" that no longer exists
    // reads back as default.
    return ServiceHolder(
        default,
        { preferences: PreferencesEditor ->
            val name = preferences.read(key)
            // The cast is unchecked but holds, because enumConstants of enumClass only contains
            // constants of that enum.
            @Suppress("UNCHECKED_CAST")
            (enumClass.enumConstants?.firstOrNull { (it as Enum<*>).name == name } as T?) ?: default
        },
        { preferences: PreferencesEditor, value: T -> preferences.write(key, value.name) }
    )
}

/**
 * Stores Booleans as the strings "true" and "false", which readBoolean expects.
 */
fun writeBoolean(preferences: PreferencesEditor, key: PreferenceKey, value: Boolean) {
    preferences.write(key, if (value) "true" else "false")
}

/**
 * Reading is lenient toward the default. With default true, anything except "false" reads as true,
 * including a missing value. With default false, only "true" reads as true.
 */
fun readBoolean(preferences: PreferencesEditor, key: PreferenceKey, default: Boolean): Boolean {
    val stored = preferences.read(key)
    if (default) {
        return stored != "false"
    }
    return stored == "true"
}

fun emitEmptyLayout(composer: NodeComposer, modifier: UiModifier) {
    val measurePolicy = EmptyMeasurePolicy
    val keyHash = composer.compoundKeyHash
    // Folds the 64-bit key hash into an Int by XORing its high half into its low half, so both
    // halves affect the result.
    val hash = (keyHash xor (keyHash ushr 32)).toInt()
    val materialized = materializeModifier(composer, modifier)
    val locals = composer.currentLocals()
    composer.startReusableNode()
    // Creates a new node while inserting; otherwise it reuses the node already at this position,
    // and the setters below update it.
    if (composer.inserting) {
        composer.createNode(uiNodeConstructor)
    } else {
        composer.useNode()
    }
    setNodeValue(NodeSetters.setMeasurePolicy, composer, measurePolicy)
    setNodeValue(NodeSetters.setLocals, composer, locals)
    // The node is synced after measure policy and locals are set but before the modifier and key
    // hash. The calls must keep this order.
    syncNode(composer)
    setNodeValue(NodeSetters.setModifier, composer, materialized)
    setNodeValue(NodeSetters.setCompositeKeyHash, composer, hash)
    // Closes the node opened by startReusableNode; every path through this function must reach it.
    composer.endNode(true)
}

/** Packs two floats into one long, the first in the high 32 bits. */
fun packFloats(first: Float, second: Float): Long =
    (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)

fun addProcessTextItems(
    menu: MenuBuilder,
    context: Context,
    isEditable: Boolean,
    text: CharSequence,
    selection: Long
) {
    // A collapsed selection or empty text adds nothing, not even separators.
    if (isCollapsed(selection) || text.isEmpty()) return
    val packageManager = context.packageManager
    @Suppress("UNCHECKED_CAST")
    val activities = processTextActivities(context) as List<ResolveInfo>
    // When no activity can handle the text, the menu is left untouched.
    if (activities.isEmpty()) return
    menu.addSeparator()
    for (i in activities.indices) {
        val info = activities[i]
        // Each item's key is its index in the activity list, so items keep the order in which the
        // activities were returned.
        val itemKey = MenuItemKey(i)
        val label = info.loadLabel(packageManager).toString()
        val action = ProcessTextAction(context, info, isEditable, text, selection)
        val item = TextMenuItem(itemKey, label, 0, action)
        menu.items.add(item)
    }
    menu.addSeparator()
}

@Throws(IOException::class)
fun bytesToNetworkRequest(bytes: ByteArray): RequiredNetwork {
    // Below API 28, or with an empty array, the bytes are ignored and a RequiredNetwork holding
    // null is returned.
    if (Build.VERSION.SDK_INT >= 28 && bytes.isNotEmpty()) {
        ByteArrayInputStream(bytes).use { byteStream ->
            ObjectInputStream(byteStream).use { input ->
                val firstSize = input.readInt()
                val firstValues = IntArray(firstSize)
                for (i in 0 until firstSize) {
                    firstValues[i] = input.readInt()
                }
                val secondSize = input.readInt()
                val secondValues = IntArray(secondSize)
                for (i in 0 until secondSize) {
                    secondValues[i] = input.readInt()
                }
                // The second array read is passed first and the first array read is passed second.
                return RequiredNetworkFactory.create(secondValues, firstValues)
            }
        }
    }
    return RequiredNetwork(null)
}

@Throws(IOException::class)
fun bytesToUriTriggers(bytes: ByteArray): LinkedHashSet<UriTrigger> {
    val triggers = LinkedHashSet<UriTrigger>()
    // An empty array gives an empty set without opening a stream.
    if (bytes.isEmpty()) return triggers
    ByteArrayInputStream(bytes).use { byteStream ->
        try {
            ObjectInputStream(byteStream).use { input ->
                val count = input.readInt()
                for (i in 0 until count) {
                    val uri = Uri.parse(input.readUTF())
                    val forDescendants = input.readBoolean()
                    triggers.add(UriTrigger(forDescendants, uri))
                }
            }
        } catch (e: IOException) {
            // A read failure is only logged. Triggers read before the failure are kept and
            // returned, so the result can be partial.
            e.printStackTrace()
        }
    }
    return triggers
}

/** Bits per second for [byteCount] bytes over [durationUs] microseconds, or -2147483647 when unknown. */
fun calculateBitrate(byteCount: Long, durationUs: Long): Int {
    if (byteCount > 0L && durationUs > 0L) {
        // 8,000,000 is 8 bits per byte times 1,000,000 microseconds per second. For example, 1,000
        // bytes over 1,000,000 µs gives 8,000.
        val bitrate = LargeValueScaler.scale(byteCount, 8000000L, durationUs, RoundingMode.HALF_UP)
        // A result that rounds to zero or does not fit in an Int is treated as unknown, as are
        // non-positive inputs.
        if (bitrate > 0L && bitrate <= 2147483647L) {
            return bitrate.toInt()
        }
    }
    return -2147483647
}

/** Reads the Content-Length header, skipping the first (request or status) line. */
fun parseContentLength(lines: ArrayList<String>): Int {
    // Starting at index 1 skips the request or status line, even if it contains a colon.
    for (i in 1 until lines.size) {
        val line = lines[i]
        val colon = line.indexOf(':')
        // A colon at index 0 or no colon at all means the line has no header name, so it is
        // skipped. Names are compared after trimming and ignoring case.
        if (colon <= 0 || !line.substring(0, colon).trim().equals("Content-Length", ignoreCase = true)) {
            continue
        }
        // The first matching header wins. A value that is not an integer gives 0, the same as a
        // missing header; for example, "content-length: 42" gives 42.
        return line.substring(colon + 1).trim().toIntOrNull() ?: 0
    }
    return 0
}

fun createPhotoFileName(): String =
    "IMG_" + CaptureFileNames.timestampFormat.format(Date()) + ".jpg"

fun getTintColorStateList(
    array: TypedArray,
    parser: XmlPullParser,
    theme: Resources.Theme?
): ColorStateList? {
    // Only the presence of android:tint in the XML is checked. The value itself is always read
    // from index 1 of array.
    if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tint") == null) {
        return null
    }
    val value = TypedValue()
    array.getValue(1, value)
    val type = value.type
    if (type == TypedValue.TYPE_ATTRIBUTE) {
        // An unresolved theme attribute is thrown here, outside the try below, so it reaches the
        // caller instead of producing null.
        throw UnsupportedOperationException("Failed to resolve attribute at index 1: $value")
    }
    // A plain color value becomes a single-color list without inflating any resource.
    if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
        return ColorStateList.valueOf(value.data)
    }
    val resources = array.resources
    val resourceId = array.getResourceId(1, 0)
    try {
        val xml = resources.getXml(resourceId)
        val attrs = Xml.asAttributeSet(xml)
        var next: Int
        do {
            next = xml.next()
            if (next == XmlPullParser.START_TAG) {
                // Inflates from the first start tag found. A document with no start tag, a missing
                // resource id (0) or any parse failure is caught below and yields null.
                return ColorStateListInflater.inflate(resources, xml, attrs, theme)
            }
        } while (next != XmlPullParser.END_DOCUMENT)
        throw XmlPullParserException("No start tag found")
    } catch (e: Exception) {
        Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
        return null
    }
}

fun getNamedComplexColor(
    array: TypedArray,
    parser: XmlPullParser,
    theme: Resources.Theme?,
    attrName: String,
    index: Int
): ComplexColor {
    // If the attribute is absent, or if inflation fails or returns null, the result is a
    // ComplexColor with no shader, no state list and color 0.
    if (hasAttribute(parser, attrName)) {
        val value = TypedValue()
        array.getValue(index, value)
        val type = value.type
        if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return ComplexColor(null as Shader?, null as ColorStateList?, value.data)
        }
        val resources = array.resources
        val resourceId = array.getResourceId(index, 0)
        val inflated = try {
            ComplexColor.inflate(resources, resourceId, theme)
        } catch (e: Exception) {
            Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e)
            null
        }
        if (inflated != null) {
            return inflated
        }
    }
    return ComplexColor(null as Shader?, null as ColorStateList?, 0)
}

fun getNamedString(array: TypedArray, parser: XmlResourceParser, attrName: String, index: Int): String? {
    // Returns null when the attribute is absent from the XML, even if array could supply a value
    // for index.
    if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null) {
        return array.getString(index)
    }
    return null
}

fun resolveString(id: Int, composer: NodeComposer): String {
    // The configuration is consumed only for the read; its value is not used.
    composer.consume(AndroidLocals.configuration)
    return (composer.consume(AndroidLocals.resources) as Resources).getString(id)
}

fun hasAttribute(parser: XmlPullParser, attrName: String): Boolean =
    parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null

/**
 * Each of these converters maps a fixed set of codes and throws IllegalArgumentException for any
 * other value.
 */
fun intToBackoffPolicy(value: Int): BackoffPolicy = when (value) {
    0 -> BackoffPolicy.EXPONENTIAL
    1 -> BackoffPolicy.LINEAR
    else -> throw IllegalArgumentException("Could not convert $value to BackoffPolicy")
}

fun intToNetworkType(value: Int): NetworkType = when (value) {
    0 -> NetworkType.NOT_REQUIRED
    1 -> NetworkType.CONNECTED
    2 -> NetworkType.UNMETERED
    3 -> NetworkType.NOT_ROAMING
    4 -> NetworkType.METERED
    else -> {
        // Code 5 is accepted only on API 30 and above. On older versions it throws like any
        // unknown code.
        if (Build.VERSION.SDK_INT >= 30 && value == 5) {
            NetworkType.TEMPORARILY_UNMETERED
        } else {
            throw IllegalArgumentException("Could not convert $value to NetworkType")
        }
    }
}

fun intToOutOfQuotaPolicy(value: Int): OutOfQuotaPolicy = when (value) {
    0 -> OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
    1 -> OutOfQuotaPolicy.DROP_WORK_REQUEST
    else -> throw IllegalArgumentException("Could not convert $value to OutOfQuotaPolicy")
}

fun intToState(value: Int): State = when (value) {
    0 -> State.ENQUEUED
    1 -> State.RUNNING
    2 -> State.SUCCEEDED
    3 -> State.FAILED
    4 -> State.BLOCKED
    5 -> State.CANCELLED
    else -> throw IllegalArgumentException("Could not convert $value to State")
}

/** True for key events from a physical alphabetic keyboard. */
fun isHardwareKeyEvent(event: KeyEvent): Boolean {
    // Events with no input device count as not hardware.
    val device = event.device ?: return false
    // All three must hold: a non-virtual device, an alphabetic keyboard type, and no soft-keyboard
    // flag on the event.
    return !device.isVirtual &&
        device.keyboardType == InputDevice.KEYBOARD_TYPE_ALPHABETIC &&
        (event.flags and KeyEvent.FLAG_SOFT_KEYBOARD) != KeyEvent.FLAG_SOFT_KEYBOARD
}

fun isSoftKeyboardEvent(event: KeyEvent): Boolean =
    (event.flags and KeyEvent.FLAG_SOFT_KEYBOARD) == KeyEvent.FLAG_SOFT_KEYBOARD

fun obtainAttributes(
    resources: Resources,
    theme: Resources.Theme?,
    set: AttributeSet,
    attrs: IntArray
): TypedArray {
    // Without a theme, attributes are resolved from resources only. With a theme, they are
    // resolved as styled attributes with no default style attribute or resource.
    if (theme == null) {
        return resources.obtainAttributes(set, attrs)
    }
    return theme.obtainStyledAttributes(set, attrs, 0, 0)
}

fun buildSdpOffer(
    sessionId: String, address: String, bitrate: Int,
    hasAudio: Boolean, audioSampleRate: Int, audioChannelCount: Int,
    sps: ByteArray?, pps: ByteArray?, audioConfig: ByteArray?,
    videoCodec: VideoCodec, vps: ByteArray?,
    addressType: String
): String {
    // spsStr and ppsStr are null when the matching parameter set is missing, which leaves the
    // sprop fields out of the fmtp lines below.
    val spsStr = sps?.let { encodeBase64("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", it) }
    val ppsStr = pps?.let { encodeBase64("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", it) }

    val videoLines = when (videoCodec) {
        VideoCodec.H264 -> {
            // profile-level-id is the hex of SPS bytes 1 to 3. For example, bytes 0x64, 0x00, 0x28
            // give "640028". An SPS shorter than 4 bytes uses the fixed fallback.
            val pli = if (sps != null && sps.size >= 4) {
                String.format("%02x%02x%02x", sps[1].toInt() and 0xFF, sps[2].toInt() and 0xFF, sps[3].toInt() and 0xFF)
            } else {
                "42c01f"
            }
            val fmtp = StringBuilder("packetization-mode=1;profile-level-id=$pli")
            // sprop-parameter-sets is added only when both SPS and PPS are non-empty; otherwise
            // only the packetization mode and profile are sent.
            if (!spsStr.isNullOrEmpty() && !ppsStr.isNullOrEmpty()) fmtp.append(";sprop-parameter-sets=$spsStr,$ppsStr")
            listOf("a=rtpmap:96 H264/90000", "a=fmtp:96 $fmtp")
        }
        VideoCodec.H265 -> buildList {
            add("a=rtpmap:96 H265/90000")
            val vpsStr = vps?.let { encodeBase64("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", it) }
            // H.265 gets an fmtp line only when VPS, SPS and PPS are all present and non-empty.
            // Otherwise the track has only its rtpmap line.
            val fmtp = if (!vpsStr.isNullOrEmpty() && !spsStr.isNullOrEmpty() && !ppsStr.isNullOrEmpty()) "sprop-vps=$vpsStr;sprop-sps=$spsStr;sprop-pps=$ppsStr" else null
            fmtp?.let { add("a=fmtp:96 $it") }
        }
    }

    val ipBase = if (addressType == "IP6") "::" else "0.0.0.0"

    val sdp = StringBuilder("v=0\n")
    sdp.append("o=- $sessionId 1 IN $addressType $address")
    sdp.append("\ns=LensCast Camera Stream\nt=0 0\na=tool:LensCast\na=type:broadcast\na=control:*\na=range:npt=0-\nm=video 0 RTP/AVP 96\n")
    sdp.append("c=IN $addressType $ipBase")
    sdp.append('\n')
    // Integer division turns bits per second into kilobits and truncates. For example, 2,500,000
    // gives AS:2500, and anything below 1,000 gives AS:0.
    sdp.append("b=AS:${bitrate / 1000}")
    sdp.append('\n')
    for (line in videoLines) {
        sdp.append(line)
        sdp.append('\n')
    }
    // The video track uses payload type 96 and trackID 0; audio below uses 97 and trackID 1.
    sdp.append("a=control:trackID=0\n")

    if (hasAudio) {
        val configHex = if (audioConfig != null && audioConfig.size >= 2) {
            // When at least two config bytes are supplied, only the first two are used. Java
            // formats a Byte with %x as unsigned, so 0x90 prints as "90", not a negative value.
            audioConfig.copyOfRange(0, 2).joinToString("") { "%02x".format(it) }
        } else {
            // Any sample rate not listed here maps to 15.
            val sampleRateCode = when (audioSampleRate) {
                96000 -> 0
                88200 -> 1
                64000 -> 2
                48000 -> 3
                44100 -> 4
                32000 -> 5
                24000 -> 6
                22050 -> 7
                16000 -> 8
                12000 -> 9
                11025 -> 10
                8000 -> 11
                else -> 15
            }
            // AAC LC object type, then sampling frequency index and channel configuration
            val b1 = (0x10 or (sampleRateCode shr 1) and 0xFF).toByte()
            // Example: 48000 Hz gives code 3, so b1 is 0x10 or 1, which is 0x11. b2 is 0x80 from
            // the code's low bit, or'd with 2 shl 3 (0x10) for stereo, which is 0x90. The config
            // is "1190".
            val b2 = ((((sampleRateCode and 1) shl 7) or (audioChannelCount shl 3)) and 0xFF).toByte()
            byteArrayOf(b1, b2).joinToString("") { "%02x".format(it) }
        }

        sdp.append("m=audio 0 RTP/AVP 97\n")
        sdp.append("c=IN $addressType $ipBase")
        sdp.append('\n')
        sdp.append("a=rtpmap:97 mpeg4-generic/$audioSampleRate/$audioChannelCount")
        sdp.append('\n')
        // Only the config value varies in this line; the other AAC parameters are fixed.
        sdp.append("a=fmtp:97 streamtype=5;profile-level-id=1;mode=AAC-hbr;sizelength=13;indexlength=3;indexdeltalength=3;config=$configHex")
        sdp.append("\na=control:trackID=1\n")
    }

    return sdp.toString()
}
