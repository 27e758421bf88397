/*
 * Shows one product's detail and lets a logged-in user mark the product as a favourite. onCreate
 * fixes productCode from saved state or the arguments, and onViewCreated builds the Views holder
 * and calls loadProduct. The product response flows through bindProduct into the per-section
 * binders, while the favourites response drives the heart through bindFavorites and showFavorite.
 * Picking another size rewrites productCode and reloads into the same views, so productCode,
 * product and views are the state the callbacks share. Every subscription goes into one
 * CompositeDisposable, which is cleared on each reload and with the view and disposed with the
 * fragment.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.analytics.AnalyticsEvent
import app.api.SnowPeakApi2
import app.repository.TokenSetRepository
import app.ui.UrlOpener
import app.ui.adapter.ImagePagerAdapter
import app.ui.adapter.MovieAdapter
import app.ui.adapter.RelatedProductAdapter
import app.ui.adapter.SizeSpinnerAdapter
import app.ui.adapter.SpecificationAdapter
import app.ui.adapter.ThumbnailListAdapter
import app.ui.dialog.ErrorDialogFragment
import app.util.isServerError
import extension.onClick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.api.error.FavoriteRegistrationException
import jp.co.alvador.snowpeak.api.error.FavoriteRegistrationException.FavoriteRegistrationError
import jp.co.alvador.snowpeak.model.api.Favorites
import jp.co.alvador.snowpeak.model.api.Product
import jp.co.alvador.snowpeak.model.api.ProductDetailUrl
import jp.co.alvador.snowpeak.model.data.isGrantedOrExpired
import jp.co.alvador.snowpeak.ui.activity.ProductDetailActivity
import jp.co.alvador.snowpeak.ui.activity.ProductImageActivity
import listener.ItemClickListener
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

/**
 * The product detail screen (GET /v1/products/{code}): images with thumbnails (a tap opens the zoom gallery), name,
 * price, stock, sizes (another size opens that product in place), the online store link (with the SSO cookies when
 * logged in), summary, user manual, movies, specifications and related products, and a favourite heart when logged in.
 */
class ProductDetailFragment : BaseFragment(R.layout.fragment_product_detail) {
    /**
     * Backs every network call here: the product, the favourites, favourite changes and the online
     * store address.
     */
    @Inject
    lateinit var apiClient: SnowPeakApi2

    /**
     * Opens the manual, movie and store links, including the store page with the login cookies.
     */
    @Inject
    lateinit var urlOpenable: UrlOpener

    @Inject
    lateinit var analyticsEvent: AnalyticsEvent

    /**
     * Read afresh on every login check; the token is not cached in this class.
     */
    @Inject
    lateinit var tokenSetRepository: TokenSetRepository

    /**
     * clear() cancels pending requests but leaves the container usable, while dispose() in
     * onDestroy also disposes anything added afterwards.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * These adapters live on the fragment, so they outlive a view and are reattached to the new
     * lists in onViewCreated.
     */
    private val specificationAdapter = SpecificationAdapter()
    private val movieAdapter = MovieAdapter()
    /**
     * Non-null only between onViewCreated and onDestroyView. Callbacks read it through ?. or
     * return early, so a result that arrives after the view is gone does nothing.
     */
    private var views: Views? = null

    /**
     * The code shown now: the argument at first, then the code of a size picked in the spinner (kept across
     * recreation).
     */
    private lateinit var productCode: String
    /**
     * The last product bound. It is used to log the view event only when the product changes, and
     * it feeds the gallery, movie and favourite events.
     */
    private var product: Product? = null

