/*
 * A single click callback that receives a PopularCategoryItem.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.PopularCategoryItem

interface PopularCategoryClickListener {
    fun onClick(item: PopularCategoryItem)
}
