/*
 * Men's and women's apparel categories as Parcelable enum values with string codes.
 */
package jp.co.alvador.snowpeak.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class FeaturedApparelProductCategoryCode(val code: String) : Parcelable {
  MEN("men"),
  WOMEN("women")
}
