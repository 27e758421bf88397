/*
 * Shows one staff recommendation's product images in a ViewPager2, starting at the page index
 * passed in, and lets the user close the screen or open the online store. The fragment reads its
 * recommendation and position from arguments and gets its presenter, token repository, API client
 * and URL opener injected. It starts the presenter when its view is created and disposes it when
 * the view is destroyed. ProductImagePager implements ImagePagerView over this fragment's binding:
 * it installs the pager adapter, forwards page selections and transforms, and opens store links.
 * Store links go through a single-sign-on fetch when the token check passes, and otherwise fall
 * back to opening the plain URL.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.api.SnowPeakApi2
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import click.setOnClick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentStaffReccomendationProductBinding
import jp.co.alvador.snowpeak.model.api.OnlineStore
import jp.co.alvador.snowpeak.model.data.isGrantedOrExpired
import jp.co.alvador.snowpeak.model.ui.StaffRecommendation
import jp.co.alvador.snowpeak.ui.activity.requestFinish
import presenter.ImagePagerView
import presenter.StaffRecommendationPresenter
import app.repository.TokenSetRepository
import retrofit2.Response
import timber.log.Timber
import app.util.requireValue
import util.setCurrentItemInternal
import app.util.subscribeSuccessBy
import viewbinding.viewBinding
import app.ui.UrlOpener
import java.util.HashSet
import javax.inject.Inject

class StaffRecommendationProductFragment : BaseLayoutFragment(R.layout.fragment_staff_reccomendation_product) {

    companion object Factory {
        fun newInstance(
            staffRecommendation: StaffRecommendation.Valid,
            position: Int,
        ): Fragment = StaffRecommendationProductFragment().apply {
            arguments = Bundle().apply {
                // These keys must match the ones read back by position and staffRecommendation
                // below.
                putParcelable("ARG_STAFF_RECOMMEND", staffRecommendation)
                putInt("ARG_POSITION", position)
            }
        }
    }

    val position by lazy { requireArguments().getInt("ARG_POSITION") }

    val staffRecommendation: StaffRecommendation.Valid by lazy {
        // requireValue is applied to the parcelable read from the arguments, so the arguments must
        // be built by newInstance.
        requireValue(requireArguments().getParcelable<StaffRecommendation.Valid>("ARG_STAFF_RECOMMEND"))
    }

    private val bindingDelegate = viewBinding(FragmentStaffReccomendationProductBinding::bind)

    @Inject
    lateinit var presenter: StaffRecommendationPresenter

    @Inject
    lateinit var tokenSetRepository: TokenSetRepository

    @Inject
    lateinit var serviceClient: SnowPeakApi2

    @Inject
    lateinit var urlOpenable: UrlOpener

    private val binding by bindingDelegate

    /**
     * The pager is created together with the fragment but reads binding on each call, so its
     * methods must run while the view exists.
     */
    val pageChangeListener: ImagePagerView = ProductImagePager(this)

    override fun onDestroyView() {
        try {
            // The finally block ensures that super.onDestroyView runs even if disposing the
            // presenter throws.
            presenter.dispose()
        } finally {
            super.onDestroyView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tapping the image view finishes the host activity.
        binding.imageView.setOnClick { requireActivity().finish() }
        presenter.start()
    }

    class ProductImagePager(private val fragment: StaffRecommendationProductFragment) : ImagePagerView {
        override fun showImages(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
            fragment.binding.imagePager.adapter = adapter
            // Both the internal helper and setCurrentItem without smooth scrolling jump to the
            // start page. That page is then recorded as opened, so it is not redrawn when first
            // selected.
            fragment.binding.imagePager.setCurrentItemInternal(fragment.position)
            fragment.binding.imagePager.setCurrentItem(fragment.position, false)
            openedPages.clear()
            openedPages.add(fragment.position)
        }

        override fun setOnPageSelectedListener(listener: (Int) -> Unit) {
            // With zero or one page there is nothing to swipe to, so no callback is registered and
            // the listener never fires.
            if ((fragment.binding.imagePager.adapter?.itemCount ?: 0) <= 1) {
                return
            }

            fragment.binding.imagePager.registerOnPageChangeCallback(PageChangeCallback(listener))
        }

        override fun hideUi() {
            getHostActivity()?.requestFinish()
        }

        override fun setPageTransformer(transformer: (View, Float) -> Unit) {
            fragment.binding.imagePager.setPageTransformer { v, f -> transformer(v, f) }
        }

        override fun openOnlineStore(url: String) {
            // isGrantedOrExpired on the current access token decides between the SSO fetch and a
            // direct browser open.
            if (fragment.tokenSetRepository.current().accessToken.isGrantedOrExpired()) {
                // The result is observed on the main thread and auto-disposed with the view
                // lifecycle, so no callback runs after the view is gone.
                fragment.serviceClient.fetchOnlineStore(url)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment.viewLifecycleOwner)))
                    .subscribeSuccessBy(
                        onSuccess = { response -> openStoreFromSso(url, response) },
                        onError = { e -> handleSsoError(url, e) },
                    )
            } else {
                openInBrowser(url)
            }
        }

        /**
         * Holds the pages already shown in this pager; showImages resets it and PageChangeCallback
         * adds to it.
         */
        private val openedPages = HashSet<Int>()

        private fun openInBrowser(url: String) {
            fragment.urlOpenable.openUri(Uri.parse(url), true)
        }

        /**
         * The error is logged and the user still gets the page, just without SSO.
         */
        private fun handleSsoError(url: String, e: Throwable) {
            Timber.e(e)
            openInBrowser(url)
        }

        fun getHostActivity(): Activity? = fragment.activity

        private fun openStoreFromSso(url: String, ssoResponse: Response<OnlineStore>) {
            // Falls back to the requested url when the body or its url is null; ssi and dsi are
            // passed as null when the body is null.
            fragment.urlOpenable.openSsoUrlWithWebView(
                uri = ssoResponse.body()?.url ?: url,
                ssi = ssoResponse.body()?.ssi,
                dsi = ssoResponse.body()?.dsi,
            )
        }

        inner class PageChangeCallback(private val listener: (Int) -> Unit) : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // 初めて表示するページのみ再描画する
                if (!openedPages.contains(position)) {
                    // Example: starting at page 2, swiping to page 3 redraws item 3 once and
                    // records it; returning to page 2 or 3 later skips the redraw but still calls
                    // the listener.
                    fragment.binding.imagePager.adapter?.notifyItemChanged(position)
                    openedPages.add(position)
                }

                listener(position)
            }
        }
    }
}
