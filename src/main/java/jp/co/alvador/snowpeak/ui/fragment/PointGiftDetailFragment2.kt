package jp.co.alvador.snowpeak.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.api.SnowPeakApi2
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import autodispose2.autoDispose
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import delegate.viewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentPointGiftHistoryDetailBinding
import jp.co.alvador.snowpeak.model.api.PointGiftDetail
import jp.co.alvador.snowpeak.model.glide.GlideApp
import jp.co.alvador.snowpeak.ui.activity.PointGiftDetailActivity
import logging.ErrorLogger
import app.util.requireValue
import app.util.subscribeSuccessBy
import app.util.toStringWithComma
import extension.click
import javax.inject.Inject

class PointGiftDetailFragment2() : BaseDetailFragment(R.layout.fragment_point_gift_history_detail) {

    /**
     * Factory for [PointGiftDetailFragment2].
     */
    companion object Factory {

        /**
         * Arguments for initialization
         */
        fun newInstance(pointGiftId: String, date: String, quantity: Int): Fragment {
            // Values go into the arguments Bundle rather than fields, so they survive when the
            // system recreates the fragment.
            return PointGiftDetailFragment2().apply {
                // Pass values to Bundle
                val bundle = Bundle().apply {
                    putString(ARG_POINT_GIFT_ID, pointGiftId)
                    putString(ARG_DATE, date)
                    putInt(ARG_QUANTITY, quantity)
                }
                // Assign the Bundle object to the arguments
                arguments = bundle
            }
        }

        private const val ARG_POINT_GIFT_ID: String = "arg_point_gift_id"
        private const val ARG_DATE: String = "arg_date"
        private const val ARG_QUANTITY: String = "arg_quantity"
    }

    // region Field ------------------------------------------------------------

    /**
     * API client
     */
    @Inject
    lateinit var apiClient: SnowPeakApi2

    /**
     * Binding object for view
     */
    private val binding: FragmentPointGiftHistoryDetailBinding by viewBinding(FragmentPointGiftHistoryDetailBinding::bind)

    /**
     * ID of a point gift
     */
    private val pointGiftId: String by lazy { readPointGiftIdArgument() }

    /**
     * Read on first use, which must come after the arguments are set; requireArguments throws if
     * there are none.
     */
    private val date: String by lazy { readDateArgument() }

    private val quantity: Int by lazy { readQuantityArgument() }

    // endregion Field ---------------------------------------------------------

    // region Arguments --------------------------------------------------------

    private fun readPointGiftIdArgument(): String {
        val pointGiftId: String? = requireArguments().getString(ARG_POINT_GIFT_ID)
        // A missing id goes through requireValue instead of being passed on as null.
        return requireValue(pointGiftId)
    }

    private fun readDateArgument(): String {
        val dateString: String? = requireArguments().getString(ARG_DATE)
        return requireValue(dateString)
    }

    private fun readQuantityArgument(): Int {
        // Bundle.getInt returns 0 when the key is absent, so a fragment built without the factory
        // shows a quantity of 0.
        return requireArguments().getInt(ARG_QUANTITY)
    }

    // endregion Arguments -----------------------------------------------------

    // region Handlers ---------------------------------------------------------

    /**
     * Handles all actions to the back button
     *
     * @param view View for the button
     */
    private fun onBackClicked(view: View) {
        // Back closes the whole host activity rather than popping only this fragment.
        requireActivity().finish()
    }

    // endregion Handlers ------------------------------------------------------

    // region Data Loading -----------------------------------------------------

    /**
     * Requests a point gift detail to server
     */
    private fun loadDetail() {
        // Results come back on the main thread because both callbacks touch views, and the
        // subscription is tied to this fragment's view lifecycle.
        apiClient.fetchPointGiftDetail(pointGiftId)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(AndroidLifecycleScopeProvider.from(viewLifecycleOwner))
            .subscribeSuccessBy(
                onSuccess = { detail -> showDetail(detail) },
                onError = { error -> showError(error) }
            )
    }

    /**
     * Show a detail data on view
     *
     * @param pointGiftDetail Point gift detail
     */
    private fun showDetail(pointGiftDetail: PointGiftDetail) {
        // date and quantity come from the arguments, not from the server response.
        binding.textFour.text = date
        binding.button.click { view -> onProductPageClicked(view) }
        binding.titleText.text = pointGiftDetail.point.toStringWithComma()
        binding.nameText.text = pointGiftDetail.name
        binding.statusText.text = pointGiftDetail.summary
        binding.phoneText.text = quantity.toString()

        // When imageURLs is null, Glide gets a null model and the placeholder is used; loaded
        // images cross-fade in over 600 ms.
        GlideApp.with(binding.avatar.context)
            .load(pointGiftDetail.imageURLs?.firstOrNull())
            .placeholder(R.drawable.placeholder_camp_site)
            .transition(DrawableTransitionOptions.withCrossFade(600))
            .into(binding.avatar)
        // The content and the error header are always toggled as a pair; showError does the
        // reverse.
        binding.scrollView.isVisible = true
        binding.header.root.isVisible = false
    }

    private fun onProductPageClicked(view: View) {
        // intentExtras returns a function that is applied to the intent before it is
        // started.
        val link = PointGiftDetailActivity.intentExtras(pointGiftId, false)
        // If the fragment is no longer attached, activity is null and the click does nothing.
        activity?.let { host ->
            host.startActivity(link(Intent(host, PointGiftDetailActivity::class.java)), null)
        }
    }

    /**
     * Shows an error on the view when it is thrown
     *
     * @param throwable Information of an error
     */
    private fun showError(throwable: Throwable) {
        ErrorLogger.log(throwable)
        // Retry requests the same pointGiftId again through loadDetail.
        binding.header.root.setOnActionButtonClickListener { view -> onRetryClicked(view) }

        binding.scrollView.isVisible = false
        binding.header.root.isVisible = true
    }

    // endregion Data Loading --------------------------------------------------

    private fun onRetryClicked(view: View) {
        loadDetail()
    }

    // region Lifecycle Callbacks ----------------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Set listeners
        binding.icon.click { view -> onBackClicked(view) }

        loadDetail()
    }

    // endregion Lifecycle Callbacks -------------------------------------------
}
