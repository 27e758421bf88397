/*
 * Shows the user's favorite products as a list with a count and price summary, forwarding user
 * actions to an injected presenter and exposing view operations the presenter drives through
 * FavoriteView. The adapter is built in onCreate and handed to the injected summary object, which
 * holds the current favorites list that the adapter, the summary texts and the favorite-state
 * updates all read and replace. Refresh gestures, cart clicks, item clicks and favorite-button
 * touches go to the presenter. The presenter then calls back into show/hide methods, the
 * favorite-state methods, or navigation to a URL or a product detail screen.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import app.ui.adapter.FavoriteAdapter
import decoration.FavoriteItemDecoration
import app.ui.dialog.ErrorDialogFragment
import extension.onClick
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.api.error.FavoriteRegistrationException.FavoriteRegistrationError
import jp.co.alvador.snowpeak.databinding.FragmentFavoriteBinding
import jp.co.alvador.snowpeak.model.api.FavoriteUrl
import jp.co.alvador.snowpeak.model.ui.FavoriteProductListItem
import jp.co.alvador.snowpeak.ui.activity.ProductDetailActivity
import app.ui.ResultFinisher
import app.ui.UrlOpener
import app.ui.presenter.FavoritePresenter
import app.ui.presenter.FavoriteView
import app.util.ToolbarUtils
import viewbinding.viewBinding
import app.checkin.FavoritesSummaryView
import javax.inject.Inject

class FavoriteFragment : BaseFragment(R.layout.fragment_favorite), FavoriteView {

    private lateinit var adapter: FavoriteAdapter
    private val binding by viewBinding(FragmentFavoriteBinding::bind)

    @Inject
    lateinit var presenter: FavoritePresenter
    @Inject
    lateinit var cartNavigator: ResultFinisher
    @Inject
    lateinit var urlOpenable: UrlOpener
    @Inject
    lateinit var viewModel: FavoritesSummaryView

    companion object {
        fun newInstance(): Fragment {
            return FavoriteFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter learns whether this is a first creation (no saved state) or a recreation,
        // for example after a configuration change.
        presenter.initialize(savedInstanceState == null)

        // The adapter is created before any view exists, so it is ready when setupRecyclerView
        // attaches it later.
        adapter = FavoriteAdapter(
            viewModel = viewModel,
            onItemClick = { presenter.onFavoriteItemClick(it) },
            onTouchFavoriteButton = { favorite, position -> handleFavoriteButtonTouch(favorite, position) }
        )
        viewModel.adapter = adapter
    }

    override fun onDestroy() {
        // The presenter is notified before super, while the fragment is still fully set up;
        // onResume below does the reverse and calls the presenter after super.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh and the header action button both trigger the same presenter refresh.
        binding.refreshLayout.setOnRefreshListener {
            presenter.refresh()
        }

        binding.header.actionButton.setOnActionButtonClickListener {
            presenter.refresh()
        }

        ToolbarUtils.setupToolbar(binding.toolbar)
        // Content starts hidden and is only revealed by later view calls.
        binding.contentLayout.visibility = View.GONE

        viewModel.bindViews(
            binding.headerText, binding.titleText
        )
        // Started last, so every listener and bound view already exists when the presenter begins
        // calling back.
        presenter.start()

    }

    override fun openUrl(favoriteUrl: FavoriteUrl) {
        // The URL, ssi and dsi from the favorite are passed through unchanged.
        urlOpenable.openSsoUrlWithWebView(
            uri = favoriteUrl.url,
            ssi = favoriteUrl.ssi,
            dsi = favoriteUrl.dsi
        )
    }

    /**
     * Calling this more than once would add another FavoriteItemDecoration each time.
     */
    private fun setupRecyclerView() {
        binding.list.adapter = adapter
        binding.list.addItemDecoration(FavoriteItemDecoration())
    }

    override fun showProgressBar() {
        binding.frame.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        // Also stops the pull-to-refresh spinner, so a refresh started by the swipe gesture ends
        // here.
        binding.refreshLayout.isRefreshing = false
        binding.frame.visibility = View.GONE
    }

    override fun showFavorites(
        favorites: List<FavoriteProductListItem>,
        itemCount: Int,
        totalPrice: Int
    ) {
        // The shared list is replaced before refresh, so the adapter redraws from the new data.
        viewModel.favorites = favorites

        viewModel.refresh()

        binding.headerText.text = getString(R.string.favorite_number, itemCount)
        binding.titleText.text = getString(R.string.product_amount, totalPrice)
        binding.secondLayout.visibility = View.VISIBLE
    }

    override fun hideFavorites() {
        binding.secondLayout.visibility = View.GONE
    }

    override fun showEmptyView() {
        binding.placeHolder.visibility = View.VISIBLE
    }

    override fun hideEmptyView() {
        binding.placeHolder.visibility = View.GONE
    }

    override fun showLoading() {
        // Pull-to-refresh is disabled while the header action button is shown, and hideLoading
        // restores both.
        binding.refreshLayout.isEnabled = false
        binding.header.actionButton.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.refreshLayout.isEnabled = true
        binding.header.actionButton.visibility = View.GONE
    }

    override fun reloadFavorites() {
        viewModel.refresh()
        // The summary is recomputed from the current list after the adapter redraws.
        viewModel.updateSummary(viewModel.favorites)
    }

    override fun markAsFavorite(item: FavoriteProductListItem) {
        // Every entry equal to the item is marked, not just the first one. Entries that are
        // already favorites are copied with the same value, so nothing visibly changes for them.
        val favorites = viewModel.favorites.map { favorite ->
            if (favorite == item) {
                favorite.copy(isFavorite = true)
            } else {
                favorite
            }
        }

        viewModel.favorites = favorites
        reloadFavorites()
    }

    override fun setFavoriteStateAt(item: FavoriteProductListItem, position: Int) {
        // Both equality and index must match. For example, with position 2, only list[2] is
        // cleared, and only if it equals the item; if the list has shifted, nothing changes.
        val favorites = viewModel.favorites.mapIndexed { index, favorite ->
            if (favorite == item && index == position) {
                favorite.copy(isFavorite = false)
            } else {
                favorite
            }
        }
        viewModel.favorites = favorites
        reloadFavorites()
    }

    override fun openProductDetail(favorite: FavoriteProductListItem) {
        val activity = requireActivity()
        val animation = ActivityOptionsCompat.makeCustomAnimation(
            activity, R.anim.slide_in_right, R.anim.slide_out_left
        )

        activity.startActivity(
            ProductDetailActivity.createIntent(activity, favorite.code.toString()),
            animation.toBundle()
        )
    }

    override fun setupViews() {
        setupRecyclerView()

        // Cart clicks on the image text are routed to the presenter.
        binding.imageText.onClick { presenter.onCartClick() }
    }

    override fun showRegistrationError(reason: FavoriteRegistrationError) {
        val errorContent = ErrorDialogFragment.ErrorDialogContent(
            // title
            titleTextResId = getTitleResId(reason),
            // description
            descriptionTextResId = getDescriptionResId(reason),
            // positive action text
            buttonTextResId = R.string.common_ok
        )
        // Each reason has its own dialog tag, so both error dialogs can be told apart in the
        // fragment manager.
        ErrorDialogFragment.newInstance(errorContent).show(parentFragmentManager, getDialogTag(reason))
    }

    private fun getTitleResId(reason: FavoriteRegistrationError): Int {
        // These when expressions cover the two reasons exhaustively, so adding a new
        // FavoriteRegistrationError value stops compilation until each mapping handles it.
        return when (reason) {
            FavoriteRegistrationError.NUMBER_OF_RECORDS_LIMITATION -> R.string.error_favorite_limitation_title
            FavoriteRegistrationError.OUT_OF_TARGET -> R.string.error_favorite_out_of_target_title
        }
    }

    private fun getDescriptionResId(reason: FavoriteRegistrationError) = when (reason) {
        FavoriteRegistrationError.NUMBER_OF_RECORDS_LIMITATION -> R.string.error_favorite_limitation_description
        FavoriteRegistrationError.OUT_OF_TARGET -> R.string.error_favorite_out_of_target_description
    }

    private fun getDialogTag(reason: FavoriteRegistrationError) = when (reason) {
        FavoriteRegistrationError.NUMBER_OF_RECORDS_LIMITATION -> "DIALOG_TAG_FAVORITE_LIMITATION_ERROR"
        FavoriteRegistrationError.OUT_OF_TARGET -> "DIALOG_TAG_FAVORITE_OUT_OF_TARGET_ERROR"
    }

    private fun handleFavoriteButtonTouch(favorite: FavoriteProductListItem, position: Int) {
        // The isFavorite value the adapter passes decides the call: true registers the item with
        // its position, and false unregisters it without a position.
        if (favorite.isFavorite) {
            presenter.register(favorite, position)
        } else {
            presenter.unregister(favorite)
        }
    }
}
