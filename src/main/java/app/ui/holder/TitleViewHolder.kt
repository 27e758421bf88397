/*
 * Holds a single label row and sets its text to the given title on bind.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameLabelBinding

class TitleViewHolder(private val binding: FrameLabelBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(title: String) {
        binding.label.text = title
    }

    companion object {
        const val SPACING = 8
    }
}
