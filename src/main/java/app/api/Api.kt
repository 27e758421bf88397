/*
 * Declares the service calls ApiClient makes, one per endpoint, and bridges them to SnowPeakApi2.
 * Each fetch-style member there gets a default body here that forwards to one of these calls,
 * reshaping arguments where the signatures differ. Because the defaults live in the interface, an
 * implementer does not write them, and overriding one in ApiClient replaces it. Every declaration
 * here is the target of exactly one forwarder, so renaming one or changing its parameters means
 * changing that forwarder too. Results are RxJava Single for a value and Completable for none,
 * with Retrofit Response or Call where the type says so.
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
 * The interface ApiClient implements: its own getX/postX calls (one per ApiService endpoint, see
 * the comments in ApiClient) plus SnowPeakApi2, whose fetch* names the screens use. Each
 * SnowPeakApi2 member that ApiClient does not override itself maps here to the ApiClient call for
 * the same endpoint (matched by endpoint, not by name). These SnowPeakApi2 members ApiClient
 * overrides directly: login, logout, fetchOrderHistory, fetchRepairKarteImage (condition image),
 * deleteFavoriteProduct (PUT, registers), deleteFavoriteUrl (DELETE), fetchBringStoreList,
 * fetchCampFieldDetail, fetchPointAcquirableCampFields, fetchPointGiftDetail, fetchPointGiftUrl,
 * fetchHistoryProduct.
 */
