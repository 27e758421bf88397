/*
 * Exposes the current list of style category items to readers.
 */
package app.presenter

import jp.co.alvador.snowpeak.model.ui.StyleCategoryItem

interface StyleCategoryItemsProvider {
    val categoryItems: List<StyleCategoryItem>
}
