/*
 * A no-argument callable that casts target to Siren and stops it; any other kind throws
 * IllegalArgumentException.
 */
package unnamed

/** A delayed command: kind 1 ends the siren once the alert duration has passed. */
class ControllerCommand(private val target: Any, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = when (kind.toInt()) {
        1 -> (target as Siren).stop()
        else -> throw IllegalArgumentException("No controller command for kind $kind")
    }
}
