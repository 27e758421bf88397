/*
 * Lets the user pick between a has-plan and a no-plan option and, with has-plan, choose a next-use
 * date from a spinner, as one step run by RepairInfoActivity. State sits in two objects taken from
 * the host activity: repairInfo supplies the stored radio position and spinner label and records
 * the radio choice, while repairInfoPost receives the date in hyphenated form when Next is
 * pressed. onViewCreated builds the spinner before restoring the radio state. The back paths
 * decrement the activity's route count, and Next converts the date and then asks the activity to
 * add the following step.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import extension.setOnClick
import insets.applyBottomInset
import insets.applyTopInset
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentRepairInfoDetailNextUseOnBinding
import jp.co.alvador.snowpeak.model.RepairInfo
import jp.co.alvador.snowpeak.model.api.RepairInfoPost
import jp.co.alvador.snowpeak.ui.activity.RepairInfoActivity
import jp.co.alvador.snowpeak.ui.view.checkButton
import viewbinding.viewBinding

class RepairInfoNextUseOnFragment : HiltRepairInfoNextUseOnFragment(R.layout.fragment_repair_info_detail_next_use_on), RepairInfoActivity.BackDispatchedListener {
    private val binding: FragmentRepairInfoDetailNextUseOnBinding by viewBinding(FragmentRepairInfoDetailNextUseOnBinding::bind)
    /**
     * Both models are read lazily from the host, which must be a RepairInfoActivity or the cast
     * throws.
     */
    private val repairInfo: RepairInfo by lazy {
        (hostActivity as RepairInfoActivity).model
    }
    private val repairInfoPost: RepairInfoPost by lazy {
        (hostActivity as RepairInfoActivity).postModel
    }
    private val hostActivity: FragmentActivity by lazy {
        requireActivity()
    }

    /**
     * The spinner is usable, and shown with the gradient background, only for has-plan; Next is
     * enabled separately so a no-plan choice can still proceed.
     */
    private fun updateButtons(spinnerEnabled: Boolean, nextEnabled: Boolean) {
        binding.spinner.isEnabled = spinnerEnabled
        if (spinnerEnabled) {
            binding.spinner.setBackgroundResource(R.drawable.bg_gradient_select)
        } else {
            binding.spinner.setBackgroundResource(R.drawable.bg_round_white_border_gray_regular)
        }
        binding.nextButton.isEnabled = nextEnabled
    }

    /**
     * Maps DAY_OF_WEEK to the parenthesized weekday label appended to each spinner entry; Saturday
     * falls to else as the only value left.
     */
    private fun getWeekdayLabel(date: Calendar): String {
        return when (date.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> {
                "(日)"
            }
            Calendar.MONDAY -> {
                "(月)"
            }
            Calendar.TUESDAY -> {
                "(火)"
            }
            Calendar.WEDNESDAY -> {
                "(水)"
            }
            Calendar.THURSDAY -> {
                "(木)"
            }
            Calendar.FRIDAY -> {
                "(金)"
            }
            else -> {
                "(土)"
            }
        }
    }

    /**
     * Clearing first means a no-plan choice, or no choice at all, leaves nextUseOn null.
     */
    private fun applyNextUseOn() {
        repairInfoPost.nextUseOn = null

        // Turns the selected "yyyy年MM月dd日(曜)" label into "yyyy-MM-dd"
        if (binding.radioGroup.checkedRadioButtonId == R.id.has_plan_button) {
            repairInfoPost.nextUseOn = binding.spinner.selectedItem.toString().replace("年".toRegex(), "-")
            repairInfoPost.nextUseOn = repairInfoPost.nextUseOn.toString().replace("月".toRegex(), "-")
            repairInfoPost.nextUseOn = repairInfoPost.nextUseOn.toString().replace("日".toRegex(), "")
            // The non-greedy pattern strips the parenthesized weekday, leaving only the digits and
            // hyphens from the SimpleDateFormat pattern.
            repairInfoPost.nextUseOn = repairInfoPost.nextUseOn.toString().replace("\\(.*?\\)".toRegex(), "")
        }
    }

    /**
     * Toolbar back both decrements the route count and pops this step, whereas onBackDispatched
     * only decrements.
     */
    private fun onBackClick(view: View) {
        (hostActivity as RepairInfoActivity).decrementRouteCount()
        hostActivity.supportFragmentManager.popBackStack()
    }

    private fun onNextClick(view: View) {
        applyNextUseOn()
        (hostActivity as RepairInfoActivity).addRouteFragment()
    }

    /**
     * Tapping the row checks the radio button in code, while tapping the button relies on its own
     * checked state; both store position 1 for has-plan.
     */
    private fun onHasPlanContentClick(view: View) {
        binding.radioGroup.checkButton(R.id.has_plan_button)
        updateButtons(true, true)
        repairInfo.nextUseOnPosition = 1
    }

    private fun onHasPlanButtonClick(view: View) {
        updateButtons(true, true)
        repairInfo.nextUseOnPosition = 1
    }

    /**
     * Same as the has-plan row, but stores position 2 and keeps the spinner disabled.
     */
    private fun onNoPlanContentClick(view: View) {
        binding.radioGroup.checkButton(R.id.no_plan_button)
        updateButtons(false, true)
        repairInfo.nextUseOnPosition = 2
    }

    private fun onNoPlanButtonClick(view: View) {
        updateButtons(false, true)
        repairInfo.nextUseOnPosition = 2
    }

    private fun setupRadioButtons() {
        binding.layoutOne.setOnClick { view -> onHasPlanContentClick(view) }
        binding.radioOne.setOnClick { view -> onHasPlanButtonClick(view) }
        binding.layoutTwo.setOnClick { view -> onNoPlanContentClick(view) }
        binding.radioTwo.setOnClick { view -> onNoPlanButtonClick(view) }
        // Restores the saved choice: 1 selects has-plan and 2 selects no-plan, while any other
        // value leaves both unchecked, with the spinner and Next disabled until a choice is made.
        when (repairInfo.nextUseOnPosition) {
            1 -> {
                updateButtons(true, true)
                binding.radioOne.isChecked = true
            }
            2 -> {
                updateButtons(false, true)
                binding.radioTwo.isChecked = true
            }
            else -> {
                updateButtons(false, false)
            }
        }
    }

    private fun setupSpinner() {
        val sdf = SimpleDateFormat("yyyy年MM月dd日", Locale.JAPAN)
        // nextYear starts 21 days from today and advances one day per entry, so DAY_RANGE 0..60
        // yields 61 labels, from today+21 through today+81.
        val nextYear = Calendar.getInstance()
        nextYear.add(Calendar.DATE, 21)
        val dates = mutableListOf<String>()
        for (day in DAY_RANGE) {
            dates.add(sdf.format(nextYear.time) + getWeekdayLabel(nextYear))
            nextYear.add(Calendar.DATE, 1)
        }
        val spinnerArrayAdapter = ArrayAdapter(hostActivity.applicationContext, R.layout.item_spinner, dates)
        spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        binding.spinner.adapter = spinnerArrayAdapter
        // Reselects the entry whose text equals the stored label; the list is rebuilt from the
        // current date each time the view is created.
        val spinnerPosition = spinnerArrayAdapter.getPosition(repairInfo.nextUseOnSpinnerPosition)
        binding.spinner.setSelection(spinnerPosition)
        spinnerArrayAdapter.notifyDataSetChanged()
    }

    private fun showRouteInfo() {
        // Fills the progress texts from the route count and route kept in repairInfo.
        binding.textFive.text = repairInfo.routeCount.toString()
        binding.textFour.text = repairInfo.route.toString()
    }

    private fun setupToolbar() {
        binding.appBar.applyTopInset()
        binding.image.setOnClick { onBackClick(it) }
    }

    override fun onBackDispatched() {
        (hostActivity as RepairInfoActivity).decrementRouteCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupSpinner()
        setupRadioButtons()
        showRouteInfo()
        binding.nextButton.applyBottomInset()
        binding.nextButton.setOnClick { onNextClick(it) }
    }

    companion object {
        private val DAY_RANGE = 0..60

        fun newInstance(): Fragment = RepairInfoNextUseOnFragment()
    }
}
