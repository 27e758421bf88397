/*
 * Lets the user pick how a repair proceeds, either the now_start_button option with an allowance
 * chosen from a spinner or the check_after_button option, and records the choice in the models
 * shared by the host RepairInfoActivity. onCreateView fetches the RepairInfo and RepairInfoPost
 * from the activity. onViewCreated then sets up the toolbar, restores the radio and button state
 * from model.procedurePosition, fills the spinner and shows the route text. The Next button writes
 * the choice into both models before asking the activity to add the route fragment. Back
 * navigation from the system or the toolbar image decrements the activity's route count.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import jp.co.alvador.snowpeak.databinding.FragmentRepairInfoDetailProcedureBinding
import util.setEnabledState
import util.setupToolbar
import delegate.viewBinding
import extension.onClick
import java.text.NumberFormat
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.RepairInfo
import jp.co.alvador.snowpeak.model.api.RepairInfoPost
import jp.co.alvador.snowpeak.ui.activity.RepairInfoActivity

class RepairInfoProcedureFragment : HiltRepairInfoProcedureFragment(), RepairInfoActivity.BackDispatchedListener {

    companion object {
        fun newInstance(): Fragment = RepairInfoProcedureFragment()
    }

    //Model
    private val hostActivity by lazy { requireActivity() }
    /**
     * Assigned in onCreateView, so it is set before onViewCreated reads it in setUpInitialState
     * and setupSpinner.
     */
    private lateinit var model: RepairInfo
    private lateinit var postModel: RepairInfoPost

    //Binding
    private val binding by viewBinding(FragmentRepairInfoDetailProcedureBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        //インテントモデル取得
        model = (hostActivity as RepairInfoActivity).getModel()
        postModel = (hostActivity as RepairInfoActivity).getPostModel()

        return inflater.inflate(R.layout.fragment_repair_info_detail_procedure, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //ツールバー
        setUpToolbar()

        //イベントリスナー設定
        setUpInitialState()

        //スピナーセットアップ
        setupSpinner()

        //経路テキスト表示
        showRouteText()

        //ハンドル
        binding.button.apply {
            //有効
            setEnabledState()

            //ボタン設定
            onClick {
                //次へ
                applyProcedure()
                (hostActivity as RepairInfoActivity).addRouteFragment()
            }
        }
    }

    /**
     * Called by the host activity on back, so the route count stays in step with the fragments
     * that are popped.
     */
    override fun onBackDispatched() {
        //カウント減算
        (hostActivity as RepairInfoActivity).decrementRouteCount()
    }

    /**
     * The spinner's background is swapped along with its enabled flag, so a disabled spinner also
     * looks disabled; the Next button is controlled separately.
     */
    private fun setButtonsEnabled(spinnerState: Boolean, nextButtonState: Boolean) {
        binding.spinner.apply {
            isEnabled = spinnerState
            if (spinnerState)
                setBackgroundResource(R.drawable.bkg_field_item)
            else
                setBackgroundResource(R.drawable.bkg_field_invalid_item)

        }
        binding.button.isEnabled = nextButtonState
    }

    /**
     * The allowance is cleared first so that only the now_start_button path leaves a value on the
     * post model. Selecting that button stores procedurePosition 1, and any other selection stores
     * 2.
     */
    private fun applyProcedure() {
        //アローワンスクリア
        postModel.allowance = null

        // The label is parsed back to a number with the default locale format, e.g. "3,000" becomes 3000.
        if (binding.radioGroup.checkedRadioButtonId == R.id.now_start_button) {
            //設定
            postModel.allowance =
                NumberFormat.getNumberInstance().parse(binding.spinner.selectedItem.toString())?.toInt()

            //修理進行状態セット
            model.procedurePosition = 1
        } else {
            //修理進行状態セット
            model.procedurePosition = 2
        }
    }

    private fun String?.replaceCommas(replace: String) = this?.replace(",".toRegex(), replace).orEmpty()

    /**
     * Tapping panelLayout or secondRadioButton enables both the spinner and Next. Tapping
     * contentLayout or radioButton disables only the spinner.
     */
    private fun setUpInitialState() {
        binding.apply {
            panelLayout.onClick {
                radioGroup.check(R.id.now_start_button)
                setButtonsEnabled(true, true)
            }
            secondRadioButton.onClick {
                setButtonsEnabled(true, true)
            }
            contentLayout.onClick {
                radioGroup.check(R.id.check_after_button)
                setButtonsEnabled(false, true)
            }
            radioButton.onClick {
                setButtonsEnabled(false, true)
            }

            //インテント初期値設定
            if (model.procedurePosition == 1) {
                setButtonsEnabled(true, true)
                secondRadioButton.isChecked = true
            } else if (model.procedurePosition == 2) {
                setButtonsEnabled(false, true)
                radioButton.isChecked = true
            } else {
                setButtonsEnabled(false, false)
            }
        }
    }

    private fun showRouteText() {
        binding.apply {
            footerFirstText.text = model.routeCount.toString()
            panelFourthText.text = model.route.toString()
        }
    }

    private fun setupSpinner() {
        val list = mutableListOf<String>()
        val nf = NumberFormat.getNumberInstance()
        val min = 2000
        val max = 10000
        val step = 1000

        //最終値まで
        for (i in min..max step step) {
            list.add(nf.format(i))
        }

        //アダプター
        val adapter = ArrayAdapter(
            hostActivity.applicationContext,
            R.layout.repair_spinner_item,
            list
        )
        adapter.setDropDownViewResource(R.layout.repair_spinner_dropdown_item)

        //スピナーセットアップ
        binding.spinner.adapter = adapter
        //表示設定
        val pos = adapter.getPosition(model.procedureSpinnerPosition)
        binding.spinner.setSelection(pos)
        adapter.notifyDataSetChanged()
    }

    private fun setUpToolbar() {
        binding.appBar.setupToolbar()
        // The toolbar image repeats onBackDispatched's decrement by hand before popping the back
        // stack.
        binding.imageView.onClick {
            //カウント減算
            (hostActivity as RepairInfoActivity).decrementRouteCount()
            //フラグメント戻る
            hostActivity.supportFragmentManager.popBackStack()
        }
    }

}
