package api

import b8.b_2
import b8.r_2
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
 * Every path starts with a slash, so Retrofit resolves it against the base URL's host and drops
 * any path segment the base URL carries.
 */
interface ApiService {

    /**
     * The Accept header names a vendor media type and the body is parsed as Startup, so the header
     * and model must change together.
     */
    @Headers("Accept: application/vnd.startup_media+json")
    @GET("/v1/startup.json")
    fun getStartup(): r_2<Startup>

    /**
     * limit is a non-null Int, so every banner request carries it.
     */
    @GET("/v1/banners")
    fun getBanners(@Query("limit") limit: Int): r_2<Banners>

    /**
     * Three methods post a form to this token endpoint; they differ in their fields and in the
     * grant_type value passed.
     */
    @FormUrlEncoded
    @POST("/v1/token")
    fun requestToken(@Field("refresh_token") token: String, @Field("grant_type") type: String): r_2<AuthToken>

    /**
     * Wrapped in Response so the status code and headers stay readable alongside the body.
     */
    @GET("/v1/sso/image_search/{code}")
    fun getImageSearchDetailUrl(@Path("code") productCode: ProductCode): r_2<Response<ImageSearchDetailUrl>>

    @GET("/v1/point-gifts")
    @Headers("Accept: application/vnd.point_gifts_media+json")
    fun getPointGifts(): r_2<ItemsResponse<PointGift>>

    @GET("/v1/campaign-tag")
    fun getCampaignTags(): r_2<CampaignTags>

    @GET("/v1/catalog")
    fun getCatalog(): r_2<Catalog>

    /**
     * Retrofit sends a non-null query value even when it is empty, so an empty next still appears
     * as next= in the URL.
     */
    @GET("/v1/point-gift-history")
    fun getPointGiftHistory(@Header("Authorization") token: String,
                            @Query("next") next: String): r_2<PaginatedResponse<PointGiftHistory>>

    @Headers("Accept: application/vnd.repair_list_media+json")
    @GET("/v1/repair/notice")
    fun getRepairNotice(@Header("Authorization") token: String): r_2<RepairNotice>

    /**
     * Same path as registerDeviceTokenNoAuth, but this variant adds the Authorization header. It
     * returns Call, not r_2.
     */
    @POST("/v1/device-tokens/android")
    fun registerDeviceToken(@Header("Authorization") token: String,
                            @Body deviceToken: DeviceToken): Call<DeviceToken>

    /**
     * Retrofit URL-encodes the store number before it fills the path, so a slash in it cannot add
     * a path segment.
     */
    @POST("/v1/stores/{storeNumber}/checkin")
    fun checkIn(@Header("Authorization") token: String,
                @Path("storeNumber") storeNumber: String): r_2<CheckInResult>

    @GET("/v1/featured-products/{category}")
    fun getFeaturedProducts(@Path("category") category: String): r_2<ItemsResponse<FeaturedProduct>>

    @GET("/v1/products/{code}")
    fun getProduct(@Path("code") productCode: String): r_2<Product>

    @GET("/v1/favorites")
    fun getFavorites(@Header("Authorization") token: String): r_2<Favorites>

    /**
     * The product code is a path segment here; updateFavorite uses the same path with PUT.
     */
    @DELETE("/v1/favorites/{code}")
    fun removeFavorite(@Header("Authorization") token: String,
                       @Path("code") productCode: String): b_2

    @GET("/v1/new-products/{category}")
    fun getNewProducts(@Path("category") category: String,
                       @Query("next") next: String): r_2<ItemsWithNextResponse<CategoryPageItemProduct>>

    /**
     * The entry, report and condition image calls share this shape. They differ only in the path
     * segment before num.
     */
    @GET("/v1/repair/karte/{repair_id}/entry/{num}")
    fun getRepairKarteEntryImage(@Header("Authorization") token: String,
                                 @Path("repair_id") repairId: RepairId,
                                 @Path("num") num: Int): r_2<RepairKarteOriginalImage>

