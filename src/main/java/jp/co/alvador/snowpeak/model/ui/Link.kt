/*
 * A parcelable link: either display text with a URL, or None when absent.
 */
package jp.co.alvador.snowpeak.model.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Link : Parcelable {

    @Parcelize
    data class Valid(
        val text: String,
        val url: String,
    ) : Link()

    @Parcelize
    object None : Link()
}
