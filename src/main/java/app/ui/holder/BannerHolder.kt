/*
 * Shows a banner in a list row by loading its media URL into the row's image with Glide, with a
 * small placeholder drawable shown until the image arrives.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerBinding
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.api.Banner
import jp.co.alvador.snowpeak.model.glide.GlideApp

class BannerHolder(private val binding: BannerBinding): RecyclerView.ViewHolder(binding.root) {

    fun bindBanner(banner: Banner) {
        GlideApp.with(binding.imageView)
            .load(banner.mediaURL)
            .placeholder(R.drawable.banner_placeholder_small)
            .into(binding.imageView)
    }
}
