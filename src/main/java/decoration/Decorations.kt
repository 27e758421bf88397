/*
 * Gives each list screen's spacing decoration its own name, and every one of these names resolves
 * to SpacingItemDecoration. A function wraps DividerItemDecoration for a divider with margins.
 * Changing SpacingItemDecoration changes the spacing of every list that uses one of these aliases.
 */
package decoration

import android.content.Context
import androidx.annotation.DrawableRes
import ui.dimen.DividerItemDecoration

// The list screens' spacing decorations all put the same gap between items (see
// SpacingItemDecoration, which adapts to the list's layout manager).
typealias ItemSpacingDecoration = SpacingItemDecoration
/**
 * Each alias is the same class, so decorations created under different aliases have the same type,
 * and an `is` check cannot tell them apart.
 */
typealias BannerSpacingDecoration = SpacingItemDecoration
typealias GridSpacingDecoration = SpacingItemDecoration
typealias HorizontalSpacingDecoration = SpacingItemDecoration
typealias RankingSpacingDecoration = SpacingItemDecoration
typealias FavoriteItemDecoration = SpacingItemDecoration
typealias FeedItemDecoration = SpacingItemDecoration
typealias SaleItemDecoration = SpacingItemDecoration
typealias CategoryItemDecoration = SpacingItemDecoration

/**
 * A divider drawn below every item, with margins in dp: [DividerItemDecoration] under the
 * margin names the order history list passes.
 */
fun ItemDividerDecoration(
    context: Context,
    @DrawableRes drawableResId: Int,
    marginLeft: Int = 0,
    marginTop: Int = 0,
    marginRight: Int = 0,
    marginBottom: Int = 0,
): DividerItemDecoration = DividerItemDecoration(context, drawableResId, marginLeft, marginTop, marginRight, marginBottom)
