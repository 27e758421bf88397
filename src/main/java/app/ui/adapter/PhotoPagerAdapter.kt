/*
 * Pages through a list of image URLs, inflating a swipe-to-dismiss page for each position and
 * loading its image with Glide into a zoomable PhotoView. Dismiss, pinch and bottom-margin events
 * are reported to the caller through the constructor callbacks. The first image to finish loading
 * on any page sets up a one-shot layout listener that works out a bottom margin, and the shared
 * dismissHandled flag keeps later pages from reporting again. Pinch state follows the scale of
 * each PhotoView, or is reported at once as pinch-out when there is only one image.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.glide.GlideApp
import jp.co.alvador.snowpeak.ui.view.SwipeDismissConstraintLayout

/**
 * ViewPagerのAdapterクラス
 */
class PhotoPagerAdapter(
    private val context: Context,
    private val pinchGestureListener: PinchGestureListener,
    private val layoutCompleteListener: BottomMarginListener,
    private val imageURLs: List<String>,
    private val onDismissed: () -> Unit,
) : PagerAdapter() {
    /**
     * Shared by all pages; set by the first successful load and never reset, so the bottom margin
     * is reported at most once per adapter.
     */
    private var dismissHandled = false

    companion object {
        const val DEFAULT_MARGIN = 8
    }

    /**
     * obj is the page view returned by instantiateItem, so the cast holds.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount() = imageURLs.size

    override fun getItemPosition(obj: Any): Int {
        return super.getItemPosition(obj)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.fragment_photo_swipe_dismiss, container, false) as SwipeDismissConstraintLayout
        view.onDismissedListener = object: SwipeDismissConstraintLayout.OnDismissedListener {
            override fun onDismissed() {
                this@PhotoPagerAdapter.onDismissed()
            }
        }

        // The page is added to the container here because PagerAdapter expects instantiateItem to
        // add the view it returns.
        container.addView(view)

        val imageView = view.findViewById<PhotoView>(R.id.gallery_page_image)
        val glideRequestListener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false leaves failure handling to Glide's default path for the target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                if (!dismissHandled) {
                    dismissHandled = true
                    // レイアウト完了後に下マージンを計算して通知する
                    val viewTreeObserver = imageView.viewTreeObserver
                    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Example: view height 1000, image intrinsic height 600 and a
                            // dismiss_margin of 16 px give (400 / 2) - 16 = 184. Integer division
                            // drops any half pixel, and an image taller than the view gives a
                            // negative margin.
                            val containerHeight = imageView.height
                            val imageHeight = resource?.intrinsicHeight ?: 0

                            val defaultMarginPx = context.resources.getDimension(R.dimen.dismiss_margin).toInt()
                            val margin = ((containerHeight - imageHeight) / 2) - defaultMarginPx

                            layoutCompleteListener.onBottomMarginChanged(margin)

                            // Removed after the first pass so the margin is computed once, not on
                            // every later layout of the page.
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
                }

                // Returning false lets Glide go on to set the drawable on the PhotoView.
                return false
            }
        }

        GlideApp.with(context)
            .load(imageURLs[position])
            .listener(glideRequestListener)
            .into(imageView)

        // count is the number of URLs. With one image, pinch-out is reported once and no scale
        // listener is set; otherwise every scale change reports onPinchIn below scale 1 and
        // onPinchOut at or above it.
        if (count == 1) {
            pinchGestureListener.onPinchOut()
        } else {
            imageView.setOnScaleChangeListener { _, _, _ ->
                if (imageView.scale < 1) {
                    pinchGestureListener.onPinchIn()
                } else {
                    pinchGestureListener.onPinchOut()
                }
            }
        }

        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The page's key object is its view, so the match is by identity of that view.
        return view == obj
    }

    interface PinchGestureListener {
        fun onPinchOut()
        fun onPinchIn()
    }

    interface BottomMarginListener {
        fun onBottomMarginChanged(bottomMargin: Int)
    }
}
