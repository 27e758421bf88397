/*
 * Fills and resets PopularCategoryViewHolder rows for an ItemBinder-based adapter. bindItem wires
 * the tap to the injected listener, loads the category image and sets the texts. unbindHolder
 * undoes each of these, so a recycled holder carries no old image, text or label visibility.
 */
package app.ui.holder

import android.view.View
import app.util.toVisibleOrGone
import app.ui.adapter.ItemBinder
import app.ui.presenter.PopularCategoryClickListener
import app.util.loadImage
import app.util.setOnClick
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.glide.GlideApp
import jp.co.alvador.snowpeak.model.ui.LoadableImage
import jp.co.alvador.snowpeak.model.ui.PopularCategoryItem
import javax.inject.Inject

class PopularCategoryBinder @Inject constructor(private val view: PopularCategoryClickListener) : ItemBinder<PopularCategoryItem, PopularCategoryViewHolder> {

    override fun bindItem(holder: PopularCategoryViewHolder, item: PopularCategoryItem, position: Int) {
        // The click lambda captures this item, so each rebind replaces the previous target.
        holder.itemView.setOnClick {
            view.onClick(item)
        }

        holder.imageView.run {
            // The old drawable is cleared first, so a recycled row does not show the previous
            // category while the new image loads. The same watch icon is passed for all three
            // resource arguments.
            setImageDrawable(null)
            loadImage(
                loadableImage = LoadableImage.of(
                    item.imageUrl,
                    R.drawable.icon_category_watch,
                    R.drawable.icon_category_watch,
                    R.drawable.icon_category_watch
                )
            )
        }

        holder.parentCategoryView.run {
            // The parent category label shows only for Apparel items. Other items hide it with
            // GONE but still receive the text.
            visibility = (item is PopularCategoryItem.Apparel).toVisibleOrGone()
            text = item.parentCategoryName
        }

        holder.categoryNameView.text = item.categoryName
    }

    /**
     * Glide clear cancels any pending load before the view is blanked, so a late result cannot
     * land on a reused holder.
     */
    override fun unbindHolder(holder: PopularCategoryViewHolder) {
        holder.imageView.run {
            GlideApp.with(this).clear(this)
            setImageDrawable(null)
        }

        holder.parentCategoryView.run {
            text = ""
            visibility = View.GONE
        }

        holder.categoryNameView.run {
            text = ""
        }
    }
}
