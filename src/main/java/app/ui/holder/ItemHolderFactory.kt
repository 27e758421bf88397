/*
 * An injected factory that inflates a new IconRowBinding for each holder. It hands every
 * ImagesHolder the same injected SnowPeakApi2 client.
 */
package app.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.api.SnowPeakApi2
import app.binding.IconRowBinding
import app.ui.adapter.ViewFactory
import javax.inject.Inject

/**
 * Builds the image rows of the repair karte lists. The holders fetch the full-size images through [apiClient].
 */
class ItemHolderFactory @Inject constructor(
    private val apiClient: SnowPeakApi2
) : ViewFactory<ImagesHolder> {
    /**
     * attachToParent is false because RecyclerView attaches the view itself. viewType is not read.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): ImagesHolder {
        return ImagesHolder(
            IconRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            apiClient
        )
    }
}
