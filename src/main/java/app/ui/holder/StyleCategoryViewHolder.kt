/*
 * Binds a style category tile entirely from resource ids (background, icon and title). A tap
 * passes the category to the caller's onClick.
 */
package app.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.setOnClick
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.StyleCategory

class StyleCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(styleCategory: StyleCategory, onClick: (StyleCategory) -> Unit) {
        // The lambda captures this category, so rebinding replaces the previous click target.
        itemView.setOnClick { onClick(styleCategory) }

        // Each view is found by id on every bind, not cached.
        with(itemView) {
            findViewById<ImageView>(R.id.backgroundImage).setImageResource(styleCategory.backgroundResId)
            findViewById<ImageView>(R.id.icon).setImageResource(styleCategory.iconResId)
            findViewById<TextView>(R.id.titleText).text = getString(styleCategory.titleResId)
        }
    }

    companion object {
        val layoutId get() = R.layout.item_style_category
    }
}
