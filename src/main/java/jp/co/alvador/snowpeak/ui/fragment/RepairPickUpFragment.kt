/*
 * Lets the user choose where and when a repair item is picked up, as one step of the
 * RepairInfoActivity flow. onCreateView takes the shared model, postModel and codeTableModel from
 * the host activity, and onViewCreated then builds the app bar, the locally entered address, a
 * saved-address list fetched from the API, and the date and time spinners. The choice lives in two
 * places: the adapter's WithSelected flags for saved addresses and radioOne for the local address.
 * model.pickUpPosition records which one was picked. Next writes the choice into
 * postModel.collectInfo and adds the next route fragment, while both back paths decrement the
 * activity's route count.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.AddressAddCountAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.api.SnowPeakApi2
import autodispose2.androidx.lifecycle.autoDispose
import delegate.viewBinding
import extension.onClick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentRepairInfoDetailPickUpBinding
import jp.co.alvador.snowpeak.model.RepairCustomerLocalAddress
import jp.co.alvador.snowpeak.model.RepairInfo
import jp.co.alvador.snowpeak.model.toDisplayableAddress
import jp.co.alvador.snowpeak.model.api.RepairCodeTableString
import jp.co.alvador.snowpeak.model.api.RepairCodeTables
import jp.co.alvador.snowpeak.model.api.RepairInfoCollect
import jp.co.alvador.snowpeak.model.api.RepairInfoPost
import jp.co.alvador.snowpeak.model.ui.RepairCustomerAddressAddCount
import jp.co.alvador.snowpeak.model.ui.WithSelected
import jp.co.alvador.snowpeak.ui.activity.RepairInfoActivity
import util.setEnabledFlag
import util.setupAppBar
import app.util.subscribeSuccessBy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class RepairPickUpFragment : HiltRepairPickUpFragment(), RepairInfoActivity.BackDispatchedListener {

    /**
     * Common shape for both address sources, so updateModel can build the collect info the same
     * way whichever one the user picked.
     */
    private data class RepairCollectionTargetAddress(
        val address1: String,
        val address2: String,
        val prefectureCode: Int,
        val postalCode: String,
        val phoneNumber: String,
        val firstName: String,
        val lastName: String
    )

    /**
     * Injected through the Hilt base class and used only by fetchAddresses.
     */
    @Inject
    lateinit var apiClient: SnowPeakApi2
    /**
     * Shared with the host activity and assigned in onCreateView, so none of these may be read
     * before that runs.
     */
    private lateinit var model: RepairInfo
    private lateinit var postModel: RepairInfoPost
    private lateinit var codeTableModel: RepairCodeTables
    private lateinit var repairAddressAdapter: AddressAddCountAdapter
    /**
     * Lazy so the activity is looked up only when first used, after the fragment is attached.
     */
    private val hostActivity: FragmentActivity by lazy { requireActivity() }
    private val binding by viewBinding(FragmentRepairInfoDetailPickUpBinding::bind)

    companion object {
        fun createFragment(): Fragment = RepairPickUpFragment()
    }

    /**
     * Keeps the activity's route count in step when the system back action leaves this screen,
     * like the app bar image does.
     */
    override fun onBackDispatched() {
        (hostActivity as RepairInfoActivity).decrementRouteCount()
    }

    /**
     * Turns the spinner's Japanese date label into a dash-separated date, so "yyyy年MM月dd日" becomes
     * "yyyy-MM-dd". The time label is mapped back to its table code before both go into a new
     * RepairInfoCollect.
     */
    private fun updateModel(source: RepairCollectionTargetAddress, date: String, time: String) {
        val datePattern = "年".toRegex()
        val newDate = date.replace(datePattern, "-").replace("月".toRegex(), "-").replace("日".toRegex(), "")
        val selectedHours = findCodeByName(codeTableModel.collectHopeHoursTable, time)
        val info = RepairInfoCollect(
            source.address1,
            source.address2,
            newDate,
            selectedHours,
            source.firstName,
            source.lastName,
            source.postalCode,
            source.prefectureCode,
            source.phoneNumber
        )
        postModel.collectInfo = info
    }

    /**
     * Linear scan that returns the code of the first entry whose name matches, or an empty string
     * when none does. The time spinner is filled from the same table's names, so its labels
     * normally match.
     */
    private fun findCodeByName(table: List<RepairCodeTableString>, name: String): String {
        for (item in table) {
            if (item.name == name) {
                return item.code
            }
        }
        return ""
    }

    /**
     * For the local address, address1 takes returnCity and address2 takes returnAddressCode.
     */
    private fun extractLocalAddress(address: RepairCustomerLocalAddress): RepairCollectionTargetAddress {
        return RepairCollectionTargetAddress(
            address.returnCity,
            address.returnAddressCode,
            address.returnPrefecture,
            address.returnPostalCode,
            address.returnTel,
            address.returnFirstName,
            address.returnLastName
        )
    }

    private fun extractCountSelectedAddress(address: RepairCustomerAddressAddCount): RepairCollectionTargetAddress {
        return RepairCollectionTargetAddress(
            address.address1,
            address.address2,
            address.prefectureCode,
            address.postalCode,
            address.phoneNumber,
            address.firstName,
            address.lastName
        )
    }

    /**
     * frame is shown while the request runs. On success it hides and the list appears. On error
     * the list hides and switchRow is shown so the user can retry. The subscription is disposed
     * when the view lifecycle reaches ON_DESTROY.
     */
    private fun fetchAddresses() {
        binding.frame.visibility = View.VISIBLE
        apiClient.fetchRepairCustomerAddresses()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribeSuccessBy({
                // Each saved address carries its list index, and the entry whose index equals
                // model.pickUpPosition starts out selected. This restores an earlier choice when
                // the user comes back to this screen.
                repairAddressAdapter.updateAdapter(it.returnInfo.mapIndexed { index, address ->
                    val item = RepairCustomerAddressAddCount(
                        address.address1,
                        address.address2,
                        address.firstName,
                        address.lastName,
                        address.postalCode,
                        address.prefectureCode,
                        address.phoneNumber,
                        index
                    )
                    WithSelected(item, model.pickUpPosition == index)
                })
                with(binding) {
                    scrollView.visibility = View.VISIBLE
                    card.visibility = View.VISIBLE
                    frame.visibility = View.GONE
                    switchRow.root.visibility = View.GONE
                }
            }, {
                with(binding) {
                    scrollView.visibility = View.GONE
                    card.visibility = View.GONE
                    frame.visibility = View.GONE
                    switchRow.root.visibility = View.VISIBLE
                }
            })
    }

    private fun clearAddressSelection() {
        repairAddressAdapter.clearSelectedAddress()
    }

    /**
     * collectInfo is reset to an empty placeholder first. If no address is found, the exception
     * below leaves that placeholder in place.
     */
    private fun updateModelAddressCollection() {
        postModel.collectInfo = null
        postModel.collectInfo = RepairInfoCollect("", "", "", "", "", "", "", 0, "")
        // Takes the first selected list entry and stores its index as pickUpPosition.
        var address = repairAddressAdapter.items.withIndex().firstOrNull { it.value.selected }?.let { (i, t) ->
            val selectedAddress = extractCountSelectedAddress(t.value)
            model.pickUpPosition = i
            selectedAddress
        }
        // Checked after the list on purpose, so a checked radioOne overrides any list selection
        // with the local address.
        if (binding.radioOne.isChecked) {
            address = extractLocalAddress(model.pickUpLocalAddress)
            // Position value marking the locally entered address as the pick-up address
            model.pickUpPosition = 999999
        }
        if (address != null) {
            updateModel(
                address,
                binding.spinnerOne.selectedItem.toString(),
                binding.spinnerTwo.selectedItem.toString()
            )
        } else {
            // Thrown from the next button handler, so addRouteFragment is not reached.
            throw IllegalStateException("An address to pick-up baggage for repair must be filled.")
        }
    }

    /**
     * Also runs again from the retry action, which repeats the setup and fetches the addresses
     * once more.
     */
    private fun setupPickUpInfo() {
        binding.textTwo.text = requireContext().getString(
            R.string.append_suffix_misc,
            model.pickUpLocalAddress.returnLastName,
            model.pickUpLocalAddress.returnFirstName
        )
        binding.textOne.text = model.pickUpLocalAddress.toDisplayableAddress().toString()
        // The footer opens the address detail screen with the "pick_up_model" key.
        binding.repairInfoDetailFooter.let { text ->
            text.onClick {
                (hostActivity as RepairInfoActivity)
                    .openFragment(RepairAddressDetailFragment.newInstance("pick_up_model"))
            }
        }
        // When the local address flag is set, the local-address row becomes visible and the footer
        // text switches to the register label.
        if (model.pickUpLocalAddressFlg) {
            binding.anotherAddressArea.visibility = View.VISIBLE
            binding.repairInfoDetailFooter.text = getString(R.string.register_address)
        }
        setupRecyclerView()
        fetchAddresses()
    }

    private fun setupRouteAndTrackingNumber() {
        binding.textFour.text = model.routeCount.toString()
        binding.textThree.text = model.route.toString()
    }

    /**
     * Nested scrolling is off because the list sits inside scrollView.
     */
    private fun setupRecyclerView() {
        binding.let { binding ->
            binding.recycler.adapter = repairAddressAdapter
            binding.recycler.isNestedScrollingEnabled = false
            // Clicking a saved address enables next and clears the radio. It then rebuilds the
            // list so that only entries equal to the clicked value are selected.
            repairAddressAdapter.setOnItemClickListener { (selectedAddress) ->
                binding.nextButton.isEnabled = true
                binding.radioOne.isChecked = false
                val items = repairAddressAdapter.items.map { address ->
                    WithSelected(address.value, address.value == selectedAddress)
                }
                repairAddressAdapter.updateAdapter(items)
            }

        }
    }

    private fun setupSpinners() {
        val hours = mutableListOf<String>()
        codeTableModel.collectHopeHoursTable.forEach { hours.add(it.name) }
        val adapter1 =
            ArrayAdapter(hostActivity.applicationContext, R.layout.custom_spinner_render, hours)
        adapter1.setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
        binding.spinnerTwo.adapter = adapter1
        // getPosition looks the stored label up among the adapter's items and returns -1 when the
        // label is absent.
        val spinnerTwoDefaultPosition = adapter1.getPosition(model.pickUpTimeSpinnerPosition)
        binding.spinnerTwo.setSelection(spinnerTwoDefaultPosition)
        adapter1.notifyDataSetChanged()
        binding.spinnerTwo.setBackgroundResource(R.drawable.black_underline)
        val format = SimpleDateFormat("yyyy年MM月dd日", Locale.JAPAN)
        val currentDate = Date()
        val now = Calendar.getInstance().also { it.time = currentDate }
        val currentHours = now.get(Calendar.HOUR_OF_DAY)
        // From 15:00 on, the first offered day is two days ahead, and before that it is tomorrow.
        // For example, at 14:59 the list starts tomorrow, and at 15:00 it starts the day after.
        val startDateOffset = if (currentHours >= 15) 2 else 1
        now.add(Calendar.DAY_OF_MONTH, startDateOffset)
        val dateLabels = mutableListOf<String>()
        // Offers 14 consecutive days from the start date, formatted in the same Japanese pattern
        // that updateModel later parses.
        for (i in 0 until 14) {
            val date = format.format(now.time)
            dateLabels += date
            now.add(Calendar.DAY_OF_MONTH, 1)
        }
        val adapter =
            ArrayAdapter(hostActivity.applicationContext, R.layout.custom_spinner_render, dateLabels)
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
        binding.spinnerOne.adapter = adapter
        // The date selection is restored by matching the stored label, so a stored date that falls
        // outside the new 14-day window is not found.
        val spinnerOneDefaultPosition = adapter.getPosition(model.pickUpDateSpinnerPosition)
        binding.spinnerOne.setSelection(spinnerOneDefaultPosition)
        adapter.notifyDataSetChanged()
        binding.spinnerOne.setBackgroundResource(R.drawable.black_underline)
    }

    /**
     * Choosing the local-address row clears every list selection and checks the radio, so only one
     * address source is active at a time.
     */
    private fun setupRadioCheckBoxes() {
        binding.let { binding ->
            binding.anotherAddressArea.onClick {
                val items = repairAddressAdapter.items.map { address ->
                    WithSelected(address.value, false)
                }
                repairAddressAdapter.updateAdapter(items)
                binding.radioOne.isChecked = true
                binding.nextButton.isEnabled = true
            }
            binding.nextButton.isEnabled = model.pickUpPosition != 9999999
            // The radio starts checked only when the stored position is the local-address marker
            // that updateModelAddressCollection sets.
            binding.radioOne.isChecked = model.pickUpPosition == 999999
        }
    }

    private fun setupAppBar() {
        binding.appBar.setupAppBar()
        // This app bar image does the same work as a system back: it decrements the route count
        // and then pops this fragment.
        binding.image.onClick {
            (hostActivity as RepairInfoActivity).decrementRouteCount()
            hostActivity.supportFragmentManager.popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar()
        setupPickUpInfo()
        setupSpinners()
        setupRadioCheckBoxes()
        setupRouteAndTrackingNumber()
        binding.nextButton.setEnabledFlag()
        binding.let {
            it.nextButton.onClick {
                // Must succeed before the route advances, because the next fragment relies on
                // postModel.collectInfo being filled.
                updateModelAddressCollection()
                (hostActivity as RepairInfoActivity).addRouteFragment()
            }
            // The retry action shown after a failed fetch clears the selection and rebuilds every
            // section. setupPickUpInfo inside it fetches the addresses again.
            it.switchRow.root.setOnActionButtonClickListener {
                clearAddressSelection()
                setupPickUpInfo()
                setupSpinners()
                setupRadioCheckBoxes()
                setupRouteAndTrackingNumber()
            }
        }
    }

    /**
     * Takes the shared objects from the host before the view exists, because every setup step in
     * onViewCreated reads them. Casting to RepairInfoActivity throws a ClassCastException under
     * any other host.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        model = (hostActivity as RepairInfoActivity).model
        postModel = (hostActivity as RepairInfoActivity).postModel
        codeTableModel = (hostActivity as RepairInfoActivity).codeTableModel
        repairAddressAdapter = AddressAddCountAdapter()
        return inflater.inflate(R.layout.detail_screen, container, false)
    }
}
