/*
 * Shows notification rows and lets ListAdapter apply list updates through DiffUtil. Content and
 * Message items use a detail row with title, message, relative publish time and optional
 * thumbnail; a Footer uses a placeholder row. getItemViewType maps each item to a layout id,
 * onCreateViewHolder inflates that id directly, and onBindViewHolder checks that the holder type
 * matches before binding. Only Content rows are clickable, and their clicks go to a lazily
 * resolved listener.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.holder.BaseViewHolder
import app.ui.view.ImageBinder
import app.ui.view.inflateView
import app.ui.view.setClickAction
import app.util.RelativeDateFormatter
import app.util.toVisibleOrGone
import dagger.Lazy
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.LoadableImage
import jp.co.alvador.snowpeak.model.ui.NotificationItem
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * The listener is wrapped in dagger's Lazy, so it is resolved by actions.get() on the first
 * Content click rather than when the adapter is built.
 */
class NotificationAdapter(private val actions: Lazy<NotificationActionListener>) : ListAdapter<NotificationItem, BaseViewHolder>(NotificationDiffCallback) {
    interface NotificationActionListener {
        /**
         * 通知アイテムクリック
         */
        fun onNotificationClick(item: NotificationItem)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        when {
            item is NotificationItem.Content -> {
                // check throws IllegalStateException on a mismatch; it holds because
                // getItemViewType maps Content and Message to DetailViewHolder's layout.
                check(holder is BaseViewHolder.DetailViewHolder)

                holder.itemView.setClickAction { view ->
                    onNotificationItemClicked(view, item)
                }

                holder.nameView.text = item.title
                // A null or empty title sets the name view to GONE so it takes no space.
                holder.nameView.visibility = (!item.title.isNullOrEmpty()).toVisibleOrGone()
                holder.descriptionView.text = item.message
                // The relative time is computed against the current time in the Asia/Tokyo zone at
                // bind time, so the text only changes when the row is bound again.
                holder.priceView.text = RelativeDateFormatter.formatRelative(
                    item.publishedAt,
                    ZonedDateTime.now(ZoneId.of("Asia/Tokyo")),
                    holder.itemView.context
                )

                // With no image URL the thumbnail is hidden and no load starts; otherwise the URL
                // is loaded together with a drawable resource.
                holder.thumbnailView.visibility = (!item.imageUrl.isNullOrEmpty()).toVisibleOrGone()
                if (!item.imageUrl.isNullOrEmpty()) {
                    ImageBinder.load(holder.thumbnailView, LoadableImage.of(item.imageUrl, R.drawable.n3_notification))
                }
            }
            item is NotificationItem.Message -> {
                check(holder is BaseViewHolder.DetailViewHolder)

                // Message rows are not clickable; clearing the listener removes any click action
                // left by a recycled Content row.
                holder.itemView.setOnClickListener(null)

                holder.nameView.text = item.title
                holder.nameView.visibility = (!item.title.isNullOrEmpty()).toVisibleOrGone()
                holder.descriptionView.text = item.message
                holder.priceView.text = RelativeDateFormatter.formatRelative(
                    item.publishedAt,
                    ZonedDateTime.now(ZoneId.of("Asia/Tokyo")),
                    holder.itemView.context
                )

                holder.thumbnailView.visibility = (!item.imageUrl.isNullOrEmpty()).toVisibleOrGone()
                if (!item.imageUrl.isNullOrEmpty()) {
                    ImageBinder.load(holder.thumbnailView, LoadableImage.of(item.imageUrl, R.drawable.n3_notification))
                }
            }
            item is NotificationItem.Footer -> {
                // The footer has nothing to bind; only its holder type is checked.
                check(holder is BaseViewHolder.PlaceholderViewHolder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // The view type is itself the layout resource id, so it is passed straight to
            // inflateView.
            BaseViewHolder.DetailViewHolder.layoutId -> BaseViewHolder.DetailViewHolder(parent.inflateView(viewType, false))
            BaseViewHolder.PlaceholderViewHolder.layoutId -> BaseViewHolder.PlaceholderViewHolder(parent.inflateView(viewType, false))
            else -> throw IllegalArgumentException("Unexpected view type ($viewType) is given.")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) ?: return 0

        // This when has no else, so a new NotificationItem subtype will not compile until it is
        // mapped here.
        return when (item) {
            is NotificationItem.Content -> BaseViewHolder.DetailViewHolder.layoutId
            is NotificationItem.Message -> BaseViewHolder.DetailViewHolder.layoutId
            is NotificationItem.Footer -> BaseViewHolder.PlaceholderViewHolder.layoutId
        }
    }

    /**
     * 通知アイテムクリック
     */
    private fun onNotificationItemClicked(view: View, item: NotificationItem) {
        actions.get().onNotificationClick(item)
    }

    /**
     * Items match by class and then by id, and the single footer always matches itself.
     */
    private object NotificationDiffCallback : DiffUtil.ItemCallback<NotificationItem>() {
        override fun areItemsTheSame(oldItem: NotificationItem, newItem: NotificationItem): Boolean {
            // Comparing classes first means the check calls below cannot fail.
            if (oldItem::class.java != newItem::class.java) {
                return false
            }

            return when (oldItem) {
                is NotificationItem.Content -> {
                    check(newItem is NotificationItem.Content)

                    // For example, two Content items with id 5 count as the same row even if their
                    // titles differ.
                    oldItem.id == newItem.id
                }
                is NotificationItem.Message -> {
                    check(newItem is NotificationItem.Message)

                    oldItem.id == newItem.id
                }
                is NotificationItem.Footer -> {
                    check(newItem is NotificationItem.Footer)

                    // There is only one footer always.
                    true
                }
            }
        }

        override fun areContentsTheSame(oldItem: NotificationItem, newItem: NotificationItem): Boolean {
            // `areItemsTheSame` is enough to check items are same or not, so the contents will be always the same
            return areItemsTheSame(oldItem, newItem)
        }
    }
}
