/*
 * Builds view_sub_category with the sub-category name as sub_category_name, and sends its code
 * under the key sub_category_number.
 */
package analytics.event

/**商品一覧サブカテゴリタップView */
internal class ViewSubCategoryEvent(
    subCategoryName: String,
    subCategoryCode: String
) : BaseEvent(
    eventName = "view_sub_category",
    params = mapOf(
        "sub_category_name" to EventParam.StringParam(subCategoryName),
        "sub_category_number" to EventParam.StringParam(subCategoryCode)
    )
) {
    companion object
}
