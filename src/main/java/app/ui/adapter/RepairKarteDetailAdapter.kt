/*
 * Renders a repair-record detail list from a fixed list of ListItem cells. Each cell is one row,
 * and each ListItem subtype has its own view type. Image and button rows come from injected
 * ViewFactory objects, and the other five kinds are inflated here. Rows report media taps, repair
 * approval and text sheet or dialog requests to private handlers, which pass them on to Actions.
 * Actions.create gives a fragment-backed version that opens dialogs and activities from the
 * hosting fragment.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.binding.IconRowBinding
import app.binding.ItemTwoTextBinding
import app.binding.MessageBinding2
import app.binding.TextRowBinding
import app.binding.TwoTextRowBinding
import app.ui.dialog.ServiceCenterDialog
import app.ui.dialog.UrlDialogFragment
import app.ui.holder.ConsentViewHolder
import app.ui.holder.ImagesHolder
import app.ui.holder.ImagesViewHolder
import app.ui.holder.RepairKarteDetailViewHolder
import app.ui.holder.RepairKarteViewHolder
import app.ui.holder.SimpleTextViewHolder
import app.ui.holder.TextOnlyViewHolder
import jp.co.alvador.snowpeak.model.RepairId
import jp.co.alvador.snowpeak.ui.activity.RepairKarteDetailActivity
import jp.co.alvador.snowpeak.ui.activity.RepairKarteMediaViewActivity
import jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailEntryFragment.ListItem
import jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailEntryFragment.ListItem.Button
import jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailEntryFragment.ListItem.Image
import jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailEntryFragment.ListItem.LinkText
import jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailEntryFragment.ListItem.LocalImage
import jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailEntryFragment.ListItem.Text
import jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailEntryFragment.ListItem.Title
import jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailEntryFragment.ListItem.Url
import jp.co.alvador.snowpeak.ui.fragment.finishActivity

/**
 * 修理カルテ詳細情報のアダプター
 */
class RepairKarteDetailAdapter(
    private val cellModels: List<ListItem>,
    private val imageHolderFactory: ViewFactory<ImagesHolder>,
    private val buttonHolderFactory: ViewFactory<ConsentViewHolder>,
    private val actions: Actions
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the navigation that rows can trigger. The adapter calls only these methods and never
     * touches a fragment itself.
     */
    interface Actions {

        fun openTextDialog(texts: List<String>)
        fun openRepairDetail(repairId: RepairId)
        fun openMediaView(mediaUrl: String)
        fun openTextSheet(texts: List<String>)

        companion object FACTORY {

            // The fragment must be attached whenever an action runs, because the actions use
            // requireContext or parentFragmentManager, and both throw IllegalStateException when
            // it is not.
            fun create(fragment: Fragment, analyticsEvent: AnalyticsEvent): Actions {
                return FragmentActions(fragment, analyticsEvent)
            }
        }
    }

    private class FragmentActions(
        private val fragment: Fragment,
        private val analyticsEvent: AnalyticsEvent
    ) : Actions {

        override fun openTextDialog(texts: List<String>) {
            UrlDialogFragment.show(fragment.parentFragmentManager, texts)
        }

        /**
         * Logs the approval event, starts the detail screen for repairId, and only then calls
         * finishActivity on the fragment, so the new activity is started before the current one is
         * finished.
         */
        override fun openRepairDetail(repairId: RepairId) {
            val context = fragment.requireContext()
            analyticsEvent.logApproveRepair()
            val intent = RepairKarteDetailActivity.newIntent(context, repairId)
            fragment.startActivity(intent)
            finishActivity(fragment)
        }

        override fun openMediaView(mediaUrl: String) {
            val context = fragment.requireContext()
            val intent = RepairKarteMediaViewActivity.newIntent(context, mediaUrl)
            fragment.startActivity(intent)
        }

        override fun openTextSheet(texts: List<String>) {
            ServiceCenterDialog.show(fragment.parentFragmentManager, texts)
        }
    }

    // 画像/動画クリック
    private fun onMediaClick(mediaUrl: String) {
        actions.openMediaView(mediaUrl)
    }

    private fun onRepairClick(repairId: RepairId) {
        actions.openRepairDetail(repairId)
    }

    private fun onTextSheetRequest(texts: List<String>) {
        actions.openTextSheet(texts)
    }

    private fun onTextDialogRequest(texts: List<String>) {
        actions.openTextDialog(texts)
    }

    override fun getItemCount(): Int {
        return cellModels.size
    }

    /**
     * Numbers 0–6 must match the branches of onCreateViewHolder. This when has no else and returns
     * a value, so a new ListItem subtype fails to compile here until it is given a number.
     */
    override fun getItemViewType(position: Int): Int {
        return when (cellModels[position]) {
            is Text -> 0
            is LinkText -> 1
            is Image -> 2
            is LocalImage -> 3
            is Button -> 4
            is Title -> 5
            is Url -> 6
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on getItemViewType and onCreateViewHolder agreeing on the holder class.
        // A holder of the wrong class throws ClassCastException.
        when (val cellModel = cellModels[position]) {
            is Text -> (viewHolder as SimpleTextViewHolder).bind(cellModel)
            is LinkText -> (viewHolder as RepairKarteDetailViewHolder).bind(cellModel)
            is Url -> (viewHolder as RepairKarteViewHolder).bind(cellModel)
            is Image -> (viewHolder as ImagesHolder).bindImages(cellModel, this::onMediaClick)
            is LocalImage -> (viewHolder as ImagesViewHolder).bind(cellModel)
            is Button -> (viewHolder as ConsentViewHolder).bind(cellModel, this::onRepairClick)
            is Title -> (viewHolder as TextOnlyViewHolder).bind(cellModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = TextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SimpleTextViewHolder(binding)
            }
            1 -> {
                val binding = TwoTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The handler references are bound to this adapter, so row callbacks reach Actions
                // through the private forwarding methods.
                RepairKarteDetailViewHolder(binding, this::onTextSheetRequest)
            }
            // The factories receive the view type unchanged: 2 for images here, and 4 for buttons
            // below.
            2 -> imageHolderFactory.createViewHolder(parent, viewType)
            3 -> {
                val binding = IconRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImagesViewHolder(binding)
            }
            4 -> buttonHolderFactory.createViewHolder(parent, viewType)
            5 -> {
                val binding = MessageBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                TextOnlyViewHolder(binding)
            }
            else -> {
                // Type 6, the Url cells, ends up here, as would any number that no branch above
                // matches.
                val binding = ItemTwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RepairKarteViewHolder(binding, this::onTextDialogRequest)
            }
        }
    }
}
