/*
 * Declares the Retrofit HTTP interface that the app's REST calls go through. Each method maps to
 * one endpoint and returns an RxJava Single or Completable, or a Retrofit Call, and no request is
 * sent until the caller subscribes or executes it. Authenticated endpoints take the full
 * Authorization header value as a parameter, and the interface adds no scheme or prefix, so
 * callers pass the complete token string on each call. Paginated feeds take a nullable next value,
 * and fixed vendor Accept headers select the media type, including on endpoints that share a path.
 */
package api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import jp.co.alvador.snowpeak.model.NotificationId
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
import jp.co.alvador.snowpeak.model.api.Order
import jp.co.alvador.snowpeak.model.api.PaginatedResponse
import jp.co.alvador.snowpeak.model.api.PaginatedStateResponse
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
import jp.co.alvador.snowpeak.model.api.auth.RevokePayload
import jp.co.alvador.snowpeak.model.data.ProductCode
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path begins with a slash, so Retrofit resolves it against the host root of the base URL
 * and drops any path segment the base URL carries. For example, a base URL ending in /api/ still
 * sends getStartup to /v1/startup.json at the host root.
 */
interface ApiService {

    /**
     * With a plain Single<Startup>, any non-2xx status makes the Single fail with an HttpException
     * instead of emitting a value.
     */
    @Headers("Accept: application/vnd.startup_media+json")
    @GET("/v1/startup.json")
    fun getStartup(): Single<Startup>

    /**
     * limit is a non-null Int, so it is always sent; limit = 5 produces /v1/banners?limit=5.
     */
    @GET("/v1/banners")
    fun getBanners(@Query("limit") limit: Int): Single<Banners>

    /**
     * Sends a form-encoded body with refresh_token and grant_type, and the caller supplies the
     * grant type string. requestTokenAsync and requestLoginToken post to the same path and differ
     * only in return type or fields.
     */
    @FormUrlEncoded
    @POST("/v1/token")
    fun requestToken(@Field("refresh_token") token: String, @Field("grant_type") type: String): Single<AuthToken>

    /**
     * Wrapping the result in Response lets the caller read the status and headers. A non-2xx reply
     * is emitted as a Response with a null body rather than failing the Single.
     */
    @GET("/v1/sso/image_search/{code}")
    fun getImageSearchDetailUrl(@Path("code") productCode: ProductCode): Single<Response<ImageSearchDetailUrl>>

    /**
     * The Accept value here is point_gifts_media, which is distinct from the point_gift_media
     * value used by getPointGiftDetail.
     */
    @GET("/v1/point-gifts")
    @Headers("Accept: application/vnd.point_gifts_media+json")
    fun getPointGifts(): Single<ItemsResponse<PointGift>>

    @GET("/v1/campaign-tag")
    fun getCampaignTags(): Single<CampaignTags>

    @GET("/v1/catalog")
    fun getCatalog(): Single<Catalog>

    /**
     * Retrofit omits next from the query when it is null and sends ?next=value otherwise.
     */
    @GET("/v1/point-gift-history")
    fun getPointGiftHistory(@Header("Authorization") token: String,
                            @Query("next") next: String?): Single<PaginatedResponse<PointGiftHistory>>

    /**
     * Uses the same repair_list_media Accept value as getRepairKartes, although the path is
     * different.
     */
    @Headers("Accept: application/vnd.repair_list_media+json")
    @GET("/v1/repair/notice")
    fun getRepairNotice(@Header("Authorization") token: String): Single<RepairNotice>

    /**
     * Same path as registerDeviceTokenNoAuth, but this variant adds the Authorization header. It
     * returns Call, not Single.
     */
    @POST("/v1/device-tokens/android")
    fun registerDeviceToken(@Header("Authorization") token: String,
                            @Body deviceToken: DeviceToken): Call<DeviceToken>

    /**
     * storeNumber is URL-encoded into its path segment, so a slash inside it is escaped instead of
     * adding another segment.
     */
    @POST("/v1/stores/{storeNumber}/checkin")
    fun checkIn(@Header("Authorization") token: String,
                @Path("storeNumber") storeNumber: String): Single<CheckInResult>

    @GET("/v1/featured-products/{category}")
    fun getFeaturedProducts(@Path("category") category: String): Single<ItemsResponse<FeaturedProduct>>

    /**
     * Sends no Authorization header, unlike getFavorites below.
     */
    @GET("/v1/products/{code}")
    fun getProduct(@Path("code") productCode: String): Single<Product>

    @GET("/v1/favorites")
    fun getFavorites(@Header("Authorization") token: String): Single<Favorites>

    /**
     * The Completable completes on any 2xx status and ignores the body, and a non-2xx status
     * signals an error. updateFavorite uses PUT on the same path.
     */
    @DELETE("/v1/favorites/{code}")
    fun removeFavorite(@Header("Authorization") token: String,
                       @Path("code") productCode: String): Completable

