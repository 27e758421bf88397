/*
 * Shows one order-history line item. It reads the order and product fields from its arguments,
 * then either fetches the product from the API or builds a HistoryProduct from the arguments
 * alone, and binds it into the card, the movie list and the specification grid. A fetched product,
 * when an access token exists, also triggers a favorites request that sets the heart button. The
 * heart's click handlers then alternate between register and unregister requests, both keyed by
 * the salesItemCode captured while binding. All Rx subscriptions share one CompositeDisposable,
 * which is cleared with the view and disposed with the fragment.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.MovieAdapter
import app.ui.adapter.SpecificationAdapter
import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.UrlOpener
import app.api.SnowPeakApi2
import app.ui.dialog.ErrorDialogFragment
import analytics.event.TapOrderHistoryProductDetailEvent
import analytics.event.ViewOrderHistoryDetailEvent
import analytics.event.ViewUserManualEvent
import extension.onClick
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.api.error.FavoriteRegistrationException
import jp.co.alvador.snowpeak.api.error.FavoriteRegistrationException.FavoriteRegistrationError
import jp.co.alvador.snowpeak.databinding.FragmentOrderHistoryDetailBinding
import jp.co.alvador.snowpeak.model.api.Favorites
import jp.co.alvador.snowpeak.model.api.HistoryProduct
import jp.co.alvador.snowpeak.model.api.Movie
import jp.co.alvador.snowpeak.model.api.Specification
import jp.co.alvador.snowpeak.model.glide.GlideApp
import jp.co.alvador.snowpeak.ui.activity.ProductDetailActivity
import listener.ItemClickListener
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import app.repository.TokenSetRepository
import retrofit2.HttpException
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import usecase.EventTrackingUseCase
import app.util.ToolbarUtils
import app.util.isServerError
import viewbinding.viewBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber

class OrderHistoryDetailFragment : BaseFragment(R.layout.fragment_order_history_detail) {
    @Inject
    lateinit var apiClient: SnowPeakApi2

    @Inject
    lateinit var urlOpenable: UrlOpener

    @Inject
    lateinit var analyticsEvent: AnalyticsEvent

    @Inject
    lateinit var eventTrackingUseCase: EventTrackingUseCase

    @Inject
    lateinit var tokenSetRepository: TokenSetRepository

    /**
     * Cleared in onDestroyView so no pending callback touches the binding of a destroyed view,
     * while a recreated view can still add to it. Disposed in onDestroy, after which it can no
     * longer hold new subscriptions.
     */
    private val compositeDisposable = CompositeDisposable()
    private val fragmentActivity: FragmentActivity by lazy { requireActivity() }
    /**
     * Each argument is read lazily on first use. The String ones throw through requireNotNull if
     * the key is missing, so the fragment must be built through newInstance.
     */
    private val orderCode: String by lazy { requireNotNull(requireArguments().getString(ARG_ORDER_CODE)) }
    private val productCode: String by lazy { requireNotNull(requireArguments().getString(ARG_PRODUCT_CODE)) }
    private val productName: String by lazy { requireNotNull(requireArguments().getString(ARG_PRODUCT_NAME)) }
    /**
     * Bundle.getInt gives 0 and getBoolean gives false for a missing key, so these never throw.
     */
    private val productQuantity by lazy { requireArguments().getInt(ARG_PRODUCT_QUANTITY) }
    private val totalPrice by lazy { requireArguments().getInt(ARG_TOTAL_PRICE) }
    private val date: String by lazy { requireNotNull(requireArguments().getString(ARG_DATE)) }
    private val storeName: String by lazy { requireNotNull(requireArguments().getString(ARG_STORE_NAME)) }
    private val isDetailAvailable: Boolean by lazy { requireArguments().getBoolean(ARG_IS_DETAIL_AVAILABLE) }
    private val binding by viewBinding(FragmentOrderHistoryDetailBinding::bind)
    private val specificationAdapter: SpecificationAdapter = SpecificationAdapter()
    private val movieAdapter: MovieAdapter = MovieAdapter()
    /**
     * Stays empty until bindHistoryProduct runs. The favorite register and unregister requests
     * send it, so they are only reachable after a product has been bound.
     */
    private var salesItemCode: String = ""

    companion object {
        private const val ARG_ORDER_CODE = "arg_order_code"
        private const val ARG_PRODUCT_CODE = "arg_product_code"
        private const val ARG_PRODUCT_NAME = "arg_product_name"
        private const val ARG_PRODUCT_QUANTITY = "arg_product_quantity"
        private const val ARG_TOTAL_PRICE = "arg_total_price"
        private const val ARG_STORE_NAME = "arg_store_name"
        private const val ARG_IS_DETAIL_AVAILABLE = "arg_is_detail_available"
        private const val ARG_DATE = "arg_date"
        /**
         * Puts every value into the arguments Bundle, which survives fragment recreation, instead
         * of into fields.
         */
        fun newInstance(
            orderCode: String,
            productCode: String,
            productName: String,
            totalPrice: Int,
            productQuantity: Int,
            storeName: String,
            date: String,
            isDetailAvailable: Boolean
        ): Fragment = OrderHistoryDetailFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ORDER_CODE, orderCode)
                putString(ARG_PRODUCT_CODE, productCode)
                putString(ARG_PRODUCT_NAME, productName)
                putInt(ARG_TOTAL_PRICE, totalPrice)
                putInt(ARG_PRODUCT_QUANTITY, productQuantity)
                putString(ARG_STORE_NAME, storeName)
                putString(ARG_DATE, date)
                putBoolean(ARG_IS_DETAIL_AVAILABLE, isDetailAvailable)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state is only present when the fragment is recreated, for example after a
        // rotation, so the view event is tracked once per real visit.
        if (savedInstanceState == null) {
            eventTrackingUseCase.track(ViewOrderHistoryDetailEvent(productName, productCode))
        }
    }

    override fun onDestroy() {
        // The try/finally makes sure super.onDestroy still runs if dispose throws.
        try {
            compositeDisposable.dispose()
        } finally {
            super.onDestroy()
        }
    }

    override fun onDestroyView() {
        try {
            compositeDisposable.clear()
        } finally {
            super.onDestroyView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // When no detail is available, the card is filled from the arguments alone, with the
        // current time in Asia/Tokyo. The heart is hidden because no favorites request is sent on
        // this path.
        if (isDetailAvailable) {
            loadProductDetail()
        } else {
            bindHistoryProduct(
                HistoryProduct(
                    productCode,
                    ZonedDateTime.now(ZoneId.of("Asia/Tokyo")),
                    true,
                    null,
                    null,
                    productName,
                    null,
                    null,
                    null,
                    storeName,
                    null,
                    ""
                )
            )
            binding.heartButton.visibility = View.GONE
        }
        // The adapters are attached after binding. Items already added by bindMovies or
        // bindSpecifications are shown once attached.
        binding.listView.adapter = movieAdapter
        binding.gridView.adapter = specificationAdapter
    }

    private fun setupViews() {
        val toolbar = binding.toolbar
        ToolbarUtils.setup(toolbar)
        binding.headerImage.onClick { onBackClick() }
        // The error bar's action button reruns the whole product load.
        binding.includedBar.errorView.setOnActionButtonClickListener { onRetryClick() }
    }

    private fun bindHistoryProduct(product: HistoryProduct) {
        GlideApp.with(binding.iconImage.context)
            .load(product.imageURL)
            .placeholder(R.drawable.placeholder_product)
            .into(binding.iconImage)
        binding.lineOneText.text = product.name
        // Price, quantity, store and date always come from the fragment arguments, not from the
        // fetched product.
        binding.emailText.text = getString(R.string.history_detail_price_format, totalPrice)
        binding.lineFourText.text =
            getString(R.string.history_detail_quantity_format, productQuantity)
        binding.countText.text = storeName
        binding.lineThreeText.text = date
        // The click handler is set in every case; only the visibility below decides whether the
        // user can reach it.
        binding.toInstructions.onClick {
            openUserManual(product, this@OrderHistoryDetailFragment)
        }
        if (!product.userManual.isNullOrBlank()) {
            binding.toInstructions.visibility = View.VISIBLE
        } else {
            binding.toInstructions.visibility = View.GONE
        }
        if (!product.movies.isNullOrEmpty()) {
            binding.contentLayout.visibility = View.VISIBLE
            bindMovies(product.movies)
        } else {
            binding.contentLayout.visibility = View.GONE
        }
        if (!product.specification.isNullOrEmpty()) {
            binding.footerLayout.visibility = View.VISIBLE
            bindSpecifications(product.specification)
        } else {
            binding.footerLayout.visibility = View.GONE
        }
        binding.toProductPage.onClick { openProductDetail() }
        if (product.disableDetail) {
            binding.toProductPage.visibility = View.GONE
        } else {
            binding.toProductPage.visibility = View.VISIBLE
        }
        // Must be set before any favorite request is sent; bindFavorites only shows the heart
        // after this has run.
        salesItemCode = product.salesItemCode
    }

    /**
     * The product result drives the card and the retry bar. Once the product is bound, its sales
     * item code is known and the favorites request is sent; its result drives the heart.
     */
    private fun loadProductDetail() {
        apiClient.fetchHistoryProduct(orderCode, productCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The card layout is visible only while the request is in flight. The error view
                // is hidden at each new subscription so a retry starts without the old error.
                binding.cardLayout.visibility = View.VISIBLE
                binding.includedBar.errorView.visibility = View.GONE
            }
            .doFinally {
                // doFinally runs after success, after error and on dispose, so the card layout is
                // hidden in every case.
                binding.cardLayout.visibility = View.GONE
            }
            .subscribeBy(::showLoadError, ::bindProduct)
            .addTo(compositeDisposable)
    }

    private fun showLoadError(throwable: Throwable) {
        Timber.e(throwable)
        binding.includedBar.errorView.visibility = View.VISIBLE
    }

    private fun bindProduct(product: HistoryProduct) {
        bindHistoryProduct(product)
        // Without an access token no favorites request is sent and the heart stays hidden.
        if (tokenSetRepository.getTokenSet().accessToken.isNotEmpty()) {
            apiClient.fetchFavorites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // The heart stays hidden until the favorites result arrives, so the user can't
                    // tap it in an unknown state.
                    binding.heartButton.visibility = View.GONE
                }
                .subscribeBy(::hideFavoriteButtonOnError, ::bindFavorites)
                .addTo(compositeDisposable)
        } else {
            binding.heartButton.visibility = View.GONE
        }
    }

    /**
     * A favorites failure only hides the heart; it is neither logged nor shown in a dialog.
     */
    private fun hideFavoriteButtonOnError(throwable: Throwable) {
        binding.heartButton.visibility = View.GONE
    }

    private fun bindFavorites(favorites: Favorites) {
        binding.heartButton.visibility = View.VISIBLE
        // Favorite items are matched against productCode, while register and unregister send
        // salesItemCode. For example, a favorites list that holds this product's code gives the on
        // icon and a handler that unregisters.
        val isFavorite = favorites.items.any { it.code == productCode }
        if (isFavorite) {
            binding.heartButton.setImageResource(R.drawable.ic_icon_favorite_on)
            binding.heartButton.onClick {
                removeFavorite()
            }
        } else {
            binding.heartButton.setImageResource(R.drawable.ic_icon_favorite_off)
            binding.heartButton.onClick {
                addFavorite()
            }
        }
    }

    private fun removeFavorite() {
        unregisterFavorite()
    }

    private fun addFavorite() {
        registerFavorite()
    }

    private fun enableHeartButton() {
        binding.heartButton.isClickable = true
    }

    private fun onRegisterFavoriteError(throwable: Throwable) {
        Timber.e(throwable)
        handleError(throwable)
    }

    private fun onRegisterFavoriteSuccess() {
        // After a successful registration the heart shows the on icon and its handler is set to
        // unregister. The analytics event is logged only on success.
        binding.heartButton.setImageResource(R.drawable.ic_icon_favorite_on)
        binding.heartButton.onClick {
            onUnregisterClick()
        }
        analyticsEvent.logAddFavorite(productName, productCode)
    }

    private fun onUnregisterClick() {
        unregisterFavorite()
    }

    private fun openUserManual(product: HistoryProduct, fragment: OrderHistoryDetailFragment) {
        // A null manual URL does nothing. The view event is tracked only when a URL is actually
        // opened.
        product.userManual?.let {
            urlOpenable.openUrl(it, false)
            eventTrackingUseCase.track(ViewUserManualEvent(productName, productCode))
        }
    }

    private fun openProductDetail() {
        // Opens the product detail screen with custom enter and exit animations, then tracks the
        // tap.
        val optionsCompat: ActivityOptionsCompat =
            ActivityOptionsCompat.makeCustomAnimation(
                fragmentActivity,
                R.anim.purchase_enter,
                R.anim.purchase_exit
            )
        val intent = ProductDetailActivity.createIntent(fragmentActivity, productCode)
        fragmentActivity.startActivity(intent, optionsCompat.toBundle())
        eventTrackingUseCase.track(
            TapOrderHistoryProductDetailEvent(
                productName,
                productCode
            )
        )
    }

    /**
     * Retrying also fetches the favorites again, because a bound product sends that request.
     */
    private fun onRetryClick() {
        loadProductDetail()
    }

    private fun onBackClick() {
        // The header image finishes the whole host activity, not just this fragment.
        fragmentActivity.finish()
    }

    private fun onNotFavoriteClick() {
        registerFavorite()
    }

    private fun unregisterFavorite() {
        apiClient.deleteFavoriteUrl(salesItemCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Clicks are blocked while the request runs so repeated taps don't send duplicate
                // requests. doFinally re-enables them after success, after error and on dispose.
                binding.heartButton.isClickable = false
            }
            .doFinally {
                binding.heartButton.isClickable = true
            }
            .subscribeBy(::onUnregisterError, ::showNotFavorite)
            .addTo(compositeDisposable)
    }

    private fun onUnregisterError(throwable: Throwable) {
        Timber.e(throwable)
        handleError(throwable)
    }

    private fun showNotFavorite() {
        // Uses the outline "off" icon, which differs from the "off" icon set by bindFavorites. The
        // next tap registers the favorite again.
        binding.heartButton.setImageResource(R.drawable.ic_icon_favorite_off_outline)
        binding.heartButton.onClick {
            onNotFavoriteClick()
        }
    }

    private fun bindMovies(movies: List<Movie>) {
        // Clearing before adding keeps the list from growing with duplicates when a retry binds
        // the product again.
        movieAdapter.clearItems()
        movieAdapter.addItems(movies)
        movieAdapter.notifyDataSetChanged()
        movieAdapter.setClickListener(object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The movie is looked up by the tapped position in the adapter, so the URL matches
                // the items currently shown.
                urlOpenable.openUrl(movieAdapter.getItem(position).url, false)
            }
        })
    }

    private fun bindSpecifications(specifications: List<Specification>) {
        specificationAdapter.clearItems()
        specificationAdapter.addItems(specifications)
        specificationAdapter.notifyDataSetChanged()
    }

    private fun registerFavorite() {
        apiClient.postFavoriteProduct(salesItemCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Same click guard as unregisterFavorite; here enableHeartButton restores
                // clickability in doFinally.
                binding.heartButton.isClickable = false
            }
            .doFinally {
                enableHeartButton()
            }
            .subscribeBy(::onRegisterFavoriteError, ::onRegisterFavoriteSuccess)
            .addTo(compositeDisposable)
    }

    /**
     * Cases are checked in order. A FavoriteRegistrationException gets a dialog with its own
     * title, message and tag. An HttpException for which isServerError is true gets the generic
     * dialog. Anything else, including other HttpExceptions, gets the default dialog under the
     * network-error tag.
     */
    private fun handleError(throwable: Throwable) {
        when {
            throwable is FavoriteRegistrationException -> {
                val dialog = ErrorDialogFragment.newInstance(
                    ErrorDialogFragment.ErrorDialogContent(
                        getTitleResId(throwable.error),
                        getDescriptionResId(throwable.error),
                        R.string.close
                    )
                )
                // The tag differs for each error kind, so each kind of dialog can be found by its
                // own tag in parentFragmentManager.
                dialog.show(parentFragmentManager, getDialogTag(throwable.error))
            }

            throwable is HttpException && throwable.isServerError() -> {
                ErrorDialogFragment.newGenericInstance().show(parentFragmentManager, "DIALOG_TAG_SERVER_ERROR")
            }

            else -> {
                ErrorDialogFragment.newDefaultInstance().show(parentFragmentManager, "DIALOG_TAG_NETWORK_ERROR")
            }
        }
    }

    private fun getTitleResId(error: FavoriteRegistrationError): Int {
        // The when has no else branch, so it must cover every FavoriteRegistrationError value. A
        // new value needs a branch here and in the two functions below.
        return when (error) {
            FavoriteRegistrationError.NUMBER_OF_RECORDS_LIMITATION -> R.string.favorite_limitation_error_title
            FavoriteRegistrationError.OUT_OF_TARGET -> R.string.favorite_out_of_target_error_title
        }
    }

    private fun getDescriptionResId(error: FavoriteRegistrationError): Int {
        return when (error) {
            FavoriteRegistrationError.NUMBER_OF_RECORDS_LIMITATION -> R.string.favorite_limitation_error_message
            FavoriteRegistrationError.OUT_OF_TARGET -> R.string.favorite_out_of_target_error_message
        }
    }

    private fun getDialogTag(error: FavoriteRegistrationError): String {
        return when (error) {
            FavoriteRegistrationError.NUMBER_OF_RECORDS_LIMITATION -> "DIALOG_TAG_FAVORITE_LIMITATION_ERROR"
            FavoriteRegistrationError.OUT_OF_TARGET -> "DIALOG_TAG_FAVORITE_OUT_OF_TARGET_ERROR"
        }
    }
}
