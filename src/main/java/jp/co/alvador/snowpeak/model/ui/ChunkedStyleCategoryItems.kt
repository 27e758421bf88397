package jp.co.alvador.snowpeak.model.ui

sealed class ChunkedStyleCategoryItems {
    /**
     * This state exists when items size is 1-3
     */
    data class Flat(override val items: List<StyleCategoryItem>) : ChunkedStyleCategoryItems() {
        init {
            // Throws IllegalArgumentException for an empty list or four or more items.
            require (1 <= items.size && items.size < 4) {
                "A number of given items must be in range from 1 to 3."
            }
        }
    }

    /**
     * This state exists when items size is 2-3
     */
    data class LeftLarge(override val items: List<StyleCategoryItem>) : ChunkedStyleCategoryItems() {
        init {
            // A single item is rejected here, unlike Flat and RightLarge.
            require (2 <= items.size && items.size < 4) {
                "A number of given items must be in range from 2 to 3."
            }
        }
    }

    /**
     * This state exists when items size is 1-3
     */
    data class RightLarge(override val items: List<StyleCategoryItem>) : ChunkedStyleCategoryItems() {
        init {
            require (1 <= items.size && items.size < 4) {
                "A number of given items must be in range from 1 to 3."
            }
        }
    }

    /**
     * Every subclass holds one to three items, or two to three for LeftLarge.
     */
    abstract val items: List<StyleCategoryItem>
}
