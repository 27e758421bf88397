/*
 * Shows the signed-in member's account page. onViewCreated restores the saved customer name and
 * calls loadMyPage, which fetches the page on an IO thread and maps it through MyPageMapper. On
 * the main thread, renderMyPageContent then passes each area of the page to its own render method
 * and to renderBarcode. Every Rx chain is bound with AutoDispose to the view lifecycle, so results
 * that arrive after the view is destroyed are dropped rather than written to the binding. Taps log
 * an analytics event, then open a URL, a single-sign-on web view or another activity; a check-in
 * result triggers a fresh load. customerName and the barcode cache are the state kept between
 * loads.
 */
package jp.co.alvador.snowpeak.ui.fragment

import analytics.event.TapAllianceCfCheckInOnMypageEvent
import analytics.event.TapCreditCardBenefitsUrlEvent
import analytics.event.TapCreditCardPageEvent
import analytics.event.TapEventMypageLinkButtonEvent
import analytics.event.TapLvptHistoryEvent
import analytics.event.TapLvptSpptDetailEvent
import analytics.event.TapSppHistoryEvent
import tracking.AnalyticsLauncher
import app.api.SnowPeakApi2
import app.delegate.viewBinding
import ui.dimen.toDp
import ui.dimen.toPixels
import app.repository.BarcodeRepository
import app.ui.dialog.ErrorDialogFragment
import usecase.EventTrackingUseCase
import usecase.SetUserPropertyUseCase
import app.util.isServerError
import app.util.subscribeSuccessBy
import app.util.toVisibleOrGone
import app.util.toVisibleOrInvisible
import app.view.loadImage
import app.view.setOnThrottledClickListener
import app.ui.UrlOpener
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import app.binding.ItemCardBinding
import jp.co.alvador.snowpeak.model.api.LifeValuePointHistoryUrl
import jp.co.alvador.snowpeak.model.api.SnowPeakPointHistory
import jp.co.alvador.snowpeak.model.data.Base64EncodedString
import jp.co.alvador.snowpeak.model.ui.CardBarcode
import jp.co.alvador.snowpeak.model.ui.CreditCardRank
import jp.co.alvador.snowpeak.model.ui.CustomerNumber
import jp.co.alvador.snowpeak.model.ui.LoadableImage
import jp.co.alvador.snowpeak.model.ui.of
import jp.co.alvador.snowpeak.model.ui.MyPage
import jp.co.alvador.snowpeak.model.ui.MyPage.LifeValuePointArea
import jp.co.alvador.snowpeak.model.ui.MyPage.PointHelpArea
import jp.co.alvador.snowpeak.model.ui.MyPage.PurchasePriceArea
import jp.co.alvador.snowpeak.model.ui.MyPage.RankArea
import jp.co.alvador.snowpeak.model.ui.MyPage.SnowPeakGreenProgramArea
import jp.co.alvador.snowpeak.model.ui.MyPage.SnowPeakPointArea
import jp.co.alvador.snowpeak.model.ui.Rank
import jp.co.alvador.snowpeak.model.ui.dividerColor
import jp.co.alvador.snowpeak.model.ui.textColor
import jp.co.alvador.snowpeak.ui.activity.CheckInCampFieldActivity
import jp.co.alvador.snowpeak.ui.activity.PointGiftsActivity
import retrofit2.HttpException
import timber.log.Timber
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

@AndroidEntryPoint
class AccountInfoFragment : HiltAccountInfoFragment(R.layout.fragment_account_info) {
  @Inject
  lateinit var apiClient: SnowPeakApi2
  @Inject
  lateinit var barcodeRepository: BarcodeRepository
  @Inject
  lateinit var setUserPropertyUseCase: SetUserPropertyUseCase
  @Inject
  lateinit var userRepository: AnalyticsLauncher
  @Inject
  lateinit var eventTrackingUseCase: EventTrackingUseCase
  @Inject
  lateinit var urlOpenable: UrlOpener

