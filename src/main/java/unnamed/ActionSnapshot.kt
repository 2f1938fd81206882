package unnamed

/** The values a rule test captured, one per [CaptureParameter] (null where none was captured). */
class ActionSnapshot(@JvmField val values: Map<CaptureParameter, String?>)
