/*
 * Displays a list of notifications whose content is driven by NotificationsPresenter through the
 * viewCallbacks object: the presenter hands over the adapter, switches between list and empty
 * layout, stops the refresh spinner and may ask for a message dialog. The presenter is initialized
 * only on first creation, while load is requested every time the view is created, with the refresh
 * indicator switched on beforehand. The message dialog is targeted back at this fragment with a
 * request code, and its dismissal pops the root back stack only when the list holds no items. Back
 * press and the toolbar image both pop rootFragmentManager as well.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.delegate.viewBinding
import app.ui.dialog.MessageDialogFragment
import app.ui.dialog.OnDismissListener
import app.ui.presenter.NotificationsPresenter
import app.ui.presenter.NotificationsViewCallbacks
import app.ui.view.onClick
import app.util.adjustForSystemBars
import app.util.setUpList
import javax.inject.Inject
import jp.co.alvador.snowpeak.R

class NotificationsFragment : BaseLayoutFragment(R.layout.fragment_notifications), OnDismissListener {

    /**
     * Binding is produced by applying NotificationsBindingInflater to this fragment's view.
     */
    private val binding by viewBinding(NotificationsBindingInflater)

    @Inject
    lateinit var presenter: NotificationsPresenter

    /**
     * Every callback reads binding, so the presenter may call these only while the fragment's view
     * exists.
     */
    val viewCallbacks: NotificationsViewCallbacks = object : NotificationsViewCallbacks {
        override fun showList(adapter: RecyclerView.Adapter<*>) {
            binding.notifications.adapter = adapter
        }

        override fun showMessageDialog() {
            // The same tag both prevents a second dialog from being shown and identifies the
            // dialog again in onDialogDismissed.
            val dialogTag = MessageDialogFragment.getTag()

            // Dialog must be displayed only once
            if (parentFragmentManager.findFragmentByTag(dialogTag) != null) {
                return
            }

            val dialog = MessageDialogFragment.newInstance()
            // The request code set here is the value onDialogDismissed compares against to decide
            // whether to leave the screen.
            dialog.setTargetFragment(
                this@NotificationsFragment,
                REQUEST_CODE_BACK_TO_ROOT
            )
            dialog.show(parentFragmentManager, dialogTag)
        }

        override fun hideRefresh() {
            binding.refreshLayout.isRefreshing = false
        }

        // The presenter's listener takes no arguments, so the refresh event is wrapped in a
        // lambda.
        override fun setOnRefreshListener(listener: () -> Unit) {
            binding.refreshLayout.setOnRefreshListener { listener() }
        }

        // showContent and showEmptyState set opposite visibilities, so exactly one of the list and
        // the empty view is visible.
        override fun showContent() {
            binding.emptyLayout.emptyView.isVisible = false
            binding.notifications.isVisible = true
        }

        override fun showEmptyState() {
            binding.emptyLayout.emptyView.isVisible = true
            binding.notifications.isVisible = false
        }
    }

    companion object NotificationsFragmentFactory {

        /**
         * The value only has to match between setTargetFragment and onDialogDismissed.
         */
        private const val REQUEST_CODE_BACK_TO_ROOT = 1191937

        fun create(): Fragment {
            return NotificationsFragment()
        }
    }

    /**
     * Other dialogs and other request codes are ignored. For example, an adapter with 3 items
     * keeps the screen open, while a null adapter or one with 0 items pops the root back stack.
     */
    override fun onDialogDismissed(dialog: DialogFragment, requestCode: Int) {
        if (dialog.tag == MessageDialogFragment.getTag()) {
            when (requestCode) {
                REQUEST_CODE_BACK_TO_ROOT -> {
                    if (!binding.notifications.adapter.isAdapterEmpty()) {
                        // List is not empty
                        return
                    }

                    // Nothing to show, go back
                    rootFragmentManager.popBackStack()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation with saved state the presenter is not initialized again; only load
        // runs, from onViewCreated.
        if (savedInstanceState == null) {
            presenter.initialize()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The callback is tied to the view lifecycle, so it is removed with the view and is not
        // registered twice when the view is recreated.
        viewLifecycleOwner.let {
            // Enabled from the start, so a back press always pops rootFragmentManager instead of
            // running the default handling.
            requireActivity().onBackPressedDispatcher.addCallback(it, object : OnBackPressedCallback(
                true
            ) {
                override fun handleOnBackPressed() {
                    rootFragmentManager.popBackStack()
                }
            })
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adjustForSystemBars(binding.appBar)

        setUpList(
            recyclerView = binding.notifications
        )

        binding.imageView.onClick { onBackClicked(it) }

        // The spinner is turned on before loading; it stays on until the presenter calls
        // hideRefresh.
        binding.refreshLayout.isRefreshing = true
        presenter.load()
    }

    private fun onBackClicked(view: View) {
        rootFragmentManager.popBackStack()
    }

    /**
     * A null adapter counts as empty, so a dismissal before showList has run leaves the screen.
     */
    private fun RecyclerView.Adapter<*>?.isAdapterEmpty(): Boolean {
        return this == null || itemCount == 0
    }
}
