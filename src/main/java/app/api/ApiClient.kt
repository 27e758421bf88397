/*
 * Implements the Api interface over a Retrofit ApiService, mostly by forwarding each call and
 * adapting its arguments or result. Construction builds one OkHttp client with a token
 * authenticator, package-name and header interceptors and fixed timeouts, then one Retrofit
 * service whose Rx sources subscribe on the io scheduler. Calls that need a signed-in user read
 * the stored access token through buildBearerToken and, when it is empty, return an error Single
 * or Completable without touching the network. login and refreshToken write the returned token set
 * back to tokenSetRepository, which the authenticator is also given, and two write calls turn HTTP
 * 400 error bodies into typed exceptions.
 */
package app.api

import android.content.Context
import app.auth.ApiHolder
import app.auth.TokenAuthenticator
import api.ApiService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import jp.co.alvador.snowpeak.api.error.FavoriteRegistrationException
import jp.co.alvador.snowpeak.api.error.RepairKarteRegistrationException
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
import jp.co.alvador.snowpeak.model.api.ErrorCode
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
import jp.co.alvador.snowpeak.model.api.RepairKarteRegister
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
import jp.co.alvador.snowpeak.model.api.auth.toTokenSet
import jp.co.alvador.snowpeak.model.data.ProductCode
import jp.co.alvador.snowpeak.model.data.isGranted
import jp.co.alvador.snowpeak.model.ui.OrderHistory
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import app.json.JsonAdapterContainer
import app.json.JsonConverterFactoryBuilder
import app.json.JsonDeserializer.JsonDeserializerBuilder
import app.interceptor.PackageNameInterceptor
import app.interceptor.RequestHeaderInterceptor
import app.repository.TokenSetRepository
import app.repository.DeviceTokenRepository

/**
 * Generic over T, the type shared by the JSON adapter container and both builders, so that one
 * adapter drives both Retrofit body conversion and the manual decoding of error bodies. The
 * primary constructor takes the package name and base URL directly; the public secondary
 * constructor below resolves them.
 */
