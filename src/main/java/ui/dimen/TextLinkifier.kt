/*
 * Turns plain text into a SpannableString whose regex matches become clickable spans, each tied to
 * an integer id. linkify walks the SparseArray of id-to-pattern entries, finds every match in the
 * text and attaches a LinkSpan to it. Tapping a span logs the click and forwards its id to the
 * listener.
 */
package ui.dimen

import timber.log.Timber
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.SparseArray
import android.view.View
import java.util.regex.Matcher
import java.util.regex.Pattern

class TextLinkifier {
  interface OnLinkClickListener {
    fun onLinkClick(textId: Int)
  }

  companion object {
    /**
     * `SparseArray<String>`(텍스트 id → 정규식)을 받아 매칭 구간마다 클릭 span을 단 [SpannableString]으로 만든다.
     */
    fun linkify(
      text: String,
      links: SparseArray<String>,
      listener: OnLinkClickListener
    ): SpannableString {
      val spannable = SpannableString(text)

      for (index in 0..<links.size()) {
        val linkId = links.keyAt(index)
        // Each pattern is compiled on every call, and an invalid regex throws
        // PatternSyntaxException.
        val pattern: Pattern = Pattern.compile(links.get(linkId))
        val matcher: Matcher = pattern.matcher(text)
        while (matcher.find()) {
          // Matches from different ids that overlap each get their own span on that range.
          spannable.setSpan(
            LinkSpan(linkId, listener),
            matcher.start(),
            matcher.end(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
          )
        }
      }

      return spannable
    }

    private class LinkSpan(private val linkId: Int,
                           private val listener: OnLinkClickListener?) : ClickableSpan() {
      override fun onClick(view: View) {
        Timber.d("onClick")
        listener?.onLinkClick(linkId)
      }
    }
  }
}
