/*
 * Creates each staff recommendation holder by inflating its layout into the given parent. viewType
 * is ignored.
 */
package app.ui.holder

import app.ui.adapter.ViewFactory
import android.view.ViewGroup

class StaffRecommendationFactory : ViewFactory<StaffRecommendationHolder> {
    override fun createViewHolder(parent: ViewGroup, viewType: Int): StaffRecommendationHolder {
        return StaffRecommendationHolder(parent)
    }
}