    @POST("/v1/camp-fields/{camp_field_id}/checkin")
    fun checkInCampField(
        @Header("Authorization") authorization: String,
        @Path("camp_field_id") campFieldId: String,
        @Body payload: CampFieldCheckInPayload,
    ): r_2<CampFieldCheckInResponse>

    /**
     * limit is a non-null Int, so it is always sent. getNotifications takes Int? and omits limit
     * when it is null.
     */
    @GET("/v1/checkin_history")
    fun getCheckInHistory(@Header("Authorization") token: String,
                          @Query("next") next: String,
                          @Query("limit") limit: Int): r_2<PaginatedResponse<CheckInHistory>>

    @GET("/v1/repair/karte/{repair_id}/report/{num}")
    fun getRepairKarteReportImage(@Header("Authorization") token: String,
                                 @Path("repair_id") repairId: RepairId,
                                 @Path("num") num: Int): r_2<RepairKarteOriginalImage>

    @POST("/v1/repair/karte/{repair_id}/enquete")
    fun submitRepairKarteEnquete(@Header("Authorization") token: String,
                                 @Path("repair_id") repairId: RepairId,
                                 @Body modelPost: RepairKarteEnquetePayload): b_2

    /**
     * Sends no Authorization header, unlike registerDeviceToken on the same path.
     */
    @POST("/v1/device-tokens/android")
    fun registerDeviceTokenNoAuth(@Body deviceToken: DeviceToken): Call<DeviceToken>

    @Headers("Accept: application/vnd.staff_start_coordinate+json")
    @GET("/v1/staff-start/coordinate")
    fun getStaffCoordinate(@Query("sort") sort: String): r_2<StaffCoordinateResponse>

    @Multipart
    @POST("/v1/repair/media")
    fun uploadRepairMedia(@Header("Authorization") token: String,
                          @Part files: List<MultipartBody.Part>): r_2<RepairInfoMedia>

    @GET("/v1/google-form")
    fun getGoogleForm(@Header("Authorization") token: String): r_2<Survey>

    @GET("/v1/ranking-products")
    fun getRankingProducts(): r_2<Ranking>

    @Headers("Accept: application/vnd.repair_customer_address_media+json")
    @GET("/v1/repair/customer/address")
    fun getRepairCustomerAddresses(@Header("Authorization") token: String): r_2<RepairCustomerAddressList>

    @GET("/v1/sso/life_value_point_history")
    fun getLifeValuePointHistoryUrl(): r_2<LifeValuePointHistoryUrl>

    @Headers("Accept: application/vnd.bring_stores_media+json")
    @GET("/v1/repair/bring_stores")
    fun getBringStores(@Header("Authorization") token: String): r_2<BringStoreList>

    @Headers("Accept: application/vnd.login_info_media+json")
    @GET("/v1/login_info")
    fun getLoginInfo(): r_2<LoginInfo>

    /**
     * completed is nullable; Retrofit leaves a null query parameter out entirely, so neither true
     * nor false is sent.
     */
    @Headers("Accept: application/vnd.repair_list_media+json")
    @GET("/v1/repair/karte")
    fun getRepairKartes(@Header("Authorization") token: String,
                        @Query("completed") completed: Boolean?,
                        @Query("next") next: String): r_2<RepairKarteSummaries>

    @GET("/v1/stores-checkin")
    fun getStoresCheckIn(): r_2<StoreList>

    @GET("/v1/repair/karte/{repair_id}/condition/{num}")
    fun getRepairKarteConditionImage(@Header("Authorization") token: String,
                                     @Path("repair_id") repairId: RepairId,
                                     @Path("num") num: Int): r_2<RepairKarteOriginalImage>

    @GET("/v1/category-top-image")
    fun getCategoryTopImage(): r_2<CategoryTopImage>

    @GET("/v1/checkedin_list")
    fun getCheckedInList(): r_2<CheckedInList>

