/*
 * Lists store filter choices of one kind, either product lines or store types as chosen by an
 * argument, under an "all" entry, and returns the tapped choice to a listener. show puts the
 * filter type in the arguments and sets the target fragment and request code. onAttach injects the
 * repository. onViewCreated sets up the list, then subscribes to the repository stream for that
 * kind before asking it to fetch. Each emission replaces the whole list, and a load error is
 * logged and closes the dialog.
 */
package app.ui.dialog

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.DialogStoreFilterSelectBinding
import app.checkin.StoreFilterRepository
import app.ui.adapter.StoreFilterAdapter
import app.util.requireValue
import app.util.subscribeNextErrorBy
import app.binding.viewBinding
import app.ui.listener.ItemClickListener
import ui.dimen.DividerItemDecoration
import javax.inject.Inject
import jp.co.alvador.snowpeak.model.StoreFilterType
import jp.co.alvador.snowpeak.model.ui.StoreFilterObject
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import timber.log.Timber

//店舗条件選択ダイアログ
class StoreFilterSelectDialogFragment : FilterDialogFragment() {

    private val binding by viewBinding(DialogStoreFilterSelectBinding::bind)
    /**
     * Read once on first use, so ARG_FILTER_TYPE must be in the arguments before this is touched,
     * as show ensures.
     */
    private val filterType by lazy<StoreFilterType> { requireArguments().getParcelable<StoreFilterType>(ARG_FILTER_TYPE).requireValue() }

    @Inject
    lateinit var viewModel: StoreFilterRepository

    /**
     * Stands in for the base that @AndroidEntryPoint generates: the host activity's component
     * injects the fields before any view is created.
     */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        dagger.hilt.android.EntryPointAccessors.fromActivity(requireActivity(), StoreFilterSelectDialogFragmentInjector::class.java)
            .injectStoreFilterSelectDialogFragment(this)
    }
    /**
     * Created with the fragment rather than the view, and its contents are replaced wholesale on
     * every emission.
     */
    private val adapter = StoreFilterAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? { return inflater.inflate(R.layout.dialog_store_filter_select, container, false) }

    override fun onResume() {
        super.onResume()

        // The size is 90% of the screen width and 60% of its height, so a 1080x1920 screen gives
        // 972x1152.
        val width = (resources.displayMetrics.widthPixels * 0.9f).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.6f).toInt()
        dialog?.window?.run { setLayout(width, height) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView(binding.recyclerView)
        loadStoreFilters()
    }

    private fun loadStoreFilters() {
        val allName = getString(R.string.store_filter_all) //すべて
        // The "all" entry is built as the same subtype the click handler checks for, so tapping it
        // passes that check; for StoreTypes it is StoreType("", allName).
        val allObject: StoreFilterObject = when (filterType) {
            StoreFilterType.DealingItems -> StoreFilterObject.ProductLine("", allName)
            StoreFilterType.StoreTypes -> StoreFilterObject.StoreType("", allName)
        }

        // The subscription is made before fetchStoreFilters is called. AutoDispose ends it at the
        // view lifecycle event matching the one it was made in. Each list emitted is shown with
        // the "all" entry prepended and a full adapter refresh.
        when (filterType) {
            StoreFilterType.DealingItems -> viewModel.productLineFilters
            StoreFilterType.StoreTypes -> viewModel.storeTypeFilters
        }.observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribeNextErrorBy(
                onNext = { objects: List<StoreFilterObject> ->
                    adapter.clearItems()
                    adapter.addItems(listOf(allObject) + objects) //すべて
                    adapter.notifyDataSetChanged()
                },
                onError = { t -> handleLoadError(t) }
            )

        // This starts the load whose results arrive through the stream subscribed above.
        viewModel.fetchStoreFilters()
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.run {
            addItemDecoration(DividerItemDecoration(recyclerView.context, R.drawable.divider_me_row))
            adapter = this@StoreFilterSelectDialogFragment.adapter
        }

        adapter.setClickListener(object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The position indexes the adapter's list including the "all" entry at 0, so
                // position 0 returns the "all" object rather than the first loaded filter.
                val item = adapter.getItem(position)
                val callback = targetFragment as? OnStoreFilterSelectedListener
                    ?: parentFragment as? OnStoreFilterSelectedListener
                    ?: activity as? OnStoreFilterSelectedListener

                when (filterType) {
                    StoreFilterType.DealingItems -> {
                        // check throws IllegalStateException if the tapped item's subtype does not
                        // match filterType, before any listener is called.
                        check(item is StoreFilterObject.ProductLine)
                        // The request code given to setTargetFragment is passed back so a listener
                        // can tell which dialog made the selection.
                        callback?.onProductLineSelected(item, targetRequestCode)
                    }
                    StoreFilterType.StoreTypes -> {
                        check(item is StoreFilterObject.StoreType)
                        callback?.onStoreTypeSelected(item, targetRequestCode)
                    }
                }

                // Every tap closes the dialog after notifying, whether or not a listener was
                // found.
                dismiss()
            }
        })
    }

    private fun handleLoadError(throwable: Throwable) {
        // Because of the dismiss that follows, a failed load closes the dialog instead of leaving
        // an empty list.
        Timber.e(throwable)

        dismiss()
    }

    companion object {

        private val TAG = StoreFilterSelectDialogFragment::class.java.simpleName
        private const val ARG_FILTER_TYPE = "arg_filter_type"

        fun getDialogTag(): String {
            return TAG
        }

        fun show(
            fragmentManager: FragmentManager,
            filterType: StoreFilterType,
            target: Fragment,
            requestCode: Int
        ) {
            val arguments= Bundle()
            // The filter type travels in the arguments so that filterType can read it back when
            // the fragment is recreated.
            arguments.putParcelable(ARG_FILTER_TYPE, filterType)

            val dialogFragment = StoreFilterSelectDialogFragment().apply {
                this.setArguments(arguments)
                setTargetFragment(target, requestCode)
            }

            dialogFragment.show(fragmentManager, getDialogTag())
        }
    }

    /**
     * A listener receives the subtype matching the filter type; the "all" entry arrives as that
     * same subtype.
     */
    interface OnStoreFilterSelectedListener {

        fun onProductLineSelected(productLine: StoreFilterObject.ProductLine, requestCode: Int)

        fun onStoreTypeSelected(storeType: StoreFilterObject.StoreType, requestCode: Int)

    }
}
