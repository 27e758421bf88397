/*
 * WebView that forwards each scroll offset change to one optional callback, after the WebView's
 * own handling, with the new and old horizontal and vertical positions. Both setters write the
 * same single slot, so the last call wins, and only the nullable setter can clear it.
 */
package jp.co.alvador.snowpeak.ui.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ScrollListenerWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs) {

    private var scrollCallback: OnScrollChangedCallback? = null

    val mOnScrollChangedCallback: OnScrollChangedCallback?
        get() = scrollCallback

    override fun onScrollChanged(currentHorizontalScroll: Int, currentVerticalScroll: Int, oldHorizontalScroll: Int, oldVerticalScroll: Int) {
        super.onScrollChanged(currentHorizontalScroll, currentVerticalScroll, oldHorizontalScroll, oldVerticalScroll)

        // Copied into a local so the null check smart-casts.
        val scrollChangedCallback = mOnScrollChangedCallback

        if (scrollChangedCallback != null) {
            scrollChangedCallback.onScrolled(currentHorizontalScroll, currentVerticalScroll, oldHorizontalScroll, oldVerticalScroll)
        }

    }

    fun setMOnScrollChangedCallback(callback: OnScrollChangedCallback?) {
        this.scrollCallback = callback
    }

    fun setOnScrollChangedCallback(onScrollChangedCallback: OnScrollChangedCallback) {
        this.scrollCallback = onScrollChangedCallback
    }

    interface OnScrollChangedCallback {
        fun onScrolled(currentHorizontalScroll: Int, currentVerticalScroll: Int, oldHorizontalScroll: Int, oldVerticalScroll: Int)
    }

}
