/*
 * Maps a staff recommendation response to one UI recommendation built from its first item, handing
 * each product to toUiStaffRecommendationProduct.
 */
package jp.co.alvador.snowpeak.model.api

import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.Link
import jp.co.alvador.snowpeak.model.ui.LoadableImage
import jp.co.alvador.snowpeak.model.ui.Staff
import jp.co.alvador.snowpeak.model.ui.StaffRecommendation as UiStaffRecommendation

fun StaffRecommendationResponse.toUiStaffRecommendation(): UiStaffRecommendation {
    // An empty list becomes None, which also keeps the items[0] read below in bounds.
    if (items.isEmpty()) return UiStaffRecommendation.None

    // Any items after the first are dropped; this local name shadows the list property.
    val items = items[0]

    return UiStaffRecommendation.Valid(
        title = items.title,
        description = items.description,
        link = Link.Valid(items.linkText, items.linkUrl),
        products = items.products.map { it.toUiStaffRecommendationProduct() },
        staff = Staff(
            name = items.staffName,
            comment = items.staffComment,
            description = items.staffDescription,
            icon = LoadableImage.Url(items.staffIcon, R.drawable.material_placeholder, R.drawable.material_placeholder),
        ),
    )
}
