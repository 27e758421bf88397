/*
 * Shows a store row with its address as the primary text and its name as the secondary text. The
 * icon marks whether the user is checked in.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListRowBinding
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.Store

class StoreHolder2(private val binding: ListRowBinding): RecyclerView.ViewHolder(binding.root) {
    fun bindStore(store: Store) {
        binding.primaryText.text = store.address
        binding.secondaryText.text = store.name

        // Both branches set the icon, so a recycled row never shows the previous store's icon.
        if (store.checkedIn) {
            binding.icon.setImageResource(R.drawable.ic_heart)
        } else {
            binding.icon.setImageResource(R.drawable.ic_arrow)
        }
    }

    companion object
}
