/*
 * Models each home feed row kind as a subtype of one sealed class, so a when over HomeFeedItem
 * must handle every case. Article is both a row itself and the element that the pager, card and
 * half-width styles wrap, and SubBanners can convert back into the api banner model.
 */
package jp.co.alvador.snowpeak.model.ui

import app.util.isEven
import jp.co.alvador.snowpeak.model.api.HomeFeedCategory
import org.threeten.bp.ZonedDateTime

sealed class HomeFeedItem {

    data class SectionTitle(val item: HomeFeedSectionTitle) : HomeFeedItem()
    data class Banners(val banners: List<Banner>) : HomeFeedItem() {
        data class Banner(
            val campaignURL: String,
            val mediaURL: String,
        )
    }

    data class ArticlesViewPagerStyle(val items: List<Article>) : HomeFeedItem()
    data class ArticlesCardsStyle(val items: List<Article>) : HomeFeedItem()
    data class ArticleHalfItemStyle(val article: Article, val side: Side) : HomeFeedItem() {
        enum class Side {
            Left,
            Right;

            companion object {
                /**
                 * Alternates sides by position: an index for which isEven() holds gives Left, and
                 * any other index gives Right.
                 */
                fun fromListIndex(index: Int): Side {
                    return if (index.isEven()) {
                        Left
                    } else {
                        Right
                    }
                }
            }
        }
    }
    data class SubBanners(val banners: List<SubBanner>) : HomeFeedItem() {
        data class SubBanner(
            val campaignUrl: String,
            val mediaUrl: String,
        )
        /**
         * Maps each sub banner, in list order, to an api Banner with the same campaign and media
         * URLs, then wraps them in BannerItem.SubBanner.
         */
        fun toBannerItem(): BannerItem.SubBanner {
            return BannerItem.SubBanner(
                jp.co.alvador.snowpeak.model.api.Banners(
                    banners.map {
                        jp.co.alvador.snowpeak.model.api.Banner(it.campaignUrl, it.mediaUrl)
                    }
                )
            )
        }
    }

    object Footer : HomeFeedItem()
    object Loading : HomeFeedItem()
    object Error : HomeFeedItem()

    data class Article(
        val imageURL: String?,
        val isNew: Boolean,
        val publishedAt: ZonedDateTime,
        val title: String,
        val url: String,
        val category: HomeFeedCategory?,
        val readTime: String?,
    ) : HomeFeedItem()
}
