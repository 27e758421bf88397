/*
 * Shows a store's name, phone number and display address in one row.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.BringStoreItemBinding
import jp.co.alvador.snowpeak.model.BringStore
import jp.co.alvador.snowpeak.model.data.Prefecture

class StoreDetailHolder(private val binding: BringStoreItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindStore(store: BringStore) {
        // The prefecture, address1 and address2 are concatenated in that order with no separator
        // between them.
        val displayAddress = "${Prefecture.of(store.prefectureCode)}${store.address1}${store.address2}"

        binding.address.text = displayAddress
        binding.phone.text = store.phoneNumber
        binding.name.text = store.name
    }

    companion object
}
