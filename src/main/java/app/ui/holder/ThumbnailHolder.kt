/*
 * Base for holders that show three thumbnails. Callers fill the slots without knowing which layout
 * backs the row.
 */
package app.ui.holder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

abstract class ThumbnailHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract val firstThumbnail: ImageView

    abstract val secondThumbnail: ImageView

    abstract val thirdThumbnail: ImageView
}
