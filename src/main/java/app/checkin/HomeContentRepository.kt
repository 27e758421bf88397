/*
 * Turns home-screen API responses into UI model objects, with one public method per screen
 * section. Each method calls the injected client and maps the resulting Single through a small
 * private mapper object, so the work runs when the caller subscribes. Two methods combine several
 * requests: staff coordinates zip two sort orders, and the apparel pager zips a product category
 * with sale and new product lists. Ranking, online store and catalog are passed through without
 * mapping. The paged new and sale methods return the response's next value alongside the items, so
 * callers can ask for further pages.
 */
package app.checkin

import app.api.SnowPeakApi2 as ApiClient
import app.util.zip3
import io.reactivex.rxjava3.core.Single
import jp.co.alvador.snowpeak.model.CoordinateSortType
import jp.co.alvador.snowpeak.model.FeaturedApparelProductCategoryCode
import jp.co.alvador.snowpeak.model.FeaturedProductCategoryCode
import jp.co.alvador.snowpeak.model.ProductCategoryCode
import jp.co.alvador.snowpeak.model.api.Banners
import jp.co.alvador.snowpeak.model.api.CampaignTags
import jp.co.alvador.snowpeak.model.api.Catalog
import jp.co.alvador.snowpeak.model.api.CategoryPageItemProduct
import jp.co.alvador.snowpeak.model.api.ItemsResponse
import jp.co.alvador.snowpeak.model.api.ItemsWithNextResponse
import jp.co.alvador.snowpeak.model.api.OnlineStore
import jp.co.alvador.snowpeak.model.api.Ranking
import jp.co.alvador.snowpeak.model.api.RankingCategories
import jp.co.alvador.snowpeak.model.api.StaffCoordinateResponse
import jp.co.alvador.snowpeak.model.api.StaffRecommendationResponse
import jp.co.alvador.snowpeak.model.api.toPopularCategories
import jp.co.alvador.snowpeak.model.api.toUiCategoryTopImage
import jp.co.alvador.snowpeak.model.api.toUiFeaturedProduct
import jp.co.alvador.snowpeak.model.api.toUiNewProduct
import jp.co.alvador.snowpeak.model.api.toUiProductCategory
import jp.co.alvador.snowpeak.model.api.toUiSaleProduct
import jp.co.alvador.snowpeak.model.api.toUiStaffRecommendation
import jp.co.alvador.snowpeak.model.ui.ApparelCategoryViewPagerItem
import jp.co.alvador.snowpeak.model.ui.BannerItem
import jp.co.alvador.snowpeak.model.ui.CampaignTagItem
import jp.co.alvador.snowpeak.model.ui.CategoryTopImage
import jp.co.alvador.snowpeak.model.ui.FeaturedProduct
import jp.co.alvador.snowpeak.model.ui.NewProduct
import jp.co.alvador.snowpeak.model.ui.PopularCategories
import jp.co.alvador.snowpeak.model.ui.ProductCategory
import jp.co.alvador.snowpeak.model.ui.SaleProduct
import jp.co.alvador.snowpeak.model.ui.StaffCoordinateItems
import jp.co.alvador.snowpeak.model.ui.StaffRecommendation
import io.reactivex.rxjava3.kotlin.Singles
import retrofit2.Response
import javax.inject.Inject

/**
 * Holds no state besides the client, so nothing is cached here and every call builds a new chain.
 */
class HomeContentRepository @Inject constructor(private val apiClient: ApiClient) {
    fun getBannerPager(limit: Int): Single<BannerItem.Pager> =
            apiClient.fetchBanners(limit).map(BannerPagerMapper::map)

    fun getSubBanners(): Single<BannerItem.SubBanner> =
            apiClient.fetchBannerSet().map(SubBannerMapper::map)

    fun getCampaignTagItem(): Single<CampaignTagItem> =
            apiClient.fetchCampaignTags().map(CampaignTagMapper::map)

    fun getCategoryTopImage(): Single<CategoryTopImage> =
            apiClient.fetchCategoryTopImage().map(CategoryTopImageMapper::map)

    fun getFeaturedProducts(featuredProductCategoryCode: FeaturedProductCategoryCode): Single<List<FeaturedProduct>> =
            apiClient.fetchFeaturedProducts(featuredProductCategoryCode).map(FeaturedProductMapper::map)

    fun getStaffRecommendation(): Single<StaffRecommendation> =
            apiClient.fetchStaffRecommendations().map(StaffRecommendationMapper::map)

    /**
     * Both requests are zipped, so the result emits only when both succeed and fails if either
     * fails. The Pair's first element comes from the TIME-sorted request and its second from
     * PAGE_VIEWS, the order StaffCoordinateMapper relies on.
     */
    fun getStaffCoordinates(): Single<StaffCoordinateItems> =
            Singles.zip(
                    apiClient.fetchStaffCoordinates(CoordinateSortType.TIME),
                    apiClient.fetchStaffCoordinates(CoordinateSortType.PAGE_VIEWS)
            ).map(StaffCoordinateMapper::map)

    fun getPopularCategories(): Single<PopularCategories> =
            apiClient.fetchRankingCategories().map(PopularCategoriesMapper::map)

    fun getRanking(): Single<Ranking> =
            apiClient.fetchRanking()

    /**
     * Returns the Retrofit Response wrapper rather than the body, so the caller can inspect the
     * HTTP status and handle a non-success reply itself.
     */
    fun getOnlineStore(url: String): Single<Response<OnlineStore>> =
            apiClient.fetchOnlineStore(url)

