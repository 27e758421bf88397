/*
 * Holds the three image cells of a style row, looked up by id in the inflated layout.
 */
package app.ui.holder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.requireValue
import jp.co.alvador.snowpeak.R

class StyleImagesHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each lookup runs once, on first access, and is reused for the holder's life.
     */
    val leftImage by lazy { itemView.findViewById<ImageView>(R.id.img_left).requireValue() }
    val centerImage by lazy { itemView.findViewById<ImageView>(R.id.img_center).requireValue() }
    val rightImage by lazy { itemView.findViewById<ImageView>(R.id.img_right).requireValue() }

    /** The row's cells in order: left, center, right. */
    val images by lazy { listOf(leftImage, centerImage, rightImage) }
}
