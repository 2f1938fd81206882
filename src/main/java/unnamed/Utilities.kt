package unnamed

import android.util.Log
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption

object Utilities {
    /** Writes text to file through a temporary file, so a crash never leaves half a file; false (logged with message) when it fails. */
    @JvmStatic
    fun persist(file: File, text: String, message: String): Boolean = try {
        file.absoluteFile.parentFile?.mkdirs()
        val temp = File(file.path + ".tmp")
        temp.writeText(text)
        Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING)
        true
    } catch (e: Exception) {
        Log.w("Utilities", "$message: ${e.javaClass.simpleName}")
        false
    }
}
