/*
 * Shows one specification as a name and value pair in the item_specification layout.
 */
package app.ui.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.api.Specification

/**
 * 商品スペック
 */
class SpecificationViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Both text views are found by id on every bind rather than cached in the holder.
     */
    fun bind(item: Specification) {
        view.findViewById<TextView>(R.id.specification_key).text = item.name
        view.findViewById<TextView>(R.id.specification_value).text = item.value
    }

    companion object {
        const val SPACING = 8

        val layoutId get() = R.layout.item_specification
    }
}
