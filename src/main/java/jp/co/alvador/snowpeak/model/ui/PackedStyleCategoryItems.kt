/*
 * Wraps a list of ChunkedStyleCategoryItems in one of three layout variants, each checking the
 * list's size on construction and throwing IllegalArgumentException when it doesn't fit. Every
 * variant also implements List by delegating to its items, so callers can index or iterate a
 * variant directly.
 */
package jp.co.alvador.snowpeak.model.ui

sealed class PackedStyleCategoryItems {
    /**
     * Lets callers read the chunks without first matching on the variant.
     */
    abstract val items: List<ChunkedStyleCategoryItems>

    data class Tiled(
        override val items: List<ChunkedStyleCategoryItems>
    ) : PackedStyleCategoryItems(),
        List<ChunkedStyleCategoryItems> by items {

        init {
            // Accepts one to three chunks, so an empty list or one of size 4 throws.
            require(items.size in 1..3) {
                "A number of given items must be in range from 1 to 3."
            }
        }
    }

    data class TopRight(
        override val items: List<ChunkedStyleCategoryItems>
    ) : PackedStyleCategoryItems(),
        List<ChunkedStyleCategoryItems> by items {

        init {
            // Exactly two chunks are required; one or three throw.
            require(items.size == 2) {
                "A number of given items must equal to 2."
            }
        }
    }

    data class BottomLeft(
        override val items: List<ChunkedStyleCategoryItems>
    ) : PackedStyleCategoryItems(),
        List<ChunkedStyleCategoryItems> by items {

        init {
            // Same two-chunk rule as TopRight.
            require(items.size == 2) {
                "A number of given items must equal to 2."
            }
        }
    }
}
