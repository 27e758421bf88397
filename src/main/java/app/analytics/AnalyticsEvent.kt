/*
 * Declares the app's analytics vocabulary: one method per screen view, tap or action worth
 * recording, with the details to attach passed as parameters. AnalyticsEventLogger implements each
 * method by sending a fixed event key and a Bundle of these values to a launcher. Adding a method
 * here therefore also needs a matching override there.
 */
package app.analytics

interface AnalyticsEvent {
    fun logViewFirstScreen()
    fun logViewLogin()
    fun logLogin()
    fun logViewMyPage()
    fun logViewStoreMap(storeName: String, storeNumber: String)
    fun logViewMyLocation()
    fun logViewStoreSearch()
    fun logOpenCleaningService()
    fun logOpenDryService()
    fun logViewHistoryAfterCheckin()
    fun logViewCheckin()
    fun logViewCheckinHistory()
    fun logViewRepairCheckInputInfo()
    fun logViewRepairCompList()
    fun logViewStartRepair()
    fun logViewForgotPassword()
    fun logApproveRepair()
    fun logAcceptTerms()
    /**
     * productName may be null; the logger then leaves the name out, while statusCode and
     * requestType are always sent.
     */
    fun logViewRepairKarte(productName: String?, statusCode: Int, requestType: Int)
    fun logViewPointGiftList(category: String)
    fun logViewPointGiftDetail(
        giftName: String,
        giftNumber: String,
    )
    fun logViewPointGiftWebsite(
        giftName: String,
        giftNumber: String,
        url: String,
    )
    fun logViewProductBoughtTogether(productName: String, productNumber: String)
    fun logViewProductsNull()
    fun logViewProduct()
    fun logViewProductFromProductSearch(productName: String, productNumber: String)
    fun logViewProductFromRankingTop(productName: String, productNumber: String)
    fun logViewProducts(productName: String, productNumber: String)
    fun logViewProductFromProducts(productName: String, productNumber: String)
    fun logAddFavorite(productName: String, productNumber: String)
    fun logViewProductColorVariation(productName: String, productNumber: String)
    fun logViewProductSizeVariation(productName: String, productNumber: String)
    /**
     * movieTitle may be null and is still written as a key.
     */
    fun logViewMovie(productName: String, productNumber: String, movieTitle: String?)
    fun logViewProductImage(productName: String, productNumber: String)
    fun logViewProductDetail(productName: String, productNumber: String)
    fun logViewOnlineStore(productName: String, productNumber: String, url: String)
    fun logViewKeywordSearch()
    fun logExecKeywordSearch(searchKeyword: String)
    fun logExecSort(sortBy: String)
    fun logExecFilterBySale()
    fun logExecFilterByStock()
    fun logViewStoreFilter()
    /**
     * Either filter may be null and is then sent as a null value.
     */
    fun logExecStoreFilter(filterItem: String?, filterStore: String?)
    /**
     * campaignNumber must be greater than zero; the logger throws otherwise.
     */
    fun logViewCampaign(campaignUrl: String, campaignNumber: Int)
    fun logViewRepairEnquete()
    /**
     * averagePoint is sent under the same event key as logViewRepairEnquete.
     */
    fun logRepairEnqueteAnswer(averagePoint: Double)
    fun logOpenPushNotification(
        id: String,
        message: String,
    )
    fun logViewStoreDetail(
        storeName: String,
        storeNumber: String,
    )
    fun logViewRepairInputInfo()
    /**
     * When productCode is non-null, categoryCode is not recorded.
     */
    fun logViewRepairRequest(productCode: String?, categoryCode: String?, requestType: Int, deliveryMethod: Int)
    fun logOpenFaqRepair()
    fun logOpenSelectRepairPayment()
    fun logExecCheckin(
        storeName: String,
        storeNumber: String,
    )
    fun logViewPointGiftHistory()
    fun logViewPointGiftHistoryDetail(code: String)
}
