package app.ui.holder

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

/**
 * The string is resolved through the item view's context, and the format args are spread into
 * getString.
 */
fun RecyclerView.ViewHolder.getStringOf(@StringRes stringId: Int, vararg formatArgs: Any): String {
    return this.itemView.context.getString(stringId, *formatArgs)
}

/** The string resolved through the view's context (a holder binding inside `with(itemView)`). */
fun android.view.View.getString(@StringRes stringId: Int): String = context.getString(stringId)
