/*
 * Loads LoadableImage values into ImageViews through Glide. Every entry point ends in
 * ImageView.loadImage, which maps the image to a Glide model, applies the Url variant's
 * placeholder, error and fallback drawables and then the caller's additions, and starts the load
 * into the view. A shared listener factory turns Glide's success and failure callbacks into plain
 * lambdas without stopping Glide's own handling.
 */
package extension

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import jp.co.alvador.snowpeak.model.glide.GlideApp
import jp.co.alvador.snowpeak.model.ui.LoadableImage

/**
 * Loads [image] into this view with Glide. A Url image brings its placeholder, error and fallback
 * drawables (0 means none); an empty url counts as missing and shows the fallback. [configure]
 * adds to the request, e.g. `{ circleCrop() }`.
 */
fun ImageView.loadImage(
    image: LoadableImage,
    configure: RequestBuilder<Drawable>.() -> RequestBuilder<Drawable> = { this },
) {
    // For Resource and None this is null, so all three drawables fall back to 0.
    val url = image as? LoadableImage.Url
    // configure is applied after placeholder, error and fallback, so a configure block that sets
    // any of them replaces the Url's value.
    GlideApp.with(this)
        .load(image.model())
        .placeholder(url?.placeHolderResId ?: 0)
        .error(url?.errorResId ?: 0)
        .fallback(url?.fallbackResId ?: 0)
        .configure()
        .into(this)
}

fun ImageView.load(image: LoadableImage) = loadImage(image)

fun ImageView.loadProductImage(image: LoadableImage) = loadImage(image)

fun ImageView.bind(image: LoadableImage) = loadImage(image)

fun bindImage(imageView: ImageView, item: LoadableImage) = imageView.loadImage(item)

/** Shows [thumbnail] until [image] is ready; [onDone] runs once the load ends, loaded or failed. */
fun ImageView.loadWithThumbnail(image: LoadableImage, thumbnail: LoadableImage, onDone: () -> Unit) =
    loadImage(image) {
        // The thumbnail is its own request, with none of the Url's drawables. onDone is passed for
        // both outcomes of the main load, so it runs whether that load succeeds or fails.
        thumbnail(GlideApp.with(this@loadWithThumbnail).load(thumbnail.model()))
            .addListener(loadListener(onFailed = onDone, onReady = onDone))
    }

/** Static-style entry points for the same loading. */
object ImageBinder {
    fun bind(imageView: ImageView, image: LoadableImage) = imageView.loadImage(image)

    fun load(imageView: ImageView, image: LoadableImage) = imageView.loadImage(image)

    fun loadImage(imageView: ImageView, image: LoadableImage) = imageView.loadImage(image)

    fun loadWithCrossFade(imageView: ImageView, image: LoadableImage, options: DrawableTransitionOptions) =
        imageView.loadImage(image) { transition(options) }

    /** [onError] runs when the image fails to load. */
    fun loadWithCallback(imageView: ImageView, image: LoadableImage, onError: () -> Unit) =
        imageView.loadImage(image) { addListener(loadListener(onFailed = onError, onReady = {})) }
}

/**
 * A null model makes Glide show the fallback drawable; for example, a Url with an empty string
 * maps to null here.
 */
private fun LoadableImage.model(): Any? = when (this) {
    is LoadableImage.Url -> url.ifEmpty { null }
    is LoadableImage.Resource -> resId
    LoadableImage.None -> null
}

/** Both callbacks return false, so Glide still sets the resource or the error drawable. */
private fun loadListener(onFailed: () -> Unit, onReady: () -> Unit) = object : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        onFailed()
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        onReady()
        return false
    }
}