  /**
   * Set only by a successful load or by restored state; openCheckInCampField does nothing while it
   * is null.
   */
  private var customerName : String? = null
  /**
   * Registered when the fragment is constructed, because activity-result launchers must be
   * registered before the fragment starts; the result itself is only used as a trigger to reload.
   */
  private val checkInLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(),
  ) { result -> onCheckInResult(result) }
  /**
   * Resolved on first use, so it must not be read before the fragment is attached to an activity.
   */
  private val hostActivity by lazy { requireActivity() }
  private val binding by viewBinding(BindingInflater)

  /**
   * needLoadingView picks the full-screen overlay for the first load and for loads after check-in;
   * pull-to-refresh passes false because the refresh spinner already shows progress.
   */
  private fun loadMyPage(needLoadingView: Boolean = true) {
    binding.overlayFrame.visibility = needLoadingView.toVisibleOrGone()
    apiClient.fetchMyPage()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doFinally {
        binding.refreshLayout.isRefreshing = false
        binding.overlayFrame.visibility = View.GONE
      }
      .map(MyPageMapper)
      .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
      .subscribe({
        // Kept for the check-in screen, which receives the name as an intent extra.
        customerName = it.rankArea.fullName
        renderMyPageContent(it)

        trackMyPage(it)

        binding.itemSection.placeHolder.visibility = View.GONE
      }, {
        Timber.e(it)

        // On failure, falls back to the barcode that renderBarcode cached on the last successful
        // load. An empty cached image means nothing was stored, and the views are left as they
        // are.
        val cachedBarcode = barcodeRepository.getCachedBarcode()
        if (cachedBarcode.image.isNotEmpty()) {
          binding.customerNumberText.text = cachedBarcode.number

          val decoded = cachedBarcode.image.toByteArray()
          val bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.size)

          binding.barcodeImageView.setImageBitmap(bitmap)
        }

        // The placeholder covers the item section whenever the latest load failed; the next
        // successful load hides it again.
        binding.itemSection.placeHolder.visibility = View.VISIBLE
      })
  }

  /**
   * Click listeners are replaced on every load, so each tap acts on the most recent area data.
   */
  private fun renderCreditCardArea(area: MyPage.CreditCardArea) {
    when (area) {
      is MyPage.CreditCardArea.CreditCardOwner -> {
        binding.itemGroup.visibility = View.VISIBLE
        binding.creditCardBanner.visibility = View.GONE
        // Owned ranks are joined with a full-width slash; two ranks A and B give "A ／ B".
        binding.loadingText.text =
          area.ownCardRank.joinToString(separator = " ／ ") {
            formatCreditCardRank(rank = it)
          }
      }
      is MyPage.CreditCardArea.NotCreditCardOwner -> {
        binding.itemGroup.visibility = View.GONE
        binding.creditCardBanner.visibility = View.VISIBLE
        binding.creditCardBanner.loadImage(
          image = LoadableImage.of(
            url = area.bannerImageUrl,
            placeholderResId = R.drawable.ic_home_credit_card_banner,
            loadingResId = R.drawable.ic_home_credit_card_holder,
            errorResId = R.drawable.ic_home_credit_card_holder),
        )
        binding.creditCardBanner.setOnThrottledClickListener {
          openCreditCardPage(area)
        }
      }
    }
    // Set after the when rather than inside it, because benefitsUrl exists on both kinds of area.
    binding.arrowImage.setOnThrottledClickListener { openCreditCardBenefits(area) }
  }

  private fun openCreditCardPage(area: MyPage.CreditCardArea.NotCreditCardOwner) {
    openUrl(url = area.pageUrl)
    eventTrackingUseCase.track(TapCreditCardPageEvent)
  }

  private fun openCreditCardBenefits(area: MyPage.CreditCardArea) {
    openUrl(url = area.benefitsUrl)
    eventTrackingUseCase.track(TapCreditCardBenefitsUrlEvent)
  }

  private fun renderGreenProgram(greenProgramArea: SnowPeakGreenProgramArea) {
    binding.drawerSection.titleText.text =
      getString(R.string.account_info_fragment_snow_peak_point, greenProgramArea.squareMeter)
  }

  /**
   * The binding parameter is the item card to fill, not the fragment's own binding. renderRank
   * passes a different card depending on whether the member has a rank.
   */
  private fun renderLifeValuePoint(binding: ItemCardBinding, rank: Rank, area: LifeValuePointArea) {
    when (area) {
      is LifeValuePointArea.None -> {
        binding.root.visibility = View.GONE
      }
      is LifeValuePointArea.Valid -> {
        binding.root.visibility = View.VISIBLE

        val textColor = rank.textColor(hostActivity)
        val dividerColor = rank.dividerColor(hostActivity)
        // 累計
        binding.captionText.setTextColor(textColor)
        binding.iconImage.imageTintList = ColorStateList.valueOf(textColor)
        binding.detailLayout.setOnThrottledClickListener { onLifeValuePointClicked() }
        binding.topDivider.setBackgroundColor(dividerColor)
        binding.priceText.setTextColor(textColor)
        binding.countText.text =
          getString(R.string.account_info_fragment_snow_peak_point, area.accumulatedLifeValuePoint)
        binding.countText.setTextColor(textColor)
        binding.totalText.setTextColor(textColor)

        // The next-rank row is shown only when the area carries a next-rank point value; otherwise
        // it is removed from the layout.
        when (val next = area.nextRank) {
          LifeValuePointArea.Valid.NextRank.None -> {
            binding.titleLayout.visibility = View.GONE
          }
          is LifeValuePointArea.Valid.NextRank.Valid -> {
            // 次ランク
            binding.titleLayout.visibility = View.VISIBLE
            binding.bottomDivider.setBackgroundColor(dividerColor)
            binding.labelText.setTextColor(textColor)
            binding.valueText.text =
              getString(R.string.account_info_fragment_snow_peak_point, next.nextRankLifeValuePoint)
            binding.valueText.setTextColor(textColor)
            binding.nameText.setTextColor(textColor)
          }
        }
      }
    }
  }

  /**
   * The event is tracked before the request, so the tap is counted even if fetching the history
   * URL fails.
   */
  private fun onLifeValuePointClicked() {
    eventTrackingUseCase.track(TapLvptHistoryEvent)
    // observeOn is needed because both handlers open a web view or show a dialog. There is no
    // subscribeOn, so the request runs on whatever scheduler fetchLifeValuePointHistoryUrl itself
    // uses.
    apiClient.fetchLifeValuePointHistoryUrl()
      .observeOn(AndroidSchedulers.mainThread())
      .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
      .subscribeSuccessBy(
        this::handleLifeValueUrl,
        this::handleLifeValueError
      )
  }

  /**
   * ssi and dsi from the response go to the web view together with the URL, so the page opens as a
   * single-sign-on session.
   */
  private fun handleLifeValueUrl(ssoResponse: LifeValuePointHistoryUrl) {
    urlOpenable.openSsoUrlWithWebView(
      uri = ssoResponse.url,
      ssi = ssoResponse.ssi,
      dsi = ssoResponse.dsi,
    )
  }

  /**
   * Only an HttpException that counts as a server error gets the generic dialog. Every other
   * failure, including HTTP errors that are not server errors, gets the default dialog under the
   * network-error tag.
   */
  private fun handleLifeValueError(throwable: Throwable) {
    Timber.e(throwable)
    if (throwable is HttpException && throwable.isServerError()) {
      // Show server error
      ErrorDialogFragment.newGenericInstance()
        .show(parentFragmentManager, "DIALOG_TAG_SERVER_ERROR")
    } else {
      // Show network error
      ErrorDialogFragment.newDefaultInstance()
        .show(parentFragmentManager, "DIALOG_TAG_NETWORK_ERROR")
    }
  }

  /**
   * renderBarcode also writes the barcode cache that loadMyPage's error path reads, so only
   * successful loads update that cache.
   */
  private fun renderMyPageContent(myPage: MyPage) {
    renderRank(myPage.rankArea)
    renderSnowPeakPoint(myPage.snowPeakPointArea)
    renderPointHelp(myPage.pointHelpArea)
    renderCreditCardArea(myPage.creditCardArea)
    renderPurchasePrice(myPage.purchasePriceArea)
    renderGreenProgram(myPage.snowPeakGreenProgramArea)
    renderBarcode(myPage)
  }

  private fun renderPointHelp(pointHelpArea: PointHelpArea) {
    binding.buttonLayout.setOnThrottledClickListener {
      eventTrackingUseCase.track(TapSppHistoryEvent)
      openUrl(pointHelpArea.lifeValuePointPageUri)
    }
  }

  private fun renderPurchasePrice(purchasePriceArea: PurchasePriceArea) {
    binding.headerSection.secondText.text =
      getString(
        R.string.account_info_fragment_purchase_price,
        purchasePriceArea.annualPurchaseAmount,
      )
    binding.headerSection.sixthText.text =
      getString(
        R.string.account_info_fragment_purchase_price,
        purchasePriceArea.totalPurchaseAmount,
      )
  }

  /**
   * Rank.UNKNOWN shows the no-rank layout and fills secondItem; any other rank shows the ranked
   * layout and fills firstItem. Only one of the two cards is filled on each load.
   */
  private fun renderRank(rankArea: RankArea) {
    when (rankArea.rank) {
      Rank.UNKNOWN -> {
        binding.bodySection.rankLayout.visibility = View.GONE
        binding.bodySection.noRankLayout.visibility = View.VISIBLE
        val rankNotExistsLifeValuePointBinding = binding.bodySection.secondItem
        renderLifeValuePoint(
          binding = rankNotExistsLifeValuePointBinding,
          rank = rankArea.rank,
          area = rankArea.lifeValuePointArea,
        )
      }
      else -> {
        binding.bodySection.rankLayout.visibility = View.VISIBLE
        binding.bodySection.noRankLayout.visibility = View.GONE
        // ランク
        binding.bodySection.leftIcon.setImageResource(rankArea.rank.rankBackgroundResId)
        binding.bodySection.rightIcon.setImageResource(rankArea.rank.rankIconResId)
        binding.bodySection.rankName.badgeIcon.setImageResource(rankArea.rank.rankNameResId)
        binding.bodySection.rankName.fullNameText.text = rankArea.fullName
        binding.bodySection.rankName.fullNameText.setTextColor(
          rankArea.rank.textColor(hostActivity),
        )
        // 生涯価値ポイント
        val lifeValuePointBinding = binding.bodySection.firstItem
        renderLifeValuePoint(
          binding = lifeValuePointBinding,
          rank = rankArea.rank,
          area = rankArea.lifeValuePointArea,
        )
        // 余白
        val marginAreaLayoutParams =
          binding.bodySection.lifeValuePointWrapper.root.layoutParams as ViewGroup.MarginLayoutParams
        // The wrapper's top margin is 0 when there is no life value point card. Otherwise it is
        // 10, converted through toDp and toPixels for the current context.
        marginAreaLayoutParams.topMargin =
          if (rankArea.lifeValuePointArea is LifeValuePointArea.None) 0 else 10.toDp().toPixels(requireContext()).toInt()
        binding.bodySection.lifeValuePointWrapper.root.layoutParams = marginAreaLayoutParams
        // Invisible rather than gone, so the hidden item still keeps its space in the layout.
        binding.bodySection.fifthItem.root.visibility =
          (rankArea.lifeValuePointArea !is LifeValuePointArea.None).toVisibleOrInvisible()
      }
    }
  }

  private fun renderSnowPeakPoint(snowPeakPointArea: SnowPeakPointArea) {
    binding.footerSection.captionText.text =
      getString(R.string.account_info_fragment_snow_peak_point, snowPeakPointArea.snowPeakPoint)

    // Hiding the label when canShowExpiration is false also clears any date left over from a
    // previous load.
    if (snowPeakPointArea.canShowExpiration) {
      binding.footerSection.titleText.visibility = View.VISIBLE
      binding.footerSection.titleText.text =
        getString(
          R.string.account_info_fragment_expiration_date,
          snowPeakPointArea.expirationDateLabel,
        )
    } else {
      binding.footerSection.titleText.visibility = View.GONE
    }

    binding.footerSection.footerLayout.setOnThrottledClickListener { onSnowPeakPointClicked() }
    binding.footerSection.actionButton.setOnThrottledClickListener {
      openPointGifts(snowPeakPointArea)
    }
  }

  /**
   * Follows the same flow as onLifeValuePointClicked: the event is tracked first, then an SSO URL
   * is fetched and the result opens a web view or an error dialog.
   */
  private fun onSnowPeakPointClicked() {
    eventTrackingUseCase.track(TapLvptSpptDetailEvent)
    apiClient.fetchSnowPeakPointHistory()
      .observeOn(AndroidSchedulers.mainThread())
      .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
      .subscribeSuccessBy(
        this::handleSnowPeakHistory,
        this::handleSnowPeakError
      )
  }

  private fun handleSnowPeakHistory(ssoResponse: SnowPeakPointHistory) {
    urlOpenable.openSsoUrlWithWebView(
      uri = ssoResponse.url,
      ssi = ssoResponse.ssi,
      dsi = ssoResponse.dsi,
    )
  }

  /**
   * Same rule as handleLifeValueError: only HTTP server errors get the generic dialog, and
   * everything else is reported as a network error.
   */
  private fun handleSnowPeakError(throwable: Throwable) {
    Timber.e(throwable)
    if (throwable is HttpException && throwable.isServerError()) {
      // Show server error
      ErrorDialogFragment.newGenericInstance()
        .show(parentFragmentManager, "DIALOG_TAG_SERVER_ERROR")
    } else {
      // Show network error
      ErrorDialogFragment.newDefaultInstance()
        .show(parentFragmentManager, "DIALOG_TAG_NETWORK_ERROR")
    }
  }

  /**
   * The enter and exit animations travel in the options bundle, so the gifts screen slides in from
   * the right as this one slides out to the left.
   */
  private fun openPointGifts(area: SnowPeakPointArea) {
    val options = ActivityOptionsCompat.makeCustomAnimation(
      hostActivity,
      R.anim.anim_pop_in_from_right,
      R.anim.anim_pop_out_to_left,
    )
    // The current point balance is handed to the gifts screen through its intent factory.
    startActivity(
      PointGiftsActivity.createIntent(
        hostActivity,
        area.snowPeakPoint,
      ),
      options.toBundle(),
    )
  }

  /**
   * The barcode is cached before it is decoded, so a later failed load can still show it even if
   * decoding here fails.
   */
  private fun renderBarcode(myPage: MyPage) {
    binding.customerNumberText.text = myPage.customerNumber
    barcodeRepository.setCachedBarcode(createCardBarcode(myPage))
    // Decoding runs on the computation scheduler, which keeps Base64 and bitmap work off the main
    // thread. Errors are only logged, and the previous image stays in place.
    barcodeImageObservable(myPage)
      .subscribeOn(Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
      .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
      .subscribe({
        binding.barcodeImageView.setImageBitmap(it)
      }, LogErrorConsumer)
  }

  private fun formatCreditCardRank(rank: CreditCardRank): CharSequence {
    return requireContext().getString(rank.labelResId)
  }

  private fun openUrl(url: Uri) {
    urlOpenable.openUri(uri = url)
  }

  private fun trackMyPage(myPage: MyPage) {
    setUserPropertyUseCase(myPage.analytics)
  }

  private fun barcodeImageObservable(myPage: MyPage): Single<Bitmap> {
    // Single.create sends an exception thrown inside the block, such as Base64.decode rejecting
    // malformed input, to onError.
    return Single.create<Bitmap> {
      val decoded = Base64.decode(myPage.barcode, Base64.DEFAULT)
      val bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
      it.onSuccess(bitmap)
    }
  }

  /**
   * The cached number is the toGtin form of the customer number, while a successful load shows
   * myPage.customerNumber unchanged.
   */
  private fun createCardBarcode(myPage: MyPage): CardBarcode {
    return CardBarcode(
      image = Base64EncodedString(myPage.barcode),
      number = CustomerNumber(myPage.customerNumber).toGtin(),
    )
  }

  override fun onPause() {
    super.onPause()

    // Disable max brightness
    val window = hostActivity.window

    val layoutParams = window.attributes

    // Undoes brightenScreen whenever the fragment pauses. BRIGHTNESS_OVERRIDE_FULL is 1.0, so the
    // product is -1.0, which is the value that stops overriding the window's brightness and
    // returns to the user's setting.
    layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL * -1f

    window.attributes = layoutParams
  }

  /**
   * Saving the name lets check-in work after the fragment is recreated, even before the reload
   * finishes.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    outState.putString(KEY_CUSTOMER_NAME, customerName)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    if (savedInstanceState != null) {
      customerName = savedInstanceState.getString(KEY_CUSTOMER_NAME)
    }

    // Every view creation triggers a fresh load with the overlay, including after restoring state.
    loadMyPage()

    binding.refreshLayout.setOnRefreshListener { loadMyPage(needLoadingView = false) }
    binding.barcodeImageView.setOnThrottledClickListener {
      brightenScreen()
    }

    binding.cardView.setOnThrottledClickListener {
      openCheckInCampField()
    }

    binding.actionButton.setOnThrottledClickListener { openEventMyPage() }
  }

  /**
   * Raises the window to full brightness, which helps scanners read the barcode; it stays that way
   * until onPause resets it.
   */
  private fun brightenScreen() {
    val window = hostActivity.window

    val layoutParams = window.attributes

    layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL

    window.attributes = layoutParams
  }

  private fun openCheckInCampField() {
    // The tap is tracked even when no customer name is known yet; in that case nothing is
    // launched.
    eventTrackingUseCase.track(TapAllianceCfCheckInOnMypageEvent())
    val customerName = this.customerName ?: return
    // customerNameExtra(customerName) is applied to a fresh explicit intent for the check-in
    // activity, and its result is launched so that onCheckInResult runs on return.
    checkInLauncher.launch(
      CheckInCampFieldActivity.customerNameExtra(customerName)(
        Intent(requireContext(), CheckInCampFieldActivity::class.java),
      ),
    )
  }

  private fun openEventMyPage() {
    eventTrackingUseCase.track(TapEventMypageLinkButtonEvent)
    // Any failure to launch the custom tab, such as no app being able to handle the link, is
    // logged and otherwise ignored.
    try {
      CustomTabsIntent.Builder()
        .build()
        .launchUrl(
          requireContext(),
          Uri.parse("https://m.brand.example/v1/links/event_mypage"),
        )
    } catch (e: Throwable) {
      Timber.e(e)
    }
  }

  /**
   * The result code and data are ignored; any return from check-in reloads the page with the
   * overlay.
   */
  private fun onCheckInResult(result: ActivityResult) {
    loadMyPage()
  }

  companion object {
    private const val KEY_CUSTOMER_NAME = "KEY_CUSTOMER_NAME"

    /**
     * Takes no arguments, because all content is fetched from the API once the view is created.
     */
    fun create(): Fragment {
      return AccountInfoFragment()
    }
  }
}
