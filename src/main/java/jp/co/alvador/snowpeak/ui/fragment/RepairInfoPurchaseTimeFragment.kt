/*
 * Runs the purchase time step of the repair info flow, where the user either gives a purchase
 * month and year from two spinners or says they forgot. In onCreateView it reads the RepairInfo
 * and RepairInfoPost models from the host RepairInfoActivity. It restores the earlier choice from
 * purchasedOnPosition. When Next is pressed, the choice is written back into both models before
 * the host is asked to add the route fragment. The toolbar's back button decrements the host's
 * route count and pops the back stack, while back dispatched by the host only decrements the
 * count.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import delegate.viewBinding
import extension.setOnClick
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.RepairInfo
import jp.co.alvador.snowpeak.model.api.RepairInfoPost
import jp.co.alvador.snowpeak.ui.activity.RepairInfoActivity
import jp.co.alvador.snowpeak.ui.view.checkButton
import util.applyBottomInset
import util.applyTopInset
import java.util.Calendar

class RepairInfoPurchaseTimeFragment : BaseRepairInfoFragment(), RepairInfoActivity.BackDispatchedListener {
    /**
     * Taken from the host in onCreateView; both casts there throw ClassCastException if the host
     * is not a RepairInfoActivity.
     */
    private lateinit var model: RepairInfo
    private lateinit var postModel: RepairInfoPost

    private val hostActivity by lazy { requireActivity() }
    private val binding by viewBinding(RepairInfoBindingFactory)

    /**
     * The layout is inflated here rather than through a constructor argument, so the models are
     * read from the host before any view setup in onViewCreated uses them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        model = (hostActivity as RepairInfoActivity).getModel();
        postModel = (hostActivity as RepairInfoActivity).getPostModel();

        return inflater.inflate(R.layout.fragment_repair_info_detail_purchase_time, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);

        setupAppBar();
        bindRouteInfo();
        setupDateSpinners();
        setupOptionButtons();
        setupNextButton();
    }

    private fun setupNextButton() {
        val nextButton = binding.actionButton;
        nextButton.applyBottomInset();
        nextButton.setOnClick{onNextClick(it)};
    }

    private fun onNextClick(it: View) {
        saveSelectedPurchaseDate();
        (hostActivity as RepairInfoActivity).addRouteFragment();
    }

    /**
     * All three fields are reset first, so choosing forgot leaves the month and year cleared and
     * purchaseOn null rather than keeping an earlier date.
     */
    private fun saveSelectedPurchaseDate() {
        model.purchasedOnMonth = ""
        model.purchasedOnYear = ""
        postModel.purchaseOn = null
        if (binding.radioGroup.checkedRadioButtonId == R.id.rememberButton) {
            model.purchasedOnMonth = binding.firstSpinner.selectedItem.toString()
            model.purchasedOnYear = binding.secondSpinner.selectedItem.toString()
            // The post value is year, month and day 01 joined by hyphens, so year YYYY and month
            // MM give YYYY-MM-01.
            postModel.purchaseOn = model.purchasedOnYear + "-" + model.purchasedOnMonth + "-01";
            // Position 1 records remember and 2 records forgot; setupOptionButtons reads these
            // codes to restore the radio state when the step is shown again.
            model.purchasedOnPosition = 1;
        } else {
            model.purchasedOnPosition = 2
        }
    }

    private fun setupOptionButtons() {
        binding.buttonLayout.setOnClick{onRememberContentClick(it)};
        binding.secondRadioButton.setOnClick{onRememberButtonClick(it)};

        binding.contentLayout.setOnClick{onForgotContentClick(it)};
        binding.radioButton.setOnClick{onForgotButtonClick(it)};

        // Any other position means nothing has been chosen yet, so both spinners and the Next
        // button start disabled until an option is tapped.
        if (model.purchasedOnPosition == 1) {
            setPurchaseOptions(true, true, true);
            binding.secondRadioButton.isChecked = true;
        } else if (model.purchasedOnPosition == 2) {
            setPurchaseOptions(false, false, true);
            binding.radioButton.isChecked = true;
        } else {
            setPurchaseOptions(false, false, false);
        }
    }

    /**
     * The year flag controls secondSpinner and the month flag controls firstSpinner; an enabled
     * spinner gets white_gray_border_bg and a disabled one gets enabled_white_gray_border_bg.
     */
    private fun setPurchaseOptions(year: Boolean, month: Boolean, next: Boolean) {
        binding.secondSpinner.isEnabled = year
        binding.firstSpinner.isEnabled = month
        if (year) {
            binding.secondSpinner.setBackgroundResource(R.drawable.white_gray_border_bg)
        } else {
            binding.secondSpinner.setBackgroundResource(R.drawable.enabled_white_gray_border_bg)
        }
        if (month) {
            binding.firstSpinner.setBackgroundResource(R.drawable.white_gray_border_bg)
        } else {
            binding.firstSpinner.setBackgroundResource(R.drawable.enabled_white_gray_border_bg)
        }

        binding.actionButton.isEnabled = next;
    }

    private fun onForgotContentClick(it: View) {
        // Tapping the row around an option checks its radio button in code and then applies the
        // same enable state as tapping the button itself.
        binding.radioGroup.checkButton(R.id.forgotButton)
        setPurchaseOptions(false, false, true);    }

    private fun onForgotButtonClick(it: View) {
        setPurchaseOptions(false, false, true);
    }

    private fun onRememberContentClick(it: View) {
        binding.radioGroup.checkButton(R.id.rememberButton)
        setPurchaseOptions(true, true, true);
    }

    private fun onRememberButtonClick(it: View) {
        setPurchaseOptions(true, true, true);
    }

    private fun bindRouteInfo() {
        binding.labelText.text = model.routeCount.toString();
        binding.secondLabel.text = model.route.toString();
    }

    private fun setupDateSpinners() {
        val items = mutableListOf<String>()
        // Months are zero-padded from 01 to 12 so that they match the strings
        // saveSelectedPurchaseDate stores from the selected item.
        for (i in 1..12) {
            items.add(String.format("%02d", i));
        }

        // The application context is used, so the adapter keeps no reference to the activity.
        var adapter: ArrayAdapter<String?> = ArrayAdapter<String?>(
            hostActivity.getApplicationContext(),
            R.layout.spinner_item,
            items
        )
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        binding.firstSpinner.setAdapter(adapter)
        // getPosition returns -1 when the stored month is not among the items, for example when
        // none was ever saved.
        val spinnerPosition: Int = adapter.getPosition(model.purchasedOnMonth);
        binding.firstSpinner.setSelection(spinnerPosition)
        adapter.notifyDataSetChanged()

        // years from the current one down to 1980
        val years = mutableListOf<String>()
        // The list runs newest first, so at a current year Y it holds Y − 1980 + 1 entries and Y
        // sits at index 0.
        for (i in Calendar.getInstance().get(Calendar.YEAR) downTo 1980) {
            years.add(i.toString());
        }

        adapter = ArrayAdapter<String?>(
            hostActivity.getApplicationContext(),
            R.layout.spinner_item,
            years
        )
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        binding.secondSpinner.setAdapter(adapter)
        // The stored year is matched as a string against these entries, so it must have been saved
        // from this same list to be found.
        val yearPosition: Int = adapter.getPosition(model.purchasedOnYear)
        binding.secondSpinner.setSelection(yearPosition)
        adapter.notifyDataSetChanged()
    }

    private fun setupAppBar() {
        binding.appBarLayout.applyTopInset();
        binding.imageView.setOnClick{onBackClick(it)}
    }

    private fun onBackClick(it: View) {
        (hostActivity as RepairInfoActivity).decrementRouteCount();
        hostActivity.supportFragmentManager.popBackStack();
    }

    override fun onBackDispatched() {
        (hostActivity as RepairInfoActivity).decrementRouteCount();
    }

    companion object {
        /**
         * The fragment takes no arguments, because all of its state is read from the host
         * activity.
         */
        fun createFragment(): Fragment {
            return RepairInfoPurchaseTimeFragment()
        }
    }
}