class ApiClient<T> private constructor(
    packageName: String,
    baseUrl: String,
    private val tokenSetRepository: TokenSetRepository,
    private val deviceTokenRepository: DeviceTokenRepository,
    jsonAdapterContainer: JsonAdapterContainer<T>,
    jsonConverterFactoryBuilder: JsonConverterFactoryBuilder<T>,
    genericJsonDeserializerBuilder: JsonDeserializerBuilder<T>
) : Api {

    /**
     * All three JSON pieces come from the same adapter, so error bodies decoded by
     * jsonDeserializer follow the same rules as response bodies converted by converterFactory.
     * These properties must stay above init, which reads converterFactory, because Kotlin runs
     * property initializers and init blocks in the order they appear.
     */
    private val jsonAdapter = jsonAdapterContainer.builder.jsonAdapter
    private val converterFactory = jsonConverterFactoryBuilder.build(jsonAdapter)
    private val jsonDeserializer = genericJsonDeserializerBuilder.build(jsonAdapter)
    /**
     * Assigned once in init; every public method below goes through it.
     */
    private val api: ApiService

    init {
        // The holder breaks a cycle: TokenAuthenticator is part of the OkHttp client that the
        // ApiService is built on, so it cannot receive the service in its constructor and gets
        // this empty holder instead, which is filled in at the end of init.
        val apiHolder = ApiHolder()
        // OkHttp consults the authenticator when a response asks for authentication, and the
        // interceptors run on every request in the order added. The logging interceptor is set to
        // Level.NONE, so it logs nothing. Connecting times out after 10 seconds, reading and
        // writing after 15.
        val client = OkHttpClient.Builder()
            .authenticator(TokenAuthenticator(tokenSetRepository, apiHolder))
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
            .addInterceptor(PackageNameInterceptor(packageName))
            .addInterceptor(RequestHeaderInterceptor())
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .writeTimeout(15L, TimeUnit.SECONDS)
            .build()
        // createWithScheduler(Schedulers.io()) makes every Single and Completable from the service
        // subscribe on the io scheduler, so callers need no subscribeOn for the network work, and
        // the doOnSuccess callbacks below also run off the main thread. Relative paths in
        // ApiService resolve against baseUrl.
        api = Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(converterFactory)
            .baseUrl(baseUrl)
            .build()
            .create(ApiService::class.java)

        // Inject the created API into TokenAuthenticator
        apiHolder.api = api
    }

    /**
     * Builds the Authorization header value from the stored access token at call time, not at
     * subscription time; a stored token abc yields "Bearer abc", an empty one yields null. Callers
     * treat null as signed out and return an error source, so the network is never reached;
     * resubscribing to a returned source reuses the header captured here.
     */
    private fun buildBearerToken(): String? {
        val accessToken = tokenSetRepository.get().accessToken
        return if (accessToken.isNotEmpty()) "Bearer $accessToken" else null
    }

    override fun getStartup(): Single<Startup> {
        return api.getStartup()
    }

    override fun getBanners(limit: Int): Single<Banners> {
        return api.getBanners(limit)
    }

    override fun readNotification(id: NotificationId): Completable {
        // The failure is emitted on subscription, not thrown here, so callers handle a missing
        // token like any other request error.
        val token = buildBearerToken() ?: return Completable.error(Exception("token is unavailable"))
        return api.markNotificationRead(token, id)
    }

    /**
     * Exchanges a refresh token for a new AuthToken. doOnSuccess stores the converted token set
     * before the value reaches subscribers, so anything reading tokenSetRepository afterwards sees
     * the new tokens; on failure nothing is saved and the old set stays.
     */
    override fun refreshToken(refreshToken: String, grantType: String): Single<AuthToken> {
        return api
            .requestToken(refreshToken, grantType)
            .doOnSuccess {
                tokenSetRepository.save(it.toTokenSet())
            }
    }

    /**
     * Returns the Retrofit Response wrapper, so a non-2xx status arrives as a value carrying its
     * code rather than as an HttpException, and callers must check isSuccessful themselves. Backed
     * by the image-search detail endpoint despite the method name.
     */
    override fun getProductByCode(code: ProductCode): Single<Response<ImageSearchDetailUrl>> {
        return api.getImageSearchDetailUrl(code)
    }

    override fun getPointGifts(): Single<List<PointGift>> {
        // PointGiftMapper strips the ItemsResponse envelope, so subscribers get the plain list.
        return api.getPointGifts().map(PointGiftMapper)
    }

    override fun getCampaignTags(): Single<CampaignTags> {
        return api.getCampaignTags()
    }

    override fun getCatalog(): Single<Catalog> {
        return api.getCatalog()
    }

    override fun getFeaturedProducts(
        category: FeaturedProductCategoryCode
    ): Single<ItemsResponse<FeaturedProduct>> {
        return api.getFeaturedProducts(category.code)
    }

    override fun deleteFavoriteProduct(code: String): Completable {
        val token = buildBearerToken() ?: return Completable.error(Exception("token is unavailable"))

        // Only a 400 response is remapped, into FavoriteRegistrationException carrying the
        // server's ErrorCode; network failures and every other HTTP code pass on unchanged.
        return api.updateFavorite(token, code)
            .onErrorResumeNext {
                if (it is HttpException && it.code() == 400) {
                    // errorBody().string() consumes the body, so it can be read only once. If the
                    // deserializer yields null, the throw inside the resume function makes the
                    // returned Completable fail from that throw instead of with the typed
                    // exception.
                    val errorCode = jsonDeserializer.deserialize(it.response()?.errorBody()?.string(), ErrorCode::class.java)
                        ?: throw IllegalArgumentException("Response body of error must have error code structure.")
                    Completable.error(FavoriteRegistrationException(errorCode))
                } else {
                    Completable.error(it)
                }
            }
    }

    override fun deleteFavoriteUrl(code: String): Completable {
        val token = buildBearerToken() ?: return Completable.error(Exception("token is unavailable"))
        // Unlike deleteFavoriteProduct, errors from removeFavorite are passed on without
        // remapping.
        return api.removeFavorite(token, code)
    }

    /**
     * Three image methods share this signature but hit different endpoints: this one the condition
     * image, getRepairKarteImage the report image and getRepairKarteImageOriginal the entry image;
     * repairId and num are passed through unchanged.
     */
    override fun fetchRepairKarteImage(repairId: RepairId, num: Int): Single<RepairKarteOriginalImage> {
        val token = buildBearerToken() ?: return Single.error(Exception("token is unavailable"))
        return api.getRepairKarteConditionImage(token, repairId, num)
    }

    override fun getNotifications(limit: Int?, next: String?): Single<Notifications> {
        // A null token is passed on instead of failing, so this request is made even when no one
        // is signed in; limit and next may be null as well.
        val token = buildBearerToken()
        return api.getNotifications(token, limit, next)
    }

    override fun getNewProducts(
        category: FeaturedApparelProductCategoryCode,
        next: String?
    ): Single<ItemsWithNextResponse<CategoryPageItemProduct>> {
        return api.getNewProducts(category.code, next)
    }

    override fun getCustomersStatus(): Single<CustomersStatus> {
        val token = buildBearerToken() ?: return Single.error(Exception("token is unavailable"))
        return api.getCustomersStatus(token)
    }

    override fun getPointGiftHistory(next: String?): Single<PaginatedResponse<PointGiftHistory>> {
        val token = buildBearerToken() ?: return Single.error(Exception("token is unavailable"))
        return api.getPointGiftHistory(token, next)
    }

    /**
     * Backed by the repair code-table endpoint despite the method name.
     */
    override fun getRepairJsonArray(): Single<RepairCodeTables> {
        val token = buildBearerToken() ?: return Single.error(Exception("token is unavailable"))
        return api.getRepairCodeTables(token)
    }

    override fun getRepairAddress(): Single<RepairCustomerAddressList> {
        val token = buildBearerToken() ?: return Single.error(Exception("token is unavailable"))
        return api.getRepairCustomerAddresses(token)
    }

    override fun getRepairKarte(repairId: RepairId): Single<RepairKarte> {
        val token = buildBearerToken() ?: return Single.error(Exception("token is unavailable"))
        return api.getRepairKarteDetail(token, repairId)
    }

    override fun getProductCategory(productCategoryCode: ProductCategoryCode): Single<ProductCategory> {
        return api.getProductCategory(productCategoryCode.getCode())
    }

    override fun getListOfRepairKarte(completed: Boolean, next: String?): Single<RepairKarteSummaries> {
        val token = buildBearerToken() ?: return Single.error(Exception("token is unavailable"))
        return api.getRepairKartes(token, completed, next)
    }

    override fun getMypage(): Single<MyPage> {
        val token = buildBearerToken() ?: return Single.error(Exception("token is unavailable"))
        return api.getMyPage(token)
    }

    /**
     * Differs from getListOfRepairKarte only by the extra limit, which goes through
     * getRepairKartesPaged instead of getRepairKartes.
     */
    override fun getPagedListOfRepairKarte(completed: Boolean, limit: Int, next: String?): Single<RepairKarteSummaries> {
        val token = buildBearerToken() ?: return Single.error(Exception("token is unavailable"))
        return api.getRepairKartesPaged(token, completed, limit, next)
    }

    /**
     * showBookedItems is never sent to the server; the service returns the raw page and
     * OrderHistoryMapper flattens it into one row per order entry and drops rows by status, so a
     * page can come back with fewer rows than the server returned orders, even none, while next
     * still points onward.
     */
    override fun fetchOrderHistory(next: String?, showBookedItems: Boolean): Single<PaginatedResponse<OrderHistory>> {
        val token = buildBearerToken() ?: return Single.error(Exception("token is unavailable"))
        return api.getOrderHistory(token, next)
            .map(OrderHistoryMapper(showBookedItems))
    }

    override fun getFavorites(): Single<Favorites> {
        val token = buildBearerToken() ?: return Single.error(Exception("token is unavailable"))
        return api.getFavorites(token)
    }

    override fun getRepairKarteImage(repairId: RepairId, num: Int): Single<RepairKarteOriginalImage> {
        val token = buildBearerToken() ?: return Single.error(Exception("token is unavailable"))
        return api.getRepairKarteReportImage(token, repairId, num)
    }

    override fun getRankingProducts(): Single<Ranking> {
        return api.getRankingProducts()
    }

    override fun approveRepairKarte(repairId: RepairId): Completable {
        val token = buildBearerToken() ?: return Completable.error(Exception("token is unavailable"))
        return api.approveRepairKarte(token, repairId)
    }

    override fun getLifeValuePointHistoryUrl(): Single<LifeValuePointHistoryUrl> {
        return api.getLifeValuePointHistoryUrl()
    }

    override fun getSaleProducts(
        category: FeaturedApparelProductCategoryCode,
        next: String?
    ): Single<ItemsWithNextResponse<CategoryPageItemProduct>> {
        return api.getSaleProducts(category.code, next)
    }

    override fun getLoginInfo(): Single<LoginInfo> {
        return api.getLoginInfo()
    }

    override fun getRepairKarteImageOriginal(repairId: RepairId, num: Int): Single<RepairKarteOriginalImage> {
        val token = buildBearerToken() ?: return Single.error(Exception("token is unavailable"))
        return api.getRepairKarteEntryImage(token, repairId, num)
    }

    /**
     * Reads the check-in store endpoint getStoresCheckIn; getStoreList is the one that calls
     * api.getStores, though both return StoreList.
     */
    override fun getStores(): Single<StoreList> {
        return api.getStoresCheckIn()
    }

    override fun getRepairNotice(): Single<RepairNotice> {
        val token = buildBearerToken() ?: return Single.error(Exception("token is unavailable"))
        return api.getRepairNotice(token)
    }

    override fun getCategoryTopImage(): Single<CategoryTopImage> {
        return api.getCategoryTopImage()
    }

    override fun getCheckInHistory(next: String?, limit: Int): Single<PaginatedResponse<CheckInHistory>> {
        val token = buildBearerToken() ?: return Single.error(Exception("token is unavailable"))
        return api.getCheckInHistory(token, next, limit)
    }

    override fun getNewsByKeyword(word: String): Single<SearchFeed> {
        return api.searchNews(word)
    }

    override fun getProductInfo(code: String): Single<Product> {
        return api.getProduct(code)
    }

    override fun getImageSearchList(categoryId: CategoryId): Single<ImageList> {
        return api.getImages(categoryId)
    }

    override fun fetchBringStoreList(): Single<BringStoreList> {
        val token = buildBearerToken() ?: return Single.error(Exception("token is unavailable"))
        return api.getBringStores(token)
    }

    override fun fetchCampFieldDetail(campFieldId: String): Single<CampFieldDetail> {
        return api.getCampFieldDetail(campFieldId)
    }

    /**
     * Password grant: sends the grant type "password", the stored device token as text, or null
     * when the repository has none, and the platform tag "android". A successful response is saved
     * just as in refreshToken, so later calls are signed in as soon as subscribers see the
     * AuthToken.
     */
    override fun login(username: String, password: String): Single<AuthToken> {
        return api
            .requestLoginToken(
                username,
                password,
                "password",
                deviceTokenRepository.get()?.toString(),
                "android"
            )
            .doOnSuccess {
                tokenSetRepository.save(it.toTokenSet())
            }
    }

    override fun getRelatedProducts(
        code: String,
        next: String?,
        inStock: Boolean?,
        sale: Boolean?,
        sort: String?
    ): Single<PaginatedResponse<RelatedProduct>> {
        return api.getRelatedProducts(code, next, inStock, sale, sort)
    }

    override fun postReportInstructions(modelPost: RepairInfoPost): Completable {
        val token = buildBearerToken() ?: return Completable.error(Exception("token is unavailable"))
        // Same 400 handling as deleteFavoriteProduct, except the error body is decoded as
        // RepairKarteRegister and wrapped in RepairKarteRegistrationException, so callers get the
        // decoded details instead of a bare HttpException.
        return api.createRepairKarte(token, modelPost)
            .onErrorResumeNext {
                if (it is HttpException && it.code() == 400) {
                    val registraion = jsonDeserializer
                        .deserialize(it.response()?.errorBody()?.string(), RepairKarteRegister::class.java)
                        ?: throw IllegalArgumentException("Response body of error must have information for the repair.")
                    Completable.error(RepairKarteRegistrationException(registraion))
                } else {
                    Completable.error(it)
                }
            }
    }

    override fun getProductCategories(): Single<ProductCategories> {
        return api.getProductCategories()
    }

    override fun getGoogleForm(): Single<Survey> {
        val token = buildBearerToken() ?: return Single.error(Exception("token is unavailable"))
        return api.getGoogleForm(token)
    }

    override fun getStoreList(): Single<StoreList> {
        return api.getStores()
    }

    override fun getCheckedInList(): Single<CheckedInList> {
        return api.getCheckedInList()
    }

    override fun getStaffRecommendation(): Single<StaffRecommendationResponse> {
        return api.getStaffRecommendation()
    }

    override fun postCampFieldCheckIn(campFieldId: String, payload: CampFieldCheckInPayload): Single<CampFieldCheckInResponse> {
        val token = buildBearerToken() ?: return Single.error(Exception("token is unavailable"))
        return api.checkInCampField(token, campFieldId, payload)
    }

    override fun getSubBannerList(): Single<Banners> {
        return api.getNewsSubBanners()
    }

    override fun postCheckIn(storeNumber: String): Single<CheckInResult> {
        val token = buildBearerToken() ?: return Single.error(Exception("token is unavailable"))
        return api.checkIn(token, storeNumber)
    }

    override fun fetchPointAcquirableCampFields(): Single<PointAcquirableCampFieldsResponse> {
        return api.getPointAcquirableCampFields()
    }

    override fun validateRepairInfo(repairFormat: RepairFormatPost): Single<RepairFormatError> {
        val token = buildBearerToken() ?: return Single.error(Exception("token is unavailable"))
        // No 400 remapping here, unlike postReportInstructions; HTTP errors arrive as
        // HttpException.
        return api.validateRepairFormat(token, repairFormat)
    }

    override fun getFeedPagedList(code: String, next: String?): Single<HomeFeed> {
        return api.getNewsPosts(code, next)
    }

    /**
     * Revocation needs two tokens: the refresh token is the one revoked, sent in the payload with
     * the type hint "refresh_token", while the access token authorizes the request. If either is
     * empty the Completable fails before any request is made, and this method itself leaves the
     * stored token set unchanged.
     */
    override fun logout(): Completable {
        val refreshToken = tokenSetRepository.get().refreshToken
        if (refreshToken.isEmpty()) {
            return Completable.error(Exception("token is unavailable"))
        }
        val payload = RevokePayload(refreshToken.toString(), "refresh_token")
        val token = buildBearerToken() ?: return Completable.error(Exception("token is unavailable"))
        return api.revokeToken(token, payload)
    }

    override fun getSnowPeakPointHistory(): Single<SnowPeakPointHistory> {
        return api.getSnowPeakPointHistory()
    }

    /**
     * The caller builds the multipart parts; the list is handed to the service as is, with the
     * bearer header.
     */
    override fun postRepairImage(files: MutableList<MultipartBody.Part>): Single<RepairInfoMedia> {
        val token = buildBearerToken() ?: return Single.error(Exception("token is unavailable"))
        return api.uploadRepairMedia(token, files)
    }

    override fun searchProducts(next: String?, text: String, inStock: Boolean?, sale: Boolean?, sort: String?): Single<ProductSearch> {
        return api.searchProducts(next, text, inStock, sale, sort)
    }

    /**
     * Returns a Retrofit Call rather than an Rx source, so nothing is sent until the caller
     * executes or enqueues it, and the io scheduler set up in init does not apply. The
     * authenticated endpoint is used only when a bearer token exists and the access token
     * isGranted; otherwise the device token is registered without authorization.
     */
    override fun sendPushToken(tokenString: String): Call<DeviceToken> {
        val deviceToken = DeviceToken(tokenString)
        val bearerToken = buildBearerToken()
        val accessToken = tokenSetRepository.get().accessToken
        return if (bearerToken != null && accessToken.isGranted) {
            api.registerDeviceToken(bearerToken, deviceToken)
        } else {
            api.registerDeviceTokenNoAuth(deviceToken)
        }
    }

    /**
     * url is handed to the service as given; the Response wrapper leaves status and headers for
     * the caller to inspect.
     */
    override fun getOnlineStore(url: String): Single<Response<OnlineStore>> {
        return api.getOnlineStore(url)
    }

    override fun getStaffCoordinate(sort: CoordinateSortType): Single<StaffCoordinateResponse> {
        // sort.value, not the enum constant itself, is what the request carries.
        return api.getStaffCoordinate(sort.value)
    }

    override fun getProductSubBanners(): Single<Banners> {
        return api.getProductSubBanners()
    }

    /**
     * Backed by the enquete submission endpoint, sending modelPost for the given repairId with the
     * bearer header.
     */
    override fun approveRepairKarteReport(repairId: RepairId, modelPost: RepairKarteEnquetePayload): Completable {
        val token = buildBearerToken() ?: return Completable.error(Exception("token is unavailable"))
        return api.submitRepairKarteEnquete(token, repairId, modelPost)
    }

    override fun fetchPointGiftDetail(code: String): Single<PointGiftDetail> {
        return api.getPointGiftDetail(code)
    }

    override fun fetchPointGiftUrl(): Single<Response<PointGiftUrl>> {
        return api.getPointGiftUrl()
    }

    override fun getFavoriteUrl(): Single<Response<FavoriteUrl>> {
        return api.getFavoritesUrl() as Single<Response<FavoriteUrl>>
    }

    override fun fetchHistoryProduct(orderCode: String, productCode: String): Single<HistoryProduct> {
        return api.getOrderHistoryProduct(orderCode, productCode)
    }

    override fun getRankingCategories(): Single<RankingCategories> {
        return api.getRankingCategories()
    }

    override fun getNewsBanners(): Single<Banners> {
        return api.getNewsBanners()
    }

    override fun getProductDetailUrl(code: String): Single<Response<ProductDetailUrl>> {
        return api.getProductDetailUrl(code)
    }

    companion object {}

    /**
     * Takes the package name from the Context, which PackageNameInterceptor adds to requests, and
     * uses the base URL of the api.base_url system property, else the fixed one.
     */
    constructor(
        context: Context,
        tokenSetRepository: TokenSetRepository,
        deviceTokenRepository: DeviceTokenRepository,
        jsonAdapterContainer: JsonAdapterContainer<T>,
        jsonConverterFactoryBuilder: JsonConverterFactoryBuilder<T>,
        genericJsonDeserializerBuilder: JsonDeserializerBuilder<T>
    ) : this(
        context.packageName,
        System.getProperty("api.base_url") ?: "https://m.store.example",
        tokenSetRepository,
        deviceTokenRepository,
        jsonAdapterContainer,
        jsonConverterFactoryBuilder,
        genericJsonDeserializerBuilder
    )
}
