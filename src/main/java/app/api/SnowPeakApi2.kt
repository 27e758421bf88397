/*
 * Declares the client's server calls as one interface; each method takes plain values, flags or
 * typed codes and ids and hands back a reactive result whose success value is the model named in
 * its return type. Paged lists take a nullable next string beside their other query values, and
 * several share the PaginatedResponse wrapper. The interface holds no state. postFavoriteProduct
 * is the only method with a body, and it forwards to deleteFavoriteProduct, so implementers supply
 * just the abstract calls.
 */
package app.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Call
import retrofit2.Response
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
 * Calls typed Completable carry no model type; every data call returns Single of its model, except
 * registerDeviceToken, which uses Call.
 */
interface SnowPeakApi2 {
    /**
     * Returns the same AuthToken model as refreshAuthToken, so code handling the result can treat
     * both paths alike.
     */
    fun login(username: String, password: String): Single<AuthToken>

    /**
     * A Completable completes or fails without emitting a value, so the caller learns only whether
     * the call succeeded.
     */
    fun logout(): Completable

    /**
     * grantType is a free string beside the refresh token; nothing in this signature restricts
     * which values it may take.
     */
    fun refreshAuthToken(refreshToken: String, grantType: String): Single<AuthToken>

    /**
     * limit and next are both nullable here; Retrofit leaves a null one out of the query.
     */
    fun fetchNotifications(limit: Int?, next: String?): Single<Notifications>

    fun markNotificationRead(id: NotificationId): Completable

    fun fetchMyPage(): Single<MyPage>

    fun fetchStartup(): Single<Startup>

    /**
     * Only this banner call takes a limit; fetchBannerSet, fetchBannerCarousel and
     * fetchBannerGroup take no arguments yet yield the same Banners model.
     */
    fun fetchBanners(limit: Int): Single<Banners>

    fun fetchBannerSet(): Single<Banners>

    fun fetchBannerCarousel(): Single<Banners>

    fun fetchBannerGroup(): Single<Banners>

    /**
     * next is nullable here; null asks for the first page.
     */
    fun fetchHomeFeed(code: String, next: String?): Single<HomeFeed>

    /**
     * Pages come back in the shared PaginatedResponse wrapper, which point gift history, related
     * products and check-in history also use; showBookedItems is a required flag on every request.
     */
    fun fetchOrderHistory(next: String?, showBookedItems: Boolean): Single<PaginatedResponse<OrderHistory>>

    fun fetchRepairCustomerAddresses(): Single<RepairCustomerAddressList>

    fun submitRepairInfo(modelPost: RepairInfoPost): Completable

    /**
     * The repair is identified by the typed RepairId, as it is in the karte, image and enquete
     * calls.
     */
    fun cancelRepair(repairId: RepairId): Completable

    fun fetchRepairNotice(): Single<RepairNotice>

    fun fetchRepairCodeTables(): Single<RepairCodeTables>

    /**
     * This submit returns a RepairFormatError model rather than Completable, so the caller reads that
     * result.
     */
    fun submitRepairFormat(repairFormat: RepairFormatPost): Single<RepairFormatError>

    /**
     * Each list element is one multipart part, so several files go up in one call and the answer
     * arrives as a single RepairInfoMedia.
     */
    fun uploadRepairInfoMedia(files: List<MultipartBody.Part>): Single<RepairInfoMedia>

    fun fetchRepairKarteSummaries(completed: Boolean, next: String?): Single<RepairKarteSummaries>

    /**
     * Returns the same result type as fetchRepairKarteSummaries and adds an explicit page size
     * between the completed flag and next.
     */
    fun fetchRepairKarteSummariesWithLimit(completed: Boolean, limit: Int, next: String?): Single<RepairKarteSummaries>

    fun fetchRepairKarte(repairId: RepairId): Single<RepairKarte>

    /**
     * fetchRepairKarteImage, fetchRepairKarteImageByIndex and fetchRepairKarteOriginalImage share
     * this exact signature and return type, so the compiler cannot catch a call to the wrong one.
     */
    fun fetchRepairKarteImage(repairId: RepairId, num: Int): Single<RepairKarteOriginalImage>

    fun submitRepairKarteEnquete(repairId: RepairId, modelPost: RepairKarteEnquetePayload): Completable

    fun fetchRepairKarteImageByIndex(repairId: RepairId, num: Int): Single<RepairKarteOriginalImage>

    fun fetchRepairKarteOriginalImage(repairId: RepairId, num: Int): Single<RepairKarteOriginalImage>

    fun fetchLifeValuePointHistoryUrl(): Single<LifeValuePointHistoryUrl>

    fun fetchSnowPeakPointHistory(): Single<SnowPeakPointHistory>

    /**
     * Unlike most calls here, the gift list comes back as a bare List with no wrapper model.
     */
    fun fetchPointGifts(): Single<List<PointGift>>

    /**
     * URL results here and in the favorite, store, detail and image-search calls are wrapped in Response,
     * unlike the other models.
     */
    fun fetchPointGiftUrl(): Single<Response<PointGiftUrl>>

    fun fetchPointGiftDetail(code: String): Single<PointGiftDetail>

