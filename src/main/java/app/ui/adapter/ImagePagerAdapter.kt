/*
 * Pages through a list of image URLs, one view per page, each loaded by Glide with a cross-fade.
 * instantiateItem inflates the page, adds it to the container and returns its root view as the
 * page key. isViewFromObject compares against that key, and destroyItem removes it again. The page
 * count follows the URL list that addAll and clear change.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.binding.ImageOverlayBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import jp.co.alvador.snowpeak.model.glide.GlideApp

class ImagePagerAdapter : PagerAdapter() {

    private val imageUrls  = ArrayList<String>()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount() = imageUrls.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ImageOverlayBinding.inflate(LayoutInflater.from(container.context), container, false)
        container.addView(binding.root)

        GlideApp
            .with(binding.overlayImage.context)
            .load(imageUrls[position])
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.overlayImage)

        return binding.root
    }

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    fun addAll(items: List<String>) {
        imageUrls.addAll(items)
    }

    fun clear() {
        imageUrls.clear()
    }

}
