/*
 * A holder with no bind step: it shows only what the layout from getLayoutId draws, so it needs no
 * reset when recycled.
 */
package app.ui.holder

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import jp.co.alvador.snowpeak.R

/**
 * フィード項目全体のPlaceholder表示用ViewHolder
 */
class FeedPlaceholderViewHolder(
    private val containerView: View
) : RecyclerView.ViewHolder(containerView) {

    companion object {
        @LayoutRes
        fun getLayoutId() = R.layout.layout_feed_placeholder
    }
}
