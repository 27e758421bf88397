/*
 * Binds a row of up to three style images, loading each thumbnail by its source kind. A tap on a
 * cell records a tracking call for URL images and then hands the cell to the injected action
 * handler. Cells beyond the row's items are blanked in bindItem, and unbindHolder clears pending
 * image loads when the holder is released.
 */
package app.ui.holder

import android.widget.ImageView
import app.ui.adapter.ItemBinder
import extension.setOnClick
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.glide.GlideApp
import jp.co.alvador.snowpeak.model.ui.ChunkedStyleCategoryItems
import jp.co.alvador.snowpeak.model.ui.LoadableImage
import jp.co.alvador.snowpeak.model.ui.StyleCategoryItem
import usecase.StyleImageUseCase
import javax.inject.Inject

class ChunkedStyleDelegate @Inject constructor(
    private val useCase: StyleImageUseCase,
    private val actionHandler: app.ui.holder.ItemBinder<ImageView, StyleCategoryItem>
) : ItemBinder<ChunkedStyleCategoryItems, StyleImagesHolder> {

    private fun bindImage(
        imageView: ImageView,
        item: StyleCategoryItem,
        position: Int
    ): Unit = with(imageView) {
        setOnClick {
            // Resource and empty images are not tracked, and the position passed to track is
            // one-based.
            when (val image = item.image) {
                is LoadableImage.Url -> useCase.track(item.title, image.url, position + 1)
                is LoadableImage.Resource, is LoadableImage.None -> Unit
            }
            actionHandler.bind(view = imageView, item = item, position = position)
        }
        when (val thumbnail = item.thumbnail) {
            is LoadableImage.Resource -> setImageResource(thumbnail.resId)

            is LoadableImage.Url -> {
                GlideApp.with(imageView).load(thumbnail.url)
                    .placeholder(thumbnail.placeHolderResId)
                    .error(thumbnail.errorResId)
                    .into(imageView)
            }

            is LoadableImage.None -> setImageResource(R.drawable.sample_style_none_image)
        }
    }

    override fun bindItem(
        holder: StyleImagesHolder,
        item: ChunkedStyleCategoryItems,
        position: Int
    ) {
        // Each row holds three cells, so the flat index is position * 3 + i: row 2, middle cell
        // gives 7, which is tracked as 8. The row's items must not outnumber the holder's cells.
        item.items.forEachIndexed { i, item ->
            bindImage(holder.images[i], item, position * 3 + i)
        }
        // For avoiding recycler view's re-using. This will happen when last items have fewer cells.
        holder.images.takeLast(holder.images.size - item.items.size).forEach {
            it.setImageDrawable(null)
            it.setOnClickListener(null)
        }
    }

    override fun unbindHolder(holder: StyleImagesHolder) {
        holder.images.forEach {
            GlideApp.with(it).clear(it)
        }
    }
}
