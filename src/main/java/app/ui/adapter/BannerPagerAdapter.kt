/*
 * Shows each banner of a Banners object as one ViewPager page, loading its media image with a
 * no_image fallback and reporting taps with the banner's campaign URL and page index.
 * instantiateItem inflates a page, attaches it to the container and returns the root view itself
 * as the page key. That is why isViewFromObject compares the view with that key, and why
 * destroyItem casts the key back to a View to detach it.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.binding.MultiBannerItemBinding
import app.binding.SingleBannerItemBinding
import extension.bind
import extension.onClick
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.api.Banners
import jp.co.alvador.snowpeak.model.ui.LoadableImage

class BannerPagerAdapter(
    private val banners: Banners,
    private val onClickListener: (String, Int) -> Unit
) : PagerAdapter() {

    override fun getCount(): Int = banners.banners.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The layout is picked from the total banner count, not from the position: exactly one
        // banner uses the single-banner layout, while two or more, such as three, give every page
        // the multi-banner layout.
        return when (banners.banners.size) {
            1 -> {
                SingleBannerItemBinding.inflate(LayoutInflater.from(container.context), container, false).apply {
                    bannerImageView.bind(
                        LoadableImage.of(
                            banners.banners[position].mediaURL,
                            R.drawable.no_image
                        )
                    )
                    this.root.onClick { onClickListener(banners.banners[position].campaignURL, position) }
                    container.addView(this.root)
                }.root
            }
            else -> {
                MultiBannerItemBinding.inflate(LayoutInflater.from(container.context), container, false).apply {
                    bannerImageView.bind(
                        LoadableImage.of(
                            banners.banners[position].mediaURL,
                            R.drawable.no_image
                        )
                    )
                    this.root.onClick {
                        onClickListener(
                            banners.banners[position].campaignURL,
                            position
                        )
                    }
                    container.addView(this.root)
                }.root
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
