package ui.dimen

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView.ItemDecoration] implementation that can be used for a
 * standard list divider in a [RecyclerView].
 *
 */

/**
 * Constructor for the DividerItemDecoration.
 *
 * @param context context for drawing resources
 * @param drawableResId id for the drawable to use for the decoration
 * @param marginLeftDp The margin in dp along the left side each divider
 * @param marginTopDp The margin in dp along the top side of each divider
 * @param marginRightDp The margin in dp along the right side each divider
 * @param marginBottomDp The margin in dp along the bottom side of each divider
 */
class DividerItemDecoration(
  context: Context,
  drawableResId: Int,
  marginLeftDp: Int = 0,
  marginTopDp: Int = 0,
  marginRightDp: Int = 0,
  marginBottomDp: Int = 0,
) : RecyclerView.ItemDecoration() {
  /**
   * Throws NullPointerException if the resource cannot be resolved to a drawable.
   */
  private val divider: Drawable = ContextCompat.getDrawable(context, drawableResId)!!
  /**
   * intrinsicHeight is -1 for drawables without an intrinsic size, which shrinks the offset.
   */
  private var dividerHeight: Int = divider.intrinsicHeight
  private val marginLeft: Int = marginLeftDp.toDp().toPixels(context).roundToInt()
  private val marginTop: Int = marginTopDp.toDp().toPixels(context).roundToInt()
  private val marginRight: Int = marginRightDp.toDp().toPixels(context).roundToInt()
  private val marginBottom: Int = marginBottomDp.toDp().toPixels(context).roundToInt()

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    // Space is reserved only below each item. Example: a 1 px divider with 4 dp top and bottom
    // margins at density 2 gives 1 + 8 + 8 = 17 px.
    val adjustedDividerHeight =
      dividerHeight + marginTop + marginBottom
    outRect.set(0, 0, 0, adjustedDividerHeight)
  }

  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    super.onDraw(c, parent, state)
    drawVertical(c, parent)
  }

  private fun drawVertical(c: Canvas, parent: RecyclerView) {
    // Horizontal margins only inset the drawn line and never change item offsets.
    val left = parent.paddingLeft + marginLeft
    val right = parent.width - parent.paddingRight - marginRight
    val childCount = parent.childCount
    // Every attached child, including the last, gets a divider.
    for (i in 0..<childCount) {
      val child = parent.getChildAt(i)
      val params = child.layoutParams as RecyclerView.LayoutParams
      // Starts below the child's layout bottom margin plus marginTop, inside the space reserved by
      // getItemOffsets.
      val top = child.bottom + params.bottomMargin + marginTop
      val bottom = top + dividerHeight
      divider.setBounds(left, top, right, bottom)
      divider.draw(c)
    }
  }

  companion object {
    const val DEFAULT_PADDING = 8
    private val ATTRS = intArrayOf(android.R.attr.listDivider)
  }
}
