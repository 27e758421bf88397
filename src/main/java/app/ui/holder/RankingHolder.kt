/*
 * Binds a ranking entry. It loads the image through Glide with a placeholder, shows the rank
 * number on a badge whose drawable and text colour depend on the rank, and fills in the price and
 * name.
 */
package app.ui.holder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import databinding.RankingItemBinding
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.api.RankingProduct
import jp.co.alvador.snowpeak.model.glide.GlideApp

class RankingHolder(private val binding: RankingItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindRanking(item: RankingProduct) {
        // The placeholder shows until the load finishes.
        GlideApp.with(binding.image)
            .load(item.imageUrl)
            .placeholder(R.drawable.placeholder_image)
            .into(binding.image)

        val rankView = binding.rank
        rankView.text = item.rankingOrder.toString()
        // Ranks 1, 2 and 3 each get their own badge. Any other value, including 0 or a negative,
        // uses the default badge.
        rankView.background = when (item.rankingOrder) {
            1 -> ContextCompat.getDrawable(rankView.context, R.drawable.logo_rank_1)
            2 -> ContextCompat.getDrawable(rankView.context, R.drawable.logo_rank_2)
            3 -> ContextCompat.getDrawable(rankView.context, R.drawable.logo_rank_3)
            else -> ContextCompat.getDrawable(rankView.context, R.drawable.logo_rank_default)
        }
        rankView.setTextColor(
            when {
                // Every rank below 4 uses the dark text colour. For example, rank 3 is dark and
                // rank 4 uses the normal rank colour.
                item.rankingOrder < 4 -> ContextCompat.getColor(rankView.context, R.color.rank_text_dark)
                else -> ContextCompat.getColor(rankView.context, R.color.rank_text)
            }
        )

        val priceView = binding.price
        // The price goes through the same single-price string resource that the product rows use.
        priceView.text = priceView.context.getString(R.string.available_stock_single, item.priceWithTax)

        binding.name.text = item.name
    }

    companion object
}
