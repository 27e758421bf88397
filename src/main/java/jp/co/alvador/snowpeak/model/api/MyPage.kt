/*
 * Holds the member page summary that Moshi decodes from JSON, with each @Json annotation mapping a
 * snake_case key onto a camelCase property. The only behaviour added is formatting the point
 * expiration timestamp into a slash-separated date string in the device's time zone.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Properties typed nullable, such as dateOfBirth, nextRankName and creditCardRank, may hold null,
 * so callers must handle that.
 */
data class MyPage(
    @Json(name = "accumulated_life_value_point")
    val accumulatedLifeValuePoint: Long?,
    @Json(name = "annual_purchase_amount")
    val annualPurchaseAmount: Long,
    val barcode: String,
    @Json(name = "customer_number")
    val customerNumber: String,
    @Json(name = "date_of_birth")
    val dateOfBirth: LocalDate?,
    @Json(name = "first_name")
    val firstName: String,
    val gender: Gender,
    @Json(name = "last_name")
    val lastName: String,
    @Json(name = "life_value_point_page_url")
    val lifeValuePointPageUrl: String,
    @Json(name = "movie_url")
    val movieUrl: String?,
    @Json(name = "next_rank_life_value_point")
    val nextRankLifeValuePoint: Long?,
    @Json(name = "next_rank_name")
    val nextRankName: Rank?,
    @Json(name = "point_card_rank")
    val pointCardRank: Rank,
    @Json(name = "point_expiration_date")
    val pointCardExpirationDate: ZonedDateTime?,
    @Json(name = "prefecture_code")
    val prefectureCode: Long,
    @Json(name = "snow_peak_point")
    val snowPeakPoint: Long,
    @Json(name = "snow_peak_point_page_url")
    val snowPeakPointPageUrl: String,
    @Json(name = "social_contribution_index")
    val socialContributionIndex: Int,
    @Json(name = "total_purchase_amount")
    val totalPurchaseAmount: Long,
    @Json(name = "credit_card_rank")
    val creditCardRank: List<CreditCardRank>?,
    @Json(name = "credit_card_banner_url")
    val creditCardBannerUrl: String,
    @Json(name = "credit_card_page_url")
    val creditCardPageUrl: String,
    @Json(name = "credit_card_benefits_url")
    val creditCardBenefitsUrl: String,
) {
    // Declared in the body, so equals, hashCode, toString and copy ignore it; withZone shifts the
    // instant into the system zone first, so a late-evening UTC time can print as the next day.
    private val formatter =
        DateTimeFormatter.ofPattern("yyyy/MM/dd").withZone(ZoneId.systemDefault())

    // Yields null when no expiration date was supplied, otherwise text shaped like yyyy/MM/dd.
    fun formattedPointExpirationDate() = pointCardExpirationDate?.format(formatter)
}