interface Api : SnowPeakApi2 {
    /**
     * fetchStartup forwards here unchanged, and its Single emits one Startup or an error.
     */
    fun getStartup(): Single<Startup>
    /**
     * fetchBanners passes its limit straight through, and the interface puts no bound on it.
     */
    fun getBanners(limit: Int): Single<Banners>
    /**
     * markNotificationRead forwards here; the Completable carries only completion or failure, with
     * no response body.
     */
    fun readNotification(id: NotificationId): Completable
    /**
     * refreshAuthToken forwards both strings in the same order, so refreshToken comes first and
     * grantType second.
     */
    fun refreshToken(refreshToken: String, grantType: String): Single<AuthToken>
    /**
     * Serves fetchImageSearchDetailUrl. The Retrofit Response wrapper leaves checking the status
     * code and headers to the caller.
     */
    fun getProductByCode(code: ProductCode): Single<Response<ImageSearchDetailUrl>>
    /**
     * fetchPointGifts forwards here, and the result is a bare list rather than a wrapper type.
     */
    fun getPointGifts(): Single<List<PointGift>>
    /**
     * fetchCampaignTags forwards here; with no argument, there is no paging or filtering at this
     * layer.
     */
    fun getCampaignTags(): Single<CampaignTags>
    /**
     * fetchCatalog forwards here, and the whole catalog comes back in one Single.
     */
    fun getCatalog(): Single<Catalog>
    /**
     * fetchFeaturedProducts forwards its category here. This call takes
     * FeaturedProductCategoryCode, while the new and sale calls take the apparel code.
     */
    fun getFeaturedProducts(category: FeaturedProductCategoryCode): Single<ItemsResponse<FeaturedProduct>>
    /**
     * fetchNotifications forwards here; limit and next are both nullable and are passed through as
     * they come.
     */
    fun getNotifications(limit: Int?, next: String?): Single<Notifications>
    /**
     * fetchCategoryPageItems forwards here. getSaleProducts has the same signature, so swapping
     * the two forwarders would still compile.
     */
    fun getNewProducts(category: FeaturedApparelProductCategoryCode, next: String?): Single<ItemsWithNextResponse<CategoryPageItemProduct>>
    /**
     * fetchCustomersStatus forwards here unchanged, with no parameters to reshape.
     */
    fun getCustomersStatus(): Single<CustomersStatus>
    /**
     * fetchPointGiftHistory forwards its nullable next cursor, and the page comes back as a
     * PaginatedResponse.
     */
    fun getPointGiftHistory(next: String?): Single<PaginatedResponse<PointGiftHistory>>
    /**
     * fetchRepairCodeTables forwards here and receives RepairCodeTables as is.
     */
    fun getRepairJsonArray(): Single<RepairCodeTables>
    /**
     * fetchRepairCustomerAddresses forwards here and returns the address list unchanged.
     */
    fun getRepairAddress(): Single<RepairCustomerAddressList>
    /**
     * fetchRepairKarte forwards the RepairId here; the two karte image calls take the same id plus
     * an index.
     */
    fun getRepairKarte(repairId: RepairId): Single<RepairKarte>
    /**
     * fetchProductCategory forwards here. It takes a ProductCategoryCode, while
     * getProductCategories takes nothing.
     */
    fun getProductCategory(productCategoryCode: ProductCategoryCode): Single<ProductCategory>
    /**
     * fetchRepairKarteSummaries forwards here; the same list with an explicit page size goes
     * through getPagedListOfRepairKarte.
     */
    fun getListOfRepairKarte(completed: Boolean, next: String?): Single<RepairKarteSummaries>
    /**
     * fetchMyPage forwards here with no arguments and returns MyPage as received.
     */
    fun getMypage(): Single<MyPage>
    /**
     * fetchRepairKarteSummariesWithLimit forwards here, keeping the order completed, limit, next.
     */
    fun getPagedListOfRepairKarte(completed: Boolean, limit: Int, next: String?): Single<RepairKarteSummaries>
    /**
     * fetchFavorites forwards here; getFavoriteUrl is a separate call with a Response-wrapped
     * result.
     */
    fun getFavorites(): Single<Favorites>
    /**
     * fetchRepairKarteImageByIndex forwards here. Both karte image calls share one signature, so
     * their forwarders must not be swapped.
     */
    fun getRepairKarteImage(repairId: RepairId, num: Int): Single<RepairKarteOriginalImage>
    /**
     * fetchRanking forwards here; the ranking categories come separately from
     * getRankingCategories.
     */
    fun getRankingProducts(): Single<Ranking>
    /**
     * cancelRepair forwards the RepairId here, and completion without a body is the only sign of
     * success.
     */
    fun approveRepairKarte(repairId: RepairId): Completable
    /**
     * fetchLifeValuePointHistoryUrl forwards here and gets the URL object back unwrapped, unlike
     * the calls typed with Response.
     */
    fun getLifeValuePointHistoryUrl(): Single<LifeValuePointHistoryUrl>
    /**
     * fetchCategoryPageItemsPage forwards here; keep it apart from getNewProducts, which has the
     * identical signature.
     */
    fun getSaleProducts(category: FeaturedApparelProductCategoryCode, next: String?): Single<ItemsWithNextResponse<CategoryPageItemProduct>>
    /**
     * fetchLoginInfo forwards here, and nothing is reshaped between the two.
     */
    fun getLoginInfo(): Single<LoginInfo>
    /**
     * fetchRepairKarteOriginalImage forwards here, passing the RepairId and the index in the same
     * order.
     */
    fun getRepairKarteImageOriginal(repairId: RepairId, num: Int): Single<RepairKarteOriginalImage>
    /**
     * fetchStoreList forwards here, not to getStoreList. The names cross over, so check the
     * forwarders before renaming either one.
     */
    fun getStores(): Single<StoreList>
    /**
     * fetchRepairNotice forwards here, and the notice arrives as one RepairNotice value.
     */
    fun getRepairNotice(): Single<RepairNotice>
    /**
     * fetchCategoryTopImage forwards here without arguments or conversion.
     */
    fun getCategoryTopImage(): Single<CategoryTopImage>
    /**
     * fetchCheckInHistory forwards next, then limit. Here limit is a plain Int, unlike the
     * nullable limit of getNotifications.
     */
    fun getCheckInHistory(next: String?, limit: Int): Single<PaginatedResponse<CheckInHistory>>
    /**
     * The one-argument searchProducts forwards here, and ArticleSearchRepository's keyword search
     * takes that route through Api's default.
     */
    fun getNewsByKeyword(word: String): Single<SearchFeed>
    /**
     * fetchProduct forwards the product code here as a String.
     */
    fun getProductInfo(code: String): Single<Product>
    /**
     * fetchImageList forwards the CategoryId here unchanged; the detail link for each product
     * comes from getProductByCode.
     */
    fun getImageSearchList(categoryId: CategoryId): Single<ImageList>
    /**
     * fetchRelatedProducts passes its non-null sort into this nullable parameter, so a call
     * through fetchRelatedProducts never passes null here.
     */
    fun getRelatedProducts(code: String, next: String?, inStock: Boolean?, sale: Boolean?, sort: String?): Single<PaginatedResponse<RelatedProduct>>
    /**
     * submitRepairInfo forwards the RepairInfoPost here, and a failure reaches the caller as a
     * Completable error.
     */
    fun postReportInstructions(modelPost: RepairInfoPost): Completable
    /**
     * fetchProductCategories forwards here; it takes no code, unlike getProductCategory.
     */
    fun getProductCategories(): Single<ProductCategories>
    /**
     * fetchSurvey forwards here and receives a Survey as is.
     */
    fun getGoogleForm(): Single<Survey>
    /**
     * fetchShopList forwards here. Don't confuse it with getStores, which fetchStoreList uses.
     */
    fun getStoreList(): Single<StoreList>
    /**
     * fetchCheckedInList forwards here, and the list comes back with no next cursor parameter.
     */
    fun getCheckedInList(): Single<CheckedInList>
    /**
     * fetchStaffRecommendations forwards here; staff coordinates go through getStaffCoordinate
     * with a sort instead.
     */
    fun getStaffRecommendation(): Single<StaffRecommendationResponse>
    /**
     * submitCampFieldCheckIn forwards the id, then the payload; unlike postCheckIn, it also
     * carries a payload.
     */
    fun postCampFieldCheckIn(campFieldId: String, payload: CampFieldCheckInPayload): Single<CampFieldCheckInResponse>
    /**
     * fetchBannerGroup forwards here. Four banner calls share the Banners type, so only the
     * forwarder decides which call runs.
     */
    fun getSubBannerList(): Single<Banners>
    /**
     * checkIn forwards the store number here as a String.
     */
    fun postCheckIn(storeNumber: String): Single<CheckInResult>
    /**
     * submitRepairFormat forwards here, and the outcome of the check arrives as a
     * RepairFormatError value.
     */
    fun validateRepairInfo(repairFormat: RepairFormatPost): Single<RepairFormatError>
    /**
     * fetchHomeFeed forwards here, keeping the code first and the nullable next cursor second.
     */
    fun getFeedPagedList(code: String, next: String?): Single<HomeFeed>
    /**
     * fetchSnowPeakPointHistory forwards here; compare getLifeValuePointHistoryUrl, which returns
     * a URL type.
     */
    fun getSnowPeakPointHistory(): Single<SnowPeakPointHistory>
    /**
     * This takes a MutableList, so uploadRepairInfoMedia copies its read-only List with
     * toMutableList before forwarding.
     */
    fun postRepairImage(files: MutableList<MultipartBody.Part>): Single<RepairInfoMedia>
    /**
     * searchProductsPage forwards here. This five-argument overload is distinct from the
     * one-argument searchProducts that SnowPeakApi2 declares.
     */
    fun searchProducts(next: String?, text: String, inStock: Boolean?, sale: Boolean?, sort: String?): Single<ProductSearch>
    /**
     * registerDeviceToken forwards here. The result is a Retrofit Call, so the caller executes or
     * enqueues it itself.
     */
    fun sendPushToken(tokenString: String): Call<DeviceToken>
    /**
     * fetchOnlineStore forwards the url here, and the Response wrapper exposes status and headers
     * alongside the body.
     */
    fun getOnlineStore(url: String): Single<Response<OnlineStore>>
    /**
     * fetchStaffCoordinates forwards its CoordinateSortType here, and the sort is required, not
     * nullable.
     */
    fun getStaffCoordinate(sort: CoordinateSortType): Single<StaffCoordinateResponse>
    /**
     * fetchBannerSet forwards here. Because it shares Banners with three other calls, the type
     * cannot catch a crossed mapping.
     */
    fun getProductSubBanners(): Single<Banners>
    /**
     * submitRepairKarteEnquete forwards the id and the payload here in the same order.
     */
    fun approveRepairKarteReport(repairId: RepairId, modelPost: RepairKarteEnquetePayload): Completable
    /**
     * fetchFavoriteUrl forwards here and keeps the Retrofit Response wrapper for the caller.
     */
    fun getFavoriteUrl(): Single<Response<FavoriteUrl>>
    /**
     * fetchRankingCategories forwards here; the ranked products come separately from
     * getRankingProducts.
     */
    fun getRankingCategories(): Single<RankingCategories>
    /**
     * fetchBannerCarousel forwards here. getNewsBanners and getSubBannerList share the type, so
     * only the names tell them apart.
     */
    fun getNewsBanners(): Single<Banners>
    /**
     * fetchProductDetailUrl forwards the code here, and the Response wrapper is passed back
     * unchanged.
     */
    fun getProductDetailUrl(code: String): Single<Response<ProductDetailUrl>>

