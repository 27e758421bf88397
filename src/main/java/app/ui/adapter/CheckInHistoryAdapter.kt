/*
 * Shows check-in history entries in rows inflated from ItemImageTextBinding, with each holder
 * filling itself from the entry at its position. The constructor takes no arguments and is marked
 * for injection, so the adapter can be supplied by dependency injection.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemImageTextBinding
import app.ui.holder.CheckInHistoryHolder
import jp.co.alvador.snowpeak.model.api.CheckInHistory
import javax.inject.Inject

class CheckInHistoryAdapter @Inject constructor() : BaseItemAdapter<CheckInHistory, CheckInHistoryHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckInHistoryHolder {
        val binding = ItemImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CheckInHistoryHolder(binding)
    }
    override fun onBindViewHolder(holder: CheckInHistoryHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
