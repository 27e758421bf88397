/*
 * Binds the photo items of a style category into PhotoItemHolder and opens a product link when the
 * holder's container is tapped. If the product code isInvalid, or the stored access token fails
 * isGrantedOrExpired, the link opens directly. Otherwise a detail URL is fetched and opened in a
 * web view, falling back to the plain link on an error, a failed response or a blank URL. Swiping
 * the item away finishes the activity, and all detail requests share one disposable set.
 */
package app.ui.holder

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.api.SnowPeakApi2
import app.repository.TokenSetRepository
import app.ui.UrlOpener
import app.ui.adapter.ItemBinder
import app.ui.ext.loadWithThumbnail
import app.ui.ext.onClick
import app.usecase.StyleLinkUseCase
import app.util.toVisibleOrInvisible
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import jp.co.alvador.snowpeak.model.api.ImageSearchDetailUrl
import jp.co.alvador.snowpeak.model.data.ProductCode
import jp.co.alvador.snowpeak.model.data.isGrantedOrExpired
import jp.co.alvador.snowpeak.model.data.isInvalid
import jp.co.alvador.snowpeak.model.glide.GlideApp
import jp.co.alvador.snowpeak.model.ui.StyleCategoryItem
import jp.co.alvador.snowpeak.ui.activity.requestFinish
import jp.co.alvador.snowpeak.ui.view.SwipeDismissConstraintLayout
import retrofit2.Response
import timber.log.Timber
import javax.inject.Inject

class StyleCategoryDelegate @Inject constructor(
    private val useCase: StyleLinkUseCase,
    val activity: Activity,
    private val tokenSetRepository: TokenSetRepository,
    private val serviceClient: SnowPeakApi2,
    private val urlOpenable: UrlOpener
) : ItemBinder<StyleCategoryItem, PhotoItemHolder> {
    /**
     * Shared by every holder this delegate binds. Detail requests are added here, and any
     * unbindHolder call passes it to clear().
     */
    private val disposables = CompositeDisposable()

    override fun bindItem(holder: PhotoItemHolder, item: StyleCategoryItem, position: Int) {
        holder.title.visibility = View.GONE
        // A new ErrorRevealer on each bind counts the image-load callbacks of this bind only; the
        // title stays GONE until it has counted two.
        val revealer = ErrorRevealer(holder.title)
        holder.thumbnail.let {
            // Clearing the drawable first stops a recycled holder from showing the previous photo
            // while the new one loads.
            it.setImageDrawable(null)
            it.loadWithThumbnail(
                item.image,
                item.thumbnail
            ) { onImageLoadDone(revealer) }
        }
        // A null linkUrl becomes an empty string. The container is then INVISIBLE, which keeps its
        // space in the layout, and a tap returns early in onLinkClicked.
        val linkUrl = item.linkUrl.orEmpty()
        holder.container.apply {
            visibility = (linkUrl.isNotEmpty()).toVisibleOrInvisible()
            onClick {
                onLinkClicked(linkUrl, item, this)
            }
        }
        // The item view must be a SwipeDismissConstraintLayout, or the cast throws
        // ClassCastException. Its dismiss listener is replaced on every bind.
        holder.itemView.apply {
            (this as SwipeDismissConstraintLayout).let {
                it.onDismissedListener = object : SwipeDismissConstraintLayout.OnDismissedListener {
                    override fun onDismissed() {
                        // dismiss activity
                        activity.requestFinish()
                    }
                }
            }
        }
    }

    override fun unbindHolder(holder: PhotoItemHolder) {
        GlideApp.with(holder.thumbnail).clear(holder.thumbnail)
        // The set is shared, so unbinding any holder also disposes detail requests started from
        // other holders, and a pending request then opens nothing.
        disposables.clear()
        holder.thumbnail.setImageDrawable(null)
        holder.title.visibility = View.GONE
        holder.container.visibility = View.INVISIBLE
    }

    private fun onImageLoadDone(revealer: ErrorRevealer) {
        revealer.onLoadCompleted()
    }

    private fun onLinkClicked(linkUrl: String, item: StyleCategoryItem, view: View) {
        if (linkUrl.isEmpty()) return
        useCase.onLinkTapped(linkUrl)
        openProductLink(item.productCode, linkUrl)
    }

    private fun hasValidToken(tokenSetRepository: TokenSetRepository): Boolean {
        return tokenSetRepository.loadTokenSet().accessToken.isGrantedOrExpired()
    }

    private fun openProductLink(productCode: ProductCode, linkUrl: String) {
        if (productCode.isInvalid()) {
            openInBrowser(linkUrl)
        } else {
            fetchDetailAndOpen(linkUrl, productCode)
        }
    }

    private fun openInBrowser(url: String) {
        val uri = Uri.parse(url)
        urlOpenable.openUri(uri, true)
    }

    private fun fetchDetailAndOpen(linkUrl: String, productCode: ProductCode) {
        // Without a token that passes isGrantedOrExpired, no request is made and the link opens
        // exactly as in openInBrowser.
        if (!hasValidToken(tokenSetRepository)) {
            val uri = Uri.parse(linkUrl)
            urlOpenable.openUri(uri, true)
            return
        }
        // subscribeBy takes the error handler first and the success handler second, and both run
        // on the main thread. Only thrown errors reach onDetailError; a response with any HTTP
        // status goes to onDetailLoaded.
        serviceClient.fetchImageSearchDetailUrl(productCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                {
                    onDetailError(
                        linkUrl,
                        it
                    )
                },
                { onDetailLoaded(linkUrl, it) }
            )
            .addTo(disposables)
    }

    private fun onDetailError(linkUrl: String, e: Throwable) {
        Timber.e(e)
        val uri = Uri.parse(linkUrl)
        urlOpenable.openUri(uri, true)
    }

    private fun onDetailLoaded(linkUrl: String, response: Response<ImageSearchDetailUrl>) {
        // Example: a successful response whose url is blank opens linkUrl, and a 404 also opens
        // linkUrl. A successful response with no body fails checkNotNull with
        // IllegalStateException.
        val url: String = if (response.isSuccessful) {
            checkNotNull(response.body()).url
                .ifBlank { linkUrl }
        } else {
            linkUrl
        }
        // For a response that did not succeed, body() is null, so ssi and dsi are both passed as
        // null.
        urlOpenable.openSsoUrlWithWebView(url, response.body()?.ssi, response.body()?.dsi, true)
    }

    /**
     * Makes the title view visible once two load completions have been counted, posting the change
     * to the main thread. The view is held weakly, so if it has been collected the change is
     * skipped.
     */
    private class ErrorRevealer(errorView: TextView) {
        private val errorView = WeakReference<TextView?>(errorView)
        private val mainHandler = Handler(Looper.getMainLooper())
        private var pendingCount = AtomicInteger(0)
        fun onLoadCompleted() {
            // Only the call that brings the count to exactly 2 posts the change; any later call
            // does nothing. The counter is atomic, so calls from different threads are each
            // counted once.
            if (pendingCount.incrementAndGet() == 2) {
                mainHandler.post { revealError() }
            }
        }

        private fun revealError() {
            errorView.get()?.visibility = View.VISIBLE
        }

        companion object
    }
}
