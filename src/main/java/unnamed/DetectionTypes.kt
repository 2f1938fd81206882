/*
 * Aliases let the coordinator and dispatcher use their own names for DetectionKind,
 * DetectionSettings and SirenVerdict. Small enums and value classes describe the alert path: the
 * actions taken, the recording decision, the cooldown claim, the wall clock and the alert
 * channels. Every channel implements the marker interface SirenVerdictKind and holds the sources
 * it reads when an alert goes out.
 */
package unnamed

/*
 * The detection coordinator's names for types that exist under other names, and its small value
 * types.
 */

/** What a detector reported (the coordinator's and the dispatcher's names for [DetectionKind]). */
typealias DetectionEventType = DetectionKind
/**
 * This is a second alias for the same enum, so DetectionTarget and DetectionEventType values are
 * interchangeable.
 */
typealias DetectionTarget = DetectionKind

/** The dispatcher's name for the detection settings. */
typealias AppSettings = DetectionSettings

/** The cooldown decision of the auto deterrence (duration first, as [SirenVerdict] takes it). */
typealias AlertPolicy = SirenVerdict

/**
 * These read SirenVerdict's own fields under the names the dispatcher uses.
 */
val SirenVerdict.sirenEnabled: Boolean get() = startSiren
val SirenVerdict.torchEnabled: Boolean get() = triggerTorch
val SirenVerdict.durationMillis: Long get() = sirenDurationMs

/** The log label of a detection kind: MOTION gives "motion". */
fun DetectionKind.label(): String = wireName()

/** The event type stored with a detection event: MOTION gives "motion". */
fun DetectionKind.identifier(): String = wireName()

/** What was done in answer to a detection; [key] is the name listed in the event's actions. */
enum class AlertAction {
    RECORDING,
    PHOTO,
    SIREN,
    TORCH;

    // RECORDING gives "recording".
    fun key(): String = name.lowercase()
}

/** Whether a detection starts a bounded recording, or one is already running. */
enum class RecordingAction {
    NONE,
    START,
    KEEP_ROLLING
}

/** A claimed deterrence cooldown slot: the previous stamp is restored when nothing fired. */
class CooldownClaim(
    @JvmField val policy: AlertPolicy,
    @JvmField val previousMillis: Long,
    @JvmField val claimedMillis: Long
)

/** Wall-clock milliseconds (boxed Long). */
object WallClock : ValueSource {
    /**
     * The Any return type boxes the Long, and currentMinuteOfDay casts it back through Number.
     */
    override fun get(): Any = System.currentTimeMillis()
}

/** One alert channel of the coordinator (webhook, MQTT, push, local notification). */
interface SirenVerdictKind

/** The webhook channel: the sender and the source of the target URLs. */
class ConfigAlertHandler(@JvmField val sender: WebhookSender, @JvmField val urls: ValueSource) : SirenVerdictKind

/** A channel whose service is resolved when used: 0 MQTT, 1 web push. */
class ProviderHandler(@JvmField val provider: ValueSource, @JvmField val kind: Byte) : SirenVerdictKind

/** The local notification channel, filtered by the notification settings and quiet hours. */
class SettingsFilterHandler(
    @JvmField val provider: ValueSource,
    @JvmField val settings: DetectionSettings,
    @JvmField val clock: ValueSource
) : SirenVerdictKind

/** The target URLs of a webhook setting: separated by commas, semicolons or whitespace. */
object UrlList {
    /**
     * JvmStatic lets Java call UrlList.parse without INSTANCE. Null reads as empty, and empty
     * pieces are dropped. For example, "a, b;;c" gives [a, b, c], and a blank setting gives an
     * empty list.
     */
    @JvmStatic
    fun parse(text: String?): List<String> =
        (text ?: "").split(',', ';', ' ', '\n', '\t').map { it.trim() }.filter { it.isNotEmpty() }
}
