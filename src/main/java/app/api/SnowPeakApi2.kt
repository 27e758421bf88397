package app.api

import Mb.K
import Mb.d_2
import b8.b_2
import b8.r_2
import jp.co.alvador.snowpeak.model.CoordinateSortType
import jp.co.alvador.snowpeak.model.FeaturedApparelProductCategoryCode
import jp.co.alvador.snowpeak.model.FeaturedProductCategoryCode
import jp.co.alvador.snowpeak.model.NotificationId
import jp.co.alvador.snowpeak.model.ProductCategoryCode
import jp.co.alvador.snowpeak.model.RepairId
import jp.co.alvador.snowpeak.model.api.Banners
import jp.co.alvador.snowpeak.model.api.BringStoreList
import jp.co.alvador.snowpeak.model.api.CampFieldCheckInPayload
import jp.co.alvador.snowpeak.model.api.CampFieldCheckInResponse
import jp.co.alvador.snowpeak.model.api.CampFieldDetail
import jp.co.alvador.snowpeak.model.api.CampaignTags
import jp.co.alvador.snowpeak.model.api.Catalog
import jp.co.alvador.snowpeak.model.api.CategoryId
import jp.co.alvador.snowpeak.model.api.CategoryPageItemProduct
import jp.co.alvador.snowpeak.model.api.CategoryTopImage
import jp.co.alvador.snowpeak.model.api.CheckInHistory
import jp.co.alvador.snowpeak.model.api.CheckInResult
import jp.co.alvador.snowpeak.model.api.CheckedInList
import jp.co.alvador.snowpeak.model.api.CustomersStatus
import jp.co.alvador.snowpeak.model.api.DeviceToken
import jp.co.alvador.snowpeak.model.api.FavoriteUrl
import jp.co.alvador.snowpeak.model.api.Favorites
import jp.co.alvador.snowpeak.model.api.FeaturedProduct
import jp.co.alvador.snowpeak.model.api.HistoryProduct
import jp.co.alvador.snowpeak.model.api.HomeFeed
import jp.co.alvador.snowpeak.model.api.ImageList
import jp.co.alvador.snowpeak.model.api.ImageSearchDetailUrl
import jp.co.alvador.snowpeak.model.api.ItemsResponse
import jp.co.alvador.snowpeak.model.api.ItemsWithNextResponse
import jp.co.alvador.snowpeak.model.api.LifeValuePointHistoryUrl
import jp.co.alvador.snowpeak.model.api.LoginInfo
import jp.co.alvador.snowpeak.model.api.MyPage
import jp.co.alvador.snowpeak.model.api.Notifications
import jp.co.alvador.snowpeak.model.api.OnlineStore
import jp.co.alvador.snowpeak.model.api.PaginatedResponse
import jp.co.alvador.snowpeak.model.api.PointAcquirableCampFieldsResponse
import jp.co.alvador.snowpeak.model.api.PointGift
import jp.co.alvador.snowpeak.model.api.PointGiftDetail
import jp.co.alvador.snowpeak.model.api.PointGiftHistory
import jp.co.alvador.snowpeak.model.api.PointGiftUrl
import jp.co.alvador.snowpeak.model.api.Product
import jp.co.alvador.snowpeak.model.api.ProductCategories
import jp.co.alvador.snowpeak.model.api.ProductCategory
import jp.co.alvador.snowpeak.model.api.ProductDetailUrl
import jp.co.alvador.snowpeak.model.api.ProductSearch
import jp.co.alvador.snowpeak.model.api.Ranking
import jp.co.alvador.snowpeak.model.api.RankingCategories
import jp.co.alvador.snowpeak.model.api.RelatedProduct
import jp.co.alvador.snowpeak.model.api.RepairCodeTables
import jp.co.alvador.snowpeak.model.api.RepairCustomerAddressList
import jp.co.alvador.snowpeak.model.api.RepairFormatError
import jp.co.alvador.snowpeak.model.api.RepairFormatPost
import jp.co.alvador.snowpeak.model.api.RepairInfoMedia
import jp.co.alvador.snowpeak.model.api.RepairInfoPost
import jp.co.alvador.snowpeak.model.api.RepairKarte
import jp.co.alvador.snowpeak.model.api.RepairKarteEnquetePayload
import jp.co.alvador.snowpeak.model.api.RepairKarteOriginalImage
import jp.co.alvador.snowpeak.model.api.RepairKarteSummaries
import jp.co.alvador.snowpeak.model.api.RepairNotice
import jp.co.alvador.snowpeak.model.api.SearchFeed
import jp.co.alvador.snowpeak.model.api.SnowPeakPointHistory
import jp.co.alvador.snowpeak.model.api.StaffCoordinateResponse
import jp.co.alvador.snowpeak.model.api.StaffRecommendationResponse
import jp.co.alvador.snowpeak.model.api.Startup
import jp.co.alvador.snowpeak.model.api.StoreList
import jp.co.alvador.snowpeak.model.api.Survey
import jp.co.alvador.snowpeak.model.api.auth.AuthToken
import jp.co.alvador.snowpeak.model.data.ProductCode
import jp.co.alvador.snowpeak.model.ui.OrderHistory
import okhttp3.MultipartBody

