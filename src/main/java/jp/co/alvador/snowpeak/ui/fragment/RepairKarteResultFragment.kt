/*
 * Shows the result section of a repair karte as a list inside a RepairKarteDetailFragment parent.
 * onCreateView takes the karte and code tables from that parent, and onResume calls populateList,
 * which turns karte.result into ListItem rows. Each call sets a fresh RepairKarteDetailAdapter, so
 * rows never pile up across resumes. Which rows appear depends on which result fields are present,
 * and the payment name is looked up in the code tables. The repair id comes from the arguments set
 * in newInstance and goes to the image row.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsEvent
import app.delegate.viewBinding
import app.ui.adapter.RepairKarteDetailAdapter
import app.ui.adapter.ViewFactory
import app.ui.holder.ConsentViewHolder
import app.ui.holder.ImagesHolder
import app.util.requireValue
import app.util.setVisible
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentRepairKarteDetailResultBinding
import jp.co.alvador.snowpeak.model.RepairId
import jp.co.alvador.snowpeak.model.api.RepairCodeTableInt
import jp.co.alvador.snowpeak.model.api.RepairCodeTables
import jp.co.alvador.snowpeak.model.api.RepairKarte
import jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailEntryFragment.ListItem

class RepairKarteResultFragment : BaseFragment2() {

    @Inject
    lateinit var imageViewHolderFactory: ViewFactory<ImagesHolder>

    @Inject
    lateinit var buttonViewHolderFactory: ViewFactory<ConsentViewHolder>

    @Inject
    lateinit var analyticsEvent: AnalyticsEvent

    /**
     * Read on first use from the arguments newInstance puts under argRepairIdKey; requireArguments
     * throws if the fragment has no arguments.
     */
    private val repairIdLazy: RepairId by lazy {
        requireValue(requireArguments().getParcelable(argRepairIdKey))
    }

    private val binding by viewBinding(RepairKarteResultBindingInflater)

    // Karte Info
    private lateinit var karteModel: RepairKarte
    /**
     * Both are assigned in onCreateView, which runs before onResume calls populateList; reading
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var codeTableModel: RepairCodeTables

    /** ラベルチェック処理 */
    private fun findNameByCode(
        table: List<RepairCodeTableInt>,     // テーブル取得
        code: Int                            // チェック対象コード
    ): String? {
        // Returns the first entry with a matching code, or null when none matches; for example,
        // with entries (1, a) and (1, b), code 1 yields a.
        return table.firstOrNull { it.code == code }?.name
    }

    private fun populateList() {
        val list = mutableListOf<ListItem>()

        val result = karteModel.result
        if (result != null) {
            // The tracking row needs both deliveryNumber and deliveryUrl; if either is null the
            // row is skipped.
            result.deliveryNumber?.let { tracking ->
                result.deliveryUrl?.let { url ->
                    val resultTitleString = getString(R.string.repair_karte_result_tracking)
                    list.add(ListItem.Url(resultTitleString, tracking, url))
                }
            }

            val reportString = getString(R.string.repair_karte_result_worktext)
            // The work report and message rows are always added when a result exists, whatever
            // their text.
            list.add(ListItem.Text(reportString, result.reportText))

            // 修理診断書 画像セット
            if (result.mediaUrl.isNotEmpty()) {
                val resultString = getString(R.string.repair_karte_result_image)
                // The images row is added only when mediaUrl is not empty and also carries the
                // repair id.
                list.add(ListItem.Image(resultString, result.mediaUrl, repairIdLazy, 3))
            }

            val messageString = getString(R.string.repair_karte_result_message)
            list.add(ListItem.Text(messageString, result.reportMessage))

            // 支払い方法のString取得
            result.payMeansCode?.let { code ->
                val paymentTable = codeTableModel.paymentTable
                // The payment row is added only when the code exists in paymentTable.
                val paymentMethodString = findNameByCode(paymentTable, code) ?: return@let
                // For example, payMeansCode 2 with a table entry (2, name) adds a row whose text
                // is repair_karte_result_input formatted with that name.
                val resultTitleString = getString(R.string.repair_karte_result_title)

                // 診断書 支払い欄へセット
                val input = getString(R.string.repair_karte_result_input, paymentMethodString)
                list.add(ListItem.Text(resultTitleString, input))
            }
        } else { // リザルトなし
            // With no result the list stays empty, so the empty label is shown and the list is
            // given a large minimum height.
            binding.titleText.visibility = View.VISIBLE     // エンプティ表示
            binding.recyclerViewBase.minimumHeight = 5000   // 高さをセット
        }

        // RecyclerView表示
        binding.recyclerViewBase.apply {
            visibility = View.VISIBLE
            // A new adapter replaces any earlier one rather than adding rows; its actions are
            // created from this fragment and analyticsEvent.
            adapter = RepairKarteDetailAdapter(list, imageViewHolderFactory, buttonViewHolderFactory, RepairKarteDetailAdapter.Actions.FACTORY.create(this@RepairKarteResultFragment, analyticsEvent))
        }
    }

    override fun onCreateView( // フラグメントが呼び出された際の処理
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Repair情報の取得（親Fragmentから）
        karteModel = (parentFragment as RepairKarteDetailFragment).karte
        // Both casts require the parent to be RepairKarteDetailFragment and throw
        // ClassCastException otherwise; they run again each time the view is created.
        codeTableModel = (parentFragment as RepairKarteDetailFragment).codeTables

        return inflater.inflate(R.layout.fragment_repair_karte_detail_result, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Rows are rebuilt on every resume, not only the first.
        populateList()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding.recyclerViewBase.setVisible()
    }

    companion object {
        /**
         * The repair id is stored as a Parcelable argument, which survives fragment recreation,
         * and is read back lazily by repairIdLazy.
         */
        fun newInstance(repairId: RepairId): Fragment = RepairKarteResultFragment().also {
            it.arguments = Bundle().apply { putParcelable(argRepairIdKey, repairId) }
        }

        private var argRepairIdKey = "arg_repair_id"
    }

    /**
     * Binds the already inflated layout for the viewBinding delegate behind binding.
     */
    object RepairKarteResultBindingInflater : Function1<View, FragmentRepairKarteDetailResultBinding> {
        override fun invoke(view: View): FragmentRepairKarteDetailResultBinding {
            return FragmentRepairKarteDetailResultBinding.bind(view)
        }
    }
}
