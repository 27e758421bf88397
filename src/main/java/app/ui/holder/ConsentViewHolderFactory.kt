/*
 * Creates ConsentViewHolder instances for an adapter. It inflates ButtonPairBinding without
 * attaching it to the parent, because RecyclerView adds the view itself. viewType is ignored, and
 * every holder shares the injected API client.
 */
package app.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.api.SnowPeakApi2
import app.binding.ButtonPairBinding
import app.ui.adapter.ViewFactory
import javax.inject.Inject

class ConsentViewHolderFactory @Inject constructor(
    private val apiClient: SnowPeakApi2
) : ViewFactory<ConsentViewHolder> {
    override fun createViewHolder(parent: ViewGroup, viewType: Int): ConsentViewHolder {
        return ConsentViewHolder(
            ButtonPairBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            apiClient
        )
    }
}
