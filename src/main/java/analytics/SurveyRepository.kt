/*
 * Fetches the survey and maps the response to Survey.Simple when it has no block question id. When
 * it has one, it maps to Survey.WithJavaScript, carrying the same URL and a script built from that
 * id.
 */
package analytics

import app.api.SnowPeakApi2
import io.reactivex.rxjava3.core.Single
import jp.co.alvador.snowpeak.model.ui.Survey
import usecase.SurveySource
import javax.inject.Inject

class SurveyRepository @Inject constructor(
    private val serviceClient: SnowPeakApi2
) : SurveySource {
    override fun fetchSurvey(): Single<Survey> {
        return serviceClient.fetchSurvey().map { response ->
            val blockQuestionId = response.blockQuestionId
            // A null id means no input needs disabling, so only the URL is passed on.
            if (blockQuestionId == null) {
                Survey.Simple(response.url)
            } else {
                Survey.WithJavaScript(
                    response.url,
                    buildDisableInputScript(blockQuestionId)
                )
            }
        }
    }

    // Disables the input inside the form block whose data-params contain the given question id.
    private fun buildDisableInputScript(blockQuestionId: String): String {
        // Backslashes are doubled first and quotes escaped second, so the id stays one JavaScript
        // double-quoted literal. For example, a"b becomes a\"b, whereas escaping quotes first
        // would then double the new backslash.
        val escapedId = blockQuestionId.replace("\\", "\\\\").replace("\"", "\\\"")
        // The script matches the first div whose data-params contains "[[" plus the id plus a
        // comma. It disables only the first input inside that div, and leaves the page unchanged
        // if nothing matches.
        return """
        javascript:(function () {
            var keyword = "[[$escapedId,";
            var target = Array.from(document.getElementsByTagName("div")).find(it => {
                const params = it.dataset["params"];
                if (params === undefined) {
                    return false;
                }
                return params.indexOf(keyword) !== -1;
            });
            if (target) {
                var input = target.querySelector("input");
                if (input) {
                    input.disabled = true;
                }
            }
        })()
        """.trimIndent()
    }
}
