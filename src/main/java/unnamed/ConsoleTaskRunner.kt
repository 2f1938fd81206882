/*
 * Runs one of three console tasks chosen by the index, casting the four untyped arguments to the
 * types that task needs. Index 0 builds an action and runs it through the model's block runner
 * when one is set. Index 1 writes a value to a file. Any other index delegates to a task processor
 * and returns its result, while 0 and 1 return Unit.
 */
package unnamed

import com.zenrevan.lenscast.companion.console.DeviceConsoleViewModel

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

internal class ConsoleTaskRunner(
    private val stateIndex: Byte,
    private val firstArg: Any?,
    private val secondArgState: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
) {
    suspend fun run(): Any? {
        return when (stateIndex.toInt()) {
            0 -> {
                val model = firstArg as DeviceConsoleViewModel
                val input = secondArgState as ConsoleInput
                val firstHandler = secondArg as ConsoleHandler
                val secondHandler = thirdArg as ConsoleHandler
                val action = ar1(model, input, firstHandler, secondHandler, null)
                val runner = model.blockRunner
                // Without a block runner, the action is invoked directly.
                if (runner != null) {
                    runner(action)
                } else {
                    action()
                }
                Unit
            }
            1 -> {
                val file: File = (secondArg as OutputTarget).file
                val stream =
                    try {
                        FileOutputStream(file)
                    } catch (e: Exception) {
                        throw if (e is FileNotFoundException) FileErrors.withParent(file.parent, e) else e
                    }

                // Write through a wrapper, force the data to disk, then close.
                try {
                    stream.use {
                        StreamWriter.write(thirdArg, WrappedOutputStream(it))
                        // The sync runs inside use, before the stream is closed.
                        it.fd.sync()
                    }
                } catch (e: Exception) {
                    throw if (e is FileNotFoundException) FileErrors.withParent(file.parent, e) else e
                }
                Unit
            }
            else -> {
                val processor = firstArg as TaskProcessor
                val spec = secondArgState as TaskSpec
                val map = secondArg as Map<*, *>
                val options = thirdArg as TaskOptions
                processor.process(spec, map, options)
            }
        }
    }
}
