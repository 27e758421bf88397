/*
 * Fills a repair record list row like the plain repair row, and also colors the status text. The
 * alert color is used when the status code is in a resource array, and the normal color otherwise.
 */
package app.ui.holder

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemBinding2
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.api.RepairKarteList
import jp.co.alvador.snowpeak.model.glide.GlideApp
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class RepairKarteStatusHolder(
    private val binding: ListItemBinding2
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The array is read from resources on each bind.
     */
    private fun resolveStatusColors(context: Context): IntArray =
        context.resources.getIntArray(R.array.repair_after_not_possible)

    fun bind(items: RepairKarteList) {
        val context = itemView.context
        binding.apply {
            textThree.text = "${context.getString(R.string.repair_number)}${items.repairNum}"
            textTwo.text = items.categoryName
            textOne.text = root.context.getString(R.string.reception_date, items.registerDate.format(dateFormatter))
            textFour.text = items.statusName

            // Setting a color in both branches keeps a recycled row from showing the previous
            // record's status color.
            if (resolveStatusColors(context).contains(items.statusCode)) {
                textFour.setTextColor(ContextCompat.getColor(context, R.color.status_alert))
            } else {
                textFour.setTextColor(ContextCompat.getColor(context, R.color.status_normal))
            }

            val thumbnail = items.thumbnailURL
            // Glide is tied to the item view's context here rather than the image view; the
            // placeholder, the 600 ms cross-fade and clearOnDetach still apply.
            GlideApp.with(context)
                .load(thumbnail)
                .placeholder(R.drawable.no_image)
                .transition(withCrossFade(600))
                .into(image)
                .clearOnDetach()
        }
    }

    companion object {
        private val dateFormatter = DateTimeFormatter.ofPattern("yyyy.MM.dd")
            .withZone(ZoneId.systemDefault())
    }
}
