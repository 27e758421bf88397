/*
 * One name/value specification pair, Parcelable through the kotlinx.parcelize generated
 * implementation.
 */
package jp.co.alvador.snowpeak.model.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Specification(
    val name: String,
    val value: String,
) : Parcelable
