/*
 * Shows one style category screen whose content comes from a presenter. The category is read
 * lazily from the arguments that newInstance puts in place. stateView switches the refresh spinner
 * and the visibility of the list, the empty state and the header section. The presenter is started
 * in onCreate, loaded in onViewCreated, detached in onDestroyView and destroyed in onDestroy.
 * Those last two use try/finally, so the superclass callback still runs if the presenter throws.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import decoration.ItemSpacingDecoration
import extension.setOnClickAction
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentStyleCategoryBinding
import jp.co.alvador.snowpeak.model.ui.StyleCategory
import presenter.BaseActivity
import presenter.StyleCategoryPresenter
import app.util.requireValue
import util.setupToolbar
import app.util.toVisibleOrGone
import viewbinding.viewBinding
import javax.inject.Inject

class StyleCategoryFragment : BaseFragment(R.layout.fragment_style_category) {

    private val binding by viewBinding(FragmentStyleCategoryBinding::bind)

    /**
     * The value is first read in onCreate. requireArguments throws if the fragment was built
     * without an arguments bundle.
     */
    val category: StyleCategory by lazy { readCategory() }
    /**
     * showList and showPlaceholder each make exactly one of the list and the header section
     * visible and stop the spinner. updateContentState hides both, and shows the empty state only
     * when hasContents is false.
     */
    val stateView: BaseActivity = object : BaseActivity {
        override fun updateContentState(hasContents: Boolean) {
            binding.refreshLayout.isRefreshing = hasContents
            binding.listView.visibility = View.GONE
            binding.emptyState.root.visibility = (!hasContents).toVisibleOrGone()
            binding.headerSection.root.visibility = View.GONE
        }

        override fun setAdapter(adapter: RecyclerView.Adapter<*>) {
            binding.listView.adapter = adapter
        }

        override fun setOnRefreshListener(listener: () -> Unit) {
            binding.refreshLayout.setOnRefreshListener(listener)
        }

        override fun showPlaceholder() {
            binding.refreshLayout.isRefreshing = false
            binding.listView.visibility = View.GONE
            binding.emptyState.root.visibility = View.GONE
            binding.headerSection.root.visibility = View.VISIBLE
        }

        override fun showList() {
            binding.refreshLayout.isRefreshing = false
            binding.listView.visibility = View.VISIBLE
            binding.emptyState.root.visibility = View.GONE
            binding.headerSection.root.visibility = View.GONE
        }

        override fun setTitle(title: String) {
            binding.titleText.text = title
        }
    }

    @Inject
    lateinit var presenter: StyleCategoryPresenter

    companion object {
        fun newInstance(category: StyleCategory): Fragment =
            StyleCategoryFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one readCategory reads back.
                    putSerializable("ARG_CATEGORY", category)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.start(category)
    }

    override fun onDestroy() {
        try {
            presenter.destroy()
        } finally {
            super.onDestroy()
        }
    }

    override fun onDestroyView() {
        try {
            presenter.detach()
        } finally {
            super.onDestroyView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setupToolbar()
        binding.iconImage.setOnClickAction(::onBackClicked)
        binding.listView.addItemDecoration(ItemSpacingDecoration())

        presenter.load()
    }

    private fun onBackClicked(view: View) {
        // Back to previous fragment
        parentFragmentManager.popBackStack()
    }

    /**
     * From API 33 the typed getSerializable is used. Older versions use the untyped call with a
     * safe cast, so a value of the wrong type becomes null before requireValue is applied.
     */
    private fun readCategory(): StyleCategory =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("ARG_CATEGORY", StyleCategory::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable("ARG_CATEGORY") as? StyleCategory
        }.requireValue()
}
