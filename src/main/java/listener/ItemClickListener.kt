/*
 * Declares a single-method click callback, so a Kotlin lambda can implement it.
 */
package listener

import android.view.View

/**
 * Receives a click on a list row: the clicked view and the row's adapter position.
 */
fun interface ItemClickListener {
    fun onItemClick(view: View, position: Int)
}
