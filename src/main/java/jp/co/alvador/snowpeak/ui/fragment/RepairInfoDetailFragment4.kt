/*
 * Shows a selectable list for one of two repair fields, request type or delivery method, chosen by
 * the "arg_info_name" argument. Each row pairs a string from a resource array with the code-table
 * name whose code is one more than the row index. A row is flagged when that name equals the text
 * already stored in the model. Tapping a row writes the code into postModel and the name into
 * model, both shared with RepairInfoActivity, and then pops the host back stack to "RepairInfo".
 * The models are taken from the host in onCreateView, so the fragment only works inside
 * RepairInfoActivity. A footer line carries one link that opens a fixed URI.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.RepairInfoDetailAdapter
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import databinding.FragmentRepairInfoDetailListBinding
import extensions.lockClick
import extensions.setOnClick
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.RepairInfo
import jp.co.alvador.snowpeak.model.RepairInfoDetail
import jp.co.alvador.snowpeak.model.api.RepairCodeTableInt
import jp.co.alvador.snowpeak.model.api.RepairCodeTables
import jp.co.alvador.snowpeak.model.api.RepairInfoPost
import jp.co.alvador.snowpeak.ui.activity.RepairInfoActivity
import listener.ItemClickListener
import logging.ErrorLogger as Logger
import ui.dimen.TextLinkifier
import app.util.ToolbarUtils
import viewbinding.viewBinding
import app.ui.UrlOpener

class RepairInfoDetailFragment4 : HiltRepairInfoDetailFragment4() {

	/**
	 * The activity is resolved on first access, so it must not be read before the fragment is
	 * attached.
	 */
	private val activityLazy = lazy { requireActivity() }
	@Inject
	lateinit var urlOpenable: UrlOpener
	private lateinit var repairAdapter: RepairInfoDetailAdapter

	private val binding by viewBinding(FragmentRepairInfoDetailListBinding::bind)
	private val hostActivity get() = activityLazy.value
	private lateinit var model: RepairInfo
	private lateinit var postModel: RepairInfoPost
	private lateinit var codeTableModel: RepairCodeTables

	companion object {
		fun newInstance(infoName: String): Fragment =
			RepairInfoDetailFragment4().apply {
				arguments = Bundle().apply {
					putString("arg_info_name", infoName)
				}
			}
	}

	/**
	 * Entries are looked up by position: index 0 (INFO01) is the request type and index 1 (INFO02)
	 * is the delivery method. setupList and the click handler depend on the same numbering.
	 */
	enum class RepairInfoType(
		@StringRes val titleId: Int,
		@StringRes val headerTextId: Int,
		@ArrayRes val mainIconId: Int,
		@StringRes val footerTextId: Int
	) {
		INFO01(R.string.repair_info_msg01, R.string.repair_info_msg03, R.array.repair_info01_texts, R.string.repair_info_msg17),
		INFO02(R.string.repair_info_msg02, R.string.repair_info_msg05, R.array.repair_info02_texts, R.string.repair_info_msg18)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		repairAdapter = RepairInfoDetailAdapter()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Holds references to the activity's models, so edits made here are seen by the activity
		// and by other screens it hosts.
		val activity = hostActivity as RepairInfoActivity
		model = activity.model
		postModel = activity.postModel
		codeTableModel = activity.codeTableModel
		return inflater.inflate(R.layout.fragment_repair_info_detail_list, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		initAdapter()

		setupBackButton()

		// A missing or unrecognised name leaves the title, list and footer unbound.
		arguments?.getString("arg_info_name")?.let {
			when (it) {
				"request_group_content" -> {
					bindInfo(0)
				}

				"hand_over_content" -> {
					bindInfo(1)
				}
			}
		}
	}

	private fun initAdapter() {
		repairAdapter.clearItems()
	}

	/**
	 * Returns 0 when no entry has the name; if names repeat, the first match wins.
	 */
	private fun findCodeByName(table: List<RepairCodeTableInt>, name: String): Int {
		val obj = table.find { it.name == name }
		return obj?.code ?: 0
	}

	/**
	 * Returns an empty string when no entry has the code, which gives that row a blank title.
	 */
	private fun findNameByCode(table: List<RepairCodeTableInt>, code: Int): String {
		val obj = table.find { it.code == code }
		return obj?.name ?: ""
	}

	private fun setupList(infoIndex: Int) {
		binding.repairInfoDetailList.isNestedScrollingEnabled = false
		binding.repairInfoDetailList.adapter = repairAdapter

		val items = arrayListOf<RepairInfoDetail>()
		// The array length sets the row count. For example, i = 0 is paired with the table entry
		// whose code is 1.
		val mainIcons = resources.obtainTypedArray(RepairInfoType.values()[infoIndex].mainIconId)
		when (infoIndex) {
			0 -> {
				for (i in 0 until mainIcons.length()) {
					// codes in the table start at 1
					val code = i + 1
					val requestType = findNameByCode(codeTableModel.requestTypeTable, code)
					if (model.requestTypeText == requestType) {
						items.add(RepairInfoDetail(requestType, mainIcons.getString(i) ?: "", true))
					} else {
						items.add(RepairInfoDetail(requestType, mainIcons.getString(i) ?: "", false))
					}
				}
			}

			1 -> {
				for (i in 0 until mainIcons.length()) {
					val code = i + 1
					val deliveryMethodType =
						findNameByCode(codeTableModel.deliveryMethodTable, code)
					if (model.deliveryMethodText == deliveryMethodType) {
						items.add(
							RepairInfoDetail(
								deliveryMethodType, mainIcons.getString(i)
									?: "", true
							)
						)
					} else {
						items.add(
							RepairInfoDetail(
								deliveryMethodType, mainIcons.getString(i)
									?: "", false
							)
						)
					}
				}
			}

			else -> {

			}
		}
		repairAdapter.addItems(items)
		// The listener captures infoIndex, maps the tapped title back to its code, and updates
		// both models before leaving the screen.
		repairAdapter.setClickListener(object : ItemClickListener {
			override fun onItemClick(view: View, position: Int) {
				val detail = repairAdapter.getItem(position)
				when (infoIndex) {
					0 -> {
						postModel.requestTypeCode =
							findCodeByName(codeTableModel.requestTypeTable, detail.title)
						model.requestTypeText = detail.title
					}

					1 -> {
						postModel.deliveryMethodCode =
							findCodeByName(codeTableModel.deliveryMethodTable, detail.title)
						model.deliveryMethodText = detail.title
					}

					else -> {

					}
				}
				(hostActivity as RepairInfoActivity).popBackStack("RepairInfo")
			}
		})

		// Recycled only after every string has been read into the items; mainIcons must not be
		// used after this.
		mainIcons.recycle()
	}

	private fun bindInfo(infoIndex: Int) {
		// An index outside 0 to 1 throws; only 0 and 1 are passed from onViewCreated.
		binding.repairInfoDetailTitle.setText(RepairInfoType.values()[infoIndex].titleId)
		binding.repairInfoDetailHeader.setText(RepairInfoType.values()[infoIndex].headerTextId)
		setupList(infoIndex)
		setupFooterLink(infoIndex)
	}

	private fun setupFooterLink(infoIndex: Int) {
		val linkText = getString(RepairInfoType.values()[infoIndex].footerTextId)
		val linksMap: SparseArray<String> = SparseArray()
		// Key 0 is the link's id, and onLinkClick matches that same 0.
		linksMap.append(0, linkText)

		val listener = object : TextLinkifier.OnLinkClickListener {
			override fun onLinkClick(textId: Int) {
				Logger.log("onLinkClick:$textId")

				when (textId) {
					0 -> {
						binding.repairInfoDetailFooter.lockClick()
						urlOpenable.openUri(
							Uri.parse("https://m.brand.example/v1/links/notice"), false
						)
					}

					else -> {
					}
				}
			}
		}
		binding.repairInfoDetailFooter.text = TextLinkifier.linkify(linkText, linksMap, listener)
		// LinkMovementMethod is needed so that taps reach the clickable spans.
		binding.repairInfoDetailFooter.movementMethod = LinkMovementMethod.getInstance()
	}

	private fun setupBackButton() {
		ToolbarUtils.setupAppBar(binding.appBarLayout)

		// Pops to the same "RepairInfo" entry as a row tap, but leaves both models unchanged.
		binding.buttonBack.setOnClick {
			(hostActivity as RepairInfoActivity).popBackStack("RepairInfo")
		}
	}
}
