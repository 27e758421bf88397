/*
 * Renders a staff coordinate row: avatar, an optional ranking badge, the staff name and the
 * height. When showRanking is false, the badge is only hidden; its text, background and colour
 * stay as they were.
 */
package app.ui.holder

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemInfoBinding
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.api.StaffCoordinate
import jp.co.alvador.snowpeak.model.glide.GlideApp

class StaffCoordinateViewHolder(private val binding: ItemInfoBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: StaffCoordinate, showRanking: Boolean) {
        GlideApp.with(binding.icon)
            .load(item.imageUrl)
            .placeholder(R.drawable.mark_account)
            .into(binding.icon)

        if (showRanking) {
            binding.titleText.isVisible = true

            binding.titleText.text = item.rankOrder.toString()

            // Ranks 1 to 3 get their own medal backgrounds. Every other value, including 0 or
            // negatives, gets the generic one.
            binding.titleText.background = when (item.rankOrder) {
                1 -> ContextCompat.getDrawable(binding.titleText.context, R.drawable.ellipse_top_ranking_medal)
                2 -> ContextCompat.getDrawable(binding.titleText.context, R.drawable.ellipse_second_ranking_medal)
                3 -> ContextCompat.getDrawable(binding.titleText.context, R.drawable.ellipse_third_ranking_medal)
                else -> ContextCompat.getDrawable(binding.titleText.context, R.drawable.ellipse_ranking_medal)
            }

            // White text goes with the medal ranks: rank 3 is white and rank 4 uses rankingText.
            // Values below 1 also fall into the white branch.
            if (item.rankOrder < 4) {
                binding.titleText.setTextColor(ContextCompat.getColor(binding.titleText.context, R.color.pureWhite))
            } else {
                binding.titleText.setTextColor(ContextCompat.getColor(binding.titleText.context, R.color.rankingText))
            }
        } else {
            binding.titleText.isVisible = false
        }
        binding.valueText.text = item.staffName
        // A null height shows "-"; otherwise a height of 170 renders as "170cm".
        binding.subtitleText.text = item.staffHeight?.let { height -> "${height}cm" } ?: "-"
    }

    companion object {
        const val SPACING = 8
    }
}