    @GET("/v1/news/post-search")
    fun searchNews(@Query("word") word: String): r_2<SearchFeed>

    @GET("/v1/customers/status")
    fun getCustomersStatus(@Header("Authorization") token: String): r_2<CustomersStatus>

    /**
     * CategoryId, RepairId, ProductCode and NotificationId path values are turned into text by
     * Retrofit's string conversion, which defaults to toString.
     */
    @GET("/v1/images/{category_id}")
    fun getImages(@Path("category_id") category: CategoryId): r_2<ImageList>

    /**
     * The Authorization value is sent exactly as passed, so any scheme prefix must already be part
     * of token.
     */
    @POST("/v1/revoke")
    fun revokeToken(@Header("Authorization") token: String,
                    @Body payload: RevokePayload): b_2

    @GET("/v1/camp-fields/{camp_field_id}")
    fun getCampFieldDetail(@Path("camp_field_id") campFieldId: String): r_2<CampFieldDetail>

    @GET("/v1/notifications")
    fun getNotifications(@Header("Authorization") token: String,
                         @Query("limit") limit: Int?,
                         @Query("next") next: String): r_2<Notifications>

    /**
     * in_stock and sale follow the same null rule: only non-null values reach the query string.
     */
    @Headers("Accept: application/vnd.products_media+json")
    @GET("/v1/categories/{code}")
    fun getRelatedProducts(@Path("code") productCode: String,
                           @Query("next") next: String,
                           @Query("in_stock") inStock: Boolean?,
                           @Query("sale") sale: Boolean?,
                           @Query("sort") sort: String): r_2<PaginatedResponse<RelatedProduct>>

    /**
     * Same form as requestToken, but this one returns Call, so the caller can run it synchronously
     * with execute.
     */
    @FormUrlEncoded
    @POST("/v1/token")
    fun requestTokenAsync(@Field("refresh_token") token: String, @Field("grant_type") type: String): Call<AuthToken>

    @Headers("Accept: application/vnd.category_media+json")
    @GET("/v1/categories")
    fun getProductCategories(): r_2<ProductCategories>

    @PUT("/v1/favorites/{code}")
    fun updateFavorite(@Header("Authorization") token: String,
                       @Path("code") productCode: String): b_2

    @GET("/v1/stores")
    fun getStores(): r_2<StoreList>

    @POST("/v1/repair/numbers/format")
    fun validateRepairFormat(@Header("Authorization") token: String,
                             @Body repairFormat: RepairFormatPost): r_2<RepairFormatError>

    @GET("/v1/staff-recommendation")
    fun getStaffRecommendation(): r_2<StaffRecommendationResponse>

    /**
     * The id path segment is filled from lastId.
     */
    @PUT("/v1/notifications/{id}/read")
    fun markNotificationRead(@Header("Authorization") token: String,
                             @Path("id") lastId: NotificationId): b_2

    @Headers("Accept: application/vnd.banner_list_media+json")
    @GET("/v1/news/sub-banners")
    fun getNewsSubBanners(): r_2<Banners>

    @POST("/v1/repair/karte/{repair_id}/approval")
    fun approveRepairKarte(@Header("Authorization") token: String,
                           @Path("repair_id") repairId: RepairId): b_2

    @GET("/v1/camp-fields/point-acquirable")
    fun getPointAcquirableCampFields(): r_2<PointAcquirableCampFieldsResponse>

    @GET("/v1/order-history")
    fun getOrderHistory(@Header("Authorization") token: String,
                        @Query("next") next: String): r_2<PaginatedStateResponse<Order>>

    /**
     * next is non-null and always sent, as on the other paginated feeds.
     */
    @GET("/v1/news/posts/{code}")
    fun getNewsPosts(@Path("code") categoryCode: String,
                     @Query("next") next: String): r_2<HomeFeed>

    @POST("/v1/repair/karte")
    fun createRepairKarte(@Header("Authorization") token: String,
                          @Body modelPost: RepairInfoPost): b_2

