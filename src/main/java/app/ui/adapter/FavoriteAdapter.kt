/*
 * Shows favorite products in FavoriteProductHolder rows. The view model and both click callbacks
 * are handed to each holder when it is created. Binding then passes the item from
 * BaseItemAdapter.getItem together with its position.
 */
package app.ui.adapter

import android.view.ViewGroup
import app.checkin.FavoritesSummaryView
import app.ui.holder.FavoriteProductHolder
import app.util.inflate
import jp.co.alvador.snowpeak.model.ui.FavoriteProductListItem

class FavoriteAdapter(
    private val viewModel: FavoritesSummaryView,
    onItemClick: (FavoriteProductListItem) -> Unit,
    onTouchFavoriteButton: (FavoriteProductListItem, Int) -> Unit
) : BaseItemAdapter<FavoriteProductListItem, FavoriteProductHolder>() {
    /**
     * The constructor callbacks are kept as properties so onCreateViewHolder can pass them to
     * every new holder.
     */
    private val itemClickListener = onItemClick
    private val favoriteClickListener = onTouchFavoriteButton

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteProductHolder {
        return FavoriteProductHolder(
            view = parent.inflate(FavoriteProductHolder.layoutRes, false),
            viewModel = viewModel,
            itemClickListener = itemClickListener,
            favoriteClickListener = favoriteClickListener
        )
    }

    override fun onBindViewHolder(holder: FavoriteProductHolder, position: Int) {
        holder.bind(getItem(position), position)
    }
}