    // SnowPeakApi2 -> ApiClient, by endpoint (ApiService method in the comment).

    /** POST /v1/token (refresh) */
    override fun refreshAuthToken(refreshToken: String, grantType: String): Single<AuthToken> = refreshToken(refreshToken, grantType)

    /** GET /v1/notifications */
    override fun fetchNotifications(limit: Int?, next: String?): Single<Notifications> = getNotifications(limit, next)

    /** PUT /v1/notifications/{id}/read */
    override fun markNotificationRead(id: NotificationId): Completable = readNotification(id)

    /** GET /v1/my-page */
    override fun fetchMyPage(): Single<MyPage> = getMypage()

    /** GET /v1/startup.json */
    override fun fetchStartup(): Single<Startup> = getStartup()

    /** GET /v1/banners */
    override fun fetchBanners(limit: Int): Single<Banners> = getBanners(limit)

    /** GET /v1/products/sub-banners (HomeContentRepository.getSubBanners, product category top) */
    override fun fetchBannerSet(): Single<Banners> = getProductSubBanners()

    /** GET /v1/news/banners (BannersRepository, home feed carousel) */
    override fun fetchBannerCarousel(): Single<Banners> = getNewsBanners()

    /** GET /v1/news/sub-banners (no caller) */
    override fun fetchBannerGroup(): Single<Banners> = getSubBannerList()

