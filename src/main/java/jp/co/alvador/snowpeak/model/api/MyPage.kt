package jp.co.alvador.snowpeak.model.api

import app.reflect.SerializedName
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

data class MyPage(
    @SerializedName(name = "accumulated_life_value_point")
    val accumulatedLifeValuePoint: Long?,
    @SerializedName(name = "annual_purchase_amount")
    val annualPurchaseAmount: Long,
    val barcode: String,
    @SerializedName(name = "customer_number")
    val customerNumber: String,
    @SerializedName(name = "date_of_birth")
    val dateOfBirth: LocalDate?,
    @SerializedName(name = "first_name")
    val firstMame: String,
    val gender: Gender,
    @SerializedName(name = "last_name")
    val lastName: String,
    @SerializedName(name = "life_value_point_page_url")
    val lifeValuePointPageUrl: String,
    @SerializedName(name = "movie_url")
    val movieUrl: String?,
    @SerializedName(name = "next_rank_life_value_point")
    val nextRankLifeValuePoint: Long?,
    @SerializedName(name = "next_rank_name")
    val nextRankName: Rank?,
    @SerializedName(name = "point_card_rank")
    val pointCardRank: Rank,
    @SerializedName(name = "point_expiration_date")
    val pointCardExpirationDate: ZonedDateTime?,
    @SerializedName(name = "prefecture_code")
    val prefectureCode: Long,
    @SerializedName(name = "snow_peak_point")
    val snowPeakPoint: Long,
    @SerializedName(name = "snow_peak_point_page_url")
    val snowPeakPointPageUrl: String,
    @SerializedName(name = "social_contribution_index")
    val socialContributionIndex: Int,
    @SerializedName(name = "total_purchase_amount")
    val totalPurchaseAmount: Long,
    @SerializedName(name = "credit_card_rank")
    val creditCardRank: List<CreditCardRank>?,
    @SerializedName(name = "credit_card_banner_url")
    val creditCardBannerUrl: String,
    @SerializedName(name = "credit_card_page_url")
    val creditCardPageUrl: String,
    @SerializedName(name = "credit_card_benefits_url")
    val creditCardBenefitsUrl: String,
) {
    // Because of withZone, a ZonedDateTime is first moved to the device's time zone, so the
    // printed yyyy/MM/dd date can fall a day earlier or later than in the zone the value carries.
    // Being declared in the body, it stays out of equals, hashCode and copy.
    private val formatter =
        DateTimeFormatter.ofPattern("yyyy/MM/dd").withZone(ZoneId.systemDefault())

    // Null when there is no expiration date; callers must handle that case.
    fun formattedPointExpirationDate() = pointCardExpirationDate?.format(formatter)
}
