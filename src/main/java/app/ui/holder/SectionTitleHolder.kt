/*
 * Binds a home feed section title row. The title text comes from the section's string id, and the
 * top margin depends on the section: the All section gets extra_large_margin and every other
 * section gets large_margin. The subtitle view, which also acts as the see-more link, is exposed
 * for callers to fill in.
 */
package app.ui.holder

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem
import jp.co.alvador.snowpeak.model.ui.HomeFeedSectionTitle

class SectionTitleHolder(val containerView: View): RecyclerView.ViewHolder(containerView) {

    companion object {
        val layoutId: Int
            get() = R.layout.item_home_feed_section_title
    }

    private val resources: Resources
        get() {
            return containerView.context.resources
        }

    private val titleView: TextView
        get() {
            return itemView.findViewById(R.id.title_text_view)
        }

    fun bindSectionTitle(sectionTitle: HomeFeedItem.SectionTitle) {
        // Both branches set a value, so a recycled row never keeps the margin of an earlier
        // section.
        val dimensionPixelOffset =
            when (sectionTitle.item) {
                HomeFeedSectionTitle.All -> {
                    resources.getDimensionPixelOffset(R.dimen.extra_large_margin)
                }
                else -> {
                    resources.getDimensionPixelOffset(R.dimen.large_margin)
                }
            }
        // Only the top margin changes; left, right and bottom keep their current values. The cast
        // requires the title's layout params to be margin params.
        with(titleView.layoutParams as ViewGroup.MarginLayoutParams) {
            setMargins(leftMargin, dimensionPixelOffset, rightMargin, bottomMargin)
        }
        titleView.setText(sectionTitle.item.titleStringId)
    }

    /**
     * Looked up by id on each access and not set by bindSectionTitle, so callers bind it
     * themselves.
     */
    val subtitleView: TextView
        get() {
            return itemView.findViewById(R.id.subtitle_text_view)
        }

    /**
     * The see-more link of the title row is its subtitle text.
     */
    val seeMoreText: TextView
        get() = subtitleView
}
