/*
 * Shows one store's details: images, type, point-device availability, name, products, phone and
 * address. Buttons open the store's location in a map app or its number in the dialer. The store
 * is a Parcelable read lazily from the arguments bundle, so the first use, in onCreate or
 * onViewCreated, triggers the read. The view is bound in onViewCreated, after the pager adapter is
 * installed.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.ImagePagerAdapter
import app.analytics.AnalyticsEvent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import databinding.FragmentStoreDetailBinding
import delegate.viewBinding
import extensions.onClick
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.Store
import app.util.requireValue

class StoreDetailFragment : BaseStoreFragment(R.layout.fragment_store_detail) {

    companion object {

        fun newInstance(store: Store): Fragment {

            return StoreDetailFragment()
                .apply {
                    arguments = Bundle()
                        .apply { putParcelable("arg_store", store) }
                }
        }
    }

    @Inject
    lateinit var analyticsEvent: AnalyticsEvent

    /**
     * Fragment arguments survive recreation, so the same store is read again after a restore.
     */
    private val store by lazy { loadStoreFromArguments() }

    private val binding by viewBinding(BindingInflater)

    private object BindingInflater : (View) -> FragmentStoreDetailBinding {

        override fun invoke(view: View): FragmentStoreDetailBinding =
            FragmentStoreDetailBinding.bind(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null state means a first creation, so the view event is logged once and not again when
        // the fragment is recreated from saved state.
        if (savedInstanceState == null) {
            analyticsEvent.logViewStoreDetail(store.name, store.number)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before bindStore, which casts the pager adapter to ImagePagerAdapter.
        setupImagePager()

        bindStore(store)
    }

    private fun bindStore(store: Store) {
        // With no image URLs, takeIf yields null and the elvis branch shows imageView instead of
        // filling the pager. Inside apply, `it` is still the URL list from the outer let, because
        // the cast lambda's `it` is out of scope there.
        store.imageURLs
            .takeIf { it.isNotEmpty() }
            ?.let {
                binding.imagePager.adapter
                    .let { it as ImagePagerAdapter }
                    .apply {
                        clear()
                        addAll(it)
                        notifyDataSetChanged()
                    }
                // INVISIBLE hides the view but keeps its layout space.
                binding.imageView.visibility = View.INVISIBLE
            }
            ?: run { binding.imageView.visibility = View.VISIBLE }

        binding.textView1.setText(store.type.name)
        binding.textView4.setText(
            if (store.hasPointDevice) R.string.store_point_device_available else R.string.store_point_device_unavailable
        )
        binding.titleView.setText(store.name)
        binding.textView5.setText(store.products.joinToString(", ") { it.name })
        binding.textView5.visibility = View.INVISIBLE
        binding.textView3.setText(store.phoneNumber)
        binding.textView2.setText(store.address)
        binding.firstButton.onClick { openInMapApp(store) }
        binding.secondButton.onClick { dialStore(store) }
    }

    private fun openInMapApp(store: Store) {
        // Returns without acting when the fragment is detached and has no context.
        val context = context ?: return
        val location = store.location
        val uri = Uri.parse(
            "geo:${location.latitude},${location.longitude}?q=${store.name}"
        )
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage("com.google.android.apps.maps")
        }
        // The intent is pinned to one package, so it resolves only when that app is installed. The
        // map view is logged only when the app actually opens; otherwise a toast is shown.
        if (intent.resolveActivity(context.packageManager) != null) {
            analyticsEvent.logViewStoreMap(store.name, store.number)
            startActivity(intent)
        } else {
            showToast(R.string.msg_cant_open_map)
        }
    }

    private fun dialStore(store: Store) {
        startActivity(
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:${store.phoneNumber}"))
        )
    }

    private fun setupImagePager() {
        binding.imagePager.adapter = ImagePagerAdapter()
        binding.tabLayout.setupWithViewPager(binding.imagePager)
    }

    /**
     * Reads with the same key that newInstance writes.
     */
    private fun loadStoreFromArguments(): Store {
        val args = requireArguments()
        return args.getParcelable<Store>("arg_store").requireValue()
    }
}