    /**
     * Has the same shape as getSaleProducts: a category path segment, an optional next, and an
     * ItemsWithNextResponse result.
     */
    @GET("/v1/new-products/{category}")
    fun getNewProducts(@Path("category") category: String,
                       @Query("next") next: String?): Single<ItemsWithNextResponse<CategoryPageItemProduct>>

    /**
     * The entry, report and condition image endpoints differ only in the path segment between
     * repair_id and num, and all three return RepairKarteOriginalImage.
     */
    @GET("/v1/repair/karte/{repair_id}/entry/{num}")
    fun getRepairKarteEntryImage(@Header("Authorization") token: String,
                                 @Path("repair_id") repairId: RepairId,
                                 @Path("num") num: Int): Single<RepairKarteOriginalImage>

    /**
     * The payload becomes the request body through the converter configured on the Retrofit
     * instance.
     */
    @POST("/v1/camp-fields/{camp_field_id}/checkin")
    fun checkInCampField(
        @Header("Authorization") authorization: String,
        @Path("camp_field_id") campFieldId: String,
        @Body payload: CampFieldCheckInPayload,
    ): Single<CampFieldCheckInResponse>

    /**
     * limit is non-null, so it is always present. With next = null and limit = 20, the query is
     * ?limit=20.
     */
    @GET("/v1/checkin_history")
    fun getCheckInHistory(@Header("Authorization") token: String,
                          @Query("next") next: String?,
                          @Query("limit") limit: Int): Single<PaginatedResponse<CheckInHistory>>

    @GET("/v1/repair/karte/{repair_id}/report/{num}")
    fun getRepairKarteReportImage(@Header("Authorization") token: String,
                                 @Path("repair_id") repairId: RepairId,
                                 @Path("num") num: Int): Single<RepairKarteOriginalImage>

    /**
     * Posts the payload for the given repair, and success carries no value.
     */
    @POST("/v1/repair/karte/{repair_id}/enquete")
    fun submitRepairKarteEnquete(@Header("Authorization") token: String,
                                 @Path("repair_id") repairId: RepairId,
                                 @Body modelPost: RepairKarteEnquetePayload): Completable

    /**
     * Returns a Call, so nothing is sent until the caller runs execute() or enqueue().
     */
    @POST("/v1/device-tokens/android")
    fun registerDeviceTokenNoAuth(@Body deviceToken: DeviceToken): Call<DeviceToken>

    /**
     * sort is required here, unlike the nullable sort parameter on the product searches.
     */
    @Headers("Accept: application/vnd.staff_start_coordinate+json")
    @GET("/v1/staff-start/coordinate")
    fun getStaffCoordinate(@Query("sort") sort: String): Single<StaffCoordinateResponse>

    @Multipart
    @POST("/v1/repair/media")
    fun uploadRepairMedia(@Header("Authorization") token: String,
                          @Part files: List<MultipartBody.Part>): Single<RepairInfoMedia>

    @GET("/v1/google-form")
    fun getGoogleForm(@Header("Authorization") token: String): Single<Survey>

    @GET("/v1/ranking-products")
    fun getRankingProducts(): Single<Ranking>

    /**
     * This endpoint, getBringStores and getRepairCodeTables each pair a repair path with its own
     * fixed Accept value and an Authorization header.
     */
    @Headers("Accept: application/vnd.repair_customer_address_media+json")
    @GET("/v1/repair/customer/address")
    fun getRepairCustomerAddresses(@Header("Authorization") token: String): Single<RepairCustomerAddressList>

    @GET("/v1/sso/life_value_point_history")
    fun getLifeValuePointHistoryUrl(): Single<LifeValuePointHistoryUrl>

    @Headers("Accept: application/vnd.bring_stores_media+json")
    @GET("/v1/repair/bring_stores")
    fun getBringStores(@Header("Authorization") token: String): Single<BringStoreList>

    /**
     * Sends no Authorization header, so it can be called before sign-in.
     */
    @Headers("Accept: application/vnd.login_info_media+json")
    @GET("/v1/login_info")
    fun getLoginInfo(): Single<LoginInfo>

    /**
     * A null completed drops the parameter, while false sends completed=false, so these are two
     * distinct requests. getRepairKartesPaged adds limit on the same path.
     */
    @Headers("Accept: application/vnd.repair_list_media+json")
    @GET("/v1/repair/karte")
    fun getRepairKartes(@Header("Authorization") token: String,
                        @Query("completed") completed: Boolean?,
                        @Query("next") next: String?): Single<RepairKarteSummaries>

    /**
     * Returns the same StoreList type as getStores, but from a different path.
     */
    @GET("/v1/stores-checkin")
    fun getStoresCheckIn(): Single<StoreList>

