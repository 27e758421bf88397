/*
 * Parcelable code/name pair that StoreResponse.toStore looks up by type code.
 */
package jp.co.alvador.snowpeak.model.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreType(
    val code: String,
    val name: String
) : Parcelable
