/*
 * Groups a flat list of style category items into layout blocks for display, cycling through three
 * block shapes. pack splits the items into chunks of three and pulls them from a queue, choosing
 * how many chunks to pull by the current PackPattern. It then wraps them in a packed block through
 * chunkItems, which gives each chunk its chunk type for that shape. The pattern moves to the next
 * one after every block, even when a short block falls back to Tiled. A single instance is shared
 * through the companion.
 */
package app.browse

import jp.co.alvador.snowpeak.model.ui.ChunkedStyleCategoryItems
import jp.co.alvador.snowpeak.model.ui.PackedStyleCategoryItems
import jp.co.alvador.snowpeak.model.ui.StyleCategoryItem
import java.util.LinkedList

internal class DefaultItemPacker private constructor() : ItemPacker {
    /**
     * Represents pattern of packed items.
     */
    private enum class PackPattern {
        TopRight,
        BottomLeft,
        Tiled;

        companion object {
            val initial = TopRight
        }

        val next: PackPattern
            get() = when (this) {
                TopRight -> BottomLeft
                BottomLeft -> Tiled
                Tiled -> TopRight
            }
    }

    /**
     * Chunks items according to pattern.
     */
    private fun chunkItems(
        items: List<List<StyleCategoryItem>>,
        pattern: PackPattern
    ): List<ChunkedStyleCategoryItems> {
        // Callers pass one to three chunks: pack never calls this with an empty queue, and
        // takeItems pulls at most three.
        require(1 <= items.size && items.size < 4) {
            "Unexpected number of items: ${items.size}"
        }
        return items.mapIndexed { index, chunk ->
            when (pattern) {
                PackPattern.TopRight -> {
                    // The two large-item shapes only ever get two chunks, because pack takes two
                    // for them; a third chunk would fail here.
                    check(index < 2)
                    when (index) {
                        0 -> ChunkedStyleCategoryItems.RightLarge(chunk)
                        1 -> ChunkedStyleCategoryItems.Flat(chunk)
                        else -> error("Unexpected index: $index")
                    }
                }

                PackPattern.BottomLeft -> {
                    check(index < 2)
                    when (index) {
                        0 -> ChunkedStyleCategoryItems.Flat(chunk)
                        1 -> ChunkedStyleCategoryItems.LeftLarge(chunk)
                        else -> error("Unexpected index: $index")
                    }
                }

                // Tiled accepts up to three chunks and makes every one flat.
                PackPattern.Tiled ->
                    ChunkedStyleCategoryItems.Flat(chunk)
            }
        }
    }

    /**
     * Removes and returns up to n elements from the head of the list, so asking for more than
     * remain just returns what is left.
     */
    private fun <E> LinkedList<E>.takeItems(n: Int): List<E> {
        require(n >= 0)
        return (0 until minOf(n, size)).map {
            pop()
        }
    }

    /**
     * Example with 11 items: the chunks are 3,3,3,2. TopRight takes 3+3=6 and becomes a TopRight
     * block. BottomLeft takes 3+2=5, which is under 6, so it becomes a Tiled block. An empty input
     * gives an empty result.
     */
    override fun pack(items: List<StyleCategoryItem>): List<PackedStyleCategoryItems> {
        var pattern = PackPattern.initial
        val queue = LinkedList(items.chunked(3))
        val packed = mutableListOf<PackedStyleCategoryItems>()
        while (queue.isNotEmpty()) {
            when (pattern) {
                PackPattern.TopRight -> {
                    val topRightChunks = queue.takeItems(2)
                    // A large-item block needs two full chunks (6 items); otherwise the leftovers
                    // are laid out flat as Tiled.
                    packed += if (topRightChunks.flatten().size < 6) {
                        PackedStyleCategoryItems.Tiled(
                            chunkItems(topRightChunks, PackPattern.Tiled)
                        )
                    } else {
                        PackedStyleCategoryItems.TopRight(
                            chunkItems(
                                topRightChunks,
                                PackPattern.TopRight
                            )
                        )
                    }
                }

                PackPattern.BottomLeft -> {
                    val bottomLeftChunks = queue.takeItems(2)
                    // True when the two chunks hold fewer than six items, for example when the
                    // last chunk is short or only one chunk was left.
                    val isEmpty = bottomLeftChunks.flatten().size < 6
                    packed += if (isEmpty) {
                        PackedStyleCategoryItems.Tiled(
                            chunkItems(bottomLeftChunks, PackPattern.Tiled)
                        )
                    } else {
                        PackedStyleCategoryItems.BottomLeft(
                            chunkItems(bottomLeftChunks, PackPattern.BottomLeft)
                        )
                    }
                }

                PackPattern.Tiled -> {
                    val tiledChunks = queue.takeItems(3)
                    packed += PackedStyleCategoryItems.Tiled(
                        chunkItems(tiledChunks, PackPattern.Tiled)
                    )
                }
            }
            // Advances regardless of which block type was actually emitted, so the rotation stays
            // fixed by position.
            pattern = pattern.next
        }
        return packed
    }

    companion object {
        val instance = DefaultItemPacker()
    }
}
