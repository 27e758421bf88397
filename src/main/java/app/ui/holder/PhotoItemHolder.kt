/*
 * A photo grid row that inflates item_photo itself. Its thumbnail, container and title views are
 * looked up lazily by id, and each is found once on first use and then reused for the life of the
 * holder.
 */
package app.ui.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.requireValue
import app.view.inflate
import jp.co.alvador.snowpeak.R

class PhotoItemHolder private constructor(itemView: View): RecyclerView.ViewHolder(itemView) {

    /**
     * Lazy, so findViewById runs once per holder rather than on every bind.
     */
    val thumbnail by lazy { findThumbnail(itemView) }
    val container by lazy { findContainer(itemView) }
    val title by lazy { findTitle(itemView) }

    companion object {
        private val layoutId: Int
            get() = R.layout.item_photo
        private fun findTitle(itemView: View): TextView {
            return itemView.findViewById<TextView>(R.id.title_text).requireValue()
        }
        private fun findContainer(itemView: View): View {
            return itemView.findViewById<View>(R.id.container).requireValue()
        }
        private fun findThumbnail(itemView: View): ImageView {
            return itemView.findViewById<ImageView>(R.id.thumbnail_image).requireValue()
        }
    }

    /**
     * The only public way to build the holder: it inflates the layout into parent. attachToRoot
     * defaults to false and is passed on to the inflation.
     */
    constructor(parent: ViewGroup, attachToRoot: Boolean = false): this(
        parent.inflate(layoutId, attachToRoot))

}
