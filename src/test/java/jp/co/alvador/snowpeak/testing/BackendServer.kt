/*
 * Starts a Python server as a child process of the test JVM and reads its first output line to
 * learn the port it bound. It then publishes the resulting base URL as a JVM-wide system property
 * until close. Construction blocks until that line arrives. Since close clears the property
 * whoever set it, only one instance at a time can own it.
 */
package jp.co.alvador.snowpeak.testing

import java.io.File

/**
 * Runs the backend stand-in (stubs/server/server.py) on a free port of this machine and points the app's API client
 * at it through the "api.base_url" setting. [dataDir] defaults to the stand-in's own data; a test that needs other
 * data passes a copy it has changed (see [copyData]).
 */
class BackendServer(dataDir: File = defaultData) : AutoCloseable {
  /**
   * Port 0 lets the server pick any free port. Stderr is merged into stdout, so a startup error
   * message becomes the first line read below.
   */
  private val process: Process = ProcessBuilder("python3", File(stubs, "server.py").path, "--port", "0", "--data", dataDir.path)
    .redirectErrorStream(true)
    .start()

  val baseUrl: String

  init {
    val line = process.inputStream.bufferedReader().readLine() ?: error("backend stand-in did not start")
    baseUrl = "http://127.0.0.1:" + line.substringAfter("listening on ").trim()
    System.setProperty("api.base_url", baseUrl)
  }

  override fun close() {
    // The process is asked to stop; close returns without waiting for it to exit.
    process.destroy()
    System.clearProperty("api.base_url")
  }

  companion object {
    private val stubs = File(System.getProperty("user.dir"), "stubs/server")
    val defaultData = File(stubs, "data")

    /** A copy of the stand-in's data in a new folder, with [name].json replaced by [json]. */
    fun copyData(name: String, json: String): File {
      // Every call makes a new temporary folder, so tests that change data never share one.
      val dir = kotlin.io.path.createTempDirectory("backend").toFile()
      defaultData.copyRecursively(dir, overwrite = true)
      File(dir, "$name.json").writeText(json)
      return dir
    }

    /** The stand-in's [name].json with pages of [size] entries, for a test that walks the pages. */
    fun pagesOf(name: String, size: Int): String =
      File(defaultData, "$name.json").readText().replace(Regex("\"page_size\": \\d+"), "\"page_size\": $size")
  }
}