    /** GET /v1/news/posts/{code} */
    override fun fetchHomeFeed(code: String, next: String?): Single<HomeFeed> = getFeedPagedList(code, next)

    /** GET /v1/repair/customer/address */
    override fun fetchRepairCustomerAddresses(): Single<RepairCustomerAddressList> = getRepairAddress()

    /** POST /v1/repair/karte (400 body -> RepairKarteRegistrationException) */
    override fun submitRepairInfo(modelPost: RepairInfoPost): Completable = postReportInstructions(modelPost)

    /** POST /v1/repair/karte/{repair_id}/approval (the consent button; the name says cancel) */
    override fun cancelRepair(repairId: RepairId): Completable = approveRepairKarte(repairId)

    /** GET /v1/repair/notice */
    override fun fetchRepairNotice(): Single<RepairNotice> = getRepairNotice()

    /** GET /v1/repair/code_table */
    override fun fetchRepairCodeTables(): Single<RepairCodeTables> = getRepairJsonArray()

    /** POST /v1/repair/numbers/format */
    override fun submitRepairFormat(repairFormat: RepairFormatPost): Single<RepairFormatError> = validateRepairInfo(repairFormat)

    /** POST /v1/repair/media */
    override fun uploadRepairInfoMedia(files: List<MultipartBody.Part>): Single<RepairInfoMedia> = postRepairImage(files.toMutableList())

