/*
 * Binds one episode row by setting its two text views from the string resources of a
 * FeedListCategoryEpisode. The layout from getLayoutId must contain both ids.
 */
package app.ui.holder

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.FeedListCategory

class EpisodeViewHolder( containerView: View) : RecyclerView.ViewHolder(containerView) {

    fun bind(item: FeedListCategory.FeedListCategoryEpisode) {
        itemView.apply {
            findViewById<TextView>(R.id.episode_single_text_symbol).setText(item.titleStringResourceDescription)
            findViewById<TextView>(R.id.episode_single_text_no).setText(item.titleStringResourceSymbol)
        }
    }

    companion object {
        @LayoutRes
        fun getLayoutId() = R.layout.layout_episode_single
    }
}
