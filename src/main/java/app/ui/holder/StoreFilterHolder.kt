/*
 * Shows one store filter's name in a single-text row.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleTextItemBinding
import jp.co.alvador.snowpeak.model.ui.StoreFilterObject

class StoreFilterHolder(private val binding: SingleTextItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindFilter(item: StoreFilterObject) {
        // setText is used, so the overload is chosen by the type of name.
        binding.text.setText(item.name)
    }

    companion object
}