    @GET("/v1/repair/karte/{repair_id}/condition/{num}")
    fun getRepairKarteConditionImage(@Header("Authorization") token: String,
                                     @Path("repair_id") repairId: RepairId,
                                     @Path("num") num: Int): Single<RepairKarteOriginalImage>

    @GET("/v1/category-top-image")
    fun getCategoryTopImage(): Single<CategoryTopImage>

    @GET("/v1/checkedin_list")
    fun getCheckedInList(): Single<CheckedInList>

    /**
     * word is required and is URL-encoded into ?word=, so a value containing spaces or non-ASCII
     * text arrives escaped.
     */
    @GET("/v1/news/post-search")
    fun searchNews(@Query("word") word: String): Single<SearchFeed>

    @GET("/v1/customers/status")
    fun getCustomersStatus(@Header("Authorization") token: String): Single<CustomersStatus>

    @GET("/v1/images/{category_id}")
    fun getImages(@Path("category_id") category: CategoryId): Single<ImageList>

    /**
     * Sends both the Authorization header and a RevokePayload body, and the Completable yields no
     * result.
     */
    @POST("/v1/revoke")
    fun revokeToken(@Header("Authorization") token: String,
                    @Body payload: RevokePayload): Completable

    @GET("/v1/camp-fields/{camp_field_id}")
    fun getCampFieldDetail(@Path("camp_field_id") campFieldId: String): Single<CampFieldDetail>

    /**
     * All three parameters are nullable. Retrofit skips a null header just as it skips null query
     * values, so this request can go out with no Authorization header at all.
     */
    @GET("/v1/notifications")
    fun getNotifications(@Header("Authorization") token: String?,
                         @Query("limit") limit: Int?,
                         @Query("next") next: String?): Single<Notifications>

    /**
     * The path is /v1/categories/{code}, and its products_media Accept differs from the
     * category_media value that getProductCategories sends to /v1/categories. Each filter is
     * omitted when null, so inStock = true with the others null gives ?in_stock=true.
     */
    @Headers("Accept: application/vnd.products_media+json")
    @GET("/v1/categories/{code}")
    fun getRelatedProducts(@Path("code") productCode: String,
                           @Query("next") next: String?,
                           @Query("in_stock") inStock: Boolean?,
                           @Query("sale") sale: Boolean?,
                           @Query("sort") sort: String?): Single<PaginatedResponse<RelatedProduct>>

    /**
     * Builds the same request as requestToken but returns a Call, so the caller runs it with
     * execute() or enqueue() instead of subscribing.
     */
    @FormUrlEncoded
    @POST("/v1/token")
    fun requestTokenAsync(@Field("refresh_token") token: String, @Field("grant_type") type: String): Call<AuthToken>

    @Headers("Accept: application/vnd.category_media+json")
    @GET("/v1/categories")
    fun getProductCategories(): Single<ProductCategories>

    @PUT("/v1/favorites/{code}")
    fun updateFavorite(@Header("Authorization") token: String,
                       @Path("code") productCode: String): Completable

    @GET("/v1/stores")
    fun getStores(): Single<StoreList>

    /**
     * A 2xx reply is parsed as RepairFormatError, and a non-2xx reply still fails the Single.
     */
    @POST("/v1/repair/numbers/format")
    fun validateRepairFormat(@Header("Authorization") token: String,
                             @Body repairFormat: RepairFormatPost): Single<RepairFormatError>

    @GET("/v1/staff-recommendation")
    fun getStaffRecommendation(): Single<StaffRecommendationResponse>

    /**
     * The parameter named lastId fills the {id} segment, and the Completable ignores any body.
     */
    @PUT("/v1/notifications/{id}/read")
    fun markNotificationRead(@Header("Authorization") token: String,
                             @Path("id") lastId: NotificationId): Completable

    @Headers("Accept: application/vnd.banner_list_media+json")
    @GET("/v1/news/sub-banners")
    fun getNewsSubBanners(): Single<Banners>

    @POST("/v1/repair/karte/{repair_id}/approval")
    fun approveRepairKarte(@Header("Authorization") token: String,
                           @Path("repair_id") repairId: RepairId): Completable

    @GET("/v1/camp-fields/point-acquirable")
    fun getPointAcquirableCampFields(): Single<PointAcquirableCampFieldsResponse>

    /**
     * Returns PaginatedStateResponse rather than the PaginatedResponse used by the other feeds,
     * and next is omitted when null.
     */
    @GET("/v1/order-history")
    fun getOrderHistory(@Header("Authorization") token: String,
                        @Query("next") next: String?): Single<PaginatedStateResponse<Order>>

    /**
     * next is left out of the query when null, as on the other paginated feeds.
     */
    @GET("/v1/news/posts/{code}")
    fun getNewsPosts(@Path("code") categoryCode: String,
                     @Query("next") next: String?): Single<HomeFeed>

