/*
 * Lets the user choose a return address for a repair request, either from a customer address list
 * fetched through the API or from a single local address held on the shared repair model. The
 * RepairInfo and RepairInfoPost objects are taken from the hosting RepairInfoActivity and changed
 * in place: a choice writes postModel.returnInfo and model.customerPosition, then pops the back
 * stack to "RepairInfo", so the earlier screen reads the result from those objects. Loading shows
 * contentFrame, success shows the list, and failure shows a header whose error-view action clears
 * the list and runs bindDetails again, which reloads.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.RepairAddressAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.api.SnowPeakApi2
import click.onClick
import insets.applyNavigationBarPadding
import insets.applyStatusBarPadding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentRepairInfoDetailAddressBinding
import jp.co.alvador.snowpeak.model.RepairCustomerLocalAddress
import jp.co.alvador.snowpeak.model.RepairInfo
import jp.co.alvador.snowpeak.model.api.RepairCustomerAddressList
import jp.co.alvador.snowpeak.model.api.RepairInfoPost
import jp.co.alvador.snowpeak.model.api.RepairInfoReturn
import jp.co.alvador.snowpeak.model.toDisplayableAddress
import jp.co.alvador.snowpeak.model.ui.RepairCustomerAddressAddCount
import jp.co.alvador.snowpeak.ui.activity.RepairInfoActivity
import listener.ItemClickListener
import viewbinding.viewBinding

class RepairInfoDetailAddressFragment : HiltRepairInfoDetailAddressFragment() {

    /**
     * requireActivity throws when the fragment is not attached, so this must not be read before
     * attachment; onCreateView is its first reader.
     */
    private val parentActivity: FragmentActivity by lazy { requireActivity() }
    private val binding by viewBinding(FragmentRepairInfoDetailAddressBinding::bind)
    private lateinit var repairAddressAdapter: RepairAddressAdapter
    private lateinit var model: RepairInfo
    private lateinit var postModel: RepairInfoPost

    @Inject lateinit var apiClient: SnowPeakApi2

    /**
     * onDestroyView uses clear rather than dispose, so this container still accepts new
     * subscriptions when the view is created again.
     */
    private val disposables = CompositeDisposable()

    private fun loadAddresses() = binding.apply {
        contentFrame.visibility = View.VISIBLE
        // The first function reference receives the error and the second receives the loaded list;
        // both run on the main thread, so they may touch views.
        disposables.add(apiClient.fetchRepairCustomerAddresses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(this@RepairInfoDetailAddressFragment::onLoadError, this@RepairInfoDetailAddressFragment::onAddressesLoaded))
    }

    /**
     * Hides both the list and the loading frame and shows the header holding the retry error view.
     */
    private fun onLoadError(throwable: Throwable) {
        binding.apply {
            scrollView.visibility = View.GONE
            contentFrame.visibility = View.GONE
            includedHeader.root.visibility = View.VISIBLE
        }
    }
    /**
     * The list is cleared first so a reload does not add duplicates; each entry gets its index in
     * the response, so three addresses get counts 0, 1 and 2.
     */
    private fun onAddressesLoaded(response: RepairCustomerAddressList) {
        repairAddressAdapter.clearItems()
        var arrayList = ArrayList<RepairCustomerAddressAddCount>()
        var listCount = 0
        response.returnInfo.forEach{
            arrayList.add(RepairCustomerAddressAddCount(
                it.address1,
                it.address2,
                it.firstName,
                it.lastName,
                it.postalCode,
                it.prefectureCode,
                it.phoneNumber,
                listCount))

            listCount += 1
        }

        repairAddressAdapter.addItems(arrayList)
        repairAddressAdapter.notifyDataSetChanged()

        binding.apply {
            scrollView.visibility = View.VISIBLE
            contentFrame.visibility = View.GONE
            includedHeader.root.visibility = View.GONE
        }
    }

    private fun onActionButtonClick(v: View) {
        clearAdapter()
        bindDetails()
    }

    private fun clearAdapter() {
        repairAddressAdapter.clearItems()
    }

    /**
     * Fills in the local-address card; titleText is set only when the postal code is non-empty,
     * otherwise it keeps its earlier text.
     */
    private fun bindDetails() = binding.apply {
        label4.text = getString(R.string.repair_info_address2)
        captionText.text = "${model.returnLocalAddress.returnLastName} ${model.returnLocalAddress.returnFirstName}"

        if (model.returnLocalAddress.returnPostalCode != "") titleText.text = model.returnLocalAddress.toDisplayableAddress().toString()
        repairInfoDetailFooter.onClick(::onEditClick)

        if (model.returnLocalAddressFlg) {
            repairInfoDetailLocalAddress.visibility = View.VISIBLE
            repairInfoDetailFooter.text = getString(R.string.repair_info_address9)
        }

        repairInfoDetailLocalAddress.onClick(::onLocalAddressSelectClick)
        // 999999 is the value onLocalAddressSelectClick stores, so returning after that choice
        // checks this radio button in the activity's view hierarchy.
        if (model.customerPosition == 999999) parentActivity.findViewById<RadioButton>(R.id.radioTakeRepair).isChecked = true
        setupAddressList()
        loadAddresses()
    }

    private fun onEditClick(v: View) {
        (parentActivity as RepairInfoActivity).showFragment(RepairAddressDetailFragment.newInstance("address_model"))
    }

    /**
     * The fields map by position; returnCity fills the slot that fromAddressCount fills with
     * address1, so the two mappers must keep the same argument order.
     */
    private fun RepairCustomerLocalAddress.toRepairInfoReturn() = RepairInfoReturn(returnCity, returnAddressCode, returnFirstName, returnLastName, returnPostalCode, returnPrefecture, returnTel)

    private fun onLocalAddressSelectClick(v: View) {
        postModel.returnInfo = model.returnLocalAddress.toRepairInfoReturn()
        model.customerPosition = 999999
        (parentActivity as RepairInfoActivity).popBackStack("RepairInfo")
    }

    private fun RepairCustomerAddressAddCount.fromAddressCount() = RepairInfoReturn(address1, address2, firstName, lastName, postalCode, prefectureCode, phoneNumber)

    private fun setupAddressList() = binding.apply {
        scrollView.applyNavigationBarPadding()
        listView.adapter = repairAddressAdapter
        listView.isNestedScrollingEnabled = false
        repairAddressAdapter.setItemClickListener(object : ItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                // This local model shadows the field, which is why the field below is reached
                // through the qualified this.
                val model = repairAddressAdapter.getItem(position)

                postModel.returnInfo = model.fromAddressCount()
                // A list choice stores its adapter position, e.g. 0 for the first address,
                // replacing any earlier 999999 set by the local-address choice.
                this@RepairInfoDetailAddressFragment.model.customerPosition = position
                (parentActivity as RepairInfoActivity).popBackStack("RepairInfo")
            }
        })
    }

    private fun setupToolbar() = binding.apply {
        appBar.applyStatusBarPadding()
        iconImage.onClick(::onBackClick)
    }

    private fun onBackClick(v: View) {
        (parentActivity as RepairInfoActivity).popBackStack("RepairInfo")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both models are fetched before inflation because the adapter built next needs model; the
        // binding delegate binds later from the returned view.
        model = (parentActivity as RepairInfoActivity).getModel()
        postModel = (parentActivity as RepairInfoActivity).getPostModel()
        repairAddressAdapter = RepairAddressAdapter(parentActivity, model)

        return inflater.inflate(R.layout.fragment_repair_info_detail_address, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Empties the adapter before bindDetails starts a fresh load.
        clearAdapter()
        setupToolbar()
        binding.includedHeader.errorView.setOnActionButtonClickListener(::onActionButtonClick)
        bindDetails()
    }

    override fun onDestroyView() {
        // Cleared before super, so a pending request cannot call its callbacks against a view that
        // is being torn down.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(infoName: String): Fragment {
            val fragment = RepairInfoDetailAddressFragment()
            val bundle = Bundle()
            // The name is stored under "arg_info_name" in the fragment's arguments.
            bundle.putString("arg_info_name", infoName)

            fragment.arguments = bundle

            return fragment
        }
    }

}
