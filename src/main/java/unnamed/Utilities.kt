/*
 * A static wrapper whose persist forwards all three arguments to FlowUtils.writeText and returns
 * its result.
 */
package unnamed

import java.io.File

object Utilities {
    /** Writes text to file through a temporary file, so a crash never leaves half a file; false (logged with message) when it fails. */
    @JvmStatic
    fun persist(file: File, text: String, message: String): Boolean = FlowUtils.writeText(file, text, message)
}
