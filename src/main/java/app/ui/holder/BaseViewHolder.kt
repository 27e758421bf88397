/*
 * A sealed holder type for the notification list. The detail row looks up its four views once at
 * construction, and the footer row has no views. Each subclass's companion layoutId names its
 * layout, which an adapter can return as the view type and inflate directly. Because the class is
 * sealed, a when over holders can cover both kinds without an else branch.
 */
package app.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import jp.co.alvador.snowpeak.R

/**
 * The rows of the notification list. The layout id of each row kind doubles as its view type.
 */
sealed class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * A notification: title, message, relative date and an optional thumbnail.
     */
    class DetailViewHolder(view: View) : BaseViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.notification_title)
        val descriptionView: TextView = view.findViewById(R.id.notification_message)
        val priceView: TextView = view.findViewById(R.id.notification_date)
        val thumbnailView: ImageView = view.findViewById(R.id.notification_thumbnail)

        companion object {
            @LayoutRes
            val layoutId: Int = R.layout.item_notification
        }
    }

    /**
     * The footer row that marks the end of the list; it binds nothing.
     */
    class PlaceholderViewHolder(view: View) : BaseViewHolder(view) {
        companion object {
            @LayoutRes
            val layoutId: Int = R.layout.item_notification_footer
        }
    }
}
