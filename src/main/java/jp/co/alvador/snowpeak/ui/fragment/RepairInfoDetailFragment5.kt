/*
 * Lets the user pick repair condition codes from the host RepairInfoActivity's condition tables,
 * shown as titled groups of checkable rows. The selection lives in selectedCodes: onCreateView
 * seeds it from repairInfo.statePosition, each row tap toggles an entry, and the whole list is
 * rebuilt after every change. The action button copies the selection back into statePosition and
 * repairInfoPost.conditionCode before asking the host to add the next route fragment. Both the
 * system back and the on-screen back button decrement the host's route count.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.delegate.viewBinding
import app.ext.setOnClick
import app.ui.adapter.FeedItemAdapter
import app.util.clearScrollFlags
import app.util.setEnabledState
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentRepairInfoDetailStateBinding
import jp.co.alvador.snowpeak.model.RepairInfo
import jp.co.alvador.snowpeak.model.api.RepairCodeTables
import jp.co.alvador.snowpeak.model.api.RepairInfoPost
import jp.co.alvador.snowpeak.ui.activity.RepairInfoActivity

class RepairInfoDetailFragment5 : HiltRepairInfoDetailFragment5(), RepairInfoActivity.BackDispatchedListener {
    /**
     * requireActivity is resolved once on first use, and hostActivity casts it on every access, so
     * the host must be a RepairInfoActivity or a ClassCastException is thrown.
     */
    private val hostActivityLazy by lazy {
        requireActivity()
    }
    private val hostActivity: RepairInfoActivity
        get() = hostActivityLazy as RepairInfoActivity
    private val binding by viewBinding(FragmentRepairInfoDetailStateBinding::bind)
    /**
     * Equality covers both code and position, so the same code stored with a different position is
     * a separate entry.
     */
    private val selectedCodes = mutableSetOf<CodeWithPosition>()

    private lateinit var repairInfo: RepairInfo
    private lateinit var repairInfoPost: RepairInfoPost
    private lateinit var codeTables: RepairCodeTables
    private lateinit var adapter: FeedItemAdapter

    companion object {
        fun createFragment(): Fragment = RepairInfoDetailFragment5()
    }

    /**
     * position is an index into the list built by refreshAdapter, in which title rows are counted
     * too.
     */
    data class CodeWithPosition(val code: String, val position: Int)

    private fun setupAdapter() {
        adapter = FeedItemAdapter(hostActivityLazy, ::onContentClicked)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.visibility = View.VISIBLE
        binding.recyclerView.isNestedScrollingEnabled = false

        refreshAdapter()
    }

    private fun onContentClicked(content: RowItem.Content) {
        toggleSelection(content)
    }

    private fun collectSelectedConditions() {
        // 既存のstatePositionをクリア
        repairInfo.statePosition.clear()
        // A fresh empty list replaces any codes gathered on an earlier press, so only the current
        // selection is posted.
        repairInfoPost.conditionCode = null
        repairInfoPost.conditionCode = mutableListOf()

        // コード99以外のテーブルから選択済みの項目を集める
        codeTables.conditionTable.filter { it.parent.code != 99 }
            .forEach { table ->
            table.children.forEach { child ->
                val selected = selectedCodes.find { it.code == child.code.toString() }
                // Matching uses the string form of the child code, for example child code 12
                // against an entry "12"; find keeps only the first entry with that code.
                if (selected != null) {
                    repairInfo.statePosition[selected.code] = selected.position
                    repairInfoPost.conditionCode?.add(selected.code.toInt())
                }
            }
        }

        // conditionCodeが空の場合、コード99のテーブルの項目を設定
        if (repairInfoPost.conditionCode?.size == 0) {
            // Fallback: when no group other than 99 has a selection, every child of the code-99
            // groups is posted instead, and statePosition stays empty.
            codeTables.conditionTable.filter { it.parent.code == 99 }
                .forEach { table ->
                    table.children.forEach { child ->
                        repairInfoPost.conditionCode?.add(child.code)
                    }
                }
        }
    }

    private fun toggleSelection(selectedItem: RowItem.Content) {
        val selectedCode = CodeWithPosition(selectedItem.code.toString(), selectedItem.position)

        // Tapping a checked row removes its code and position pair, and tapping an unchecked row
        // adds it.
        if (selectedCodes.contains(selectedCode)) {
            selectedCodes.remove(selectedCode)
        } else {
            selectedCodes.add(selectedCode)
        }

        refreshAdapter()
    }

    private fun onNextClicked(view: View) {
        collectSelectedConditions()
        // The conditions are saved before the next fragment is added, so the host models already
        // hold them.
        hostActivity.addRouteFragment()
    }

    private fun bindRouteCounts() {
        binding.firstText.text = "${repairInfo.routeCount}"
        binding.titleText.text = "${repairInfo.route}"
    }

    private fun setupBackButton() {
        clearScrollFlags(binding.appBarLayout)

        binding.imageView.setOnClick(::onBackClicked)
    }

    private fun onBackClicked(view: View) {
        // The route count is decremented before the pop, in the same way as onBackDispatched does
        // for system back.
        hostActivity.decrementRouteCount()
        hostActivityLazy.supportFragmentManager.popBackStack()
    }

    private fun refreshAdapter() {
        val selectedCodesList = selectedCodes.map { it.code }

        val items = mutableListOf<RowItem>()
        // Positions run across the whole list, titles included: a group with two children followed
        // by a group with one gives Title 0, Content 1 and 2, Title 3, Content 4.
        var currentPosition = 0

        codeTables.conditionTable
            .filter { it.parent.code != 99 }
            .forEach { table ->
                // タイトル追加
                items.add(RowItem.Title(table.parent.name))
                currentPosition++

                // コンテンツ追加
                table.children.forEach { child ->
                    items.add(
                        RowItem.Content(
                            text = child.name,
                            position = currentPosition,
                            code = child.code,
                            isChecked = selectedCodesList.contains(child.code.toString())
                        )
                    )
                    currentPosition++
                }
            }

        // The list is fully replaced and every row redrawn on each toggle, which is how the
        // checked states are refreshed.
        adapter.clearItems()
        adapter.addItems(items)
        adapter.notifyDataSetChanged()
    }

    override fun onBackDispatched() {
        hostActivity.decrementRouteCount()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The models come from the host each time the view is created, and they must be set here
        // before onViewCreated calls setupAdapter, since the fields are lateinit.
        repairInfo = hostActivity.model
        repairInfoPost = hostActivity.postModel
        codeTables = hostActivity.codeTableModel

        // 既存の選択状態をクリアして再設定
        selectedCodes.clear()
        // Rebuilding the selection from statePosition restores the checks when the user returns to
        // this fragment.
        repairInfo.statePosition.forEach { (code, position) ->
            selectedCodes.add(CodeWithPosition(code, position))
        }

        return inflater.inflate(R.layout.fragment_repair_info_detail_state, container, false)
    }

    override fun onDestroyView() {
        // アダプターの参照を解除
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAdapter()

        setupBackButton()

        bindRouteCounts()

        setEnabledState(binding.actionButton)

        binding.actionButton.setOnClick(::onNextClicked)
    }

    /**
     * These are the rows handed to FeedItemAdapter; Content carries the code and position that
     * toggleSelection turns into a CodeWithPosition.
     */
    sealed class RowItem {
        data class Content(
            val text: String,
            val position: Int,
            val code: Int,
            val isChecked: Boolean
        ) : RowItem()
        data class Title(val text: String) : RowItem()
    }
}
