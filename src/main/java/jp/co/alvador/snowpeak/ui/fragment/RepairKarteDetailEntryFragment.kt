/*
 * Shows the entry details of one repair record as a scrolling list of labelled rows. When the view
 * is created, the fragment copies the record and its code tables from its parent fragment. On each
 * resume it turns the record's entry fields into ListItem rows, using the tables to turn numeric
 * and string codes into names, and hands the rows to a new RepairKarteDetailAdapter. A null
 * optional field adds no row, while several fields always add one. The parent must be a
 * RepairKarteDetailFragment and the host activity a RepairKarteDetailActivity, because both are
 * cast directly.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.RepairKarteDetailAdapter
import app.ui.adapter.ViewFactory
import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import delegate.bindingDelegate
import app.ui.holder.ConsentViewHolder
import app.ui.holder.ImagesHolder
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentRepairKarteDetailEntryBinding
import jp.co.alvador.snowpeak.model.RepairId
import jp.co.alvador.snowpeak.model.api.RepairCodeTableInt
import jp.co.alvador.snowpeak.model.api.RepairCodeTableString
import jp.co.alvador.snowpeak.model.api.RepairCodeTables
import jp.co.alvador.snowpeak.model.api.RepairConditionTable
import jp.co.alvador.snowpeak.model.api.RepairKarte
import jp.co.alvador.snowpeak.model.data.Prefecture
import jp.co.alvador.snowpeak.ui.activity.RepairKarteDetailActivity
import util.applyInsets
import app.util.requireValue

class RepairKarteDetailEntryFragment : BaseFragment() {
    /**
     * Resolved on first use inside bindDetailItems, where it is cast to RepairKarteDetailActivity
     * to format addresses.
     */
    private val hostActivity: FragmentActivity by lazy { requireActivity() }

    /**
     * Read lazily from the bundle that newInstance fills under repairIdArgKey; it is only used in
     * the media Image row.
     */
    private val repairId: RepairId by lazy {
        requireArguments().getParcelable<RepairId>(repairIdArgKey).requireValue()
    }
    /**
     * Bound to the fragment's view, so it is read only while the view exists, as in onViewCreated
     * and onResume.
     */
    private val binding by bindingDelegate(FragmentRepairKarteDetailEntryBinding::bind)

    /**
     * Both models are lateinit and set in onCreateView; bindDetailItems reads them, so it must not
     * run before the view is created or it throws UninitializedPropertyAccessException.
     */
    private lateinit var karteModel: RepairKarte
    private lateinit var codeTableModel: RepairCodeTables
    /**
     * The injected factories and analytics object are read only when bindDetailItems builds the
     * adapter.
     */
    @Inject
    lateinit var imageViewHolderFactory: ViewFactory<ImagesHolder>
    @Inject
    lateinit var buttonViewHolderFactory: ViewFactory<ConsentViewHolder>
    @Inject
    lateinit var analyticsEvent: AnalyticsEvent

    /**
     * Row models handed to the adapter as its cells; bindDetailItems builds only Text, LinkText
     * and Image rows.
     */
    sealed class ListItem {
        data class Title(
                val textTitle: String
        ): ListItem()

        data class Text(
                val textTitle: String,
                val textContent: String
        ): ListItem()

        /**
         * Groups a name, postal code, address and phone number for a store or service-center
         * block.
         */
        data class LinkText(
                val textTitle: String,
                val textName: String,
                val textPostalCode: String,
                val textAddress: String,
                val textTel: String
        ): ListItem()

        data class Url(
                val textTitle: String,
                val textName: String,
                val textUrl: String
        ): ListItem()

        /**
         * Besides the media URLs, carries the record id and the karteType constant from the
         * companion object.
         */
        data class Image(
                val textTitle: String,
                val imageContent: List<String>,
                val repairId: RepairId,
                val karteType: Int
        ): ListItem()

        data class Button(
                val buttonName: String,
                val textContent: String,
                val repairId: RepairId
        ): ListItem()

        data class LocalImage(
                val textTitle: String,
                val imageContent: Array<String>?
        ): ListItem()

        /** Key/value rows as the repair request's last check (RepairInfoDetailFragment3) builds them. */
        companion object {
            fun TextItem(key: String, value: String): ListItem = Text(key, value)

            fun LocalImageItem(key: String, value: Array<String>): ListItem = LocalImage(key, value)
        }
    }

    private fun conditionNameOf(item: RepairCodeTableInt) = item.name

    private fun accessoryNameOf(item: RepairCodeTableInt) = item.name

    /**
     * Returns the name of the first row whose code matches, or an empty string, so an unknown code
     * still produces a row with a blank value.
     */
    private fun findNameByIntCode(table: List<RepairCodeTableInt>, code: Int): String {
        return table.firstOrNull { it.code == code }?.let { found -> found.name } ?: ""
    }

    private fun findNameByStringCode(table: List<RepairCodeTableString>, code: String): String {
        return table.firstOrNull { it.code == code }?.let { found -> found.name } ?: ""
    }

    // Names of the given codes in their given order; codes missing from the table are dropped
    private fun buildConditionText(
            table: List<RepairConditionTable>,
            code: List<Int>
    ): String {
        // Searches only the children of every condition group. Example: children coded 1, 2, 3 and
        // input [3, 9, 1] keep [3, 1], giving the name of 3 then of 1 joined by ", ". An input
        // code repeated twice is named twice, and a code found under two groups yields both names.
        val codes = table.flatMap { it.children }.map { it.code }
        val included = code.intersect(codes.toSet())
        return code.filter { it in included }.map { orig ->
            table.flatMap { it.children }.filter { it.code == orig }
        }.flatten().joinToString(separator = ", ") { conditionNameOf(it) }
    }

    // Names of the given codes in their given order; codes missing from the table are dropped
    private fun buildAccessoryText(table: List<RepairCodeTableInt>, code: List<Int>): String {
        // Same filtering as the condition text but over a flat table; it returns an empty string
        // when no input code is in the table.
        val codes = table.map { it.code }
        val included = code.intersect(codes.toSet())
        return code.filter { it in included }.map { orig ->
            table.filter { it.code == orig }
        }.flatten().joinToString(separator = ", ") { accessoryNameOf(it) }
    }

    private fun replaceHyphen(target: String, replace: String): String {
        // Replaces every hyphen, so "yyyy-MM-dd" with "." becomes "yyyy.MM.dd".
        return "-".toRegex().replace(target, replacement = replace)
    }

    /**
     * Rebuilds the whole row list in a fixed display order and installs a fresh adapter, so each
     * call replaces the previous list entirely.
     */
    private fun bindDetailItems() {
        val items = mutableListOf<ListItem>()

        run {
            val title = getString(R.string.repair_entry_request_type)
            val name = findNameByIntCode(codeTableModel.requestTypeTable, karteModel.entry.requestTypeCode)
            items += ListItem.Text(textTitle = title, textContent = name)
        }

        run {
            val title = getString(R.string.repair_delivery_method)
            val name = findNameByIntCode(codeTableModel.deliveryMethodTable, karteModel.entry.deliveryMethodCode)
            items += ListItem.Text(textTitle = title, textContent = name)
        }

        karteModel.entry.bringStore?.let {
            val title = getString(R.string.repair_post_address)
            val name = it.name
            val postalCode = it.postalCode
            // Prefecture name, address1 and address2 are concatenated with no separator between
            // them.
            val address = Prefecture.of(it.prefectureCode).toString() + it.address1.plus(it.address2)
            val tel = it.phoneNumber
            items += ListItem.LinkText(
                    textTitle = title,
                    textName = name,
                    textPostalCode = postalCode,
                    textAddress = address,
                    textTel = tel
            )
        }

        // Collection info adds two rows: the requested date with dots plus a space and the hour
        // name from the string-coded table, then the address formatted by the host activity.
        karteModel.entry.collectInfo?.let {
            run {
                val title = getString(R.string.repair_entry_collect_info)
                val hope = replaceHyphen(it.collectOn, ".")
                val time = findNameByStringCode(codeTableModel.collectHopeHoursTable, it.collectTime)
                items += ListItem.Text(textTitle = title, textContent = hope + " " + time)
            }

            run {
                val title = getString(R.string.label_collect_address)
                val address = (hostActivity as RepairKarteDetailActivity).buildAddressText(
                        postalCode = it.postalCode,
                        prefectureCode = it.prefectureCode,
                        address1 = it.address1,
                        address2 = it.address2,
                        lastName = it.lastName,
                        firstName = it.firstName,
                        tel = it.phoneNumber
                )
                items += ListItem.Text(textTitle = title, textContent = address)
            }
        }

        karteModel.entry.serviceCenter?.let {
            val title = getString(R.string.label_serviceCenter)
            // Table name, two spaces, then section name; an unknown code leaves the name starting
            // with the two spaces.
            val name = findNameByIntCode(
                    table = codeTableModel.serviceCenterTable,
                    code = it.code
            ) + "  " + it.sectionName
            val postalCode = it.postalCode
            val address = it.address
            val tel = it.phoneNumber
            items += ListItem.LinkText(
                    textTitle = title,
                    textName = name,
                    textPostalCode = postalCode,
                    textAddress = address,
                    textTel = tel
            )
        }

        run {
            val title = getString(R.string.repair_entry_category_name)
            val content = karteModel.entry.categoryName
            items += ListItem.Text(textTitle = title, textContent = content)
        }

        // Example: accessory names "A, B" and free text "X" give "A, B, X"; codes with no table
        // match plus "X" give ", X"; no codes but "X" gives "X"; no codes and null text add no
        // row.
        if (karteModel.entry.accessoryCode.isNotEmpty()) {
            val text: String = if (karteModel.entry.accessoryText != null) {
                ", ${karteModel.entry.accessoryText}"
            } else {
                ""
            }
            val title = getString(R.string.repair_article_accessory)
            val name: String = buildAccessoryText(codeTableModel.accessoryTable, karteModel.entry.accessoryCode) + text
            items += ListItem.Text(textTitle = title, textContent = name)
        } else {
            karteModel.entry.accessoryText?.let {
                val title = getString(R.string.repair_article_accessory)
                items += ListItem.Text(textTitle = title, textContent = it)
            }
        }

        karteModel.entry.purchasedOn?.let { str ->
            val title = getString(R.string.repair_entry_purchased_on)
            // An empty string shows the unknown label and null adds no row. Otherwise a
            // "yyyy-MM-dd" value loses its last three characters to "yyyy-MM", and the hyphen
            // becomes 年 with 月頃 appended, giving "yyyy年MM月頃".
            val date: String = if (str != "") {
                val length = str.length
                // Drop the day part and show year and month
                str.substring(0, length -3).replace(oldValue = "-", newValue = "年") + "月頃"
            } else {
                getString(R.string.common_unknown)
            }
            items += ListItem.Text(textTitle = title, textContent = date)
        }

        karteModel.entry.usageNumCode?.let {
            val title = getString(R.string.label_repair_usage_num)
            val name = findNameByIntCode(codeTableModel.usageNumTable, it)
            items += ListItem.Text(textTitle = title, textContent = name)
        }

        // The row is added whenever codes exist, even if none match the table and the text comes
        // out empty.
        if (karteModel.entry.conditionCode.isNotEmpty()) {
            val title = getString(R.string.repair_entry_condition_code)
            val name: String = buildConditionText(codeTableModel.conditionTable, karteModel.entry.conditionCode)
            items += ListItem.Text(textTitle = title, textContent = name)
        }
        // One Image row carries every media URL of the entry.
        if (karteModel.entry.mediaUrl.isNotEmpty()) {
            val title = getString(R.string.repair_entry_media)
            items += ListItem.Image(textTitle = title, imageContent = karteModel.entry.mediaUrl, repairId = repairId, karteType)
        }

        run {
            // The return address is not optional here, so this row is always added.
            val title = getString(R.string.repair_return_info)
            val address = (hostActivity as RepairKarteDetailActivity).buildAddressText(
                    postalCode = karteModel.entry.returnInfo.postalCode,
                    prefectureCode = karteModel.entry.returnInfo.prefectureCode,
                    address1 = karteModel.entry.returnInfo.address1,
                    address2 = karteModel.entry.returnInfo.address2,
                    lastName = karteModel.entry.returnInfo.lastName,
                    firstName = karteModel.entry.returnInfo.firstName,
                    tel = karteModel.entry.returnInfo.phoneNumber
            )
            items += ListItem.Text(textTitle = title, textContent = address)
        }

        // An empty string shows the undecided label, any other value has its hyphens turned into
        // dots, and null adds no row.
        karteModel.entry.nextUseOn?.let {str ->
            run {
                val title = getString(R.string.repair_next_use_on)
                val name = if (str != "") {
                    replaceHyphen(str, ".")
                } else {
                    getString(R.string.common_undecided)
                }
                items += ListItem.Text(textTitle = title, textContent = name)
            }
        }

        karteModel.entry.allowance?.let {
            // Zero shows the no-allowance text; any other value, negative included, is formatted
            // into message_allowance.
            if (it != 0) {
                val title = getString(R.string.repair_allowance)
                items += ListItem.Text(title, getString(R.string.message_allowance, it))
            } else {
                val title = getString(R.string.repair_allowance)
                items += ListItem.Text(title, getString(R.string.no_allowance))
            }
        }

        run {
            val title = getString(R.string.repair_entry_contact_tel)
            val tel = karteModel.entry.contactTel
            items += ListItem.Text(title, tel)
        }

        karteModel.entry.conditionComment?.let {
            val title = getString(R.string.repair_entry_condition_comment)
            items += ListItem.Text(title, it)
        }

        karteModel.entry.conditionCount?.let {
            // The actual count is kept and only the suffix changes: 6 gives "6箇所以上", while 3 gives
            // "3箇所".
            if (it >= 4) {
                val title = getString(R.string.label_repair_condition_count)
                items += ListItem.Text(title, "${it}箇所以上")
            } else {
                val title = getString(R.string.label_repair_condition_count)
                items += ListItem.Text(title, "${it}箇所")
            }
        }

        binding.recyclerView.run {
            // Made visible on each bind, after the list is built.
            visibility = View.VISIBLE

            adapter = RepairKarteDetailAdapter(
                    cellModels = items,
                    imageHolderFactory = imageViewHolderFactory,
                    buttonHolderFactory = buttonViewHolderFactory,
                    actions = RepairKarteDetailAdapter.Actions.FACTORY.create(this@RepairKarteDetailEntryFragment, analyticsEvent)
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The parent is cast directly, so a missing or different parent fragment throws here; the
        // references are re-read whenever the view is recreated.
        karteModel = (this.parentFragment as RepairKarteDetailFragment).karte
        codeTableModel = (this.parentFragment as RepairKarteDetailFragment).codeTables
        return inflater.inflate(R.layout.fragment_repair_karte_detail_entry, container, false)
    }

    override fun onResume() {
        // Binding here rather than in onViewCreated means every return to the screen rebuilds the
        // rows and the adapter.
        super.onResume()
        bindDetailItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Insets are applied once per created view, before the first onResume binds the list.
        binding.recyclerView.applyInsets()
    }

    companion object {
        private val repairIdArgKey = "arg_repair_id"

        /**
         * Passed unchanged into each Image row.
         */
        val karteType = 1

        /**
         * Stores the id in the arguments bundle, which Android keeps when it recreates the
         * fragment, so repairId can still be read afterwards.
         */
        fun newInstance(repairId: RepairId): Fragment =
                RepairKarteDetailEntryFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(repairIdArgKey, repairId)
                    }
                }
    }
}
