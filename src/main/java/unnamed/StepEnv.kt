/*
 * Each get() reads its value again, so the siren and the URL list follow later changes. The source
 * is cast per kind, so pairing a source with the wrong kind fails with ClassCastException.
 */
package unnamed

/**
 * Values the detection coordinator reads when it needs them: kind 26 the siren of the siren
 * service (null when there is none), kind 27 the webhook target URLs from the settings.
 */
class StepEnv(private val source: Any, private val kind: Byte) : ValueSource {
    override fun get(): Any? = when (kind.toInt()) {
        26 -> ((source as ValueSource).get() as SirenService?)?.siren
        27 -> UrlList.parse((source as DetectionSettings).webhookUrls.state.value)
        else -> throw IllegalArgumentException("No value for kind $kind")
    }
}
