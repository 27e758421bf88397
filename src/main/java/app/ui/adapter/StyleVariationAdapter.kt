/*
 * Shows StyleVariation images in ImageFrameBinding cells and marks each one selected according to
 * a SelectionTracker keyed by ProductCode, so selection state is kept in the tracker rather than
 * in the list.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageFrameBinding
import app.ui.holder.StyleVariationViewHolder
import jp.co.alvador.snowpeak.model.api.StyleVariation
import jp.co.alvador.snowpeak.model.data.ProductCode

class StyleVariationAdapter : RecyclerView.Adapter<StyleVariationViewHolder>() {

    private var variations: List<StyleVariation> = emptyList()
    /**
     * Must be assigned before the first bind, because reading an unassigned lateinit property
     * throws.
     */
    lateinit var selectionTracker: SelectionTracker<ProductCode>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleVariationViewHolder {
        val binding = ImageFrameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StyleVariationViewHolder(binding)
    }

    override fun getItemCount(): Int = variations.size

    override fun onBindViewHolder(holder: StyleVariationViewHolder, position: Int) {
        val variation = variations[position]
        holder.bind(variation, selectionTracker.isSelected(ProductCode(variation.code)))
    }

    fun submitVariations(newVariations: List<StyleVariation>) {
        this.variations = newVariations
        // Replaces the list and rebinds every cell, which also refreshes each cell's selected
        // flag.
        notifyDataSetChanged()
    }
}
