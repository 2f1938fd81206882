/*
 * Holds no data beyond its two constants, Boot and Relaunch.
 */
package unnamed

/** Why [ResumeController.onTrigger] runs: the device booted, or the app was relaunched after a crash or restart. */
enum class ResumeTrigger {
    Boot,
    Relaunch,
}
