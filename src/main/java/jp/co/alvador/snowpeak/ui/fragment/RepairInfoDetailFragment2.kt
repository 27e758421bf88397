/*
 * Repair guide screen where the user chooses whether they have a product to repair. onViewCreated
 * sets up the toolbar's back button and the two choice buttons. Each choice asks the host
 * RepairInfoActivity to replace this fragment: one with an order history list, the other with a
 * subcategory list, both created with 0. Back pops the back stack to the "RepairInfo" entry. Every
 * handler casts the host to RepairInfoActivity, so this fragment only works inside that activity.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import click.setOnClick
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentRepairInfoDetailProductBinding
import jp.co.alvador.snowpeak.ui.activity.RepairInfoActivity
import util.applyInsets
import viewbinding.viewBinding

/**
 * 修理案内（修理品有無選択）画面
 */
class RepairInfoDetailFragment2 : BaseRepairInfoFragment(
    layoutResId = R.layout.fragment_repair_info_detail_product
) {

    // ============================Factories==============================

    companion object {

        /**
         * インスタンスの生成
         *
         * @param infoName 情報名
         */
        fun newInstance(infoName: String): Fragment {
            return RepairInfoDetailFragment2().apply {
                arguments = Bundle().apply {
                    // The info name is stored under "arg_info_name".
                    putString("arg_info_name", infoName)
                }
            }
        }
    }

    // ============================Fields===================================

    /**
     * 親アクテビティ
     */
    private val hostActivity: FragmentActivity by lazy { requireActivity() }

    /**
     * ビューバインダー
     */
    private val binding by viewBinding(FragmentRepairInfoDetailProductBinding::bind)

    // ============================Bindings==================================

    /**
     * クリックハンドラーのバインド
     */
    private fun bindClickHandlers() {
        binding.repairProductExist.setOnClick { onRepairProductExistClicked(it) }
        binding.repairProductNotExist.setOnClick { onRepairProductNotExistClicked(it) }
    }

    // ============================Callbacks===============================

    /**
     * 修理品あり選択時-> 購入履歴一覧へ
     */
    private fun onRepairProductExistClicked(view: View) {
        // Throws ClassCastException if the host is any other activity.
        val mainActivity = hostActivity as RepairInfoActivity
        // Opens the order history list with 0 as its argument.
        val fragment = RepairSelectOrderHistoryFragment.newInstance(0)
        mainActivity.replaceFragment(fragment)
    }

    /**
     * 修理品なし選択時 -> カテゴリ一覧へ
     */
    private fun onRepairProductNotExistClicked(view: View) {
        val mainActivity = hostActivity as RepairInfoActivity
        mainActivity.replaceFragment(RepairSubCategoryFragment.newInstance(0))
    }

    /**
     * ツールバーのセットアップ
     */
    private fun setupToolbar() {
        binding.appBarLayout.applyInsets()
        binding.buttonBack.setOnClick { view -> onBackClicked(view) }
    }

    // ============================Callbacks===============================

    private fun onBackClicked(view: View) {
        val mainActivity = hostActivity as RepairInfoActivity
        // Goes back to the back stack entry named "RepairInfo" rather than just one step.
        mainActivity.popBackStack("RepairInfo")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        bindClickHandlers()
    }
}
