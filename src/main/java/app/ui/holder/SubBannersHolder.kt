/*
 * Shows a home feed item holding sub banners as a nested vertical list. Each bind gives the inner
 * RecyclerView a new BannerAdapter, and taps are forwarded to the ClickListener with the banner
 * and its position.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemListBinding
import app.ui.adapter.BannerAdapter
import app.ui.decoration.SpacingDecoration
import app.ui.listener.ClickListener
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem

class SubBannersHolder(
    private val binding: ItemListBinding,
    private val clickListener: ClickListener
): RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutId: Int
            get() = R.layout.item_banners_vertical
        /**
         * A companion function, so the holder is passed in to reach its listener. The banner is
         * taken by index from the SubBanners list, so tapping index 0 reports position 1.
         */
        private fun handleBannerClick(banners: HomeFeedItem.SubBanners, holder: SubBannersHolder, index: Int) {
            val banner = banners.banners[index]
            // The listener receives a 1-based position
            holder.clickListener.onSubBannerClick(index + 1, banner)
        }
    }

    fun bindBanners(banners: HomeFeedItem.SubBanners) {
        with(binding.recyclerView) {
            // A new adapter is set on every bind, so the inner list always shows the current
            // item's banners.
            adapter = BannerAdapter(banners.toBannerItem().banners, { index ->
                handleBannerClick(banners, this@SubBannersHolder, index)
            })

            // Decorations persist across rebinds of a recycled holder, so without this check each
            // bind would stack another spacing.
            if (itemDecorationCount < 1) {
                addItemDecoration(SpacingDecoration())
            }
        }
    }
}
