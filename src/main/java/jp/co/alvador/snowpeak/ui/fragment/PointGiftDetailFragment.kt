/*
 * Shows one point gift, identified by its code: the detail is fetched from the API and fills an
 * image pager, text fields and an analytics event, then a button for the online store is enabled.
 * A click on that button makes a second request for a store URL. A successful response opens that
 * URL through single sign-on in a web view, while an error or unsuccessful response falls back to
 * the gift's own onlineStoreURL. Both requests are held in one CompositeDisposable, which is
 * cleared when the view goes away and disposed when the fragment is destroyed.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.ImagePagerAdapter
import app.analytics.AnalyticsEvent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.api.SnowPeakApi2
import databinding.FragmentPointGiftDetailBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.api.PointGiftDetail
import jp.co.alvador.snowpeak.model.api.PointGiftUrl
import logging.ErrorLogger
import retrofit2.Response
import app.ui.UrlOpener
import util.setupBackground
import util.setupToolbar2
import app.util.toVisibleOrGone
import view.setOnClick
import viewbinding.viewBinding

class PointGiftDetailFragment : BaseFragment(R.layout.point_gift_detail) {

    companion object {
        private const val ARG_CODE = "arg_code"
        /**
         * Each key is only read back by the lazy properties below, so the two sides must use the
         * same constant.
         */
        private const val ARG_CAN_NAVIGATE_TO_STORE = "arg_can_navigate_to_tore"

        fun newInstance(
            pointGiftCode: String,
            canNavigateToStore: Boolean
        ): Fragment {
            return PointGiftDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CODE, pointGiftCode)
                    putBoolean(ARG_CAN_NAVIGATE_TO_STORE, canNavigateToStore)
                }
            }
        }

        object PointGiftDetailBindingInflater : (View) -> FragmentPointGiftDetailBinding {
            // Binds the view through the binding's static factory method, looked up by name.
            override fun invoke(view: View): FragmentPointGiftDetailBinding {
                return FragmentPointGiftDetailBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, view) as FragmentPointGiftDetailBinding
            }
        }
    }

    @Inject
    lateinit var apiClient: SnowPeakApi2

    @Inject
    lateinit var analyticsEvent: AnalyticsEvent

    @Inject
    lateinit var urlOpenable: UrlOpener

    private val binding by viewBinding(PointGiftDetailBindingInflater)

    /**
     * Clearing keeps this container usable for a new view after a back stack return. Once disposed
     * in onDestroy, anything added later is disposed at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Throws on first use if the code argument is missing. That first use is the detail request in
     * onViewCreated.
     */
    private val code by lazy { requireNotNull(requireArguments().getString(ARG_CODE)) }

    private val canNavigateToStore by lazy {
        // getBoolean returns false when the argument is absent, which hides the store section.
        requireArguments().getBoolean(ARG_CAN_NAVIGATE_TO_STORE)
    }

    override fun onDestroy() {
        // The finally block makes sure the superclass teardown still runs if disposing throws.
        try {
            disposables.dispose()
        } finally {
            super.onDestroy()
        }
    }

    override fun onDestroyView() {
        // Removes the pager's adapter before the view is destroyed. onViewCreated sets up a fresh
        // one each time.
        binding.pager.adapter = null
        try {
            disposables.clear()
        } finally {
            super.onDestroyView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.toolbar.setupToolbar2()

        binding.pager.adapter = ImagePagerAdapter()

        binding.tabLayout.setupWithViewPager(binding.pager)

        binding.logoImage.setOnClick { onBackClicked(view = it) }

        binding.contentLayout.visibility = canNavigateToStore.toVisibleOrGone()
        binding.contentLayout.setupBackground()

        // Runs on every view creation, so coming back from the back stack fetches the detail
        // again.
        loadPointGiftDetail()
    }

    private fun loadPointGiftDetail() {
        apiClient
            .fetchPointGiftDetail(code)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = ::onDetailError,
                onSuccess = ::onDetailLoaded
            ).addTo(disposables)
    }

    private fun onDetailError(throwable: Throwable) {
        // On failure the error is only logged. The store button never gets its click listener or
        // its enabled state.
        ErrorLogger.log(throwable)
    }

    private fun onDetailLoaded(detail: PointGiftDetail) {
        bindPointGiftDetail(pointGift = detail)
    }

    private fun fetchOnlineStoreUrl(
        pointGiftName: String,
        pointGiftCode: String,
        defaultURL: String
    ) {
        apiClient
            .fetchPointGiftUrl()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { onOnlineStoreUrlError(defaultURL, throwable = it) },
                onSuccess = { response ->
                    onOnlineStoreUrlResult(defaultURL, pointGiftName, pointGiftCode, response)
                }
            ).addTo(disposables)
    }

    private fun onOnlineStoreUrlError(
        defaultURL: String,
        throwable: Throwable
    ) {
        ErrorLogger.log(throwable)
        urlOpenable.openUri(Uri.parse(defaultURL), false)
    }

    private fun onOnlineStoreUrlResult(
        defaultURL: String,
        pointGiftName: String,
        pointGiftCode: String,
        response: Response<PointGiftUrl>
    ) {
        // A successful response with a null body opens nothing. Any unsuccessful status opens the
        // fallback URL instead.
        if (response.isSuccessful) {
            response.body()?.let { data ->
                urlOpenable.openSsoUrlWithWebView(
                    uri = data.url,
                    ssi = data.ssi,
                    dsi = data.dsi
                )
            }
        } else {
            urlOpenable.openUri(Uri.parse(defaultURL), false)
        }

        // Reached on both branches above, and it always records the fallback URL, even when the
        // single sign-on URL was opened. The error path in onOnlineStoreUrlError records nothing.
        trackOnlineStoreClick(
            pointGiftName = pointGiftName,
            pointGiftCode = pointGiftCode ,
            pointGiftURL = defaultURL
        )
    }

    private fun onBackClicked(view: View) {
        // Finishes the whole activity rather than popping a back stack entry.
        requireActivity().finish()
    }

    private fun trackOnlineStoreClick(
        pointGiftName: String,
        pointGiftCode: String,
        pointGiftURL: String
    ) {
        analyticsEvent.logViewPointGiftWebsite(
            giftName = pointGiftName,
            giftNumber = pointGiftCode,
            url = pointGiftURL
        )
    }

    private fun bindPointGiftDetail(pointGift: PointGiftDetail) {
        // When there is no image list, the pager and its tabs are hidden and a static icon is
        // shown instead.
        if (pointGift.imageURLs == null) {
            binding.pager.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
            binding.iconImage.visibility = View.VISIBLE

        } else {
            // The cast relies on onViewCreated having set an ImagePagerAdapter on this pager.
            val adapter = binding.pager.adapter as ImagePagerAdapter
            adapter.clear()
            adapter.addAll(pointGift.imageURLs)
            adapter.notifyDataSetChanged()

            binding.pager.visibility = View.VISIBLE
            // Tabs appear only for more than one image: with 3 URLs they are visible, and with 1
            // or an empty list they are gone while the pager stays visible.
            binding.tabLayout.visibility = (pointGift.imageURLs.size > 1).toVisibleOrGone()
            binding.iconImage.visibility = View.GONE
        }

        binding.tabTitleText.text = pointGift.name
        binding.leftText.text = getString(R.string.pointGift_detail_leftText_format, pointGift.point)
        binding.centerText.text = pointGift.summary

        // The store button is enabled and given its listener only after the detail has loaded, so
        // each click uses the loaded gift's name, code and URL.
        binding.titleText.isEnabled = true
        binding.titleText.setOnClick { onOnlineStoreClicked(pointGift, it) }

        analyticsEvent.logViewPointGiftDetail(
            giftName = pointGift.name,
            giftNumber = pointGift.code
        )
    }

    private fun onOnlineStoreClicked(detail: PointGiftDetail, v: View) {
        fetchOnlineStoreUrl(
            pointGiftName = detail.name,
            pointGiftCode = detail.code,
            defaultURL = detail.onlineStoreURL
        )
    }
}
