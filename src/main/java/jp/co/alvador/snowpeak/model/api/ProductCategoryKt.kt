/*
 * Converts an API product category into the UI model, keeping code and name and mapping each
 * sub-category in order through toUiProductSubCategory.
 */
package jp.co.alvador.snowpeak.model.api

import jp.co.alvador.snowpeak.model.ui.ProductCategory as UiProductCategory

fun ProductCategory.toUiProductCategory() =
    UiProductCategory(code, name, subCategories.map(ProductSubCategory::toUiProductSubCategory))
