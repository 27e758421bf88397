/*
 * Holds the views of a popular-category row and inflates item_category itself through the
 * secondary constructor. Each of the three views is looked up on first access and then cached for
 * the life of the holder.
 */
package app.ui.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.requireValue
import app.util.inflate
import jp.co.alvador.snowpeak.R

class PopularCategoryViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * attachToRoot defaults to false because RecyclerView attaches item views itself.
     */
    constructor(parent: ViewGroup, attachToRoot: Boolean = false) : this(
        parent.inflate(resolveLayoutId(), attachToRoot)
    )

    /**
     * requireValue is applied to each lookup result.
     */
    val imageView: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.image).requireValue()
    }

    val parentCategoryView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.item_category_parent_category).requireValue()
    }

    val categoryNameView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.item_category_category_name).requireValue()
    }

    companion object {
        const val SPACING = 8

        private fun resolveLayoutId() = R.layout.item_category
    }
}
