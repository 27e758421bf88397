/*
 * Shows one repair record, fetched by its repair id, as a header, a status-specific message with
 * action buttons, and a tab pager. Each resume fetches the code tables and the karte together. On
 * success it fills the texts, picks the status view, stores both models, logs an analytics event
 * and builds the tabs. On failure it hides the content and shows a header whose action button
 * retries the fetch. The stored models survive recreation through the instance-state bundle, and
 * tab pages read them through karte and codeTables, which throw until a load or restore has
 * assigned them.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.RepairTabPagerAdapter
import app.analytics.AnalyticsEvent
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.api.SnowPeakApi2
import autodispose2.AutoDispose.autoDisposable
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import app.ui.UrlOpener
import app.observers.ColorResolver
import dagger.hilt.android.AndroidEntryPoint
import delegate.viewBinding
import extensions.onClick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentRepairKarteDetailBinding
import jp.co.alvador.snowpeak.model.RepairId
import jp.co.alvador.snowpeak.model.api.RepairCodeTableInt
import jp.co.alvador.snowpeak.model.api.RepairCodeTables
import jp.co.alvador.snowpeak.model.api.RepairKarte
import jp.co.alvador.snowpeak.model.api.ServiceCenter
import jp.co.alvador.snowpeak.ui.activity.QuestionnaireActivity
import logging.ErrorLogger
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import io.reactivex.rxjava3.kotlin.Singles
import app.util.ToolbarUtils
import app.util.requireValue
import app.util.subscribeSuccessBy
import app.util.zip2

/**
 * Hilt injects the three lateinit fields below when the fragment attaches, so they are usable from
 * onCreate onward.
 */
@AndroidEntryPoint
class RepairKarteDetailFragment : BaseFragment(R.layout.fragment_repair_karte_detail) {
  @Inject
  lateinit var apiClient: SnowPeakApi2

  @Inject
  lateinit var analyticsEvent: AnalyticsEvent

  @Inject
  lateinit var urlOpenable: UrlOpener

  /**
   * Resolved on first use, which happens in bindStatus or on a toolbar tap, both while attached;
   * requireActivity throws if the fragment is detached.
   */
  private val hostActivity: FragmentActivity by lazy {
    requireActivity()
  }

  /**
   * Read from the bundle that newInstance fills under ARG_REPAIR_ID; requireArguments throws if no
   * arguments were set.
   */
  private val repairId: RepairId by lazy {
		requireValue(requireArguments().getParcelable(ARG_REPAIR_ID))
  }

  /**
   * Assigned only in the fetch success callback or by the restore in onCreate, so reading it
   * earlier throws UninitializedPropertyAccessException.
   */
  lateinit var karteModel: RepairKarte
    private set
  lateinit var codeTableModel: RepairCodeTables
    private set

  /** The loaded karte, as the tab pages read it from their parent. */
  val karte: RepairKarte get() = karteModel

  /** The loaded code tables, as the tab pages read them from their parent. */
  val codeTables: RepairCodeTables get() = codeTableModel
  private val binding by viewBinding(FragmentRepairKarteDetailBinding::bind)


  /**
   * Restores the models under the same keys that onSaveInstanceState writes. From API 33 the typed
   * getSerializable is used; older versions cast with as?, which yields null for a value of
   * another type.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    if (savedInstanceState != null) {
      if (savedInstanceState.containsKey("model")) {
        karteModel = requireValue(
          if (Build.VERSION.SDK_INT >= 33) {
            savedInstanceState.getSerializable("model", RepairKarte::class.java)
          } else {
            savedInstanceState.getSerializable("model") as? RepairKarte
          }
        )
      }
      if (savedInstanceState.containsKey("codetablemodel")) {
        codeTableModel = requireValue(
          if (Build.VERSION.SDK_INT >= 33) {
            savedInstanceState.getSerializable("codetablemodel", RepairCodeTables::class.java)
          } else {
            savedInstanceState.getSerializable("codetablemodel") as? RepairCodeTables
          }
        )
      }
    }
  }

  /**
   * The fetch runs on every resume, so returning from QuestionnaireActivity reloads the karte and
   * shows the updated questionnaire state.
   */
  override fun onResume() {
    super.onResume()
    setupToolbar()
    loadKarte()
    binding.headerInclude.root.setOnActionButtonClickListener { loadKarte() }
  }

