/*
 * Both overloads forward to Glide.with, which ties each request manager to the lifecycle behind
 * the given context or view.
 */
package jp.co.alvador.snowpeak.model.glide

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/**
 * Stands in for the GlideApp that Glide's annotation processor generates from [AppGlideModule].
 * The processor does not run in this build, and the module adds no options of its own, so this
 * hands out Glide's plain request managers.
 */
object GlideApp {
    fun with(context: Context): RequestManager = Glide.with(context)

    fun with(view: View): RequestManager = Glide.with(view)
}

/**
 * This is only an alias, so any RequestBuilder is a GlideRequest.
 */
typealias GlideRequest<T> = RequestBuilder<T>
