/*
 * Binds a style category tile. It finds the tile's views by id, sets the background, icon and
 * title from the category's resource ids, and passes the category to the caller's callback on
 * click. The companion names the layout in which these ids are looked up.
 */
package app.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import extension.onClick
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.StyleCategory

class StyleCategoryHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bindCategory(styleCategory: StyleCategory, onClick: (StyleCategory) -> Unit) {
        // The listener is replaced on every bind, so a recycled tile reports the category it
        // currently shows.
        itemView.onClick { onCategoryClick(onClick, styleCategory, it) }

        itemView.findViewById<ImageView>(R.id.background).setImageResource(styleCategory.backgroundResId)
        itemView.findViewById<ImageView>(R.id.icon).setImageResource(styleCategory.iconResId)
        itemView.findViewById<TextView>(R.id.title).text = getStringOf(styleCategory.titleResId)
    }

    private fun onCategoryClick(onClick: (StyleCategory) -> Unit, item: StyleCategory, view: View) {
        onClick(item)
    }

    companion object {
        /**
         * Layout expected to contain the background, icon and title ids that bindCategory looks
         * up. A layout missing any of them fails at bind time.
         */
        fun getLayoutId(): Int {
            return R.layout.list_item_style_category
        }
    }
}