  /**
   * A key is written only for a model that has been assigned, which is why onCreate checks
   * containsKey before reading.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Nothing to save until the karte has been loaded
    if (::karteModel.isInitialized) {
      outState.putSerializable("model", karteModel)
    }
    if (::codeTableModel.isInitialized) {
      outState.putSerializable("codetablemodel", codeTableModel)
    }
  }

  /**
   * Both requests are built first and then combined, so the UI is filled only when both succeed;
   * bottomFrame stays visible while they run.
   */
  private fun loadKarte() {
    val code_map = apiClient.fetchRepairCodeTables()
    val karte_map = apiClient.fetchRepairKarte(repairId)

    binding.bottomFrame.isVisible = true

    // Results are delivered on the main thread because they touch views. AutoDispose ends the
    // subscription at the lifecycle event matching onResume, which is onPause, and the next resume
    // starts a new fetch.
    Singles.zip2(code_map, karte_map)
      .observeOn(AndroidSchedulers.mainThread())
      .to(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
      .subscribeSuccessBy(
        onSuccess = { (code_table, t) ->
          binding.statusText.text = t.entry.registerAt.format(DATE_FORMATTER)
          binding.hintText.text = t.entry.repairNum
          binding.captionText.text = t.entry.statusName
          bindStatus(t, code_table)
          val place = getString(R.string.repair_karte_place) + lookupName(code_table.repairPlaceTable, t.entry.repairPlaceCode)
          binding.detailText.text = place
          if (t.entry.serviceCenter != null) {
            // The service line is shown only when the entry has a service center; otherwise it is
            // hidden.
            binding.timeText.isVisible = true
            // The center's code is looked up in serviceCenterTable, so an unknown code leaves only
            // the label.
            val int_time = getString(R.string.repair_karte_service) +
              lookupName(
                code_table.serviceCenterTable,
                t.entry.serviceCenter.code
              )
            binding.timeText.text = int_time
          } else {
            binding.timeText.isVisible = false;
          }

          karteModel = t
          codeTableModel = code_table

          analyticsEvent.logViewRepairKarte(
            t.diagnosis?.product,
            t.entry.statusCode,
            t.entry.requestTypeCode
          )

          setupTabs(t.entry.statusCode)
          binding.bottomFrame.isVisible = false
          binding.coordinator.isVisible = true
          binding.headerInclude.root.isVisible = false;
        },
        onError = {
          ErrorLogger.logError(it)
          binding.bottomFrame.isVisible = false
          binding.coordinator.isVisible = false
          binding.headerInclude.root.isVisible = true;
        },
      )
  }

  /**
   * The resource array's values are compared with entry status codes in bindStatus.
   */
  private fun getStatusColors(context: Context): IntArray {
    return context.resources.getIntArray(R.array.repairs_color_statuc)
  }


  /**
   * Three cases. A code found in the resource array recolors the caption with manage_text and
   * updates the status view. Codes 98 and 99 update the status view and keep the caption's current
   * color. Any other code recolors the caption with status_text and shows no status message.
   */
  private fun bindStatus(data: RepairKarte, table: RepairCodeTables) {
    // Statuses listed in the array are highlighted and get a status message
    if (getStatusColors(hostActivity).contains(data.entry.statusCode)) {
      binding.captionText.setTextColor(
        ColorResolver.resolve(
          hostActivity,
          R.color.manage_text
        )
      )
      updateStatusView(
        data.entry.statusCode,
        data.entry.isAnsweredEnquete,
        data.entry.serviceCenter,
        table
      )
    } else if (data.entry.statusCode == 99 || data.entry.statusCode == 98) {
      updateStatusView(
        data.entry.statusCode,
        data.entry.isAnsweredEnquete,
        data.entry.serviceCenter,
        table
      )
    } else {
      binding.captionText.setTextColor(
        ColorResolver.resolve(
          hostActivity,
          R.color.status_text
        )
      )
    }
  }

  /**
   * Only codes 11, 14, 31, 61, 62 and 99 have branches. Any other code, 98 included, changes no
   * views.
   */
  private fun updateStatusView(
    statusCode: Int,
    answeredEnquete: Boolean?,
    serviceCenter: ServiceCenter?,
    table: RepairCodeTables
  ) {
    when (statusCode) {
      11 -> {
        binding.subtitleText.isVisible = true
        binding.titleText.isVisible = true
        binding.titleText.text = getString(R.string.repair_karte_message_11)
      }
      // The message text is set only when a service center is present; without one the title is
      // shown with whatever text it already has.
      14 -> {
        binding.subtitleText.isVisible = true
        binding.titleText.isVisible = true
        serviceCenter?.let {
          // Joins the message, the change label, the center name, two spaces and the section name,
          // then on a second line the 〒 mark, the postal code, two spaces and the address.
          val visit_text = getString(R.string.repair_karte_message_14) +
            getString(R.string.repair_karte_change) +
            lookupName(
              table.serviceCenterTable,
              serviceCenter.code
            ) + "  " +
            serviceCenter.sectionName + "\n" +
            "〒" + serviceCenter.postalCode +
            "  " +
            serviceCenter.address

          binding.titleText.text = visit_text
        }
      }
      31 -> {
        binding.settlementButton.isGone = true
        binding.questionButton.isGone = true;
        binding.subtitleText.isVisible = true
        binding.titleText.isVisible = true
        binding.titleText.text = getString(R.string.repair_karte_message_31)
      }
      // The payment button reads karteModel when it is tapped. By then the success callback has
      // assigned the model, even though bindStatus runs before that assignment.
      61 -> {
        binding.settlementButton.isVisible = true
        binding.questionButton.isGone = true;
        binding.subtitleText.isVisible = true
        binding.titleText.isVisible = true
        binding.settlementButton.onClick {
          analyticsEvent.logOpenSelectRepairPayment()
          urlOpenable.openUri(
              Uri.parse(karteModel.entry.paymentUrl)
          )
        }
        binding.titleText.text = getString(R.string.repair_karte_message_61)
      }
      62 -> {
        binding.subtitleText.isVisible = true
        binding.titleText.isVisible = true
        binding.titleText.text = getString(R.string.repair_karte_message_62)
      }
      // With a null answer flag nothing changes. When answered, the button is disabled and
      // relabeled and the subtitle is hidden. When unanswered, the button is enabled and opens
      // QuestionnaireActivity for this repair.
      99 -> {
        if (answeredEnquete != null) {
          if (answeredEnquete) {
            binding.settlementButton.isGone = true
            binding.questionButton.isVisible = true;
            binding.subtitleText.isVisible = false
            binding.titleText.isVisible = true
            binding.questionButton.isEnabled = false
            binding.questionButton.text = getString(R.string.repair_quest)
            binding.titleText.text = getString(R.string.repair_karte_message_99_quest_solved)
          } else {
            binding.settlementButton.isGone = true
            binding.questionButton.isVisible = true;
            binding.questionButton.isEnabled = true
            binding.subtitleText.isVisible = true
            binding.titleText.isVisible = true
            binding.questionButton.text = getString(R.string.repair_enq)
            binding.questionButton.onClick {
              analyticsEvent.logViewRepairEnquete()
              startActivity(QuestionnaireActivity.createIntent(hostActivity, repairId))
            }
            binding.titleText.text = getString(R.string.repair_karte_message_99)
          }
        }
      }
    }
  }

  /**
   * A new adapter is built on every successful load. Only the tab at index 1 gets the true flag,
   * and only when the status is 31; every other tab gets false. Without arguments nothing is set
   * up.
   */
  private fun setupTabs(status: Int) {
    arguments?.let {
      val context = requireContext()
      val resources = context.resources

      val adapter =
        RepairTabPagerAdapter(resources, childFragmentManager, repairId)
      binding.pager.adapter = adapter
      binding.tabLayout.setupWithViewPager(binding.pager)
      for (i in 0 until adapter.count) {
        if (i == 1) {
          if (status == 31) {
            binding.tabLayout.getTabAt(i)?.let {
              it.customView = adapter.createTabView(binding.tabLayout, i, true)
            }
          } else {
            binding.tabLayout.getTabAt(i)?.let {
              it.customView = adapter.createTabView(binding.tabLayout, i, false)
            }
          }
        } else {
          binding.tabLayout.getTabAt(i)?.let {
            it.customView = adapter.createTabView(binding.tabLayout, i, false)
          }
        }
      }
      // Bundle.getInt returns 0 when "position" is absent, so the first page is selected by
      // default.
      binding.pager.currentItem = it.getInt("position")
    }
  }

  /**
   * Linear scan that returns the first entry with a matching code. With no match it returns an
   * empty string, so a label followed by an unknown code prints the label alone.
   */
  private fun lookupName(table: List<RepairCodeTableInt>, code: Int): String {
    for (n in table) {
      if (n.code == code) {
        return n.name
      }
    }
    return ""
  }

  /**
   * The logo image acts as the back button and finishes the host activity.
   */
  private fun setupToolbar() {
    val toolbar = binding.toolbar
    ToolbarUtils.setup(toolbar)
    val button_back = binding.logoImage;
    button_back.onClick { hostActivity.finish() }
  }

  companion object {
    private const val ARG_REPAIR_ID = "arg_repair_id"
    /**
     * Formats the registration time as zero-padded year, month and day with the 年, 月 and 日
     * suffixes. withZone supplies the device's default zone for values that carry none.
     */
    private val DATE_FORMATTER =
      DateTimeFormatter.ofPattern("yyyy年MM月dd日").withZone(ZoneId.systemDefault())

    /**
     * The only place that sets ARG_REPAIR_ID, which repairId needs. Fragments created another way
     * fail on the first read of repairId.
     */
    fun newInstance(repairId: RepairId): Fragment {
      val fragment = RepairKarteDetailFragment()
      val bundle = Bundle()
      bundle.putParcelable(ARG_REPAIR_ID, repairId)
      fragment.arguments = bundle

      return fragment
    }
  }
}