/**
 * Calls typed b_2 carry no model type; every data call returns r_2 of its model, except
 * registerDeviceToken, which uses d_2.
 */
interface SnowPeakApi2 {
    fun login(username: String, password: String): r_2<AuthToken>

    fun logout(): b_2

    /**
     * The grant type is supplied by the caller alongside the refresh token rather than fixed here.
     */
    fun refreshAuthToken(refreshToken: String, grantType: String): r_2<AuthToken>

    /**
     * limit and next are both nullable here, while most other paged calls take a non-null next.
     */
    fun fetchNotifications(limit: Int?, next: String?): r_2<Notifications>

    fun markNotificationRead(id: NotificationId): b_2

    fun fetchMyPage(): r_2<MyPage>

    fun fetchStartup(): r_2<Startup>

    fun fetchBanners(limit: Int): r_2<Banners>

    fun fetchBannerSet(): r_2<Banners>

    fun fetchBannerCarousel(): r_2<Banners>

    fun fetchBannerGroup(): r_2<Banners>

    /**
     * next is a required String here, so the caller always passes a value.
     */
    fun fetchHomeFeed(code: String, next: String): r_2<HomeFeed>

    /**
     * showBookedItems is passed on every request; there is no overload without it.
     */
    fun fetchOrderHistory(next: String, showBookedItems: Boolean): r_2<PaginatedResponse<OrderHistory>>

    fun fetchRepairCustomerAddresses(): r_2<RepairCustomerAddressList>

    fun submitRepairInfo(modelPost: RepairInfoPost): b_2

    fun cancelRepair(repairId: RepairId): b_2

    fun fetchRepairNotice(): r_2<RepairNotice>

    fun fetchRepairCodeTables(): r_2<RepairCodeTables>

    /**
     * This submit returns a RepairFormatError model rather than b_2, so the caller reads that
     * result.
     */
    fun submitRepairFormat(repairFormat: RepairFormatPost): r_2<RepairFormatError>

    /**
     * Each file is sent as its own OkHttp multipart part.
     */
    fun uploadRepairInfoMedia(files: List<MultipartBody.Part>): r_2<RepairInfoMedia>

    fun fetchRepairKarteSummaries(completed: Boolean, next: String): r_2<RepairKarteSummaries>

    /**
     * This is the same call as above with an explicit limit; the other variant takes no limit.
     */
    fun fetchRepairKarteSummariesWithLimit(completed: Boolean, limit: Int, next: String): r_2<RepairKarteSummaries>

    fun fetchRepairKarte(repairId: RepairId): r_2<RepairKarte>

    /**
     * num picks one image of the repair; the three image calls share these parameters and result
     * type.
     */
    fun fetchRepairKarteImage(repairId: RepairId, num: Int): r_2<RepairKarteOriginalImage>

    fun submitRepairKarteEnquete(repairId: RepairId, modelPost: RepairKarteEnquetePayload): b_2

    fun fetchRepairKarteImageByIndex(repairId: RepairId, num: Int): r_2<RepairKarteOriginalImage>

    fun fetchRepairKarteOriginalImage(repairId: RepairId, num: Int): r_2<RepairKarteOriginalImage>

    fun fetchLifeValuePointHistoryUrl(): r_2<LifeValuePointHistoryUrl>

    fun fetchSnowPeakPointHistory(): r_2<SnowPeakPointHistory>

    fun fetchPointGifts(): r_2<List<PointGift>>

