/*
 * Contract for turning style category items into packed layout blocks; the companion returns the
 * shared DefaultItemPacker through both accessors.
 */
package app.browse

import jp.co.alvador.snowpeak.model.ui.PackedStyleCategoryItems
import jp.co.alvador.snowpeak.model.ui.StyleCategoryItem

interface ItemPacker {
    fun pack(items: List<StyleCategoryItem>): List<PackedStyleCategoryItems>

    companion object {
        val default: ItemPacker
            get() = DefaultItemPacker.instance

        /** The shared instance, as StyleCategoryModule asks for it. */
        fun getInstance(): ItemPacker = default
    }
}