    fun getCatalog(): Single<Catalog> =
            apiClient.fetchCatalog()

    fun getCategoryPagerItems(featuredApparelProductCategoryCode: FeaturedApparelProductCategoryCode): Single<ApparelCategoryViewPagerItem> {
        // As an expression over the enum, this when must be exhaustive, so adding a new apparel
        // code will not compile until a matching ProductCategoryCode branch is added here.
        val code = when(featuredApparelProductCategoryCode) {
            FeaturedApparelProductCategoryCode.MEN -> ProductCategoryCode.MEN
            FeaturedApparelProductCategoryCode.WOMEN -> ProductCategoryCode.WOMEN
        }
        // The three sources are zipped in the order category, sale products, new products, which
        // is the Triple order ApparelCategoryPagerMapper reads. Both list requests pass null for
        // next, and SaleProductMapper and NewProductMapper discard the response's next value. If
        // any of the three fails, the whole Single fails.
        return Singles.zip3(
                getProductCategory(code),
                apiClient.fetchCategoryPageItemsPage(featuredApparelProductCategoryCode, null).map(SaleProductMapper::map),
                apiClient.fetchCategoryPageItems(featuredApparelProductCategoryCode, null).map(NewProductMapper::map)
        ).map(ApparelCategoryPagerMapper(featuredApparelProductCategoryCode)::map)
    }

    fun getProductCategory(productCategoryCode: ProductCategoryCode): Single<ProductCategory> =
            apiClient.fetchProductCategory(productCategoryCode).map(ProductCategoryMapper::map)

    /**
     * The Pair's first element is the response's next value, which a caller can pass back as next
     * on the following call.
     */
    fun getNewProducts(category: FeaturedApparelProductCategoryCode, next: String?): Single<Pair<String?, List<NewProduct>>> =
            apiClient.fetchCategoryPageItems(category, next).map(NewProductPageMapper::map)

    fun getSaleProducts(category: FeaturedApparelProductCategoryCode, next: String?): Single<Pair<String?, List<SaleProduct>>> =
            apiClient.fetchCategoryPageItemsPage(category, next).map(SaleProductPageMapper::map)

    /**
     * Both banner mappers take the same Banners type, and which wrapper is built depends only on
     * which endpoint the caller used.
     */
    private object BannerPagerMapper {
        fun map(it: Banners): BannerItem.Pager = BannerItem.Pager(it)
    }

    private object SubBannerMapper {
        fun map(it: Banners): BannerItem.SubBanner = BannerItem.SubBanner(it)
    }

    private object CampaignTagMapper {
        fun map(t: CampaignTags): CampaignTagItem = t.firstCampaignTagItem()
    }

    private object CategoryTopImageMapper {
        fun map(t: jp.co.alvador.snowpeak.model.api.CategoryTopImage): CategoryTopImage = t.toUiCategoryTopImage()
    }

    private object FeaturedProductMapper {
        fun map(t: ItemsResponse<jp.co.alvador.snowpeak.model.api.FeaturedProduct>): List<FeaturedProduct> =
                t.items.map { it.toUiFeaturedProduct() }
    }

    private object StaffRecommendationMapper {
        fun map(t: StaffRecommendationResponse): StaffRecommendation = t.toUiStaffRecommendation()
    }

    private object StaffCoordinateMapper {
        fun map(t: Pair<StaffCoordinateResponse, StaffCoordinateResponse>): StaffCoordinateItems =
                StaffCoordinateItems(t.first.items, t.second.items)
    }

    private object NewProductMapper {
        fun map(t: ItemsWithNextResponse<CategoryPageItemProduct>): List<NewProduct> =
                t.items.map { it.toUiNewProduct() }
    }

    private object SaleProductMapper {
        fun map(t: ItemsWithNextResponse<CategoryPageItemProduct>): List<SaleProduct> =
                t.items.map { it.toUiSaleProduct() }
    }

    /**
     * Unlike NewProductMapper, this keeps the response's next value and passes a null next through
     * unchanged.
     */
    private object NewProductPageMapper {
        fun map(t: ItemsWithNextResponse<CategoryPageItemProduct>): Pair<String?, List<NewProduct>> =
                Pair(t.next, t.items.map { it.toUiNewProduct() })
    }

    private object SaleProductPageMapper {
        fun map(t: ItemsWithNextResponse<CategoryPageItemProduct>): Pair<String?, List<SaleProduct>> =
                Pair(t.next, t.items.map { it.toUiSaleProduct() })
    }

    private object ProductCategoryMapper {
        fun map(t: jp.co.alvador.snowpeak.model.api.ProductCategory): ProductCategory = t.toUiProductCategory()
    }

    // Combines (category, sale products, new products) into one pager item for the given code.
    private class ApparelCategoryPagerMapper(private val code: FeaturedApparelProductCategoryCode) {
        /**
         * The constructor takes the code, then new products (third), then sale products (second),
         * then the category (first). For example, for WOMEN the Triple (category, sales, news)
         * becomes ApparelCategoryViewPagerItem(WOMEN, news, sales, category).
         */
        fun map(t: Triple<ProductCategory, List<SaleProduct>, List<NewProduct>>): ApparelCategoryViewPagerItem =
                ApparelCategoryViewPagerItem(code, t.third, t.second, t.first)
    }

    private object PopularCategoriesMapper {
        fun map(t: RankingCategories): PopularCategories = t.toPopularCategories()
    }
}
