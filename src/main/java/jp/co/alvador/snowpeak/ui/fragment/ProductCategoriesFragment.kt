/*
 * Builds the product top screen. Each refresh sends nine repository requests at once, and each
 * result, in whatever order it arrives, is routed by its runtime type to a bind method that fills
 * one panel of the layout. Taps on those panels open URLs or activities, or push a fragment, and
 * record an analytics event along the way. BannerPagerHelper keeps a copy of the last banner list,
 * so a refresh can tell whether the pager content changed, and it logs page views one-based. A
 * visible mid-panel placeholder marks a failed load, and onResume uses it to retry; every bind
 * step writes through the view binding, so refreshContent only runs once the view exists.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.BannerAdapter
import app.ui.adapter.BannerPagerAdapter
import app.ui.adapter.PopularCategoryAdapter
import app.ui.adapter.RankingAdapter
import app.ui.adapter.StaffCoordinateAdapter
import app.analytics.AnalyticsEvent
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityOptionsCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import autodispose2.autoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import decoration.BannerSpacingDecoration
import decoration.GridSpacingDecoration
import decoration.HorizontalSpacingDecoration
import decoration.RankingSpacingDecoration
import analytics.event.TapElectronicCatalogLinkButtonEvent
import analytics.event.TapProductsCategoryFromTopEvent
import analytics.event.TapStaffCoordinationEvent
import analytics.event.TapStaffCoordinationSeeMoreEvent
import analytics.event.ViewProductCampaignTagEvent
import analytics.event.ViewProductSubBannerEvent
import extension.loadImage
import extension.loadProductImage
import extension.setOnClick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.exceptions.CompositeException
import java.io.IOException
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentProductCategoriesBinding
import jp.co.alvador.snowpeak.model.CoordinateSortType
import jp.co.alvador.snowpeak.model.RootCategory
import jp.co.alvador.snowpeak.model.api.Banner
import jp.co.alvador.snowpeak.model.api.Banners
import jp.co.alvador.snowpeak.model.api.Catalog
import jp.co.alvador.snowpeak.model.api.Ranking
import jp.co.alvador.snowpeak.model.api.RankingProduct
import jp.co.alvador.snowpeak.model.api.toImage
import jp.co.alvador.snowpeak.model.ui.BannerItem
import jp.co.alvador.snowpeak.model.ui.CampaignTagItem
import jp.co.alvador.snowpeak.model.ui.CategoryTopImage
import jp.co.alvador.snowpeak.model.ui.PopularCategories
import jp.co.alvador.snowpeak.model.ui.PopularCategoryItem
import jp.co.alvador.snowpeak.model.ui.StaffCoordinateItems
import jp.co.alvador.snowpeak.model.ui.StaffRecommendation
import jp.co.alvador.snowpeak.ui.activity.ProductCategoryActivity
import jp.co.alvador.snowpeak.ui.activity.ProductDetailActivity
import jp.co.alvador.snowpeak.ui.activity.ProductSearchActivity
import jp.co.alvador.snowpeak.ui.activity.StaffDetailActivity
import jp.co.alvador.snowpeak.ui.activity.StaffRecommendationProductActivity
import app.ui.presenter.PopularCategoryClickListener
import logging.ErrorLogger
import app.ui.UrlOpener
import app.repository.TokenSetRepository
import usecase.EventTrackingUseCase
import usecase.PopularApparelItemTapFirebaseUseCase
import usecase.PopularOutdoorGearItemTapFirebaseUseCase
import usecase.StaffDetailViewFirebaseUseCase
import usecase.StaffRecommendLinkFirebaseUseCase
import usecase.StaffRecommendationProductSelectedFirebaseUseCase
import usecase.ViewCampaignBannerImageFirebaseUseCase
import util.fitVisibility
import app.util.subscribeObservableBy
import app.util.subscribeSuccessBy
import app.util.toVisibleOrGone
import viewbinding.viewBinding
import app.checkin.HomeContentRepository

class ProductCategoriesFragment : BaseFragment(R.layout.fragment_product_categories) {

    /**
     * Source of every content request in refreshContent and of the store lookup in loadSsoStore.
     */
    @Inject
    lateinit var viewModel: HomeContentRepository

    /**
     * Both popular-category adapters are attached once in onViewCreated, and later refreshes only
     * submit new items to them instead of replacing them.
     */
    @Inject
    lateinit var outdoorGearPopularCategoryAdapter: PopularCategoryAdapter

    @Inject
    lateinit var apparelPopularCategoryAdapter: PopularCategoryAdapter

    @Inject
    lateinit var viewCampaignBannerImageFirebaseUseCase: ViewCampaignBannerImageFirebaseUseCase

    @Inject
    lateinit var popularOutdoorGearItemTapFirebaseUseCase: PopularOutdoorGearItemTapFirebaseUseCase

    @Inject
    lateinit var popularApparelItemTapFirebaseUseCase: PopularApparelItemTapFirebaseUseCase

    @Inject
    lateinit var staffRecommendationProductSelectedFirebaseUseCase: StaffRecommendationProductSelectedFirebaseUseCase

    @Inject
    lateinit var staffRecommendLinkFirebaseUseCase: StaffRecommendLinkFirebaseUseCase

    @Inject
    lateinit var staffDetailViewFirebaseUseCase: StaffDetailViewFirebaseUseCase

    /**
     * Looked up by fragment class in addFragmentWithBackStack to pick the transition for pushed
     * fragments.
     */
    @Inject
    lateinit var fragmentAnimationRegistry: FragmentAnimationMap

    @Inject
    lateinit var screenTracker: TokenSetRepository

    @Inject
    lateinit var analyticsEvent: AnalyticsEvent

    @Inject
    lateinit var eventTrackingUseCase: EventTrackingUseCase

    @Inject
    lateinit var urlOpenable: UrlOpener

    /**
     * Lazy, so it is built on first use, after injection has set the use case; it is a fragment
     * field, so the banner list it holds survives view recreation and the next refresh compares
     * against it.
     */
    private val bannerPagerHelper by lazy { BannerPagerHelper(viewCampaignBannerImageFirebaseUseCase) }

    private var popularCategories: PopularCategories? = null

    private val binding by viewBinding(FragmentProductCategoriesBinding::bind)

    /**
     * Null until the first CategoryTopImage arrives; the search and root-category taps pass it on
     * as it is, so a tap before loading finishes passes null.
     */
    private var categoryTopImage: CategoryTopImage? = null

    /**
     * Asks the repository's getOnlineStore about the given url and opens the returned url in the
     * web view with the response's ssi and dsi. If the body or its url is missing, the given url
     * is used instead, and ssi and dsi may each be null on their own. On an IOException the plain
     * url is opened; any other error is logged and rethrown from the error callback. Results
     * arrive on the main thread and the subscription ends with the view lifecycle.
     */
    private fun loadSsoStore(url: String) {
        viewModel.getOnlineStore(url)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(AndroidLifecycleScopeProvider.from(viewLifecycleOwner))
            .subscribeSuccessBy(
                onSuccess = { response ->
                    val ssoUrl = response.body()?.url ?: url
                    val ssi = response.body()?.ssi
                    val dsi = response.body()?.dsi
                    urlOpenable.openSsoUrlWithWebView(ssoUrl, ssi, dsi)
                },
                onError = {
                    ErrorLogger.log(it)
                    when (it) {
                        is IOException -> urlOpenable.openUri(url.toUri(), false)
                        else -> throw it
                    }
                }
            )
    }

    /**
     * Loads the two root-category title backgrounds; refreshContent also keeps the same object in
     * categoryTopImage for the search and category screens.
     */
    private fun bindCategoryTopImages(categoryTopImage: CategoryTopImage) {
        binding.sidePanel.rootCategories.outdoorGearTitleBackgroundImageView.loadImage(categoryTopImage.outdoorGear.image)
        binding.sidePanel.rootCategories.apparelTitleBackgroundImageView.loadImage(categoryTopImage.apparel.image)
    }

    /**
     * Rebuilds the pager adapter on every call. hasBannersUpdate decides whether the previous page
     * is restored and whether the shown page is logged right away. Nothing is touched once the
     * instance state has been saved.
     */
    private fun bindBanners(banners: Banners, hasBannersUpdate: Boolean) {
        if (!isStateSaved && popularCategoryClickListener != null) {
            val bannerVisibility = (!banners.banners.isEmpty()).toVisibleOrGone()

            // アダプタを設定し直すと ViewPager の現在の位置が 0 に戻ってしまうため、設定前の位置を記憶しておく
            val currentBannerIndex = binding.pager.currentItem

            binding.pager.adapter = BannerPagerAdapter(banners) { url, index ->
                if (activity != null) {
                    urlOpenable.openUri(url.toUri(), false)
                    analyticsEvent.logViewCampaign(url, index + 1)
                }
            }
            binding.pager.visibility = bannerVisibility

            // A single banner fills the whole width. With more banners, side padding plus
            // clipToPadding false lets the neighbouring pages draw into the padding on each side.
            if (banners.banners.size == 1) {
                binding.pager.setClipToPadding(true)
                binding.pager.setPadding(0, 0, 0, 0)
            } else {
                val padding = resources.getDimensionPixelSize(R.dimen.banner_side_padding)
                binding.pager.setClipToPadding(false)
                binding.pager.setPadding(padding, 0, padding, 0)
            }

            // The listener is detached while currentItem is restored, so this programmatic page
            // change does not reach onBannerPageSelected and log a view the user never made.
            binding.pager.removeOnPageChangeListener(bannerPagerHelper.pageChangeListener)

            // hasBannersUpdate が false かつ、currentBannerIndex が 1以上の場合のみ戻す
            if (!hasBannersUpdate && currentBannerIndex > 0) {
                // Example: the user is on the third banner (index 2) and the refresh returns the
                // same list, so index 2 is restored. If the list differs, the pager stays on index
                // 0. Index 0 needs no restore because the new adapter already starts there.
                binding.pager.currentItem = currentBannerIndex
            }

            // Re-added after the restore, so only later swipes by the user are logged through the
            // helper.
            binding.pager.addOnPageChangeListener(bannerPagerHelper.pageChangeListener)

            // When the content changed, the listener never saw the reset to page 0, so the shown
            // page is logged here. This only happens while visible and resumed, so a refresh
            // finishing in the background is not counted; onResume logs the page when the screen
            // comes back.
            if (isVisible && isResumed && bannerVisibility == View.VISIBLE && hasBannersUpdate) {
                bannerPagerHelper.onBannerPageSelected(binding.pager.currentItem)
            }
        }
    }

    /**
     * The strip shows only for a non-empty item. The click handler is replaced on each refresh, so
     * it always opens the latest item's url.
     */
    private fun bindCampaignTag(item: CampaignTagItem) {
        if (!isStateSaved && popularCategoryClickListener != null) {
            binding.topPanel.contentLayout.visibility = item.isNotEmpty().toVisibleOrGone()
            binding.topPanel.messageText.text = item.text
            binding.topPanel.contentLayout.setOnClick {
                urlOpenable.openUri(item.url.toUri(), false)
                eventTrackingUseCase.track(ViewProductCampaignTagEvent(item.url))
            }
        }
    }

    /**
     * Only the image follows the data; the banner's click target is fixed in onViewCreated.
     */
    private fun bindCatalog(catalog: Catalog) {
        binding.sidePanel.catalog.outdoorLifestyleCatalogBanner.loadImage(catalog.toImage().image)
    }

    /**
     * Each ranking gets a fresh adapter whose click position indexes the same Ranking the lambda
     * captured, so the product opened always matches the list that was bound. The whole section
     * hides only when both lists are empty, and each group hides when its own list is empty.
     */
    private fun bindRanking(ranking: Ranking) {
        if (isStateSaved) {
            return
        }
        binding.sidePanel.ranking.contentLayout.visibility =
            (ranking.apparelRanking.products.isNotEmpty() || ranking.outdoorRanking.products.isNotEmpty())
                .toVisibleOrGone()

        // ウエア
        binding.sidePanel.ranking.groupOne.visibility =
            ranking.apparelRanking.products.isNotEmpty().toVisibleOrGone()
        binding.sidePanel.ranking.recyclerOne.adapter = RankingAdapter(ranking.apparelRanking) { position ->
            val selectedProduct = ranking.apparelRanking.products[position]
            openProductDetail(selectedProduct)
            // The name and code logged come from the tapped product, after its detail screen has
            // been requested.
            analyticsEvent.logViewProductFromRankingTop(selectedProduct.name, selectedProduct.code)
        }

        // ギア
        binding.sidePanel.ranking.groupTwo.visibility =
            ranking.outdoorRanking.products.isNotEmpty().toVisibleOrGone()
        binding.sidePanel.ranking.recyclerTwo.adapter = RankingAdapter(ranking.outdoorRanking) { position ->
            val selectedProduct = ranking.outdoorRanking.products[position]
            openProductDetail(selectedProduct)
            analyticsEvent.logViewProductFromRankingTop(selectedProduct.name, selectedProduct.code)
        }
    }

    /**
     * The whole block hides only when both the recent and popular lists are empty; each sub-layout
     * hides on its own. Both adapters are recreated on every call, while their spacing decorations
     * were added once in onViewCreated.
     */
    private fun bindStaffCoordinates(coordinateItems: StaffCoordinateItems) {
        if (isStateSaved) {
            return
        }
        binding.sidePanel.staffCoordinate.staffCoordinateLayout.visibility =
            (coordinateItems.recent.isNotEmpty() || coordinateItems.popular.isNotEmpty()).toVisibleOrGone()
        binding.sidePanel.staffCoordinate.seeMore.setOnClick {
            // 「すべて見る」タップ時の処理
            urlOpenable.openUri("https://m.store.example/v1/links/staff_coordinate".toUri(), false)

            // ログイベント
            eventTrackingUseCase.track(TapStaffCoordinationSeeMoreEvent())
        }

        // 新着コーディネート
        binding.sidePanel.staffCoordinate.recentLayout.visibility = coordinateItems.recent.isNotEmpty().toVisibleOrGone()
        binding.sidePanel.staffCoordinate.recentRecyclerView.adapter = StaffCoordinateAdapter(
            coordinates = coordinateItems.recent,
            onItemClick = { position ->
                // 新着コーディネートの詳細を開く
                val latestCoordinate = coordinateItems.recent[position]
                urlOpenable.openUri(latestCoordinate.detailUrl.toUri(), false)

                // ログイベント
                eventTrackingUseCase.track(TapStaffCoordinationEvent(latestCoordinate, CoordinateSortType.TIME))
            },
            isPopularCoordinateAdapter = false
        )

        // 人気のコーディネート
        binding.sidePanel.staffCoordinate.popularLayout.visibility = coordinateItems.popular.isNotEmpty().toVisibleOrGone()
        binding.sidePanel.staffCoordinate.popularRecyclerView.adapter = StaffCoordinateAdapter(
            coordinates = coordinateItems.popular,
            onItemClick = { position ->
                // 人気のコーディネートの詳細を開く
                val popularCoordinate = coordinateItems.popular[position]
                urlOpenable.openUri(popularCoordinate.detailUrl.toUri(), false)

                // ログイベント
                eventTrackingUseCase.track(TapStaffCoordinationEvent(popularCoordinate, CoordinateSortType.PAGE_VIEWS))
            },
            isPopularCoordinateAdapter = true
        )
    }

    /**
     * None hides the card; Valid shows it and fills it through bindStaffValid.
     */
    private fun bindStaffRecommendation(staffRecommendation: StaffRecommendation) {
        if (!isStateSaved && popularCategoryClickListener != null) {
            when (val recommendation = staffRecommendation) {
                is StaffRecommendation.None -> {
                    binding.sidePanel.staffRecommendation.root.visibility = View.GONE
                }
                is StaffRecommendation.Valid -> {
                    binding.sidePanel.staffRecommendation.root.visibility = View.VISIBLE
                    bindStaffValid(recommendation)
                }
            }
        }
    }

    /**
     * Every click handler set here captures this Valid object, so a later refresh replaces the
     * handlers together with the text.
     */
    private fun bindStaffValid(staffRecommendation: StaffRecommendation.Valid) {
        binding.sidePanel.staffRecommendation.titleTextView.text = staffRecommendation.title
        binding.sidePanel.staffRecommendation.staffNameTextView.text = staffRecommendation.staff.name
        binding.sidePanel.staffRecommendation.staffDescriptionTextView.text = staffRecommendation.staff.description
        binding.sidePanel.staffRecommendation.staffContainer.setOnClick { openStaffDetail(staffRecommendation) }
        binding.sidePanel.staffRecommendation.staffIconImageView.loadImage(staffRecommendation.staff.icon) { circleCrop() }

        // zip stops at the shorter list. With one product, only the first image view is bound and
        // the second keeps what it showed before; products past the second are not shown.
        listOf(
            binding.sidePanel.staffRecommendation.firstProductImageView,
            binding.sidePanel.staffRecommendation.secondProductImageView
        )
            .zip(staffRecommendation.products)
            .forEachIndexed { position, (view, product) ->
                view.loadProductImage(product.image)
                view.setOnClick {
                    // Analytics gets the one-based slot (1 or 2), while the intent gets the
                    // zero-based position.
                    staffRecommendationProductSelectedFirebaseUseCase.log(position + 1)
                    startActivity(
                        StaffRecommendationProductActivity.newIntent(requireActivity(), staffRecommendation, position)
                    )
                }
            }

        binding.sidePanel.staffRecommendation.descriptionTextView.text = staffRecommendation.description
        // The button is made visible for every Valid recommendation; a tap logs the link and then
        // resolves it through loadSsoStore.
        binding.sidePanel.staffRecommendation.linkButton.run {
            visibility = View.VISIBLE
            text = staffRecommendation.link.text
            setOnClick { staffRecommendationLinkClick(staffRecommendation) }
        }
    }

    private fun bindSubBanners(banners: Banners) {
        if (!isStateSaved && popularCategoryClickListener != null) {
            binding.footer.contentLayout.visibility = (!banners.banners.isEmpty()).toVisibleOrGone()
            binding.footer.recyclerView.run {
                adapter = BannerAdapter(banners) { position ->
                    val banner = banners.banners[position]
                    // position is zero-based into the captured list; the event records it
                    // one-based together with the banner's URL.
                    urlOpenable.openUri(banner.campaignURL.toUri(), false)

                    // Analytics登録
                    eventTrackingUseCase.track(
                        ViewProductSubBannerEvent(position + 1, banner.campaignURL)
                    )
                }
                // Decorations stay on the RecyclerView when its adapter is swapped, so without
                // this count check each refresh would add another BannerSpacingDecoration and the
                // spacing would keep growing.
                if (itemDecorationCount < 1) {
                    addItemDecoration(BannerSpacingDecoration())
                }
            }
        }
    }

    /**
     * Opens the detail screen by product code, passing the fade-in and fade-out animations as
     * activity options.
     */
    private fun openProductDetail(rankingProduct: RankingProduct) {
        ActivityOptionsCompat.makeCustomAnimation(requireContext(), R.anim.fade_in, R.anim.fade_out)
            .run {
                startActivity(ProductDetailActivity.createIntent(requireContext(), rankingProduct.code), toBundle())
            }
    }

    @SuppressLint("CheckResult")
    private fun openStaffDetail(staffRecommendation: StaffRecommendation.Valid) {
        staffDetailViewFirebaseUseCase.log(staffRecommendation.staff)
        ActivityOptionsCompat.makeCustomAnimation(requireContext(), R.anim.fade_in, R.anim.fade_out)
            .run {
                startActivity(
                    StaffDetailActivity.newIntent(
                        requireContext(),
                        staffRecommendation.staff
                    ),
                    toBundle()
                )
            }
    }

    /**
     * popularCategoryClickListener implementations.
     */
    val popularCategoryClickListener: PopularCategoryClickListener =
        object : PopularCategoryClickListener {
            // Logs the tap through the use case for the item's kind, then pushes a
            // ProductListFragment titled with the item's root-category string and given the parent
            // category name, category name and code.
            override fun onClick(item: PopularCategoryItem) {
                // ログイベント
                when (item) {
                    is PopularCategoryItem.OutdoorGear -> {
                        popularOutdoorGearItemTapFirebaseUseCase.log(item)
                    }
                    is PopularCategoryItem.Apparel -> {
                        popularApparelItemTapFirebaseUseCase.log(item)
                    }
                }

                // 画面遷移
                val navigationTitle = getString(item.rootCategoryNameResId)
                addFragmentWithBackStack(
                    ProductListFragment.newInstance(
                        navigationTitle,
                        item.parentCategoryName,
                        item.categoryName,
                        item.code
                    )
                )
            }
        }

    /**
     * Replaces whatever is in fragment_container through the parent fragment manager and records
     * the step on the back stack with no name, so Back returns here; the animation is the one the
     * registry returns for the fragment's class.
     */
    private fun addFragmentWithBackStack(fragment: Fragment) {
        val fragmentTransaction = parentFragmentManager
            .beginTransaction()
            .addToBackStack(null)
        fragmentTransaction
            .applyAnimation(fragmentAnimationRegistry.getAnimationFor(fragment.javaClass))
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    /**
     * Call when receiving PopularCategories.
     */
    private fun bindPopularCategories(popularCategories: PopularCategories) {
        // The adapters were set on their RecyclerViews in onViewCreated; here only their item
        // lists are replaced, outdoor gear and apparel separately.
        if (!isStateSaved && popularCategoryClickListener != null) {
            outdoorGearPopularCategoryAdapter.run {
                submitItems(popularCategories.outdoorGear)
            }
            apparelPopularCategoryAdapter.run {
                submitItems(popularCategories.apparel)
            }
        }
    }

    /**
     * A pull gesture (true) shows the spinner and hides the empty-state layout; the first load or
     * a retry (false) shows the empty-state layout with no spinner. The placeholder is cleared so
     * that only a new failure shows it again.
     */
    private fun refreshContent(isSwipeRefresh: Boolean) {
        binding.refreshLayout.isRefreshing = isSwipeRefresh
        binding.emptyState.contentLayout.visibility = (!isSwipeRefresh).toVisibleOrGone()
        binding.midPanel.placeHolder.visibility = View.GONE
        // This order does not decide the order of results: merge subscribes to all of them and
        // emits each one as it succeeds, so panels fill in completion order.
        val requests = listOf(
            viewModel.getCampaignTagItem(),
            viewModel.getBannerPager(5),
            viewModel.getSubBanners(),
            viewModel.getCatalog(),
            viewModel.getPopularCategories(),
            viewModel.getRanking(),
            viewModel.getStaffCoordinates(),
            viewModel.getStaffRecommendation(),
            viewModel.getCategoryTopImage(),
        )
        // Errors are not delayed, so the first failing request ends the stream and the other
        // requests are disposed; panels whose results had not arrived keep their previous content.
        Single.merge(requests)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs on completion, error or disposal, so the spinner and the
                // empty-state layout are cleared in every case.
                binding.refreshLayout.isRefreshing = false
                binding.emptyState.contentLayout.visibility = View.GONE
            }
            .autoDispose(AndroidLifecycleScopeProvider.from(viewLifecycleOwner))
            .subscribeObservableBy(
                onNext = {
                    when (it) {
                        is CampaignTagItem -> bindCampaignTag(it)
                        is BannerItem.Pager -> {
                            // Has to be computed before setBanners overwrites the list it compares
                            // against; in the other order every refresh would look unchanged.
                            val isBannersChanged = bannerPagerHelper.isBannersChanged(it.banners)
                            bannerPagerHelper.setBanners(it.banners)
                            bindBanners(it.banners, isBannersChanged)
                        }
                        is BannerItem.SubBanner -> bindSubBanners(it.banners)
                        is Catalog -> bindCatalog(it)
                        is PopularCategories -> {
                            this.popularCategories = it
                            bindPopularCategories(it)
                        }
                        is Ranking -> bindRanking(it)
                        is StaffCoordinateItems -> bindStaffCoordinates(it)
                        is StaffRecommendation -> bindStaffRecommendation(it)
                        is CategoryTopImage -> {
                            this.categoryTopImage = it
                            bindCategoryTopImages(it)
                        }
                    }
                },
                onError = {
                    ErrorLogger.log(it)
                    binding.midPanel.placeHolder.visibility = View.VISIBLE
                    when (it) {
                        is CompositeException -> {
                            // The error was already logged and the placeholder shown, so onResume
                            // will retry. A CompositeException is swallowed only when every inner
                            // exception is an IOException; a single non-IO cause rethrows the
                            // whole composite. A plain IOException is swallowed, and anything else
                            // is rethrown.
                            if (it.exceptions.all { it is IOException }) {
                                // Do nothing.
                            } else {
                                throw it
                            }
                        }
                        is IOException -> {
                            // Do nothing.
                        }
                        else -> {
                            throw it
                        }
                    }
                }
            )
    }

    override fun onResume() {
        super.onResume()
        // refreshContent shows the placeholder only on error, so resuming after a failed load
        // retries with the empty-state layout.
        if (binding.midPanel.placeHolder.visibility == View.VISIBLE) {
            refreshContent(false)
        }

        // バナーのログ送信
        if (bannerPagerHelper.hasBanners()) {
            // Logs the page on screen once per resume, as long as the helper holds banners.
            bannerPagerHelper.onBannerPageSelected(binding.pager.currentItem)
        }
    }

    @SuppressLint("PrivateResource")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts the first load right away, then wires listeners and decorations that must be
        // added only once per view.
        super.onViewCreated(view, savedInstanceState)
        refreshContent(false)

        // Applies only to exactly API 26, not to later versions.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            binding.content.isFocusableInTouchMode = true
        }

        // The search view works as a button: gaining focus opens the search activity with the
        // current categoryTopImage and drops focus at once, so the next tap gains focus again and
        // opens it again.
        binding.searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val searchView = v as SearchView
                searchView.isIconified = false
                val argument = SearchFragment.SearchArgument.ImageArgument(categoryTopImage)
                startActivity(ProductSearchActivity.createIntent(requireActivity(), argument))
                searchView.clearFocus()
            }
        }
        // Both root-category tiles log the resolved title string and open the category activity
        // with the same cached header image.
        binding.sidePanel.rootCategories.outdoorGearLayout.setOnClick {
            val rootCategory = RootCategory.OUTDOOR_GEAR
            val navigationTitle = getString(rootCategory.titleResId)
            eventTrackingUseCase.track(TapProductsCategoryFromTopEvent(navigationTitle))
            startActivity(ProductCategoryActivity.createIntent(requireActivity(), rootCategory, categoryTopImage))
        }
        binding.sidePanel.rootCategories.apparelLayout.setOnClick {
            val rootCategory = RootCategory.APPAREL
            val navigationTitle = getString(rootCategory.titleResId)
            eventTrackingUseCase.track(TapProductsCategoryFromTopEvent(navigationTitle))
            startActivity(ProductCategoryActivity.createIntent(requireActivity(), rootCategory, categoryTopImage))
        }

        binding.refreshLayout.setOnRefreshListener {
            refreshContent(true)
        }

        // Adapters and decorations are attached here once; the bind methods only supply data. The
        // sub-banner decoration is guarded separately because it is added in bindSubBanners.
        binding.sidePanel.popularCategories.outdoorGearRecyclerView
            .run {
                adapter = outdoorGearPopularCategoryAdapter
                addItemDecoration(GridSpacingDecoration())
            }
        binding.sidePanel.popularCategories.apparelRecyclerView
            .run {
                adapter = apparelPopularCategoryAdapter
                addItemDecoration(GridSpacingDecoration())
            }
        binding.sidePanel.staffCoordinate.recentRecyclerView.addItemDecoration(HorizontalSpacingDecoration())
        binding.sidePanel.staffCoordinate.popularRecyclerView.addItemDecoration(HorizontalSpacingDecoration())
        binding.sidePanel.ranking.recyclerOne.addItemDecoration(RankingSpacingDecoration())
        binding.sidePanel.ranking.recyclerTwo.addItemDecoration(RankingSpacingDecoration())

        binding.sidePanel.catalog.outdoorLifestyleCatalogBanner.setOnClick {
            eventTrackingUseCase.track(TapElectronicCatalogLinkButtonEvent)

            // The event is tracked before launching, so it is recorded even if the launch fails;
            // runCatching logs any launch exception instead of letting it leave the click handler.
            runCatching {
                CustomTabsIntent.Builder().build().launchUrl(
                    requireContext(),
                    "https://m.store.example/v1/links/catalog".toUri()
                )
            }.onFailure { error -> ErrorLogger.log(error) }
        }

        binding.linearLayout.fitVisibility()
    }

    private fun staffRecommendationLinkClick(staffRecommendation: StaffRecommendation.Valid) {
        // Logs the link first, then passes its url to loadSsoStore, which opens either the
        // resolved url or the fallback.
        staffRecommendLinkFirebaseUseCase.log(staffRecommendation.link)
        loadSsoStore(staffRecommendation.link.url)
    }

    /**
     * Holds a copy of the banners last bound to the pager and turns page selections into one-based
     * view logs. Every access locks on the list, and readers work on a toList snapshot.
     */
    private class BannerPagerHelper(private val useCase: ViewCampaignBannerImageFirebaseUseCase) {

        private val banners = ArrayList<Banner>()

        val pageChangeListener: ViewPager.OnPageChangeListener = PageChangeListener()

        /**
         * Two lists count as the same only with equal length and equal elements in the same order;
         * for example, [A, B] against [B, A] counts as changed, which makes bindBanners stay on
         * the first page.
         */
        private fun List<Banner>.hasSameBanners(other: List<Banner>): Boolean {
            if (this === other) return true
            if (size != other.size) return false
            return asSequence()
                .mapIndexed { index, banner -> banner to other[index] }
                .all { (banner1, banner2) -> banner1 == banner2 }
        }

        fun hasBanners(): Boolean {
            return synchronized(banners) { banners.isNotEmpty() }
        }

        /**
         * The held copy starts empty, so a non-empty first list counts as a change and an empty
         * one does not.
         */
        fun isBannersChanged(banners: Banners): Boolean {
            val currentBanners = synchronized(this.banners) { this.banners.toList() }
            return !currentBanners.hasSameBanners(banners.banners)
        }

        /**
         * A negative position throws IllegalArgumentException from require. With no held banners
         * nothing is logged; otherwise position 0 is logged as 1.
         */
        fun onBannerPageSelected(position: Int) {
            require(position >= 0)
            val currentBanners = synchronized(banners) { this.banners.toList() }
            if (currentBanners.isEmpty()) return
            useCase.log(position + 1)
        }

        /**
         * Replaces the contents rather than the list reference, so every reader keeps locking on
         * the same object.
         */
        fun setBanners(banners: Banners) {
            synchronized(this.banners) {
                this.banners.run {
                    clear()
                    addAll(banners.banners)
                }
            }
        }

        /**
         * An inner class so it can call the helper's onBannerPageSelected; only page selections
         * are forwarded, and scroll callbacks do nothing.
         */
        private inner class PageChangeListener : ViewPager.OnPageChangeListener {

            override fun onPageSelected(position: Int) = onBannerPageSelected(position)

            override fun onPageScrollStateChanged(state: Int) = Unit

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
        }
    }

    companion object {
        /**
         * Takes no arguments; all content is loaded once the view is created.
         */
        fun newInstance(): Fragment = ProductCategoriesFragment()
    }
}