    fun fetchPointGiftHistory(next: String?): Single<PaginatedResponse<PointGiftHistory>>

    fun fetchFavoriteUrl(): Single<Response<FavoriteUrl>>

    fun fetchProductCategories(): Single<ProductCategories>

    fun fetchProductCategory(productCategoryCode: ProductCategoryCode): Single<ProductCategory>

    fun fetchRankingCategories(): Single<RankingCategories>

    fun fetchRanking(): Single<Ranking>

    fun fetchFeaturedProducts(category: FeaturedProductCategoryCode): Single<ItemsResponse<FeaturedProduct>>

    /**
     * fetchCategoryPageItems and fetchCategoryPageItemsPage have identical parameters and results,
     * so their types alone do not tell them apart.
     */
    fun fetchCategoryPageItems(category: FeaturedApparelProductCategoryCode, next: String?): Single<ItemsWithNextResponse<CategoryPageItemProduct>>

    fun fetchCategoryPageItemsPage(category: FeaturedApparelProductCategoryCode, next: String?): Single<ItemsWithNextResponse<CategoryPageItemProduct>>

    /**
     * inStock and sale are nullable, so a caller may pass null for either filter, while sort must
     * always be given; searchProductsPage follows the same pattern.
     */
    fun fetchRelatedProducts(code: String, next: String?, inStock: Boolean?, sale: Boolean?, sort: String): Single<PaginatedResponse<RelatedProduct>>

    fun searchProducts(word: String): Single<SearchFeed>

    /**
     * next comes first here, ahead of the search text, whereas fetchRelatedProducts leads with the
     * code; callers that pass arguments by position must keep this order.
     */
    fun searchProductsPage(next: String?, text: String, inStock: Boolean?, sale: Boolean?, sort: String): Single<ProductSearch>

    fun fetchProduct(code: String): Single<Product>

    fun fetchHistoryProduct(orderCode: String, productCode: String): Single<HistoryProduct>

    /**
     * Response keeps the status code and headers alongside the body; in Retrofit, body() is null
     * when the call was not successful, so callers check isSuccessful before reading it.
     */
    fun fetchOnlineStore(url: String): Single<Response<OnlineStore>>

    fun fetchProductDetailUrl(code: String): Single<Response<ProductDetailUrl>>

    fun fetchImageList(categoryId: CategoryId): Single<ImageList>

    fun fetchImageSearchDetailUrl(code: ProductCode): Single<Response<ImageSearchDetailUrl>>

    fun fetchCampaignTags(): Single<CampaignTags>

    fun fetchFavorites(): Single<Favorites>

    /**
     * postFavoriteProduct's default body forwards to this method with the same code, so changing
     * this implementation also changes that call unless an implementation overrides
     * postFavoriteProduct.
     */
    fun deleteFavoriteProduct(code: String): Completable

    /**
     * Registers the product as a favorite: deleteFavoriteProduct is the PUT that registers (see Api),
     * deleteFavoriteUrl the DELETE that removes it.
     */
    fun postFavoriteProduct(code: String): Completable = deleteFavoriteProduct(code)

    fun deleteFavoriteUrl(code: String): Completable

    fun fetchStoreList(): Single<StoreList>

    /**
     * Gives the same StoreList result as fetchStoreList and takes no arguments, so both can feed
     * the same list handling.
     */
    fun fetchShopList(): Single<StoreList>

    fun fetchCheckedInList(): Single<CheckedInList>

    /**
     * Takes the store number as a plain String rather than a typed id, and returns a CheckInResult
     * instead of completing without a value.
     */
    fun checkIn(storeNumber: String): Single<CheckInResult>

    /**
     * Kotlin lets overrides inherit this default but not redeclare it, so every implementation
     * receives 20 when a caller writes fetchCheckInHistory(next) without a limit.
     */
    fun fetchCheckInHistory(next: String?, limit: Int = 20): Single<PaginatedResponse<CheckInHistory>>

    fun fetchSurvey(): Single<Survey>

    fun fetchBringStoreList(): Single<BringStoreList>

    /**
     * A Retrofit Call does nothing until execute() or enqueue() is called, and one Call can run
     * only once; clone() gives a fresh copy for a retry.
     */
    fun registerDeviceToken(tokenString: String): Call<DeviceToken>

    fun fetchCustomersStatus(): Single<CustomersStatus>

    fun fetchLoginInfo(): Single<LoginInfo>

    fun fetchStaffCoordinates(sort: CoordinateSortType): Single<StaffCoordinateResponse>

    fun fetchStaffRecommendations(): Single<StaffRecommendationResponse>

    fun fetchPointAcquirableCampFields(): Single<PointAcquirableCampFieldsResponse>

    fun fetchCampFieldDetail(campFieldId: String): Single<CampFieldDetail>

    /**
     * Unlike submitRepairInfo and submitRepairKarteEnquete, which return Completable, this submit
     * yields a CampFieldCheckInResponse for the caller to read.
     */
    fun submitCampFieldCheckIn(campFieldId: String, payload: CampFieldCheckInPayload): Single<CampFieldCheckInResponse>

    fun fetchCategoryTopImage(): Single<CategoryTopImage>

    fun fetchCatalog(): Single<Catalog>
}