    companion object {
        private const val ARG_PRODUCT_CODE = "arg_product_code"
        /**
         * This key is separate from the argument key, so a size picked before recreation wins over
         * the code the fragment was created with.
         */
        private const val STATE_PRODUCT_CODE = "state_product_code"

        fun newInstance(productCode: String): Fragment = ProductDetailFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PRODUCT_CODE, productCode)
            }
        }
    }

    /** The views of fragment_product_detail. */
    private class Views(root: View) {
        val backButton: ImageView = root.findViewById(R.id.backButton)
        val titleText: TextView = root.findViewById(R.id.titleText)
        val favoriteButton: ImageView = root.findViewById(R.id.favoriteButton)
        val scrollView: View = root.findViewById(R.id.scrollView)
        val imagePager: ViewPager = root.findViewById(R.id.imagePager)
        val thumbnailList: RecyclerView = root.findViewById(R.id.recyclerView1)
        val discountText: TextView = root.findViewById(R.id.labelText)
        val outOfStockText: TextView = root.findViewById(R.id.detailText)
        val nameText: TextView = root.findViewById(R.id.nameText)
        val productNumberText: TextView = root.findViewById(R.id.captionText)
        val priceText: TextView = root.findViewById(R.id.priceText)
        val sizeGroup: View = root.findViewById(R.id.bodyGroup)
        val sizeSpinner: Spinner = root.findViewById(R.id.spinner)
        val onlineStoreButton: Button = root.findViewById(R.id.toProductPage)
        val summaryText: TextView = root.findViewById(R.id.summaryText)
        val manualLink: View = root.findViewById(R.id.toInstructions)
        val movieSection: View = root.findViewById(R.id.footerLayout)
        val movieList: RecyclerView = root.findViewById(R.id.listView)
        val specificationSection: View = root.findViewById(R.id.detailLayout)
        val specificationList: RecyclerView = root.findViewById(R.id.gridView)
        val relatedSection: View = root.findViewById(R.id.bottomSection)
        val relatedList: RecyclerView = root.findViewById(R.id.relatedList)
        val errorView: View = root.findViewById(R.id.errorLayout)
        val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when there are no arguments, and requireNotNull throws when the
        // code is missing.
        productCode = savedInstanceState?.getString(STATE_PRODUCT_CODE)
            ?: requireNotNull(requireArguments().getString(ARG_PRODUCT_CODE))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_PRODUCT_CODE, productCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The holder is rebuilt for each new view, because the old one is dropped in
        // onDestroyView.
        val views = Views(view).also { this.views = it }
        // Back closes the whole activity rather than popping a fragment.
        views.backButton.onClick { requireActivity().finish() }
        // A tap on the error view retries the same load.
        views.errorView.onClick { loadProduct() }
        views.movieList.adapter = movieAdapter
        views.specificationList.adapter = specificationAdapter
        movieAdapter.setClickListener(ItemClickListener { _, position -> openMovie(position) })
        setupImageTap(views)
        // Each new view triggers a fresh fetch; the product already held is not rebound.
        loadProduct()
    }

    override fun onDestroyView() {
        // Clearing first stops pending responses from reaching views that are about to be dropped,
        // and finally still lets the superclass run if clearing throws.
        try {
            compositeDisposable.clear()
            views = null
        } finally {
            super.onDestroyView()
        }
    }

    override fun onDestroy() {
        try {
            // Disposed rather than cleared, so nothing added after this point can run.
            compositeDisposable.dispose()
        } finally {
            super.onDestroy()
        }
    }

    /**
     * Logged in here simply means the access token is not empty.
     */
    private fun isLoggedIn(): Boolean = tokenSetRepository.getTokenSet().accessToken.isNotEmpty()

    /** Fetches the product (and, when logged in, the favourites for the heart). */
    private fun loadProduct() {
        // Cancels every request still running, including favourite changes and store lookups, so a
        // response for an earlier code cannot arrive after the new request.
        compositeDisposable.clear()
        apiClient.fetchProduct(productCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Runs on subscription, so a retry from the error view hides the error and shows
                // the spinner again.
                views?.progressBar?.visibility = View.VISIBLE
                views?.errorView?.visibility = View.GONE
            }
            .doFinally { views?.progressBar?.visibility = View.GONE }
            .subscribeBy(::showLoadError, ::bindProduct)
            .addTo(compositeDisposable)
        // The favourites load alongside the product, and only bindFavorites makes the heart
        // visible.
        if (isLoggedIn()) {
            apiClient.fetchFavorites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy({ e -> Timber.e(e); views?.favoriteButton?.visibility = View.GONE }, ::bindFavorites)
                .addTo(compositeDisposable)
        } else {
            views?.favoriteButton?.visibility = View.GONE
        }
    }

    private fun showLoadError(throwable: Throwable) {
        Timber.e(throwable)
        // An error that arrives after the view is gone is only logged.
        val views = views ?: return
        // INVISIBLE keeps the scroll view's space in the layout while the error view shows.
        views.scrollView.visibility = View.INVISIBLE
        views.errorView.visibility = View.VISIBLE
    }

    private fun bindProduct(product: Product) {
        val views = views ?: return
        // The view event is logged once per product shown, not again when the same product is reloaded.
        if (this.product?.code != product.code) {
            analyticsEvent.logViewProductDetail(product.name, productNumber(product))
        }
        this.product = product
        views.scrollView.visibility = View.VISIBLE
        views.titleText.text = product.name
        views.nameText.text = product.name
        // A missing product number shows as empty text rather than as null.
        views.productNumberText.text = product.productCode.orEmpty()
        views.summaryText.text = product.summary
        // A blank summary hides its text, so no empty row is left.
        views.summaryText.visibility = if (product.summary.isBlank()) View.GONE else View.VISIBLE
        // With no image list, the pager falls back to the single thumbnail. Example: imageURLs
        // null and thumbnailURL "a" give ["a"]; with neither, the list is empty and the pager is
        // hidden.
        bindImages(views, product.imageURLs.orEmpty().ifEmpty { listOfNotNull(product.thumbnailURL) })
        bindPrice(views, product)
        bindSizes(views, product)
        // Listeners capture this product, so they are replaced on each bind and follow a size
        // change to the new product.
        views.onlineStoreButton.onClick { openOnlineStore(product) }
        views.manualLink.visibility = if (product.userManual.isNullOrBlank()) View.GONE else View.VISIBLE
        views.manualLink.onClick { product.userManual?.let { urlOpenable.openUrl(it, false) } }
        val movies = product.movies.orEmpty()
        views.movieSection.visibility = if (movies.isEmpty()) View.GONE else View.VISIBLE
        // Items are replaced rather than appended, so a size change does not mix in the previous
        // product's movies.
        movieAdapter.clearItems()
        movieAdapter.addItems(movies)
        movieAdapter.notifyDataSetChanged()
        val specifications = product.specification.orEmpty()
        views.specificationSection.visibility = if (specifications.isEmpty()) View.GONE else View.VISIBLE
        specificationAdapter.clearItems()
        specificationAdapter.addItems(specifications)
        specificationAdapter.notifyDataSetChanged()
        val related = product.relatedProducts.orEmpty()
        views.relatedSection.visibility = if (related.isEmpty()) View.GONE else View.VISIBLE
        // A new adapter is built on each bind. Its listener reads this product's related list, and
        // getOrNull ignores a position outside that list.
        views.relatedList.adapter = RelatedProductAdapter(object : RelatedProductAdapter.RelatedProductClickListener {
            override fun onItemClick(position: Int) {
                related.getOrNull(position)?.let { openRelatedProduct(it.code, it.name) }
            }
        }, related)
    }

    /**
     * The product number that is shown and logged, falling back to the product code when the
     * product has none.
     */
    private fun productNumber(product: Product): String = product.productCode ?: product.code

    private fun bindImages(views: Views, imageUrls: List<String>) {
        val pagerAdapter = ImagePagerAdapter()
        pagerAdapter.addAll(imageUrls)
        views.imagePager.adapter = pagerAdapter
        views.imagePager.visibility = if (imageUrls.isEmpty()) View.GONE else View.VISIBLE
        // Thumbnails only help with more than one image; a tap moves the pager to that image.
        views.thumbnailList.visibility = if (imageUrls.size > 1) View.VISIBLE else View.GONE
        views.thumbnailList.adapter = ThumbnailListAdapter(
            requireContext(),
            object : ThumbnailListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // NO_POSITION marks an item with no adapter position, and a tap on it is
                    // ignored.
                    if (position != RecyclerView.NO_POSITION) views.imagePager.setCurrentItem(position, true)
                }
            },
            imageUrls
        )
    }

    /** A tap on the image pager opens the zoom gallery at the image shown; swipes still page. */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupImageTap(views: Views) {
        // The detector is created once per view and bound to that holder's pager.
        val detector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                openImageGallery(views.imagePager.currentItem)
                return true
            }
        })
        // Returning false passes every event on to the pager's own handling, while the detector
        // only watches for a tap.
        views.imagePager.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
            false
        }
    }

    private fun openImageGallery(position: Int) {
        // Does nothing before a product is bound or when the product has no image list, so a
        // product with only a thumbnail has no gallery.
        val product = product ?: return
        val imageUrls = product.imageURLs.orEmpty()
        if (imageUrls.isEmpty()) return
        analyticsEvent.logViewProductImage(product.name, productNumber(product))
        // The gallery gets the full image list and opens at the pager's current page.
        startActivity(ProductImageActivity.createIntent(requireContext(), imageUrls, position))
    }

    /**
     * The sale price (red, with the discount label) when the product is discounted, the list price otherwise; a range
     * when the product has several prices.
     */
    private fun bindPrice(views: Views, product: Product) {
        // Any non-empty discount label counts as on sale.
        val onSale = !product.discount.isNullOrEmpty()
        // On sale, the sale prices are used, and each falls back to its list price when missing.
        // Example: discount "10%" with minPriceWithTax and maxPriceWithTax both 900 gives a single
        // price of 900; with no discount and list prices 1000 and 1500, a range is shown.
        val minPrice = if (onSale) product.minPriceWithTax ?: product.minBasePriceWithTax else product.minBasePriceWithTax
        val maxPrice = if (onSale) product.maxPriceWithTax ?: product.maxBasePriceWithTax else product.maxBasePriceWithTax
        // A range needs a maximum that differs from the minimum; a missing maximum or equal bounds
        // give the single-price string.
        views.priceText.text = if (maxPrice != null && maxPrice != minPrice) {
            getString(R.string.available_stock_range, minPrice, maxPrice)
        } else {
            getString(R.string.available_stock_single, minPrice)
        }
        views.priceText.setTextColor(ContextCompat.getColor(requireContext(), if (onSale) R.color.sale_price else R.color.black))
        views.discountText.text = product.discount.orEmpty()
        views.discountText.visibility = if (onSale) View.VISIBLE else View.GONE
        // The out-of-stock notice depends only on inStock, not on the price.
        views.outOfStockText.visibility = if (product.inStock) View.GONE else View.VISIBLE
    }

    /** The sizes of the product; picking another size shows that product's detail here. */
    private fun bindSizes(views: Views, product: Product) {
        val sizes = product.sizeVariations.orEmpty()
        // The group shows only when there is a choice; with exactly one size the spinner is still
        // filled but stays hidden.
        views.sizeGroup.visibility = if (sizes.size > 1) View.VISIBLE else View.GONE
        if (sizes.isEmpty()) return
        // A flagged size is preferred, then the entry whose code matches the product, then index
        // 0. Example: sizes [S, M, L] with none flagged and the product being M select index 1.
        val selected = sizes.indexOfFirst { it.isSelected }.takeIf { it >= 0 }
            ?: sizes.indexOfFirst { it.code == product.code }.coerceAtLeast(0)
        // Detaching the listener while the adapter and selection change keeps this programmatic
        // change from reaching onItemSelected.
        views.sizeSpinner.onItemSelectedListener = null
        views.sizeSpinner.adapter = SizeSpinnerAdapter(requireContext(), sizes)
        views.sizeSpinner.setSelection(selected, false)
        views.sizeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val size = sizes[position]
                // Only a size with another code reloads, so a report of the size already shown
                // does nothing.
                if (size.code != productCode) {
                    analyticsEvent.logViewProductSizeVariation(product.name, productNumber(product))
                    // The new code is stored before loading, so it is the code loadProduct fetches
                    // and onSaveInstanceState keeps.
                    productCode = size.code
                    loadProduct()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun openMovie(position: Int) {
        val movie = movieAdapter.getItem(position)
        // The movie event is logged only once a product is bound, but the movie opens either way.
        product?.let { analyticsEvent.logViewMovie(it.name, productNumber(it), movie.title) }
        urlOpenable.openUrl(movie.url, false)
    }

    private fun openRelatedProduct(code: String, name: String) {
        // Logs the related product's own name and code, not the current product's.
        analyticsEvent.logViewProductBoughtTogether(name, code)
        val activity = requireActivity()
        // The new detail screen slides in over this one, which stays open below it.
        val options = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.slide_in_right, R.anim.slide_out_left)
        activity.startActivity(ProductDetailActivity.createIntent(activity, code), options.toBundle())
    }

    /**
     * Logged in, the product page opens in the web view with the SSO cookies (GET /v1/sso/product_detail/{code});
     * otherwise, or when that fails, the product's online store URL opens.
     */
    private fun openOnlineStore(product: Product) {
        // The store tap is logged before any branch, so it counts even when the cookie request
        // later fails.
        analyticsEvent.logViewOnlineStore(product.name, productNumber(product), product.onlineStoreURL)
        // Without a usable token, the plain store URL opens at once and no request is made.
        if (!tokenSetRepository.getTokenSet().accessToken.isGrantedOrExpired()) {
            urlOpenable.openUri(Uri.parse(product.onlineStoreURL), true)
            return
        }
        // The request is added to the shared disposable, so a reload or the loss of the view
        // cancels it and nothing opens.
        apiClient.fetchProductDetailUrl(product.code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                { e ->
                    Timber.e(e)
                    // Any failure falls back to the plain store URL.
                    urlOpenable.openUri(Uri.parse(product.onlineStoreURL), true)
                },
                { response: Response<ProductDetailUrl> ->
                    val body = response.body()
                    // A non-successful response or an empty body also falls back; only a full body
                    // carries the url and the two cookie values.
                    if (response.isSuccessful && body != null) {
                        urlOpenable.openSsoUrlWithWebView(uri = body.url, ssi = body.ssi, dsi = body.dsi, animation = true)
                    } else {
                        urlOpenable.openUri(Uri.parse(product.onlineStoreURL), true)
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    private fun bindFavorites(favorites: Favorites) {
        val views = views ?: return
        views.favoriteButton.visibility = View.VISIBLE
        // The match uses productCode, the code shown now, which may be a size variant of the
        // product first opened.
        showFavorite(favorites.items.any { it.code == productCode })
    }

    private fun showFavorite(isFavorite: Boolean) {
        val views = views ?: return
        views.favoriteButton.setImageResource(if (isFavorite) R.drawable.ic_icon_favorite_on else R.drawable.ic_icon_favorite_off)
        // The click listener captures the state it was drawn with, so each successful change
        // redraws the heart and swaps the action.
        views.favoriteButton.onClick { if (isFavorite) unregisterFavorite() else registerFavorite() }
    }

    /** PUT /v1/favorites/{code}. */
    private fun registerFavorite() {
        val code = productCode
        apiClient.postFavoriteProduct(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { views?.favoriteButton?.isClickable = false }
            .doFinally { views?.favoriteButton?.isClickable = true }
            .subscribeBy(::handleFavoriteError) {
                showFavorite(true)
                // The add event uses the bound product and is logged only on success.
                product?.let { analyticsEvent.logAddFavorite(it.name, productNumber(it)) }
            }
            .addTo(compositeDisposable)
    }

    /** DELETE /v1/favorites/{code}. */
    private fun unregisterFavorite() {
        apiClient.deleteFavoriteUrl(productCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { views?.favoriteButton?.isClickable = false }
            .doFinally { views?.favoriteButton?.isClickable = true }
            .subscribeBy(::handleFavoriteError) { showFavorite(false) }
            .addTo(compositeDisposable)
    }

    /** Registration limits get their own dialog, server errors the server dialog, the rest the network dialog. */
    private fun handleFavoriteError(throwable: Throwable) {
        Timber.e(throwable)
        when {
            // Used as expressions, both when blocks must cover every FavoriteRegistrationError
            // value, so a new value needs its own title and message here.
            throwable is FavoriteRegistrationException -> {
                val error = throwable.error
                ErrorDialogFragment.newInstance(
                    ErrorDialogFragment.ErrorDialogContent(
                        when (error) {
                            FavoriteRegistrationError.NUMBER_OF_RECORDS_LIMITATION -> R.string.favorite_limitation_error_title
                            FavoriteRegistrationError.OUT_OF_TARGET -> R.string.favorite_out_of_target_error_title
                        },
                        when (error) {
                            FavoriteRegistrationError.NUMBER_OF_RECORDS_LIMITATION -> R.string.favorite_limitation_error_message
                            FavoriteRegistrationError.OUT_OF_TARGET -> R.string.favorite_out_of_target_error_message
                        },
                        R.string.close
                    )
                ).show(parentFragmentManager, "DIALOG_TAG_FAVORITE_ERROR_$error")
            }

            // Only HTTP errors that isServerError accepts get the server dialog; all other
            // failures get the network dialog.
            throwable is HttpException && throwable.isServerError() ->
                ErrorDialogFragment.newGenericInstance().show(parentFragmentManager, "DIALOG_TAG_SERVER_ERROR")

            else ->
                ErrorDialogFragment.newDefaultInstance().show(parentFragmentManager, "DIALOG_TAG_NETWORK_ERROR")
        }
    }
}
