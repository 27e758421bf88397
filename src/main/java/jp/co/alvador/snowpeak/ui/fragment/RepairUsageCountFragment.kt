/*
 * Shows the usage-count choices of a repair request as a single-selection list, and writes the
 * chosen code into the host activity's post model when Next is pressed. onCreateView pulls the
 * info, post and code-table models from the host RepairInfoActivity and builds the adapter.
 * onViewCreated then wires the toolbar, list, route labels and Next button, so the models must be
 * fetched before the view is set up. Each tap rebuilds the whole list with only the tapped code
 * marked, and the choice stays in selectedUsageCode until Next copies it into the post model and
 * asks the host to add the next route fragment. Back, whether from the cover image or dispatched
 * by the host, decrements the host's route count.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.RepairInfoUsageAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import click.setOnClick
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentRepairInfoDetailUsageCountBinding
import jp.co.alvador.snowpeak.model.RepairInfo
import jp.co.alvador.snowpeak.model.RepairInfoDetailUsageCount
import jp.co.alvador.snowpeak.model.api.RepairCodeTableInt
import jp.co.alvador.snowpeak.model.api.RepairCodeTables
import jp.co.alvador.snowpeak.model.api.RepairInfoPost
import jp.co.alvador.snowpeak.ui.activity.RepairInfoActivity
import util.setVisible
import util.setupAppBar
import viewbinding.viewBinding

/**
 * 修理依頼の使用回数選択Fragment
 */
class RepairUsageCountFragment : BaseFragment(), RepairInfoActivity.BackDispatchedListener {

    companion object Factory {
        fun create(): Fragment = RepairUsageCountFragment()
    }

    // 修理依頼の情報
    private lateinit var repairInfo: RepairInfo

    // 修理依頼の送信モデル
    private lateinit var postModel: RepairInfoPost

    // 修理依頼のコードテーブルモデル
    private lateinit var codeTableModel: RepairCodeTables

    // 選択された使用回数のコード
    private var selectedUsageCode: Int? = null

    // 使用回数一覧のRecyclerViewのAdapter
    private lateinit var adapter: RepairInfoUsageAdapter

    /**
     * The host is resolved on first use and cast to RepairInfoActivity at each call site, so the
     * fragment must be attached to that activity type or the casts fail.
     */
    private val hostActivityLazy = lazy { requireActivity() }

    private val hostActivity by hostActivityLazy

    private val bindingDelegate = viewBinding(FragmentRepairInfoDetailUsageCountBinding::bind)

    private val binding by bindingDelegate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 修理依頼の情報
        repairInfo = (hostActivity as RepairInfoActivity).getModel()
        // 修理依頼の送信モデル
        postModel = (hostActivity as RepairInfoActivity).getPostModel()
        // 修理依頼のコードテーブルモデル
        codeTableModel = (hostActivity as RepairInfoActivity).getCodeTableModel()
        // 使用回数一覧のRecyclerViewのAdapter
        adapter = RepairInfoUsageAdapter {
            selectUsageCount(it)
        }
        return inflater.inflate(R.layout.fragment_repair_info_detail_usage_count, container, false)
    }

    override fun onDestroyView() {
        // Detaching lets the list drop its reference to the adapter before the view goes away;
        // onCreateView builds a new adapter for the next view anyway.
        binding.commentList.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupUsageList()
        bindRouteInfo()
        updateNextButton()
        binding.nextButton.setOnClick { onNextClicked(it) }
    }

    override fun onBackDispatched() {
        (hostActivity as RepairInfoActivity).decrementRouteCount()
    }

    private fun onNextClicked(view: View) {
        applyUsageCode()
        (hostActivity as RepairInfoActivity).addRouteFragment()
    }

    /**
     * ツールバーと戻るボタンのonClick設定
     */
    private fun setupToolbar() {
        binding.appBar.setupAppBar()
        binding.coverImage.setOnClick { onBackClicked(it) }
    }

    /**
     * 使用回数一覧のRecyclerViewの設定
     */
    private fun setupUsageList() {
        binding.commentList.apply {
            isNestedScrollingEnabled = false
            adapter = this@RepairUsageCountFragment.adapter
        }
        // The initial highlight comes from the code already saved in the post model, so returning
        // to this screen shows the earlier choice.
        populateUsageCounts(postModel.usageNumCode, codeTableModel.usageNumTable)
    }

    /**
     * ルート情報の表示
     */
    private fun bindRouteInfo() {
        binding.dateView.text = repairInfo.routeCount.toString()
        binding.titleView.text = repairInfo.route.toString()
    }

    /**
     * Nextボタンの活性化、非活性化
     */
    private fun updateNextButton() {
        binding.nextButton.setVisible()
        // The button is enabled here only when a code was already saved; otherwise its state is
        // left as is until a tap in selectUsageCount enables it.
        if (postModel.usageNumCode != null) {
            binding.nextButton.isEnabled = true
        }
    }

    /**
     * 使用回数一覧のRecyclerViewにItemをセットする
     */
    fun populateUsageCounts(selectedCode: Int?, usageCountItems: List<RepairCodeTableInt>) {
        // Example: with selectedCode 2 and table codes 1, 2 and 3, only the item with code 2 gets
        // selected = true, while a null selectedCode marks no item.
        val usageCounts: List<RepairInfoDetailUsageCount> =
            usageCountItems.map { count: RepairCodeTableInt ->
                RepairInfoDetailUsageCount(
                    title = count.name,
                    code = count.code,
                    selected =
                    (count.code == selectedCode && selectedCode != null),
                )
            }
        // Clearing, refilling and fully refreshing the list removes the previous highlight before
        // the new one is drawn.
        adapter.clearItems()
        adapter.addItems(usageCounts)
        adapter.notifyDataSetChanged()
    }

    /**
     * 戻るアクション
     */
    private fun onBackClicked(view: View) {
        (hostActivity as RepairInfoActivity).decrementRouteCount()
        // The fragment is popped only after the count is decremented, matching the decrement that
        // onBackDispatched does for a system back.
        hostActivity.supportFragmentManager.popBackStack()
    }

    /**
     * チェックボックス選択処理(単一選択)
     */
    private fun selectUsageCount(selectedItem: RepairInfoDetailUsageCount) {
        // Redrawing with the tapped code moves the highlight; the post model is not touched until
        // Next is pressed.
        populateUsageCounts(selectedItem.code, codeTableModel.usageNumTable)
        // 選択後
        selectedUsageCode = selectedItem.code
        binding.nextButton.isEnabled = true
    }

    /**
     * 修理依頼の送信モデルに選択した使用回数のコードをセットする
     */
    private fun applyUsageCode() {
        // When nothing was tapped, the existing code is kept, so pressing Next with a preselected
        // code does not clear it.
        postModel.usageNumCode = selectedUsageCode ?: postModel.usageNumCode
    }
}
