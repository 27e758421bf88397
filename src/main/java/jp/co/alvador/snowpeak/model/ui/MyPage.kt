/*
 * Turns the API my-page response into a UI model in which each screen area is its own class.
 * `convert` builds every area from the API object through private extension helpers that map
 * ranks, life value point progress, credit card ownership and analytics user properties. Sealed
 * classes carry optional states (no life value points, no next rank, card owner or not), so the UI
 * branches on type instead of on nulls. The helpers only read the API object, so their order
 * inside `convert` does not matter.
 */
package jp.co.alvador.snowpeak.model.ui

import android.net.Uri
import jp.co.alvador.snowpeak.model.api.CreditCardRank as ApiCreditCardRank
import jp.co.alvador.snowpeak.model.api.Gender
import jp.co.alvador.snowpeak.model.api.MyPage as ApiMyPage
import jp.co.alvador.snowpeak.model.api.Rank as ApiRank
import org.threeten.bp.format.DateTimeFormatter

/**
 * The UI model for the my-page screen, built only through `convert`, with one field per display
 * area plus the identifiers shown or sent alongside them.
 */
data class MyPage(
    val rankArea: RankArea,
    val snowPeakPointArea: SnowPeakPointArea,
    val pointHelpArea: PointHelpArea,
    val purchasePriceArea: PurchasePriceArea,
    val snowPeakGreenProgramArea: SnowPeakGreenProgramArea,
    val analytics: AnalyticsUserProperty,
    val movieUrl: String?,
    val barcode: String,
    val customerNumber: String,
    val creditCardArea: CreditCardArea
) {
    data class RankArea(
        val fullName: String,
        val rank: Rank,
        val lifeValuePointArea: LifeValuePointArea
    )

    /**
     * `Valid` exists only when the API reports accumulated life value points, and `None` covers
     * every response where that value is null.
     */
    sealed class LifeValuePointArea {
        class Valid(
            val accumulatedLifeValuePoint: Long,
            val nextRank: NextRank
        ) : LifeValuePointArea() {
            /**
             * The next rank is shown only when both the points required and the rank are known,
             * otherwise it is `None`.
             */
            sealed class NextRank {
                object None : NextRank()
                data class Valid(
                    val nextRankLifeValuePoint: Long,
                    val nextRank: Rank
                ) : NextRank()
            }
        }

        object None : LifeValuePointArea()
    }

    data class SnowPeakPointArea(
        val snowPeakPoint: Long,
        val expirationDateLabel: String?
    ) {
        /**
         * Declared in the class body, so it is left out of `equals`, `hashCode` and `copy`
         * arguments but is recomputed for each copy. For example, a label with 0 points gives
         * false.
         */
        val canShowExpiration = this.expirationDateLabel != null && this.snowPeakPoint > 0
    }

    data class PointHelpArea(
        val lifeValuePointPageUri: Uri,
        val snowPeakPointPageUri: Uri
    )

    data class PurchasePriceArea(
        val annualPurchaseAmount: Long,
        val totalPurchaseAmount: Long
    )

    data class SnowPeakGreenProgramArea(
        val squareMeter: Int
    )

    /**
     * `benefitsUrl` is abstract so the UI can read the benefits link without checking which
     * ownership case it holds.
     */
    sealed class CreditCardArea {
        abstract val benefitsUrl: Uri

        data class CreditCardOwner(
            val ownCardRank: List<CreditCardRank>,
            override val benefitsUrl: Uri
        ) : CreditCardArea()

        data class NotCreditCardOwner(
            val bannerImageUrl: String,
            val pageUrl: Uri,
            override val benefitsUrl: Uri
        ) : CreditCardArea()
    }

    companion object {
        /**
         * Each field is mapped directly or by one helper, and the full name is the last name, a
         * space, then the first name.
         */
        fun convert(myPage: ApiMyPage): MyPage {
            return MyPage(
                rankArea = RankArea(
                    fullName = "${myPage.lastName} ${myPage.firstName}",
                    rank = myPage.pointCardRank.toUiRank(),
                    lifeValuePointArea = myPage.toLifeValuePointArea()
                ),
                snowPeakPointArea = SnowPeakPointArea(
                    snowPeakPoint = myPage.snowPeakPoint,
                    expirationDateLabel = myPage.formattedPointExpirationDate()
                ),
                pointHelpArea = PointHelpArea(
                    lifeValuePointPageUri = Uri.parse(myPage.lifeValuePointPageUrl),
                    snowPeakPointPageUri = Uri.parse(myPage.snowPeakPointPageUrl)
                ),
                creditCardArea = myPage.toCreditCard(),
                purchasePriceArea = PurchasePriceArea(
                    annualPurchaseAmount = myPage.annualPurchaseAmount,
                    totalPurchaseAmount = myPage.totalPurchaseAmount
                ),
                snowPeakGreenProgramArea = SnowPeakGreenProgramArea(
                    squareMeter = myPage.socialContributionIndex
                ),
                analytics = myPage.toAnalytics(),
                movieUrl = myPage.movieUrl,
                barcode = myPage.barcode,
                customerNumber = myPage.customerNumber
            )
        }

        /**
         * dateOfBirth is formatted as yyyyMMdd, so a birth date of 5 Jan 1990 gives "19900105", and
         * a missing date gives "". The prefecture code is prefixed with "JP-".
         */
        private fun ApiMyPage.toAnalytics(): AnalyticsUserProperty {
            return AnalyticsUserProperty(
                prefectureCode = "JP-$prefectureCode",
                dateOfBirth = dateOfBirth?.format(
                    DateTimeFormatter.ofPattern("yyyyMMdd")
                ).orEmpty(),
                rank = when (pointCardRank) {
                    // Every known rank sends its enum name, and only `Fallback` sends an empty
                    // string. Because the `when` has no `else`, a new API rank will not compile
                    // until it is handled here.
                    ApiRank.Regular,
                    ApiRank.Silver,
                    ApiRank.Gold,
                    ApiRank.Platinum,
                    ApiRank.Black,
                    ApiRank.Sapphire,
                    ApiRank.Diamond,
                    ApiRank.Earth,
                    ApiRank.Asterisk -> pointCardRank.name
                    ApiRank.Fallback -> ""
                },
                gender = when (gender) {
                    // `Unknown` is a real gender value and is sent by name, while `Fallback` sends
                    // an empty string.
                    Gender.Unknown,
                    Gender.Male,
                    Gender.Female -> gender.name
                    Gender.Fallback -> ""
                },
                signIn = "true",
                creditCardRank =
                if (creditCardRank?.containsAll(
                        listOf(
                            ApiCreditCardRank.Gold,
                            ApiCreditCardRank.Platinum
                        )
                    ) == true
                ) "Platinum/Gold"
                else when {
                    // The branch order matters because holding both ranks is checked first. For
                    // example, [Gold] gives "Gold", [Platinum] gives "Platinum", [] gives
                    // "Unowned", and null or a list with neither rank gives "Unknown".
                    creditCardRank?.contains(ApiCreditCardRank.Gold) == true -> "Gold"
                    creditCardRank?.contains(ApiCreditCardRank.Platinum) == true -> "Platinum"
                    creditCardRank != null && creditCardRank.isEmpty() -> "Unowned"
                    else -> "Unknown"
                }
            )
        }

        private fun ApiMyPage.toCreditCard(): CreditCardArea {
            // Copying the property into a local value lets the `isNullOrEmpty` check smart-cast it
            // to a non-null list in the else branch.
            val cardRanks = creditCardRank
            // Null and empty both count as not owning a card here, whereas analytics reports them
            // as "Unknown" and "Unowned".
            return if (cardRanks.isNullOrEmpty()) {
                CreditCardArea.NotCreditCardOwner(
                    bannerImageUrl = creditCardBannerUrl,
                    pageUrl = Uri.parse(creditCardPageUrl),
                    benefitsUrl = Uri.parse(creditCardBenefitsUrl)
                )
            } else {
                // `mapNotNull` drops every rank that `CreditCardRank.from` maps to null, so an
                // owner can still end up with an empty `ownCardRank`.
                CreditCardArea.CreditCardOwner(
                    ownCardRank = cardRanks.mapNotNull { CreditCardRank.from(it) },
                    benefitsUrl = Uri.parse(creditCardBenefitsUrl)
                )
            }
        }

        private fun ApiMyPage.toLifeValuePointArea(): LifeValuePointArea {
            // A null accumulated value gives `None` even if the next-rank fields are set.
            return accumulatedLifeValuePoint?.let {
                LifeValuePointArea.Valid(
                    accumulatedLifeValuePoint = it,
                    nextRank = nextRankLifeValuePoint.toNextRank(nextRankName)
                )
            } ?: LifeValuePointArea.None
        }

        private fun Long?.toNextRank(rank: ApiRank?): LifeValuePointArea.Valid.NextRank {
            // Both values are required, so 5000 points with a null rank name gives `None`.
            return if (this != null && rank != null) {
                LifeValuePointArea.Valid.NextRank.Valid(
                    nextRankLifeValuePoint = this,
                    nextRank = rank.toUiRank()
                )
            } else {
                LifeValuePointArea.Valid.NextRank.None
            }
        }

        private fun ApiRank.toUiRank(): Rank {
            return when (this) {
                ApiRank.Regular -> Rank.REGULAR
                ApiRank.Silver -> Rank.SILVER
                ApiRank.Gold -> Rank.GOLD
                ApiRank.Platinum -> Rank.PLATINUM
                ApiRank.Black -> Rank.BLACK
                ApiRank.Sapphire -> Rank.SAPPHIRE
                ApiRank.Diamond -> Rank.DIAMOND
                ApiRank.Earth -> Rank.EARTH
                ApiRank.Asterisk -> Rank.ASTERISK
                // The API's fallback rank maps to `UNKNOWN` so an unrecognised rank still gets a
                // UI value.
                ApiRank.Fallback -> Rank.UNKNOWN
            }
        }
    }
}
