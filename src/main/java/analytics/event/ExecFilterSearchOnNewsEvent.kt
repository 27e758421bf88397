/*
 * Builds exec_filter_search_on_news, sending the category's code as the category parameter.
 * Identity comes from categoryId alone.
 */
package analytics.event

import jp.co.alvador.snowpeak.model.FeedListCategoryId

/**ニュース画面でカテゴリタップ画面View */
internal class ExecFilterSearchOnNewsEvent(
    private val categoryId: FeedListCategoryId
) : BaseEvent(
    eventName = "exec_filter_search_on_news",
    params = mapOf("category" to EventParam.StringParam(categoryId.code))
) {
    /**
     * Two events are equal exactly when their categoryId values are equal. The params map is not
     * compared, because it is derived from categoryId.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExecFilterSearchOnNewsEvent) return false

        if (categoryId != other.categoryId) return false

        return true
    }

    /**
     * Hashes only categoryId, so equal events always share a hash.
     */
    override fun hashCode(): Int {
        return categoryId.hashCode()
    }

    override fun toString(): String {
        return "ExecFilterSearchOnNewsEvent(categoryId=$categoryId)"
    }

    companion object
}
