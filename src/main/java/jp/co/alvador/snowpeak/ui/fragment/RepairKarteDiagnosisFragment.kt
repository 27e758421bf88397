/*
 * Shows the diagnosis part of a repair record as a list of rows. onCreateView reads the record and
 * its code tables from the parent fragment, which must be a RepairKarteDetailFragment. On every
 * onResume, buildDetailList turns them into title, text, image and button rows and gives them to a
 * new RepairKarteDetailAdapter, using code tables to turn numeric codes into names. When the
 * record has no diagnosis, a placeholder is shown instead and the list stays empty. The repair id
 * comes from the arguments that newInstance sets.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsEvent
import app.api.SnowPeakApi2
import app.ui.adapter.RepairKarteDetailAdapter
import app.ui.adapter.ViewFactory
import app.ui.holder.ConsentViewHolder
import app.ui.holder.ImagesHolder
import jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailEntryFragment.ListItem
import app.util.requireValue
import app.util.setVisible
import app.viewbinding.viewBinding
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentRepairKarteDetailDiagnosisBinding
import jp.co.alvador.snowpeak.model.RepairId
import jp.co.alvador.snowpeak.model.api.RepairCodeTableInt
import jp.co.alvador.snowpeak.model.api.RepairCodeTables
import jp.co.alvador.snowpeak.model.api.RepairKarte
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class RepairKarteDiagnosisFragment : ViewBindingFragment() {

    @Inject
    lateinit var viewModelFactory: SnowPeakApi2

    @Inject
    lateinit var imageViewHolderFactory: ViewFactory<ImagesHolder>

    @Inject
    lateinit var buttonViewHolderFactory: ViewFactory<ConsentViewHolder>

    @Inject
    lateinit var analyticsEvent: AnalyticsEvent

    /**
     * Read on first use from the same key that newInstance writes.
     */
    private val repairId: RepairId by lazy {
        requireArguments().getParcelable<RepairId>("arg_repair_id").requireValue()
    }

    private val binding: FragmentRepairKarteDetailDiagnosisBinding by viewBinding {
        FragmentRepairKarteDetailDiagnosisBinding.bind(it)
    }

    /**
     * Set in onCreateView along with codeTableModel, so buildDetailList must not run before the
     * view is created.
     */
    private lateinit var karteModel: RepairKarte

    private lateinit var codeTableModel : RepairCodeTables

    /**
     * Takes the first entry whose code matches, and gives an empty name when no entry matches.
     */
    private fun findNameByCode(table: List<RepairCodeTableInt>, code: Int): String {
        return table.firstOrNull { it.code == code }?.name ?: ""
    }

    /**
     * Goes through the codes in their given order and collects every matching table name, so
     * unknown codes are dropped and duplicates repeat. For example, codes [2, 1] with table {1: A,
     * 2: B} give "B, A".
     */
    private fun joinNamesByCodes(table: List<RepairCodeTableInt>, code: List<Int>): String {
        return code.flatMap { codeEntry -> table.filter { codeEntry == it.code }.map { it.name } }.joinToString(", ")
    }

    /**
     * Rows are added in a fixed order: the optional button, then the reception, repair and fee
     * sections, each opened by a title row.
     */
    private fun buildDetailList() {
        val detailList = mutableListOf<ListItem>()
        val diagnosis = karteModel.diagnosis
        if (diagnosis != null) {
            // The agree/disagree button row, carrying the repair id, is put first only when the
            // entry's status code is 31.
            if (karteModel.entry.statusCode == 31) {
                detailList.add(ListItem.Button(getString(R.string.agree), getString(R.string.disagree), repairId))
            }

            detailList.add(ListItem.Title(getString(R.string.repair_reception_data)))
            diagnosis.receptionStore?.let {
                detailList.add(
                    ListItem.Text(
                        getString(R.string.repair_reception_store),
                        it
                    )
                )
            }
            // Only the last name is checked here, and the two names are joined with no separator.
            diagnosis.receptionPersonLastName?.let {
                detailList.add(
                    ListItem.Text(
                        getString(R.string.repair_reception_person),
                        diagnosis.receptionPersonLastName + diagnosis.receptionPersonFirstName
                    )
                )
            }
            diagnosis.arrivedAt?.let {
                detailList.add(
                    ListItem.Text(
                        getString(R.string.repair_reception_datetime),
                        it.format(DATE_FORMATTER)
                    )
                )
            }
            // Unlike the reception rows, the service front row is always added.
            detailList.add(
                ListItem.Text(
                    getString(R.string.repair_from_person),
                    diagnosis.serviceFrontLastName + diagnosis.serviceFrontFirstName
                )
            )
            // formatDate only swaps hyphens for dots, so "yyyy-MM-dd" becomes "yyyy.MM.dd".
            diagnosis.repairCompleteExpectedDate?.let {
                detailList.add(
                    ListItem.Text(
                        getString(R.string.repair_completed_date),
                        formatDate(it)
                    )
                )
            }

            detailList.add(ListItem.Title(getString(R.string.repair_data)))
            detailList.add(
                ListItem.Text(
                    getString(R.string.repair_kinds),
                    joinNamesByCodes(codeTableModel.repairTypeTable, diagnosis.repairTypeCode)
                )
            )

            detailList.add(ListItem.Text(getString(R.string.repair_correspond_type), findNameByCode(codeTableModel.correspondTypeTable, diagnosis.correspondTypeCode)))
            detailList.add(ListItem.Text(getString(R.string.product_name), diagnosis.product))
            detailList.add(ListItem.Text(getString(R.string.trouble), diagnosis.condition))


            // The image row is added only when the media URL string is not empty.
            if (diagnosis.mediaUrl.isNotEmpty()) {
                detailList.add(
                    ListItem.Image(
                        getString(R.string.blind_message_image),
                        diagnosis.mediaUrl,
                        repairId,
                        2
                    )
                )
            }
            detailList.add(
                ListItem.Text(
                    getString(R.string.repair_method_title),
                    diagnosis.repairMethod.joinToString(", ")
                )
            )
            // The fee section appears only with a quotation. Its approval row appears only when
            // approved is non-null, with true shown as agreed and false as disagreed.
            diagnosis.quotation?.let { quotation ->
                detailList.add(ListItem.Title(getString(R.string.fee_repair_data)))
                detailList.add(
                    ListItem.Text(
                        getString(R.string.fee_total),
                        getString(R.string.yen_pattern, quotation.total)
                    )
                )
                detailList.add(ListItem.Text(getString(R.string.repair_remark), quotation.remark))
                quotation.approved?.let {
                    val agreeStr: String = if (it) {
                        getString(R.string.agreed)
                    } else {
                        getString(R.string.disagreed)
                    }
                    detailList.add(ListItem.Text(getString(R.string.repair_agreed), agreeStr))
                }

            }
        } else {
            // With no diagnosis, the list gets no rows and a minimum height of 5000 pixels.
            binding.placeHolder.visibility = View.VISIBLE
            binding.recyclerViewBase.minimumHeight = 5000
        }
        // A new adapter is set on each call, so every resume rebuilds all rows from karteModel.
        binding.recyclerViewBase.visibility = View.VISIBLE
        val actions = RepairKarteDetailAdapter.Actions.FACTORY.create(this, analyticsEvent)
        binding.recyclerViewBase.adapter =
            RepairKarteDetailAdapter(detailList, imageViewHolderFactory, buttonViewHolderFactory, actions)
    }

    private fun formatDate(target: String): String {
        return target.replace("-", ".")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws if the parent is not a RepairKarteDetailFragment. Its values are read
        // once here, per view creation.
        karteModel = (parentFragment as RepairKarteDetailFragment).karte
        codeTableModel = (parentFragment as RepairKarteDetailFragment).codeTables
        // The viewBinding delegate later binds this inflated layout.
        return inflater.inflate(R.layout.fragment_repair_karte_detail_diagnosis, container, false)
    }

    override fun onResume() {
        super.onResume()
        buildDetailList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This makes the list visible before onResume fills it.
        binding.recyclerViewBase.setVisible()
    }

    companion object {
        /**
         * Used for the reception date and time, with the device's default zone attached to the
         * formatter.
         */
        private val DATE_FORMATTER: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm").withZone(ZoneId.systemDefault())

        /**
         * Stores the repair id under the key that repairId reads back.
         */
        fun newInstance(repairId: RepairId): Fragment = RepairKarteDiagnosisFragment().apply {
            arguments = Bundle().apply {
                putParcelable("arg_repair_id", repairId)
            }
        }
    }
}