    /**
     * URL results here and in the favorite, store, detail and image-search calls are wrapped in K,
     * unlike the other models.
     */
    fun fetchPointGiftUrl(): r_2<K<PointGiftUrl>>

    fun fetchPointGiftDetail(code: String): r_2<PointGiftDetail>

    fun fetchPointGiftHistory(next: String): r_2<PaginatedResponse<PointGiftHistory>>

    fun fetchFavoriteUrl(): r_2<K<FavoriteUrl>>

    fun fetchProductCategories(): r_2<ProductCategories>

    fun fetchProductCategory(productCategoryCode: ProductCategoryCode): r_2<ProductCategory>

    fun fetchRankingCategories(): r_2<RankingCategories>

    fun fetchRanking(): r_2<Ranking>

    fun fetchFeaturedProducts(category: FeaturedProductCategoryCode): r_2<ItemsResponse<FeaturedProduct>>

    /**
     * Both category page calls take the same category and next and return the same response type.
     */
    fun fetchCategoryPageItems(category: FeaturedApparelProductCategoryCode, next: String): r_2<ItemsWithNextResponse<CategoryPageItemProduct>>

    fun fetchCategoryPageItemsPage(category: FeaturedApparelProductCategoryCode, next: String): r_2<ItemsWithNextResponse<CategoryPageItemProduct>>

    /**
     * inStock and sale are nullable Booleans, while sort is always required.
     */
    fun fetchRelatedProducts(code: String, next: String?, inStock: Boolean?, sale: Boolean?, sort: String): r_2<PaginatedResponse<RelatedProduct>>

    fun searchProducts(word: String): r_2<SearchFeed>

    /**
     * The paged search takes the text and filters again on every page.
     */
    fun searchProductsPage(next: String, text: String, inStock: Boolean?, sale: Boolean?, sort: String): r_2<ProductSearch>

    fun fetchProduct(code: String): r_2<Product>

    fun fetchHistoryProduct(orderCode: String, productCode: String): r_2<HistoryProduct>

    fun fetchOnlineStore(url: String): r_2<K<OnlineStore>>

    fun fetchProductDetailUrl(code: String): r_2<K<ProductDetailUrl>>

    fun fetchImageList(categoryId: CategoryId): r_2<ImageList>

    fun fetchImageSearchDetailUrl(code: ProductCode): r_2<K<ImageSearchDetailUrl>>

    fun fetchCampaignTags(): r_2<CampaignTags>

    fun fetchFavorites(): r_2<Favorites>

    fun deleteFavoriteProduct(code: String): b_2

    fun deleteFavoriteUrl(code: String): b_2

    /**
     * Store and shop lists share the StoreList model.
     */
    fun fetchStoreList(): r_2<StoreList>

    fun fetchShopList(): r_2<StoreList>

    fun fetchCheckedInList(): r_2<CheckedInList>

    fun checkIn(storeNumber: String): r_2<CheckInResult>

    /**
     * When callers omit limit, 20 is used. Kotlin does not let overriding implementations declare
     * their own default, so this value applies to every implementation.
     */
    fun fetchCheckInHistory(next: String, limit: Int = 20): r_2<PaginatedResponse<CheckInHistory>>

    fun fetchSurvey(): r_2<Survey>

    fun fetchBringStoreList(): r_2<BringStoreList>

    fun registerDeviceToken(tokenString: String): d_2<DeviceToken>

    fun fetchCustomersStatus(): r_2<CustomersStatus>

    fun fetchLoginInfo(): r_2<LoginInfo>

    fun fetchStaffCoordinates(sort: CoordinateSortType): r_2<StaffCoordinateResponse>

    fun fetchStaffRecommendations(): r_2<StaffRecommendationResponse>

    fun fetchPointAcquirableCampFields(): r_2<PointAcquirableCampFieldsResponse>

    fun fetchCampFieldDetail(campFieldId: String): r_2<CampFieldDetail>

    /**
     * The camp field id is passed both as a separate argument and alongside the payload.
     */
    fun submitCampFieldCheckIn(campFieldId: String, payload: CampFieldCheckInPayload): r_2<CampFieldCheckInResponse>

    fun fetchCategoryTopImage(): r_2<CategoryTopImage>

    fun fetchCatalog(): r_2<Catalog>
}