    @GET("/v1/sso/snow_peak_point_history")
    fun getSnowPeakPointHistory(): r_2<SnowPeakPointHistory>

    /**
     * Same endpoint and Accept header as getRepairKartes, plus an optional limit that is left out
     * when null.
     */
    @Headers("Accept: application/vnd.repair_list_media+json")
    @GET("/v1/repair/karte")
    fun getRepairKartesPaged(
        @Header("Authorization") token: String,
        @Query("completed") completed: Boolean?,
        @Query("limit") limit: Int?,
        @Query("next") next: String
    ): r_2<RepairKarteSummaries>

    @GET("/v1/productsearch")
    fun searchProducts(@Query("next") next: String,
                       @Query("text") text: String,
                       @Query("in_stock") inStock: Boolean?,
                       @Query("sale") sale: Boolean?,
                       @Query("sort") sort: String): r_2<ProductSearch>

    /**
     * Username, password and device token travel as form fields in the request body, never in the
     * URL.
     */
    @FormUrlEncoded
    @POST("/v1/token")
    fun requestLoginToken(@Field("username") username: String,
                          @Field("password") password: String,
                          @Field("grant_type") type: String,
                          @Field("device_token") deviceToken: String,
                          @Field("platform") platform: String): r_2<AuthToken>

    /**
     * url is a query value, so Retrofit percent-encodes the characters that would otherwise break
     * the query string.
     */
    @GET("/v1/sso/online-store")
    fun getOnlineStore(@Query("url") url: String): r_2<Response<OnlineStore>>

    @Headers("Accept: application/vnd.repair_code_table_media+json")
    @GET("/v1/repair/code_table")
    fun getRepairCodeTables(@Header("Authorization") token: String): r_2<RepairCodeTables>

    @Headers("Accept: application/vnd.banner_list_media+json")
    @GET("/v1/products/sub-banners")
    fun getProductSubBanners(): r_2<Banners>

    @GET("/v1/sale-products/{category}")
    fun getSaleProducts(@Path("category") category: String,
                        @Query("next") next: String): r_2<ItemsWithNextResponse<CategoryPageItemProduct>>

    @Headers("Accept: application/vnd.point_gift_media+json")
    @GET("/v1/point-gifts/{code}")
    fun getPointGiftDetail(@Path("code") code: String): r_2<PointGiftDetail>

    @GET("/v1/product-categories/{code}")
    fun getProductCategory(@Path("code") categoryCode: String): r_2<ProductCategory>

    @GET("/v1/sso/point_gift")
    fun getPointGiftUrl(): r_2<Response<PointGiftUrl>>

    @GET("/v1/my-page")
    fun getMyPage(@Header("Authorization") token: String): r_2<MyPage>

    /**
     * The model is the Success subtype of FavoriteUrl, wrapped in Response so the status code
     * stays readable.
     */
    @GET("/v1/sso/favorites")
    fun getFavoritesUrl(): r_2<Response<FavoriteUrl.Success>>

    /**
     * Same base path as the list calls plus the repair id, paired with a different Accept header
     * and the RepairKarte model.
     */
    @Headers("Accept: application/vnd.repair_detail_media+json")
    @GET("/v1/repair/karte/{repair_id}")
    fun getRepairKarteDetail(@Header("Authorization") token: String,
                             @Path("repair_id") repairId: RepairId): r_2<RepairKarte>

    @GET("/v1/order-history/{order_code}/{product_code}")
    fun getOrderHistoryProduct(@Path("order_code") orderCode: String,
                               @Path("product_code") productCode: String): r_2<HistoryProduct>

    @GET("/v1/ranking-categories")
    fun getRankingCategories(): r_2<RankingCategories>

    @GET("/v1/news/banners")
    fun getNewsBanners(): r_2<Banners>

    @GET("/v1/sso/product_detail/{code}")
    fun getProductDetailUrl(@Path("code") productCode: String): r_2<Response<ProductDetailUrl>>
}
