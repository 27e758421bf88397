/*
 * Shows a fixed list of articles in a RecyclerView, one ArticleFeedViewHolder per row, and gives
 * each holder the click callback so a tap reports that row's article.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding
import app.ui.holder.ArticleFeedViewHolder
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem

class ArticleListAdapter(
    private val items: List<HomeFeedItem.Article>,
    private val onItemClickListener: (HomeFeedItem.Article) -> Unit
) : RecyclerView.Adapter<ArticleFeedViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ArticleFeedViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Inflates CardItemBinding without a parent view; every holder shares the same click callback,
     * and binding by position happens later in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleFeedViewHolder {
        val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context))
        return ArticleFeedViewHolder(binding, onItemClickListener)
    }

}