    /**
     * Posts a RepairInfoPost as the body, and success carries no value.
     */
    @POST("/v1/repair/karte")
    fun createRepairKarte(@Header("Authorization") token: String,
                          @Body modelPost: RepairInfoPost): Completable

    @GET("/v1/sso/snow_peak_point_history")
    fun getSnowPeakPointHistory(): Single<SnowPeakPointHistory>

    /**
     * Uses the same path and Accept value as getRepairKartes, with an added optional limit. With
     * completed = true, limit = 10 and next = null, the query is ?completed=true&limit=10.
     */
    @Headers("Accept: application/vnd.repair_list_media+json")
    @GET("/v1/repair/karte")
    fun getRepairKartesPaged(
        @Header("Authorization") token: String,
        @Query("completed") completed: Boolean?,
        @Query("limit") limit: Int?,
        @Query("next") next: String?
    ): Single<RepairKarteSummaries>

    /**
     * text is the only required parameter. With next, inStock, sale and sort all null and text =
     * "tent", the query is just ?text=tent.
     */
    @GET("/v1/productsearch")
    fun searchProducts(@Query("next") next: String?,
                       @Query("text") text: String,
                       @Query("in_stock") inStock: Boolean?,
                       @Query("sale") sale: Boolean?,
                       @Query("sort") sort: String?): Single<ProductSearch>

    /**
     * This form drops device_token from the body when it is null, while username, password,
     * grant_type and platform are always sent.
     */
    @FormUrlEncoded
    @POST("/v1/token")
    fun requestLoginToken(@Field("username") username: String,
                          @Field("password") password: String,
                          @Field("grant_type") type: String,
                          @Field("device_token") deviceToken: String?,
                          @Field("platform") platform: String): Single<AuthToken>

    /**
     * url goes into the query URL-encoded, so a full URL value arrives escaped. The Response
     * wrapper exposes non-2xx replies instead of failing.
     */
    @GET("/v1/sso/online-store")
    fun getOnlineStore(@Query("url") url: String): Single<Response<OnlineStore>>

    @Headers("Accept: application/vnd.repair_code_table_media+json")
    @GET("/v1/repair/code_table")
    fun getRepairCodeTables(@Header("Authorization") token: String): Single<RepairCodeTables>

    @Headers("Accept: application/vnd.banner_list_media+json")
    @GET("/v1/products/sub-banners")
    fun getProductSubBanners(): Single<Banners>

    @GET("/v1/sale-products/{category}")
    fun getSaleProducts(@Path("category") category: String,
                        @Query("next") next: String?): Single<ItemsWithNextResponse<CategoryPageItemProduct>>

    @Headers("Accept: application/vnd.point_gift_media+json")
    @GET("/v1/point-gifts/{code}")
    fun getPointGiftDetail(@Path("code") code: String): Single<PointGiftDetail>

    @GET("/v1/product-categories/{code}")
    fun getProductCategory(@Path("code") categoryCode: String): Single<ProductCategory>

    @GET("/v1/sso/point_gift")
    fun getPointGiftUrl(): Single<Response<PointGiftUrl>>

    @GET("/v1/my-page")
    fun getMyPage(@Header("Authorization") token: String): Single<MyPage>

    /**
     * For a non-2xx reply the Response body is null and the server's content is only available
     * through errorBody(), so it is never parsed as FavoriteUrl.Success.
     */
    @GET("/v1/sso/favorites")
    fun getFavoritesUrl(): Single<Response<FavoriteUrl.Success>>

    /**
     * Uses the repair_detail_media Accept value, unlike the repair_list_media value on the list
     * endpoints for the same path prefix.
     */
    @Headers("Accept: application/vnd.repair_detail_media+json")
    @GET("/v1/repair/karte/{repair_id}")
    fun getRepairKarteDetail(@Header("Authorization") token: String,
                             @Path("repair_id") repairId: RepairId): Single<RepairKarte>

    /**
     * Sends no Authorization header, unlike getOrderHistory, and both codes are URL-encoded path
     * segments.
     */
    @GET("/v1/order-history/{order_code}/{product_code}")
    fun getOrderHistoryProduct(@Path("order_code") orderCode: String,
                               @Path("product_code") productCode: String): Single<HistoryProduct>

    @GET("/v1/ranking-categories")
    fun getRankingCategories(): Single<RankingCategories>

    @GET("/v1/news/banners")
    fun getNewsBanners(): Single<Banners>

    /**
     * As with the other sso endpoints that return Response, the caller checks the status itself
     * before reading the body.
     */
    @GET("/v1/sso/product_detail/{code}")
    fun getProductDetailUrl(@Path("code") productCode: String): Single<Response<ProductDetailUrl>>
}
