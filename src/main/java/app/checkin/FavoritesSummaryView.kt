/*
 * Shows the count and tax-inclusive total of favorited products in two bound text views, and
 * reloads a favorites adapter. bindViews must run before updateSummary, and adapter and favorites
 * must be assigned before refresh, or the lateinit access throws.
 */
package app.checkin

import app.ui.adapter.FavoriteAdapter
import android.content.Context
import android.widget.TextView
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.FavoriteProductListItem
import javax.inject.Inject

class FavoritesSummaryView @Inject constructor(private val context: Context) {

    private lateinit var countView: TextView
    private lateinit var priceView: TextView
    lateinit var adapter: FavoriteAdapter
    lateinit var favorites: List<FavoriteProductListItem>

    fun updateSummary(favorites: List<FavoriteProductListItem>) {

        // Items whose isFavorite is false count toward neither figure; an empty list shows zero
        // for both.
        val mFavorites = favorites.filter { it.isFavorite }

        val amount = mFavorites.sumBy { it.priceWithTax }

        priceView.text = context.getString(R.string.amount__format, amount)
        countView.text = context.getString(R.string.favorite_product__format, mFavorites.size)
    }

    fun bindViews(countView: TextView, priceView: TextView) {
        this.countView = countView
        this.priceView = priceView
    }


    fun refresh() {
        adapter.clearItems()
        adapter.addItems(favorites)
        adapter.notifyDataSetChanged()
    }
}