    /** GET /v1/repair/karte ?completed&next */
    override fun fetchRepairKarteSummaries(completed: Boolean, next: String?): Single<RepairKarteSummaries> = getListOfRepairKarte(completed, next)

    /** GET /v1/repair/karte ?completed&limit&next */
    override fun fetchRepairKarteSummariesWithLimit(completed: Boolean, limit: Int, next: String?): Single<RepairKarteSummaries> =
        getPagedListOfRepairKarte(completed, limit, next)

    /** GET /v1/repair/karte/{repair_id} */
    override fun fetchRepairKarte(repairId: RepairId): Single<RepairKarte> = getRepairKarte(repairId)

    /** POST /v1/repair/karte/{repair_id}/enquete */
    override fun submitRepairKarteEnquete(repairId: RepairId, modelPost: RepairKarteEnquetePayload): Completable =
        approveRepairKarteReport(repairId, modelPost)

    /** GET /v1/repair/karte/{repair_id}/report/{num} (ImagesHolder karte type 3, the result screen) */
    override fun fetchRepairKarteImageByIndex(repairId: RepairId, num: Int): Single<RepairKarteOriginalImage> = getRepairKarteImage(repairId, num)

    /** GET /v1/repair/karte/{repair_id}/entry/{num} (ImagesHolder karte type 1, the entry screen) */
    override fun fetchRepairKarteOriginalImage(repairId: RepairId, num: Int): Single<RepairKarteOriginalImage> =
        getRepairKarteImageOriginal(repairId, num)

    /** GET /v1/sso/life_value_point_history */
    override fun fetchLifeValuePointHistoryUrl(): Single<LifeValuePointHistoryUrl> = getLifeValuePointHistoryUrl()

    /** GET /v1/sso/snow_peak_point_history */
    override fun fetchSnowPeakPointHistory(): Single<SnowPeakPointHistory> = getSnowPeakPointHistory()

    /** GET /v1/point-gifts */
    override fun fetchPointGifts(): Single<List<PointGift>> = getPointGifts()

    /** GET /v1/point-gift-history */
    override fun fetchPointGiftHistory(next: String?): Single<PaginatedResponse<PointGiftHistory>> = getPointGiftHistory(next)

    /** GET /v1/sso/favorites */
    override fun fetchFavoriteUrl(): Single<Response<FavoriteUrl>> = getFavoriteUrl()

    /** GET /v1/categories */
    override fun fetchProductCategories(): Single<ProductCategories> = getProductCategories()

    /** GET /v1/product-categories/{code} */
    override fun fetchProductCategory(productCategoryCode: ProductCategoryCode): Single<ProductCategory> = getProductCategory(productCategoryCode)

    /** GET /v1/ranking-categories */
    override fun fetchRankingCategories(): Single<RankingCategories> = getRankingCategories()

    /** GET /v1/ranking-products */
    override fun fetchRanking(): Single<Ranking> = getRankingProducts()

    /** GET /v1/featured-products/{category} */
    override fun fetchFeaturedProducts(category: FeaturedProductCategoryCode): Single<ItemsResponse<FeaturedProduct>> = getFeaturedProducts(category)

    /** GET /v1/new-products/{category} (HomeContentRepository.getNewProducts) */
    override fun fetchCategoryPageItems(
        category: FeaturedApparelProductCategoryCode,
        next: String?
    ): Single<ItemsWithNextResponse<CategoryPageItemProduct>> = getNewProducts(category, next)

    /** GET /v1/sale-products/{category} (HomeContentRepository.getSaleProducts) */
    override fun fetchCategoryPageItemsPage(
        category: FeaturedApparelProductCategoryCode,
        next: String?
    ): Single<ItemsWithNextResponse<CategoryPageItemProduct>> = getSaleProducts(category, next)

    /** GET /v1/categories/{code} */
    override fun fetchRelatedProducts(
        code: String,
        next: String?,
        inStock: Boolean?,
        sale: Boolean?,
        sort: String
    ): Single<PaginatedResponse<RelatedProduct>> = getRelatedProducts(code, next, inStock, sale, sort)

