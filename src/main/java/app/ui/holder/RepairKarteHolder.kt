/*
 * Fills a repair record list row with the repair number, category, reception date, status and a
 * thumbnail loaded by Glide.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemBinding2
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.api.RepairKarteList
import jp.co.alvador.snowpeak.model.glide.GlideApp
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class RepairKarteHolder(
    private val binding: ListItemBinding2
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(items: RepairKarteList) {
        val context = binding.root.context
        binding.apply {
            // The repair_number text and the number are joined with no separator added.
            textThree.text = "${context.getString(R.string.repair_number)}${items.repairNum}"
            textTwo.text = items.categoryName
            textOne.text = context.getString(R.string.reception_date, items.registerDate.format(dateFormatter))
            textFour.text = items.statusName

            val thumbnail = items.thumbnailURL
            // Shows no_image until the load finishes and cross-fades in over 600 ms; clearOnDetach
            // drops the request when the view leaves the window.
            GlideApp.with(image.context)
                .load(thumbnail)
                .placeholder(R.drawable.no_image)
                .transition(withCrossFade(600))
                .into(image)
                .clearOnDetach()
        }
    }

    companion object {
        /**
         * DateTimeFormatter is immutable, so one instance serves all holders, and it applies the
         * system zone when formatting.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("yyyy.MM.dd")
            .withZone(ZoneId.systemDefault())
    }
}
