/*
 * Binds a favorite-product grid cell, showing the name, thumbnail, priceWithTax and a favorite
 * icon chosen from the item's flag. Taps on the icon and on the thumbnail are reported through the
 * two callbacks.
 */
package app.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.checkin.FavoritesSummaryView
import extension.bindImage
import extension.setOnClick
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.FavoriteProductListItem

class FavoriteProductHolder(
    private val view: View,
    private val viewModel: FavoritesSummaryView,
    private val itemClickListener: (FavoriteProductListItem) -> Unit,
    private val favoriteClickListener: (FavoriteProductListItem, Int) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Views are looked up by id on every bind, and the position handed to the favorite callback is
     * the one given at this bind.
     */
    fun bind(favorite: FavoriteProductListItem, position: Int) = with(view) {
        findViewById<TextView>(R.id.text_name).text = favorite.name
        val favoriteIcon = findViewById<ImageView>(R.id.img_favorite)
        // Both branches set the icon, so a recycled cell never keeps the previous item's state.
        if (favorite.isFavorite) {
            favoriteIcon.setImageResource(R.drawable.ico_like)
        } else {
            favoriteIcon.setImageResource(R.drawable.ico_heart)
        }
        favoriteIcon.setOnClick { favoriteClickListener(favorite, position) }

        val thumbnail = findViewById<ImageView>(R.id.img_thumbnail)
        bindImage(imageView = thumbnail, item = favorite.image)
        thumbnail.setOnClick { itemClickListener(favorite) }

        findViewById<TextView>(R.id.text_price).text =
            context.getString(R.string.unit_price, favorite.priceWithTax)
    }

    companion object {
        val layoutRes: Int get() = R.layout.product_grid_item
    }
}
