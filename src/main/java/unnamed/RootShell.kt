package unnamed

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The device's root shell: the binary named by the system property taltavel.su (default su), run
 * as `<su> -c <command line>`.
 */
class RootShell {
    /**
     * Whether a root shell can be opened and its `id` answers uid 0; the scan stores it as the
     * popup-evidence setting. Any failure (no binary, a non-zero exit, another uid) gives false.
     */
    suspend fun isRootAvailable(): Boolean = withContext(Dispatchers.IO) {
        run("id")?.trim()?.startsWith("uid=0(") == true
    }

    /**
     * Runs commandLine in the root shell and returns its whole standard output, or null when the
     * shell does not start or exits with a non-zero code. It blocks, so suspend callers run it on
     * Dispatchers.IO.
     */
    fun run(commandLine: String): String? = try {
        val process = ProcessBuilder(System.getProperty("taltavel.su", "su"), "-c", commandLine)
            .redirectError(ProcessBuilder.Redirect.DISCARD)
            .start()
        process.outputStream.close()
        val output = process.inputStream.bufferedReader().use { it.readText() }
        if (process.waitFor() == 0) output else null
    } catch (e: IOException) {
        null
    }
}
