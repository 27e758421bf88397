/*
 * Implements every AnalyticsEvent call by turning it into one named event. Each override picks a
 * fixed snake_case key, packs its arguments into a fresh Bundle under fixed parameter names, and
 * hands both to the private logEvent, which forwards them to the injected AnalyticsLauncher. Calls
 * without details send an empty Bundle rather than skipping the parameter set. No state is kept
 * between calls, so the methods can run in any order and any number of times. Null handling
 * differs by method: some omit the key, some store a null value, and logViewCampaign rejects bad
 * input by throwing.
 */
package app.analytics

import android.os.Bundle
import tracking.AnalyticsLauncher
import javax.inject.Inject

class AnalyticsEventLogger @Inject constructor(
    private val launcher: AnalyticsLauncher,
) : AnalyticsEvent {
    /**
     * Reuses the key of logViewRepairEnquete, so the two are told apart only by the extra double
     * parameter. For averagePoint 3.5 the event is view_repair_enquete with
     * view_repair_enquete_answered = 3.5, while the plain view sends the same key with an empty
     * Bundle.
     */
    override fun logRepairEnqueteAnswer(averagePoint: Double) {
        logEvent(
            key = "view_repair_enquete",
            param = Bundle().apply {
                putDouble("view_repair_enquete_answered", averagePoint)
            },
        )
    }

    /**
     * Events without details like this one still pass a new, empty Bundle, so the launcher always
     * receives a parameter set.
     */
    override fun logOpenFaqRepair() {
        logEvent(
            key = "open_faq_repair",
            param = Bundle(),
        )
    }

    override fun logViewCampaign(
        campaignUrl: String,
        campaignNumber: Int,
    ) {
        // Throws IllegalArgumentException for zero or negative numbers before any Bundle is built.
        // So campaignNumber 0 throws and sends nothing, while 3 logs campaign_number = 3. Callers
        // must validate the number or catch the exception.
        require(campaignNumber > 0)
        logEvent(
            key = "view_campaign",
            param = Bundle().apply {
                putString("campaign_url", campaignUrl)
                putInt("campaign_number", campaignNumber)
            },
        )
    }

    /**
     * The same store_name and store_number pair is also written by logExecCheckin and
     * logViewStoreDetail. Renaming a key here changes only this event.
     */
    override fun logViewStoreMap(
        storeName: String,
        storeNumber: String,
    ) {
        logEvent(
            key = "view_store_map",
            param = Bundle().apply {
                putString("store_name", storeName)
                putString("store_number", storeNumber)
            },
        )
    }

    override fun logViewLogin() {
        logEvent(
            key = "view_login",
            param = Bundle(),
        )
    }

    override fun logViewKeywordSearch() {
        logEvent(
            key = "view_keyword_search",
            param = Bundle(),
        )
    }

    override fun logApproveRepair() {
        logEvent(
            key = "approve_repair",
            param = Bundle(),
        )
    }

    override fun logExecCheckin(
        storeName: String,
        storeNumber: String,
    ) {
        logEvent(
            key = "exec_checkin",
            param = Bundle().apply {
                putString("store_name", storeName)
                putString("store_number", storeNumber)
            },
        )
    }

    override fun logViewStoreSearch() {
        logEvent(
            key = "view_store_search",
            param = Bundle(),
        )
    }

    override fun logLogin() {
        logEvent(
            key = "login",
            param = Bundle(),
        )
    }

    override fun logOpenCleaningService() {
        logEvent(
            key = "open_cleaning_service",
            param = Bundle(),
        )
    }

    /**
     * sortBy is passed through as given; nothing limits it to a known set of sort values.
     */
    override fun logExecSort(sortBy: String) {
        logEvent(
            key = "exec_sort",
            param = Bundle().apply {
                putString("sort_by", sortBy)
            },
        )
    }

    override fun logViewRepairInputInfo() {
        logEvent(
            key = "view_repair_input_info",
            param = Bundle(),
        )
    }

    /**
     * The keyword is sent exactly as the caller passes it, with no trimming or case change.
     */
    override fun logExecKeywordSearch(searchKeyword: String) {
        logEvent(
            key = "exec_keyword_search",
            param = Bundle().apply {
                putString("search_keyword", searchKeyword)
            },
        )
    }

    /**
     * Product events share the product_name and product_number keys and differ only in the event
     * key, here add_favorite.
     */
    override fun logAddFavorite(
        productName: String,
        productNumber: String,
    ) {
        logEvent(
            key = "add_favorite",
            param = Bundle().apply {
                putString("product_name", productName)
                putString("product_number", productNumber)
            },
        )
    }

    override fun logViewProductsNull() {
        logEvent(
            key = "view_products_null",
            param = Bundle(),
        )
    }

    override fun logViewFirstScreen() {
        logEvent(
            key = "view_first_screen",
            param = Bundle(),
        )
    }

    override fun logViewProductBoughtTogether(
        productName: String,
        productNumber: String,
    ) {
        logEvent(
            key = "view_product_bought_together",
            param = Bundle().apply {
                putString("product_name", productName)
                putString("product_number", productNumber)
            },
        )
    }

    override fun logViewMyPage() {
        logEvent(
            key = "view_my_page",
            param = Bundle(),
        )
    }

    override fun logViewHistoryAfterCheckin() {
        logEvent(
            key = "view_history_after_checkin",
            param = Bundle(),
        )
    }

    /**
     * Gift events use gift_name and gift_number. logViewPointGiftWebsite adds url to the same
     * pair.
     */
    override fun logViewPointGiftDetail(
        giftName: String,
        giftNumber: String,
    ) {
        logEvent(
            key = "view_point_gift_detail",
            param = Bundle().apply {
                putString("gift_name", giftName)
                putString("gift_number", giftNumber)
            },
        )
    }

    override fun logViewStoreFilter() {
        logEvent(
            key = "view_store_filter",
            param = Bundle(),
        )
    }

    override fun logViewRepairRequest(
        productCode: String?,
        categoryCode: String?,
        requestType: Int,
        deliveryMethod: Int,
    ) {
        logEvent(
            key = "view_repair_request",
            param = Bundle().apply {
                // Exactly one code is recorded, and a non-null productCode wins. For example,
                // productCode "P1" with categoryCode "C9" gives only product_code = "P1". When
                // productCode is null, category_code is written even if categoryCode is also null,
                // leaving a key with a null value.
                if (productCode != null) {
                    putString("product_code", productCode)
                } else {
                    putString("category_code", categoryCode)
                }
                // request_type and delivery_method are always written as ints, whichever code
                // branch ran.
                putInt("request_type", requestType)
                putInt("delivery_method", deliveryMethod)
            },
        )
    }

    override fun logViewPointGiftWebsite(
        giftName: String,
        giftNumber: String,
        url: String,
    ) {
        logEvent(
            key = "view_point_gift_website",
            param = Bundle().apply {
                putString("gift_name", giftName)
                putString("gift_number", giftNumber)
                putString("url", url)
            },
        )
    }

    override fun logExecFilterByStock() {
        logEvent(
            key = "exec_filter_by_stock",
            param = Bundle(),
        )
    }

    override fun logViewStoreDetail(
        storeName: String,
        storeNumber: String,
    ) {
        logEvent(
            key = "view_store_detail",
            param = Bundle().apply {
                putString("store_name", storeName)
                putString("store_number", storeNumber)
            },
        )
    }

    override fun logViewCheckinHistory() {
        logEvent(
            key = "view_checkin_history",
            param = Bundle(),
        )
    }

    override fun logOpenDryService() {
        logEvent(
            key = "open_dry_service",
            param = Bundle(),
        )
    }

    override fun logViewProductFromProducts(
        productName: String,
        productNumber: String,
    ) {
        logEvent(
            key = "view_product_from_products",
            param = Bundle().apply {
                putString("product_name", productName)
                putString("product_number", productNumber)
            },
        )
    }

    override fun logViewPointGiftHistoryDetail(code: String) {
        logEvent(
            key = "view_point_gift_history_detail",
            param = Bundle().apply {
                putString("code", code)
            },
        )
    }

    /**
     * Both values are written as they are, so an unset filter shows up as a key holding null
     * rather than as a missing key.
     */
    override fun logExecStoreFilter(
        filterItem: String?,
        filterStore: String?,
    ) {
        logEvent(
            key = "exec_store_filter",
            param = Bundle().apply {
                putString("filter_item", filterItem)
                putString("filter_store", filterStore)
            },
        )
    }

    override fun logViewProductSizeVariation(
        productName: String,
        productNumber: String,
    ) {
        logEvent(
            key = "view_product_size_variation",
            param = Bundle().apply {
                putString("product_name", productName)
                putString("product_number", productNumber)
            },
        )
    }

    override fun logExecFilterBySale() {
        logEvent(
            key = "exec_filter_by_sale",
            param = Bundle(),
        )
    }

    override fun logViewPointGiftHistory() {
        logEvent(
            key = "view_point_gift_history",
            param = Bundle(),
        )
    }

    /**
     * The full notification message text is sent as a parameter, without shortening.
     */
    override fun logOpenPushNotification(
        id: String,
        message: String,
    ) {
        logEvent(
            key = "open_push_notification",
            param = Bundle().apply {
                putString("id", id)
                putString("message", message)
            },
        )
    }

    override fun logOpenSelectRepairPayment() {
        logEvent(
            key = "open_select_repair_payment",
            param = Bundle(),
        )
    }

    override fun logViewStartRepair() {
        logEvent(
            key = "view_start_repair",
            param = Bundle(),
        )
    }

    override fun logViewMovie(
        productName: String,
        productNumber: String,
        movieTitle: String?,
    ) {
        logEvent(
            key = "view_movie",
            param = Bundle().apply {
                putString("product_name", productName)
                putString("product_number", productNumber)
                // A null movieTitle is still stored under movie_title. This differs from
                // logViewRepairKarte, which leaves a null product name out.
                putString("movie_title", movieTitle)
            },
        )
    }

    override fun logViewProductDetail(
        productName: String,
        productNumber: String,
    ) {
        logEvent(
            key = "view_product_detail",
            param = Bundle().apply {
                putString("product_name", productName)
                putString("product_number", productNumber)
            },
        )
    }

    override fun logViewProductImage(
        productName: String,
        productNumber: String,
    ) {
        logEvent(
            key = "view_product_image",
            param = Bundle().apply {
                putString("product_name", productName)
                putString("product_number", productNumber)
            },
        )
    }

    override fun logViewProducts(
        productName: String,
        productNumber: String,
    ) {
        logEvent(
            key = "view_products",
            param = Bundle().apply {
                putString("product_name", productName)
                putString("product_number", productNumber)
            },
        )
    }

    override fun logViewProductFromProductSearch(
        productName: String,
        productNumber: String,
    ) {
        logEvent(
            key = "view_product_from_product_search",
            param = Bundle().apply {
                putString("product_name", productName)
                putString("product_number", productNumber)
            },
        )
    }

    override fun logViewRepairCompList() {
        logEvent(
            key = "view_repair_comp_list",
            param = Bundle(),
        )
    }

    override fun logAcceptTerms() {
        logEvent(
            key = "accept_terms",
            param = Bundle(),
        )
    }

    /**
     * Sends the same key as logRepairEnqueteAnswer, but with no parameters.
     */
    override fun logViewRepairEnquete() {
        logEvent(
            key = "view_repair_enquete",
            param = Bundle(),
        )
    }

    override fun logViewCheckin() {
        logEvent(
            key = "view_checkin",
            param = Bundle(),
        )
    }

    /**
     * Records the outbound link together with the product pair, in the same way
     * logViewPointGiftWebsite does for gifts.
     */
    override fun logViewOnlineStore(
        productName: String,
        productNumber: String,
        url: String,
    ) {
        logEvent(
            key = "view_online_store",
            param = Bundle().apply {
                putString("product_name", productName)
                putString("product_number", productNumber)
                putString("url", url)
            },
        )
    }

    override fun logViewPointGiftList(category: String) {
        logEvent(
            key = "view_point_gift_list",
            param = Bundle().apply {
                putString("category", category)
            },
        )
    }

    override fun logViewRepairCheckInputInfo() {
        logEvent(
            key = "view_repair_check_input_info",
            param = Bundle(),
        )
    }

    override fun logViewForgotPassword() {
        logEvent(
            key = "view_forgot_password",
            param = Bundle(),
        )
    }

    override fun logViewProduct() {
        logEvent(
            key = "view_product",
            param = Bundle(),
        )
    }

    override fun logViewProductFromRankingTop(
        productName: String,
        productNumber: String,
    ) {
        logEvent(
            key = "view_product_from_ranking_top",
            param = Bundle().apply {
                putString("product_name", productName)
                putString("product_number", productNumber)
            },
        )
    }

    override fun logViewRepairKarte(
        productName: String?,
        statusCode: Int,
        requestType: Int,
    ) {
        logEvent(
            key = "view_repair_karte",
            param = Bundle().apply {
                // product_name is added only when present, so a null productName yields a Bundle
                // with just status_code and request_type. Both codes are always sent as raw ints.
                if (productName != null) putString("product_name", productName)
                putInt("status_code", statusCode)
                putInt("request_type", requestType)
            },
        )
    }

    override fun logViewMyLocation() {
        logEvent(
            key = "view_my_location",
            param = Bundle(),
        )
    }

    override fun logViewProductColorVariation(
        productName: String,
        productNumber: String,
    ) {
        logEvent(
            key = "view_product_color_variation",
            param = Bundle().apply {
                putString("product_name", productName)
                putString("product_number", productNumber)
            },
        )
    }

    /**
     * Single exit point for every event in this class. Any change here, such as adding a common
     * parameter or guarding the launcher call, applies to all events at once.
     */
    private fun logEvent(key: String, param: Bundle) {
        launcher.logEvent(key, param)
    }
}