    /** GET /v1/news/post-search ?word (a news search, whatever the name says) */
    override fun searchProducts(word: String): Single<SearchFeed> = getNewsByKeyword(word)

    /** GET /v1/productsearch */
    override fun searchProductsPage(next: String?, text: String, inStock: Boolean?, sale: Boolean?, sort: String): Single<ProductSearch> =
        searchProducts(next, text, inStock, sale, sort)

    /** GET /v1/products/{code} */
    override fun fetchProduct(code: String): Single<Product> = getProductInfo(code)

    /** GET /v1/sso/online-store ?url */
    override fun fetchOnlineStore(url: String): Single<Response<OnlineStore>> = getOnlineStore(url)

    /** GET /v1/sso/product_detail/{code} */
    override fun fetchProductDetailUrl(code: String): Single<Response<ProductDetailUrl>> = getProductDetailUrl(code)

    /** GET /v1/images/{category_id} */
    override fun fetchImageList(categoryId: CategoryId): Single<ImageList> = getImageSearchList(categoryId)

    /** GET /v1/sso/image_search/{code} */
    override fun fetchImageSearchDetailUrl(code: ProductCode): Single<Response<ImageSearchDetailUrl>> = getProductByCode(code)

    /** GET /v1/campaign-tag */
    override fun fetchCampaignTags(): Single<CampaignTags> = getCampaignTags()

    /** GET /v1/favorites */
    override fun fetchFavorites(): Single<Favorites> = getFavorites()

    /**
     * GET /v1/stores-checkin: the check-in flow (CheckInLocationController), which reads
     * checkin_radius. ApiClient names this call getStores.
     */
    override fun fetchStoreList(): Single<StoreList> = getStores()

    /** GET /v1/stores (no caller; ApiClient.getStoreList) */
    override fun fetchShopList(): Single<StoreList> = getStoreList()

    /** GET /v1/checkedin_list */
    override fun fetchCheckedInList(): Single<CheckedInList> = getCheckedInList()

    /** POST /v1/stores/{storeNumber}/checkin */
    override fun checkIn(storeNumber: String): Single<CheckInResult> = postCheckIn(storeNumber)

    /** GET /v1/checkin_history */
    override fun fetchCheckInHistory(next: String?, limit: Int): Single<PaginatedResponse<CheckInHistory>> = getCheckInHistory(next, limit)

    /** GET /v1/google-form */
    override fun fetchSurvey(): Single<Survey> = getGoogleForm()

    /** POST /v1/device-tokens/android (with or without Authorization) */
    override fun registerDeviceToken(tokenString: String): Call<DeviceToken> = sendPushToken(tokenString)

    /** GET /v1/customers/status */
    override fun fetchCustomersStatus(): Single<CustomersStatus> = getCustomersStatus()

    /** GET /v1/login_info */
    override fun fetchLoginInfo(): Single<LoginInfo> = getLoginInfo()

    /** GET /v1/staff-start/coordinate */
    override fun fetchStaffCoordinates(sort: CoordinateSortType): Single<StaffCoordinateResponse> = getStaffCoordinate(sort)

    /** GET /v1/staff-recommendation */
    override fun fetchStaffRecommendations(): Single<StaffRecommendationResponse> = getStaffRecommendation()

    /** POST /v1/camp-fields/{camp_field_id}/checkin */
    override fun submitCampFieldCheckIn(campFieldId: String, payload: CampFieldCheckInPayload): Single<CampFieldCheckInResponse> =
        postCampFieldCheckIn(campFieldId, payload)

    /** GET /v1/category-top-image */
    override fun fetchCategoryTopImage(): Single<CategoryTopImage> = getCategoryTopImage()

    /** GET /v1/catalog */
    override fun fetchCatalog(): Single<Catalog> = getCatalog()
}

/** The SnowPeakApi2 implementation bound in app.di2.PagerModule: ApiClient (see [Api]). */
typealias SnowPeakApiClient<T> = ApiClient<T>
