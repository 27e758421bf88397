/*
 * Holds a survey URL, optionally with a script string.
 */
package jp.co.alvador.snowpeak.model.ui

sealed class Survey(
  val url: String,
) {
  class Simple(url: String) : Survey(url)

  class WithJavaScript(
    url: String,
    val injectJavaScript: String
  ) : Survey(url)
}
